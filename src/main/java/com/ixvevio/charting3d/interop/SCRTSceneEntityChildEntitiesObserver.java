/*
 * Wraps a native observer of an entity's child collection, keeping its address and an ownership
 * flag that decides whether delete or finalization frees it. onObservableCollectionChanged passes
 * the change arguments by address to the native observer.
 */
package com.ixvevio.charting3d.interop;

public class SCRTSceneEntityChildEntitiesObserver {
  protected transient boolean swigCMemOwn;
  private transient long nativePointer;

  protected SCRTSceneEntityChildEntitiesObserver(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    nativePointer = cPtr;
  }

  protected static long getCPtr(SCRTSceneEntityChildEntitiesObserver obj) {
    return (obj == null) ? 0 : obj.nativePointer;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    this.delete();
  }

  public synchronized void delete() {
    if (this.nativePointer != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        IxveVio3DNativeJNI.delete_SCRTSceneEntityChildEntitiesObserver(nativePointer);
      }
      nativePointer = 0;
    }
  }

  public void onObservableCollectionChanged(SWIGTYPE_p_SCRTObservableCollectionT_SCRTSceneEntity_p_t__CollectionChangedArgs _crArgs) {
    // Only the arguments' address is passed, so a null argument arrives on the native side as
    // zero.
    IxveVio3DNativeJNI.SCRTSceneEntityChildEntitiesObserver_onObservableCollectionChanged(nativePointer, this, SWIGTYPE_p_SCRTObservableCollectionT_SCRTSceneEntity_p_t__CollectionChangedArgs.getCPtr(_crArgs));
  }

}
