/*
 * Wraps a native record that pairs a scene entity with a selection index. The public constructor
 * owns a fresh record, and TSRSelectionManager.getSelectionInfo also returns owning instances.
 */
package com.ixvevio.charting3d.interop;

public class TSRSelectionInfo {
  private transient long nativePtr;
  protected transient boolean swigCMemOwn;
  
  protected TSRSelectionInfo(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    nativePtr = cPtr;
  }
  
  protected static long getCPtr(TSRSelectionInfo obj) {
    return (obj == null) ? 0 : obj.nativePtr;
  }
  
  @Override protected void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    if(nativePtr!= 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        IxveVio3DNativeJNI.delete_TSRSelectionInfo(nativePtr);
      }
      nativePtr = 0;
    } 
  }
	
	
  public void setM_pEntity(TSRSceneEntity value) {
    IxveVio3DNativeJNI.TSRSelectionInfo_m_pEntity_set(nativePtr, this, TSRSceneEntity.getCPtr(value), value);
  }
	
	
  public TSRSceneEntity getM_pEntity() {
    // Each call builds a new non-owning TSRSceneEntity around the stored address, so two calls
    // give distinct Java objects for one entity and deleting either frees nothing; a 0 address
    // yields null.
    long cPtr = IxveVio3DNativeJNI.TSRSelectionInfo_m_pEntity_get(nativePtr, this);
    return (cPtr == 0) ? null : new TSRSceneEntity(cPtr, false);
  }
	
	
  public void setM_uiSelectionIndex(int value) {
    IxveVio3DNativeJNI.TSRSelectionInfo_m_uiSelectionIndex_set(nativePtr, this, value);
  }
	
	
  public int getM_uiSelectionIndex() {
    return IxveVio3DNativeJNI.TSRSelectionInfo_m_uiSelectionIndex_get(nativePtr, this);
  }
	

  public TSRSelectionInfo() {
    this(IxveVio3DNativeJNI.new_TSRSelectionInfo(), true);
  }

}
