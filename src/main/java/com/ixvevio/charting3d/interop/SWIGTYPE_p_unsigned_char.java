package com.ixvevio.charting3d.interop;

/**
 * Opaque, non-owning handle to a native unsigned_char. Zero means no object.
 */
public class SWIGTYPE_p_unsigned_char {
  private transient long nativePtr;

  protected SWIGTYPE_p_unsigned_char(long cPtr, boolean futureUse) {
    nativePtr = cPtr;
  }

  protected SWIGTYPE_p_unsigned_char() {
    nativePtr = 0;
  }

  /**
   * Static and accepts null: getCPtr(null) is 0, matching an empty handle.
   */
  protected static long getCPtr(SWIGTYPE_p_unsigned_char obj) {
    return (obj == null) ? 0 : obj.nativePtr;
  }
}
