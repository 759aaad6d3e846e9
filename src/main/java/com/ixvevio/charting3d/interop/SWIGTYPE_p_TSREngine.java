package com.ixvevio.charting3d.interop;

/**
 * Opaque, non-owning handle to a native TSREngine. Zero means no object.
 */
public class SWIGTYPE_p_TSREngine {
  private transient long nativePtr;

  /**
   * futureUse is ignored; only the address is kept.
   */
  protected SWIGTYPE_p_TSREngine(long cPtr, boolean futureUse) {
    nativePtr = cPtr;
  }

  protected SWIGTYPE_p_TSREngine() {
    nativePtr = 0;
  }

  /**
   * A null handle becomes 0.
   */
  protected static long getCPtr(SWIGTYPE_p_TSREngine obj) {
    return (obj == null) ? 0 : obj.nativePtr;
  }
}
