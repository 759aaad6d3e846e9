package com.ixvevio.charting3d.interop;

/**
 * Opaque, non-owning handle to a native double. Zero means no object.
 */
public class SWIGTYPE_p_double {
  private transient long nativePtr;

  protected SWIGTYPE_p_double(long cPtr, boolean futureUse) {
    nativePtr = cPtr;
  }

  /**
   * Empty handle; its address reads back as 0 through getCPtr.
   */
  protected SWIGTYPE_p_double() {
    nativePtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_double obj) {
    return (obj == null) ? 0 : obj.nativePtr;
  }
}
