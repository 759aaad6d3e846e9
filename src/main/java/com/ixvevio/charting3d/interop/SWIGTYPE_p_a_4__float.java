package com.ixvevio.charting3d.interop;

/**
 * Opaque, non-owning handle to a native a_4__float. Zero means no object.
 */
public class SWIGTYPE_p_a_4__float {
  /**
   * Transient: serialization leaves the address out, and a restored handle holds 0.
   */
  private transient long nativePtr;

  protected SWIGTYPE_p_a_4__float(long cPtr, boolean futureUse) {
    nativePtr = cPtr;
  }

  protected SWIGTYPE_p_a_4__float() {
    nativePtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_a_4__float obj) {
    return (obj == null) ? 0 : obj.nativePtr;
  }
}
