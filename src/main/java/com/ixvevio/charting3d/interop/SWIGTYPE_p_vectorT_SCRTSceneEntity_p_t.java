/*
 * Wraps one opaque native address in a Java object that has no operations of its own and never
 * releases the address.
 */
package com.ixvevio.charting3d.interop;

@SuppressWarnings("unused")
public class SWIGTYPE_p_vectorT_SCRTSceneEntity_p_t {
  private transient long nativePtr;

  protected SWIGTYPE_p_vectorT_SCRTSceneEntity_p_t(long cPtr, boolean futureUse) {
    nativePtr = cPtr;
  }

  protected SWIGTYPE_p_vectorT_SCRTSceneEntity_p_t() {
    nativePtr = 0;
  }

  /**
   * A null wrapper gives 0 instead of throwing, so callers can pass null straight through.
   */
  protected static long getCPtr(SWIGTYPE_p_vectorT_SCRTSceneEntity_p_t obj) {
    return (obj == null) ? 0 : obj.nativePtr;
  }
}
