package com.ixvevio.charting3d.interop;

/**
 * Opaque, non-owning handle to a native f_float_float_float__void. Zero means no object.
 */
public class SWIGTYPE_p_f_float_float_float__void {
  private transient long nativePtr;

  /**
   * The address is stored without validation; 0 here gives an empty handle like the default
   * constructor.
   */
  protected SWIGTYPE_p_f_float_float_float__void(long cPtr, boolean futureUse) {
    nativePtr = cPtr;
  }

  protected SWIGTYPE_p_f_float_float_float__void() {
    nativePtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_f_float_float_float__void obj) {
    return (obj == null) ? 0 : obj.nativePtr;
  }
}
