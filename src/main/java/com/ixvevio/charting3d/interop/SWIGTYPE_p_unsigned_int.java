package com.ixvevio.charting3d.interop;

/**
 * Opaque, non-owning handle to a native unsigned_int. Zero means no object.
 */
public class SWIGTYPE_p_unsigned_int {
  private transient long nativePtr;

  /**
   * Only cPtr is kept; futureUse is read nowhere in this class.
   */
  protected SWIGTYPE_p_unsigned_int(long cPtr, boolean futureUse) {
    nativePtr = cPtr;
  }

  protected SWIGTYPE_p_unsigned_int() {
    nativePtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_unsigned_int obj) {
    return (obj == null) ? 0 : obj.nativePtr;
  }
}
