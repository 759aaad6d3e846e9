/*
 * Wraps a native impulse scene entity so Java can push point data into it and tune how it is
 * drawn. Each call hands swigCPtr to a matching static method of IxveVio3DNativeJNI. The base
 * class holds an upcast address of the same object, and delete releases this level before it calls
 * the base.
 */
package com.ixvevio.charting3d.interop;

public class SCRTImpulseSceneEntity extends SCRTSceneEntity {
  /**
   * Native address of this exact type, kept apart from the base class's upcast address; it is zero
   * once delete has run.
   */
  private transient long swigCPtr;

  protected SCRTImpulseSceneEntity(long cPtr, boolean cMemoryOwn) {
    // The base receives the address converted natively to its own type, so base-class calls reach
    // the right part of the object even if that address differs from cPtr.
    super(IxveVio3DNativeJNI.SCRTImpulseSceneEntity_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(SCRTImpulseSceneEntity obj) {
    // A null wrapper maps to address 0, so native code receives a null pointer.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      // swigCMemOwn is not declared here, so this is the inherited field. Clearing it before the
      // native delete means the super.delete() that follows sees ownership already cleared.
      if (swigCMemOwn) {
        swigCMemOwn = false;
        IxveVio3DNativeJNI.delete_SCRTImpulseSceneEntity(swigCPtr);
      }
      // Zeroing the address makes repeat calls, including the one from finalize, do nothing at
      // this level.
      swigCPtr = 0;
    }
    super.delete();
  }

  public SCRTImpulseSceneEntity() {
    // The native object is created here and owned by this wrapper, so delete will free it.
    this(IxveVio3DNativeJNI.new_SCRTImpulseSceneEntity(), true);
  }

  public void updateMeshes(float[] _paXCoords, float[] _paYCoords, float[] _paZCoords, int[] _paPointsColor, float[] _paPointsScale, int[] _paColumnsColor, int _iImpulsesCount) {
    // The arrays and the count go to native code unchanged; nothing on the Java side checks array
    // lengths against _iImpulsesCount.
    IxveVio3DNativeJNI.SCRTImpulseSceneEntity_updateMeshes(swigCPtr, this, _paXCoords, _paYCoords, _paZCoords, _paPointsColor, _paPointsScale, _paColumnsColor, _iImpulsesCount);
  }

  public void setMaterial(TSRMaterial _material) {
    // The material's wrapper object is passed along with its address, which keeps it reachable for
    // the length of the native call.
    IxveVio3DNativeJNI.SCRTImpulseSceneEntity_setMaterial(swigCPtr, this, TSRMaterial.getCPtr(_material), _material);
  }

  public void setOpacity(float _fOpacity) {
    IxveVio3DNativeJNI.SCRTImpulseSceneEntity_setOpacity(swigCPtr, this, _fOpacity);
  }

  public void setPointMarkerMesh(TSRIndexedMesh _pValue) {
    IxveVio3DNativeJNI.SCRTImpulseSceneEntity_setPointMarkerMesh(swigCPtr, this, TSRIndexedMesh.getCPtr(_pValue), _pValue);
  }

  public float getPointSize() {
    return IxveVio3DNativeJNI.SCRTImpulseSceneEntity_getPointSize(swigCPtr, this);
  }

  public void setPointSize(float _fValue) {
    IxveVio3DNativeJNI.SCRTImpulseSceneEntity_setPointSize(swigCPtr, this, _fValue);
  }

  public float getColumnSize() {
    return IxveVio3DNativeJNI.SCRTImpulseSceneEntity_getColumnSize(swigCPtr, this);
  }

  public void setColumnSize(float _fValue) {
    IxveVio3DNativeJNI.SCRTImpulseSceneEntity_setColumnSize(swigCPtr, this, _fValue);
  }

  public int getPointColor() {
    return IxveVio3DNativeJNI.SCRTImpulseSceneEntity_getPointColor(swigCPtr, this);
  }

  public void setPointColor(int _uiValue) {
    IxveVio3DNativeJNI.SCRTImpulseSceneEntity_setPointColor(swigCPtr, this, _uiValue);
  }

  public int getColumnColor() {
    return IxveVio3DNativeJNI.SCRTImpulseSceneEntity_getColumnColor(swigCPtr, this);
  }

  public void setColumnColor(int _uiValue) {
    IxveVio3DNativeJNI.SCRTImpulseSceneEntity_setColumnColor(swigCPtr, this, _uiValue);
  }

  public boolean getSupportTransparency() {
    return IxveVio3DNativeJNI.SCRTImpulseSceneEntity_getSupportTransparency(swigCPtr, this);
  }

  public void setSupportTransparency(boolean _bValue) {
    IxveVio3DNativeJNI.SCRTImpulseSceneEntity_setSupportTransparency(swigCPtr, this, _bValue);
  }

}
