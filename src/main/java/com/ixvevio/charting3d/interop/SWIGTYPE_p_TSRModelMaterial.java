package com.ixvevio.charting3d.interop;

/**
 * Opaque, non-owning handle to a native TSRModelMaterial. Zero means no object.
 */
public class SWIGTYPE_p_TSRModelMaterial {
  private transient long nativePtr;

  /**
   * futureUse is ignored; only the address is kept.
   */
  protected SWIGTYPE_p_TSRModelMaterial(long cPtr, boolean futureUse) {
    nativePtr = cPtr;
  }

  protected SWIGTYPE_p_TSRModelMaterial() {
    nativePtr = 0;
  }

  /**
   * A null handle is passed on as 0.
   */
  protected static long getCPtr(SWIGTYPE_p_TSRModelMaterial obj) {
    return (obj == null) ? 0 : obj.nativePtr;
  }
}
