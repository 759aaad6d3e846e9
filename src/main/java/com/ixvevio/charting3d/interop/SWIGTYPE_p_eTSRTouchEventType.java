package com.ixvevio.charting3d.interop;

/**
 * Opaque, non-owning handle to a native eTSRTouchEventType. Zero means no object.
 */
public class SWIGTYPE_p_eTSRTouchEventType {
  private transient long nativePtr;

  /**
   * futureUse is unused; only cPtr is kept, and any value, including 0, is accepted.
   */
  protected SWIGTYPE_p_eTSRTouchEventType(long cPtr, boolean futureUse) {
    nativePtr = cPtr;
  }

  protected SWIGTYPE_p_eTSRTouchEventType() {
    nativePtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_eTSRTouchEventType obj) {
    return (obj == null) ? 0 : obj.nativePtr;
  }
}
