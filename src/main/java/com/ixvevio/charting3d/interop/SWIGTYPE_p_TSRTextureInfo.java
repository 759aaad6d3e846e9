package com.ixvevio.charting3d.interop;

/**
 * Opaque, non-owning handle to a native TSRTextureInfo. Zero means no object.
 */
public class SWIGTYPE_p_TSRTextureInfo {
  private transient long nativePtr;

  protected SWIGTYPE_p_TSRTextureInfo(long cPtr, boolean futureUse) {
    nativePtr = cPtr;
  }

  protected SWIGTYPE_p_TSRTextureInfo() {
    nativePtr = 0;
  }

  /**
   * Returns the stored address unchanged; no check is made that it is nonzero.
   */
  protected static long getCPtr(SWIGTYPE_p_TSRTextureInfo obj) {
    return (obj == null) ? 0 : obj.nativePtr;
  }
}
