/*
 * Wraps a native entity that exposes a point part and a line part over one data set. updateMeshes
 * takes one set of coordinates with separate point and line colour arrays and point scales. The
 * point settings match those of SCRTPoint3DSceneEntity, and the line settings cover stroke
 * thickness, strips and antialiasing. getPointEntity and getLineEntity return non-owning wrappers,
 * so deleting them frees nothing. delete on this object releases only this entity's native object,
 * and only when owned.
 */
package com.ixvevio.charting3d.interop;

public class SCRTPointLine3DSceneEntity extends SCRTSceneEntity {

  /**
   * Derived-type native address, distinct from the base class's upcast address and zeroed by
   * delete.
   */
  private transient long nativePointer;

  protected SCRTPointLine3DSceneEntity(long cPtr, boolean cMemoryOwn) {
    super(IxveVio3DNativeJNI.SCRTPointLine3DSceneEntity_SWIGUpcast(cPtr), cMemoryOwn);
    nativePointer = cPtr;
  }

  protected static long getCPtr(SCRTPointLine3DSceneEntity obj) {
    return (obj == null) ? 0 : obj.nativePointer;
  }

  @Override
  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  @Override
  public synchronized void delete() {
    // The ownership flag is cleared before the native delete, so repeated or concurrent calls
    // cannot free it twice.
    if (nativePointer != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        IxveVio3DNativeJNI.delete_SCRTPointLine3DSceneEntity(nativePointer);
      }
      nativePointer = 0;
    }
    super.delete();
  }

  public SCRTPointLine3DSceneEntity() {
    this(IxveVio3DNativeJNI.new_SCRTPointLine3DSceneEntity(), true);
  }

  public void updateMeshes(float[] _paXCoords, float[] _paYCoords, float[] _paZCoords, int[] _paPointsColor, int[] _paLinesColor, float[] _paPointScales, int _iPointsCount) {
    // Same arrays as the point entity's updateMeshes plus one int array for line colours; every
    // array shares the single count _iPointsCount.
    IxveVio3DNativeJNI.SCRTPointLine3DSceneEntity_updateMeshes(nativePointer, this, _paXCoords, _paYCoords, _paZCoords, _paPointsColor, _paLinesColor, _paPointScales, _iPointsCount);
  }

  @Override
  public void setMaterial(TSRMaterial _material) {
    IxveVio3DNativeJNI.SCRTPointLine3DSceneEntity_setMaterial(nativePointer, this, TSRMaterial.getCPtr(_material), _material);
  }

  public float getPointSize() {
    return IxveVio3DNativeJNI.SCRTPointLine3DSceneEntity_getPointSize(nativePointer, this);
  }

  public void setPointSize(float _fValue) {
    IxveVio3DNativeJNI.SCRTPointLine3DSceneEntity_setPointSize(nativePointer, this, _fValue);
  }

  public int getPointMarkerType() {
    return IxveVio3DNativeJNI.SCRTPointLine3DSceneEntity_getPointMarkerType(nativePointer, this);
  }

  public void setPointMarkerType(int _value) {
    IxveVio3DNativeJNI.SCRTPointLine3DSceneEntity_setPointMarkerType(nativePointer, this, _value);
  }

  public TSRTexture getPointMarkerTexture() {
    long cPtr = IxveVio3DNativeJNI.SCRTPointLine3DSceneEntity_getPointMarkerTexture(nativePointer, this);
    return (cPtr == 0) ? null : new TSRTexture(cPtr, false);
  }

  public void setPointMarkerTexture(TSRTexture _pValue) {
    IxveVio3DNativeJNI.SCRTPointLine3DSceneEntity_setPointMarkerTexture(nativePointer, this, TSRTexture.getCPtr(_pValue), _pValue);
  }

  public TSRIndexedMesh getPointMarkerMesh() {
    long cPtr = IxveVio3DNativeJNI.SCRTPointLine3DSceneEntity_getPointMarkerMesh(nativePointer, this);
    return (cPtr == 0) ? null : new TSRIndexedMesh(cPtr, false);
  }

  public void setPointMarkerMesh(TSRIndexedMesh _pValue) {
    IxveVio3DNativeJNI.SCRTPointLine3DSceneEntity_setPointMarkerMesh(nativePointer, this, TSRIndexedMesh.getCPtr(_pValue), _pValue);
  }

  public void setOpacity(float _fOpacity) {
    // Opacity is write-only here; no getter is offered for it.
    IxveVio3DNativeJNI.SCRTPointLine3DSceneEntity_setOpacity(nativePointer, this, _fOpacity);
  }

  public boolean getPointSupportTransparency() {
    return IxveVio3DNativeJNI.SCRTPointLine3DSceneEntity_getPointSupportTransparency(nativePointer, this);
  }

  public void setPointSupportTransparency(boolean _bValue) {
    IxveVio3DNativeJNI.SCRTPointLine3DSceneEntity_setPointSupportTransparency(nativePointer, this, _bValue);
  }

  public float getLineStrokeThickness() {
    return IxveVio3DNativeJNI.SCRTPointLine3DSceneEntity_getLineStrokeThickness(nativePointer, this);
  }

  public void setLineStrokeThickness(float _fValue) {
    IxveVio3DNativeJNI.SCRTPointLine3DSceneEntity_setLineStrokeThickness(nativePointer, this, _fValue);
  }

  public boolean getIsLineStrips() {
    return IxveVio3DNativeJNI.SCRTPointLine3DSceneEntity_getIsLineStrips(nativePointer, this);
  }

  public void setIsLineStrips(boolean _bValue) {
    IxveVio3DNativeJNI.SCRTPointLine3DSceneEntity_setIsLineStrips(nativePointer, this, _bValue);
  }

  public boolean getIsLineAntialiased() {
    return IxveVio3DNativeJNI.SCRTPointLine3DSceneEntity_getIsLineAntialiased(nativePointer, this);
  }

  public void setIsLineAntialiased(boolean _bValue) {
    IxveVio3DNativeJNI.SCRTPointLine3DSceneEntity_setIsLineAntialiased(nativePointer, this, _bValue);
  }

  public SCRTPoint3DSceneEntity getPointEntity() {
    long cPtr = IxveVio3DNativeJNI.SCRTPointLine3DSceneEntity_getPointEntity(nativePointer, this);
    // Each call wraps the native point part in a new object with ownership false, so its delete or
    // finalizer never frees the part, and two calls give two distinct Java objects for the same
    // address.
    return (cPtr == 0) ? null : new SCRTPoint3DSceneEntity(cPtr, false);
  }

  public SCRTLine3DSceneEntity getLineEntity() {
    long cPtr = IxveVio3DNativeJNI.SCRTPointLine3DSceneEntity_getLineEntity(nativePointer, this);
    // The line part is wrapped the same non-owning way through SCRTLine3DSceneEntity's (long,
    // boolean) constructor.
    return (cPtr == 0) ? null : new SCRTLine3DSceneEntity(cPtr, false);
  }
}
