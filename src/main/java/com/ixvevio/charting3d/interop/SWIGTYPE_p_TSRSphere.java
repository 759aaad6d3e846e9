package com.ixvevio.charting3d.interop;

/**
 * Opaque, non-owning handle to a native TSRSphere. Zero means no object.
 */
public class SWIGTYPE_p_TSRSphere {
  private transient long nativePtr;

  protected SWIGTYPE_p_TSRSphere(long cPtr, boolean futureUse) {
    nativePtr = cPtr;
  }

  /**
   * Gives an empty handle; getCPtr then returns 0, the same as for null.
   */
  protected SWIGTYPE_p_TSRSphere() {
    nativePtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_TSRSphere obj) {
    return (obj == null) ? 0 : obj.nativePtr;
  }
}
