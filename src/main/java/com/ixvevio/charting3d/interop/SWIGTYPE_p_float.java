package com.ixvevio.charting3d.interop;

/**
 * Opaque, non-owning handle to a native float. Zero means no object.
 */
public class SWIGTYPE_p_float {
  private transient long nativePtr;

  protected SWIGTYPE_p_float(long cPtr, boolean futureUse) {
    nativePtr = cPtr;
  }

  protected SWIGTYPE_p_float() {
    nativePtr = 0;
  }

  /**
   * Accepts null and passes it on as address 0.
   */
  protected static long getCPtr(SWIGTYPE_p_float obj) {
    return (obj == null) ? 0 : obj.nativePtr;
  }
}
