/*
 * Wraps a native 3D line scene entity: Java supplies per-point coordinates and colours, sets
 * stroke, strip and antialias options, and can trigger a render. Like the other entities, it keeps
 * its own address in swigCPtr, passes an upcast address to SCRTSceneEntity, and releases its own
 * level in delete before calling the base.
 */
package com.ixvevio.charting3d.interop;

public class SCRTLine3DSceneEntity extends SCRTSceneEntity {
  private transient long swigCPtr;

  protected SCRTLine3DSceneEntity(long cPtr, boolean cMemoryOwn) {
    // The base receives the address converted to its own type, which may differ from cPtr.
    super(IxveVio3DNativeJNI.SCRTLine3DSceneEntity_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(SCRTLine3DSceneEntity obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      // This is the inherited ownership flag; clearing it before the native delete means the
      // super.delete() below sees ownership already cleared.
      if (swigCMemOwn) {
        swigCMemOwn = false;
        IxveVio3DNativeJNI.delete_SCRTLine3DSceneEntity(swigCPtr);
      }
      // A zero address turns later calls to delete, including the one from finalize, into no-ops
      // at this level.
      swigCPtr = 0;
    }
    super.delete();
  }

  public SCRTLine3DSceneEntity() {
    this(IxveVio3DNativeJNI.new_SCRTLine3DSceneEntity(), true);
  }

  public void updateMeshes(float[] _paXCoords, float[] _paYCoords, float[] _paZCoords, int[] _paPointsColor, int _iPointsCount) {
    // The three coordinate arrays, the colours and _iPointsCount go to native code as given, with
    // no length check in Java.
    IxveVio3DNativeJNI.SCRTLine3DSceneEntity_updateMeshes(swigCPtr, this, _paXCoords, _paYCoords, _paZCoords, _paPointsColor, _iPointsCount);
  }

  public void setMaterial(TSRMaterial _material) {
    IxveVio3DNativeJNI.SCRTLine3DSceneEntity_setMaterial(swigCPtr, this, TSRMaterial.getCPtr(_material), _material);
  }

  public void render() {
    // render acts on whatever native state earlier calls such as updateMeshes and setMaterial left
    // behind.
    IxveVio3DNativeJNI.SCRTLine3DSceneEntity_render(swigCPtr, this);
  }

  public SWIGTYPE_p_SCRTMesh getMesh() {
    long cPtr = IxveVio3DNativeJNI.SCRTLine3DSceneEntity_getMesh(swigCPtr, this);
    // The mesh wrapper does not own its memory; deleting it leaves the entity's mesh alone, and an
    // address of 0 gives null.
    return (cPtr == 0) ? null : new SWIGTYPE_p_SCRTMesh(cPtr, false);
  }

  public void setOpacity(float _fOpacity) {
    IxveVio3DNativeJNI.SCRTLine3DSceneEntity_setOpacity(swigCPtr, this, _fOpacity);
  }

  public float getStrokeThickness() {
    return IxveVio3DNativeJNI.SCRTLine3DSceneEntity_getStrokeThickness(swigCPtr, this);
  }

  public void setStrokeThickness(float _fValue) {
    IxveVio3DNativeJNI.SCRTLine3DSceneEntity_setStrokeThickness(swigCPtr, this, _fValue);
  }

  public boolean getIsLineStrips() {
    return IxveVio3DNativeJNI.SCRTLine3DSceneEntity_getIsLineStrips(swigCPtr, this);
  }

  public void setIsLineStrips(boolean _bValue) {
    // Only a flag is forwarded here; how strips differ from separate segments is decided natively.
    IxveVio3DNativeJNI.SCRTLine3DSceneEntity_setIsLineStrips(swigCPtr, this, _bValue);
  }

  public boolean getIsAntialiased() {
    return IxveVio3DNativeJNI.SCRTLine3DSceneEntity_getIsAntialiased(swigCPtr, this);
  }

  public void setIsAntialiased(boolean _bValue) {
    IxveVio3DNativeJNI.SCRTLine3DSceneEntity_setIsAntialiased(swigCPtr, this, _bValue);
  }

}
