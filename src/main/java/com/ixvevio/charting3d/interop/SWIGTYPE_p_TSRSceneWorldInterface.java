package com.ixvevio.charting3d.interop;

/**
 * Opaque, non-owning handle to a native TSRSceneWorldInterface. Zero means no object.
 */
public class SWIGTYPE_p_TSRSceneWorldInterface {
  private transient long nativePtr;

  /**
   * futureUse is ignored; only the address is kept.
   */
  protected SWIGTYPE_p_TSRSceneWorldInterface(long cPtr, boolean futureUse) {
    nativePtr = cPtr;
  }

  protected SWIGTYPE_p_TSRSceneWorldInterface() {
    nativePtr = 0;
  }

  /**
   * A null handle is passed to native code as 0.
   */
  protected static long getCPtr(SWIGTYPE_p_TSRSceneWorldInterface obj) {
    return (obj == null) ? 0 : obj.nativePtr;
  }
}
