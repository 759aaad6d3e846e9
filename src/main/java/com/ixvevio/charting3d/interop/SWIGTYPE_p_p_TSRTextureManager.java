package com.ixvevio.charting3d.interop;

/**
 * Opaque, non-owning handle to a native p_TSRTextureManager. Zero means no object.
 */
public class SWIGTYPE_p_p_TSRTextureManager {
  /**
   * Not final, but no code in this class assigns it after a constructor runs.
   */
  private transient long nativePtr;

  protected SWIGTYPE_p_p_TSRTextureManager(long cPtr, boolean futureUse) {
    nativePtr = cPtr;
  }

  protected SWIGTYPE_p_p_TSRTextureManager() {
    nativePtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_p_TSRTextureManager obj) {
    return (obj == null) ? 0 : obj.nativePtr;
  }
}
