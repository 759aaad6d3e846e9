/*
 * Wraps a native 3D point entity. updateMeshes feeds it coordinate, colour and scale arrays with a
 * count. The other accessors set how points look: size, colour, marker type, marker texture or
 * mesh, opacity and transparency support. Every call forwards to IxveVio3DNativeJNI with this
 * object's native address, and the native object is freed only when this wrapper owns it.
 */
package com.ixvevio.charting3d.interop;

public class SCRTPoint3DSceneEntity extends SCRTSceneEntity {

  /**
   * Derived-type address, separate from the base class's upcast address and zeroed by delete.
   */
  private transient long nativePointer;

  protected SCRTPoint3DSceneEntity(long cPtr, boolean cMemoryOwn) {
    // Protected, and so reachable within the package, which lets SCRTPointLine3DSceneEntity wrap
    // an existing native point entity with ownership false.
    super(IxveVio3DNativeJNI.SCRTPoint3DSceneEntity_SWIGUpcast(cPtr), cMemoryOwn);
    nativePointer = cPtr;
  }

  protected static long getCPtr(SCRTPoint3DSceneEntity obj) {
    return (obj == null) ? 0 : obj.nativePointer;
  }

  @Override
  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  @Override
  public synchronized void delete() {
    // Frees only when owned, clearing the flag first so a repeat delete or the finalizer cannot
    // free it twice.
    if (nativePointer != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        IxveVio3DNativeJNI.delete_SCRTPoint3DSceneEntity(nativePointer);
      }
      nativePointer = 0;
    }
    super.delete();
  }

  public SCRTPoint3DSceneEntity() {
    this(IxveVio3DNativeJNI.new_SCRTPoint3DSceneEntity(), true);
  }

  public void updateMeshes(float[] _paXCoords, float[] _paYCoords, float[] _paZCoords, int[] _paPointsColor, float[] _paPointsScale, int _iPointsCount) {
    // The X, Y and Z coordinates, int colours and scales go as separate Java arrays with one
    // shared count, _iPointsCount; their lengths are not checked against the count here.
    IxveVio3DNativeJNI.SCRTPoint3DSceneEntity_updateMeshes(nativePointer, this, _paXCoords, _paYCoords, _paZCoords, _paPointsColor, _paPointsScale, _iPointsCount);
  }

  @Override
  public void setMaterial(TSRMaterial _material) {
    IxveVio3DNativeJNI.SCRTPoint3DSceneEntity_setMaterial(nativePointer, this, TSRMaterial.getCPtr(_material), _material);
  }

  @Override
  public void render() {
    IxveVio3DNativeJNI.SCRTPoint3DSceneEntity_render(nativePointer, this);
  }

  @Override
  public void renderRaw() {
    IxveVio3DNativeJNI.SCRTPoint3DSceneEntity_renderRaw(nativePointer, this);
  }

  @Override
  public void update(float _fDeltaTime) {
    IxveVio3DNativeJNI.SCRTPoint3DSceneEntity_update(nativePointer, this, _fDeltaTime);
  }

  @Override
  public SWIGTYPE_p_SCRTMesh getMesh() {
    long cPtr = IxveVio3DNativeJNI.SCRTPoint3DSceneEntity_getMesh(nativePointer, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_SCRTMesh(cPtr, false);
  }

  public float getPointSize() {
    return IxveVio3DNativeJNI.SCRTPoint3DSceneEntity_getPointSize(nativePointer, this);
  }

  public void setPointSize(float _fValue) {
    IxveVio3DNativeJNI.SCRTPoint3DSceneEntity_setPointSize(nativePointer, this, _fValue);
  }

  public int getPointColor() {
    return IxveVio3DNativeJNI.SCRTPoint3DSceneEntity_getPointColor(nativePointer, this);
  }

  public void setPointColor(int _uiValue) {
    // The colour is a single int, and getPointColor returns it in the same form.
    IxveVio3DNativeJNI.SCRTPoint3DSceneEntity_setPointColor(nativePointer, this, _uiValue);
  }

  public int getPointMarkerType() {
    return IxveVio3DNativeJNI.SCRTPoint3DSceneEntity_getPointMarkerType(nativePointer, this);
  }

  public void setPointMarkerType(int _value) {
    IxveVio3DNativeJNI.SCRTPoint3DSceneEntity_setPointMarkerType(nativePointer, this, _value);
  }

  public TSRTexture getPointMarkerTexture() {
    long cPtr = IxveVio3DNativeJNI.SCRTPoint3DSceneEntity_getPointMarkerTexture(nativePointer, this);
    // Non-owning wrapper around the marker texture; address zero gives null.
    return (cPtr == 0) ? null : new TSRTexture(cPtr, false);
  }

  public void setPointMarkerTexture(TSRTexture _pValue) {
    // A null texture is sent as address zero.
    IxveVio3DNativeJNI.SCRTPoint3DSceneEntity_setPointMarkerTexture(nativePointer, this, TSRTexture.getCPtr(_pValue), _pValue);
  }

  public TSRIndexedMesh getPointMarkerMesh() {
    long cPtr = IxveVio3DNativeJNI.SCRTPoint3DSceneEntity_getPointMarkerMesh(nativePointer, this);
    return (cPtr == 0) ? null : new TSRIndexedMesh(cPtr, false);
  }

  public void setPointMarkerMesh(TSRIndexedMesh _pValue) {
    IxveVio3DNativeJNI.SCRTPoint3DSceneEntity_setPointMarkerMesh(nativePointer, this, TSRIndexedMesh.getCPtr(_pValue), _pValue);
  }

  public void setOpacity(float _fOpacity) {
    IxveVio3DNativeJNI.SCRTPoint3DSceneEntity_setOpacity(nativePointer, this, _fOpacity);
  }

  public boolean getSupportTransparency() {
    return IxveVio3DNativeJNI.SCRTPoint3DSceneEntity_getSupportTransparency(nativePointer, this);
  }

  public void setSupportTransparency(boolean _bValue) {
    IxveVio3DNativeJNI.SCRTPoint3DSceneEntity_setSupportTransparency(nativePointer, this, _bValue);
  }
}
