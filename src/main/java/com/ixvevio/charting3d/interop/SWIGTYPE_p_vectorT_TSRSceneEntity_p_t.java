/*
 * Carries one opaque native address with no accessors and no cleanup, only handing the address
 * back when asked.
 */
package com.ixvevio.charting3d.interop;

@SuppressWarnings("unused")
public class SWIGTYPE_p_vectorT_TSRSceneEntity_p_t {
  private transient long nativePtr;

  /**
   * The boolean argument is ignored, and no delete or finalize exists here, so this wrapper never
   * releases its address.
   */
  protected SWIGTYPE_p_vectorT_TSRSceneEntity_p_t(long cPtr, boolean futureUse) {
    nativePtr = cPtr;
  }

  protected SWIGTYPE_p_vectorT_TSRSceneEntity_p_t() {
    nativePtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_vectorT_TSRSceneEntity_p_t obj) {
    return (obj == null) ? 0 : obj.nativePtr;
  }
}
