/*
 * Wraps a native selection record holding an entity and three int fields, each read and written
 * through its own native getter and setter. The public constructor creates a record that this
 * wrapper owns; delete or finalization frees it at most once, and only when it is owned.
 */
package com.ixvevio.charting3d.interop;

public class SCRTSelectionInfo {
  protected transient boolean swigCMemOwn;
  private transient long nativePointer;

  protected SCRTSelectionInfo(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    nativePointer = cPtr;
  }

  protected static long getCPtr(SCRTSelectionInfo obj) {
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
        IxveVio3DNativeJNI.delete_SCRTSelectionInfo(nativePointer);
      }
      nativePointer = 0;
    }
  }

  public void setM_pEntity(SCRTSceneEntity value) {
    // Stores only the entity's native address, so a null entity stores zero; the ownership of the
    // Java wrapper is unchanged.
    IxveVio3DNativeJNI.SCRTSelectionInfo_m_pEntity_set(nativePointer, this, SCRTSceneEntity.getCPtr(value), value);
  }

  public SCRTSceneEntity getM_pEntity() {
    long cPtr = IxveVio3DNativeJNI.SCRTSelectionInfo_m_pEntity_get(nativePointer, this);
    // Returns a new borrowing wrapper on each call, or null when no entity is stored.
    return (cPtr == 0) ? null : new SCRTSceneEntity(cPtr, false);
  }

  public void setM_uiSelectionIndex(int value) {
    IxveVio3DNativeJNI.SCRTSelectionInfo_m_uiSelectionIndex_set(nativePointer, this, value);
  }

  public int getM_uiSelectionIndex() {
    return IxveVio3DNativeJNI.SCRTSelectionInfo_m_uiSelectionIndex_get(nativePointer, this);
  }

  public void setM_uiHeightMapIndexI(int value) {
    IxveVio3DNativeJNI.SCRTSelectionInfo_m_uiHeightMapIndexI_set(nativePointer, this, value);
  }

  public int getM_uiHeightMapIndexI() {
    return IxveVio3DNativeJNI.SCRTSelectionInfo_m_uiHeightMapIndexI_get(nativePointer, this);
  }

  public void setM_uiHeightMapIndexJ(int value) {
    IxveVio3DNativeJNI.SCRTSelectionInfo_m_uiHeightMapIndexJ_set(nativePointer, this, value);
  }

  public int getM_uiHeightMapIndexJ() {
    return IxveVio3DNativeJNI.SCRTSelectionInfo_m_uiHeightMapIndexJ_get(nativePointer, this);
  }

  public SCRTSelectionInfo() {
    this(IxveVio3DNativeJNI.new_SCRTSelectionInfo(), true);
  }

}
