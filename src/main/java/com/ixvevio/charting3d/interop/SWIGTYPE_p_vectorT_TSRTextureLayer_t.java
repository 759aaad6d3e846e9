/*
 * Keeps one raw native address as an opaque handle that Java code can pass along but not inspect
 * or release.
 */
package com.ixvevio.charting3d.interop;

@SuppressWarnings("unused")
public class SWIGTYPE_p_vectorT_TSRTextureLayer_t {
  private transient long nativePtr;

  protected SWIGTYPE_p_vectorT_TSRTextureLayer_t(long cPtr, boolean futureUse) {
    nativePtr = cPtr;
  }

  /**
   * The no-argument form holds address 0, the same value getCPtr returns for a null wrapper.
   */
  protected SWIGTYPE_p_vectorT_TSRTextureLayer_t() {
    nativePtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_vectorT_TSRTextureLayer_t obj) {
    return (obj == null) ? 0 : obj.nativePtr;
  }
}
