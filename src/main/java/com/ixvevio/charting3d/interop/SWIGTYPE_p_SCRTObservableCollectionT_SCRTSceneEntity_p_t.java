/*
 * Opaque holder for the address of a native observable collection of scene entities, passed
 * through calls and never freed by this wrapper.
 */
package com.ixvevio.charting3d.interop;

public class SWIGTYPE_p_SCRTObservableCollectionT_SCRTSceneEntity_p_t {
  private transient long nativePtr;

  protected SWIGTYPE_p_SCRTObservableCollectionT_SCRTSceneEntity_p_t(long cPtr, boolean futureUse) {
    // The second argument is ignored.
    nativePtr = cPtr;
  }

  protected SWIGTYPE_p_SCRTObservableCollectionT_SCRTSceneEntity_p_t() {
    nativePtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_SCRTObservableCollectionT_SCRTSceneEntity_p_t obj) {
    return (obj == null) ? 0 : obj.nativePtr;
  }
}
