package com.ixvevio.charting3d.interop;

/**
 * Opaque, non-owning handle to a native std__vectorT_SCRTSceneEntity_p_t. Zero means no object.
 */
public class SWIGTYPE_p_std__vectorT_SCRTSceneEntity_p_t {
  private transient long nativePtr;

  protected SWIGTYPE_p_std__vectorT_SCRTSceneEntity_p_t(long cPtr, boolean futureUse) {
    nativePtr = cPtr;
  }

  protected SWIGTYPE_p_std__vectorT_SCRTSceneEntity_p_t() {
    nativePtr = 0;
  }

  /**
   * Returns 0 for null, otherwise the raw address, so two handles to one address return equal
   * values.
   */
  protected static long getCPtr(SWIGTYPE_p_std__vectorT_SCRTSceneEntity_p_t obj) {
    return (obj == null) ? 0 : obj.nativePtr;
  }
}
