/*
 * Wraps a native selection manager that registers TSRSelectionHelper objects for scene entities
 * and maps a selection ID back to a TSRSelectionInfo. getInstance returns a non-owning wrapper of
 * a native instance, while the public constructor allocates and owns a separate one.
 */
package com.ixvevio.charting3d.interop;

public class TSRSelectionManager {
  private transient long nativePtr;
  protected transient boolean swigCMemOwn;
  
  protected TSRSelectionManager(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    nativePtr = cPtr;
  }
  
  protected static long getCPtr(TSRSelectionManager obj) {
    return (obj == null) ? 0 : obj.nativePtr;
  }
  
  @Override protected void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    if(nativePtr!= 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        IxveVio3DNativeJNI.delete_TSRSelectionManager(nativePtr);
      }
      nativePtr = 0;
    } 
  }
	
	
  public TSRSelectionManager() {
    this(IxveVio3DNativeJNI.new_TSRSelectionManager(), true);
  }

	
  //! зарегистрировать хелпер
  public TSRSelectionHelper registerHelper(TSRSceneEntity _pEntity, int _uiRange) {
    long cPtr = IxveVio3DNativeJNI.TSRSelectionManager_registerHelper(nativePtr, this, TSRSceneEntity.getCPtr(_pEntity), _pEntity, _uiRange);
    // The helper wrapper is non-owning, so deleting it frees nothing; a 0 address gives null.
    return (cPtr == 0) ? null : new TSRSelectionHelper(cPtr, false);
  }

	
   // ! отменить регистрацию хелпера
  public void unregisterHelper(TSRSelectionHelper _pHelper) {
      IxveVio3DNativeJNI.TSRSelectionManager_unregisterHelper(nativePtr, this, TSRSelectionHelper.getCPtr(_pHelper), _pHelper);
   }
	
	
   // ! Выдать информацию о выделении для собранного ID
  public TSRSelectionInfo getSelectionInfo(int _uiSelectionID) {
    // The result is always wrapped with ownership and without a 0 check, so the caller's wrapper
    // releases the returned native record on delete or finalization.
    return new TSRSelectionInfo(IxveVio3DNativeJNI.TSRSelectionManager_getSelectionInfo(nativePtr, this, _uiSelectionID), true);
   }
	
   //! получить экземпляр
  static public TSRSelectionManager getInstance() {
    long cPtr = IxveVio3DNativeJNI.TSRSelectionManager_getInstance();
    // Each call makes a new non-owning wrapper, so instances cannot be compared by identity, and
    // deleting one leaves the native instance alive.
    return (cPtr == 0) ? null : new TSRSelectionManager(cPtr, false);
   }
}
