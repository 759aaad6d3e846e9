package com.ixvevio.charting3d.interop;

/**
 * Opaque, non-owning handle to a native TSRSegment. Zero means no object.
 */
public class SWIGTYPE_p_TSRSegment {
  /**
   * Transient, so Java serialization skips the address and a deserialized handle reads as 0.
   */
  private transient long nativePtr;

  protected SWIGTYPE_p_TSRSegment(long cPtr, boolean futureUse) {
    nativePtr = cPtr;
  }

  protected SWIGTYPE_p_TSRSegment() {
    nativePtr = 0;
  }

  /**
   * Null maps to 0, the same value a handle from the no-argument constructor returns.
   */
  protected static long getCPtr(SWIGTYPE_p_TSRSegment obj) {
    return (obj == null) ? 0 : obj.nativePtr;
  }
}
