/*
 * Wraps a native selection helper. The three encode and decode methods each pass one int to native
 * code and return its int result, and setEntity attaches a scene entity by address. Helpers
 * returned by TSRSelectionManager.registerHelper do not own their native object, so deleting such
 * a wrapper only forgets the address.
 */
package com.ixvevio.charting3d.interop;

public class TSRSelectionHelper {
  private transient long nativePtr;
  protected transient boolean swigCMemOwn;
  
  protected TSRSelectionHelper(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    nativePtr = cPtr;
  }
  
  protected static long getCPtr(TSRSelectionHelper obj) {
    return (obj == null) ? 0 : obj.nativePtr;
  }
  
  @Override protected void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    if(nativePtr!= 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        IxveVio3DNativeJNI.delete_TSRSelectionHelper(nativePtr);
      }
      nativePtr = 0;
    } 
  }
	
	
  public int encodeSelectionID(int _uiIndex) {
     return IxveVio3DNativeJNI.TSRSelectionHelper_encodeSelectionID(nativePtr, this, _uiIndex);
   }
	
	
  public int decodeSelectionID(int _uiIndex) {
    return IxveVio3DNativeJNI.TSRSelectionHelper_decodeSelectionID(nativePtr, this, _uiIndex);
  }

	
  public int encodeSelectionIDAsVertexColor(int _uiIndex) {
    return IxveVio3DNativeJNI.TSRSelectionHelper_encodeSelectionIDAsVertexColor(nativePtr, this, _uiIndex);
  }

	
  public void setEntity(TSRSceneEntity _pEntity) {
    // A null entity reaches native code as address 0.
    IxveVio3DNativeJNI.TSRSelectionHelper_setEntity(nativePtr, this, TSRSceneEntity.getCPtr(_pEntity), _pEntity);
  }
	
	
  public int getCount() {
    return IxveVio3DNativeJNI.TSRSelectionHelper_getCount(nativePtr, this);
  }
}
