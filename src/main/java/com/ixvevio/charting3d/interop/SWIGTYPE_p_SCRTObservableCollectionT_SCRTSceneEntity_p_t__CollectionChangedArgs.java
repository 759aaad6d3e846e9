/*
 * Opaque holder for the address of a native collection-changed arguments object, passed through
 * calls; it has no accessors and no cleanup.
 */
package com.ixvevio.charting3d.interop;

public class SWIGTYPE_p_SCRTObservableCollectionT_SCRTSceneEntity_p_t__CollectionChangedArgs {
  private transient long nativePtr;

  /**
   * The second argument is ignored; only the address is stored.
   */
  protected SWIGTYPE_p_SCRTObservableCollectionT_SCRTSceneEntity_p_t__CollectionChangedArgs(long cPtr, boolean futureUse) {
    nativePtr = cPtr;
  }

  protected SWIGTYPE_p_SCRTObservableCollectionT_SCRTSceneEntity_p_t__CollectionChangedArgs() {
    nativePtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_SCRTObservableCollectionT_SCRTSceneEntity_p_t__CollectionChangedArgs obj) {
    return (obj == null) ? 0 : obj.nativePtr;
  }
}
