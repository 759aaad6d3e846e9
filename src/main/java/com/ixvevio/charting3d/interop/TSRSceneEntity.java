/*
 * Wraps a native scene entity that extends TSRExposedObject. It exposes the entity's transform and
 * bounding box fields, position, rotation and scale setters, per-frame update and render calls,
 * and a visibility update against cameras. Each instance call forwards the native address and this
 * object to JNI, while type information comes from static calls that need no instance. Release
 * runs from the derived class up to the base.
 */
package com.ixvevio.charting3d.interop;

public class TSRSceneEntity extends TSRExposedObject {
  private transient long nativePtr;
  /**
   * The base receives the address returned by the upcast call, while this class keeps the original
   * address for its own native calls.
   */
  protected TSRSceneEntity(long cPtr, boolean cMemoryOwn) {
    super(IxveVio3DNativeJNI.TSRSceneEntity_SWIGUpcast(cPtr), cMemoryOwn);
    nativePtr = cPtr;
  }
  protected static long getCPtr(TSRSceneEntity obj) {
	  return (obj == null) ? 0 : obj.nativePtr;
  }

  @Override protected void finalize() {
    delete();
  }

  /**
   * Frees the entity through the derived native delete only while ownership is held, and clears
   * the inherited ownership flag first, so the base delete that follows sees ownership already
   * given up.
   */
  @Override public synchronized void delete() {
    if(nativePtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        IxveVio3DNativeJNI.delete_TSRSceneEntity(nativePtr);
      }
      nativePtr = 0;
    }
		super.delete();
  }

	@Override public SWIGTYPE_p_TSRObjectType getObjectType() {
    long cPtr = IxveVio3DNativeJNI.TSRSceneEntity_getObjectType(nativePtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_TSRObjectType(cPtr, false);
  }

	
  public static String getObjectTypeName() {
    return IxveVio3DNativeJNI.TSRSceneEntity_getObjectTypeName();
  }

	
  public static void forceLink() {
    IxveVio3DNativeJNI.TSRSceneEntity_forceLink();
  }

	
  public static SWIGTYPE_p_TSRObjectType staticClass() {
    long cPtr = IxveVio3DNativeJNI.TSRSceneEntity_staticClass();
    return (cPtr == 0) ? null : new SWIGTYPE_p_TSRObjectType(cPtr, false);
  }

	
  public void setM_Transform(TSRMatrix4 value) {
    IxveVio3DNativeJNI.TSRSceneEntity_m_Transform_set(nativePtr, this, TSRMatrix4.getCPtr(value), value);
  }

	
  public TSRMatrix4 getM_Transform() {
    long cPtr = IxveVio3DNativeJNI.TSRSceneEntity_m_Transform_get(nativePtr, this);
    return (cPtr == 0) ? null : new TSRMatrix4(cPtr, false);
  }

	
  public void setM_BoundBox(SWIGTYPE_p_TSRBBox value) {
    IxveVio3DNativeJNI.TSRSceneEntity_m_BoundBox_set(nativePtr, this, SWIGTYPE_p_TSRBBox.getCPtr(value));
  }

	
  public SWIGTYPE_p_TSRBBox getM_BoundBox() {
    // Unlike the transform getter, the bounding box wrapper is built with ownership and without a
    // 0 check, so releasing it frees the native object this call returned.
    return new SWIGTYPE_p_TSRBBox(IxveVio3DNativeJNI.TSRSceneEntity_m_BoundBox_get(nativePtr, this), true);
  }

	
  public void setPosition(TSRVector3 _position) {
    IxveVio3DNativeJNI.TSRSceneEntity_setPosition(nativePtr, this, TSRVector3.getCPtr(_position), _position);
  }

	
  public void setRotation(TSRVector3 _pAxis, float _fAngle) {
    IxveVio3DNativeJNI.TSRSceneEntity_setRotation(nativePtr, this, TSRVector3.getCPtr(_pAxis), _pAxis, _fAngle);
  }

	
  public void setScale(TSRVector3 _vScale) {
    IxveVio3DNativeJNI.TSRSceneEntity_setScale(nativePtr, this, TSRVector3.getCPtr(_vScale), _vScale);
  }

	
  public TSRVector3 getPosition() {
    // No 0 check here: a wrapper is always returned, and it does not own its native vector.
    return new TSRVector3(IxveVio3DNativeJNI.TSRSceneEntity_getPosition(nativePtr, this), false);
  }

	
  public void update(float _fDeltaTime) {
    IxveVio3DNativeJNI.TSRSceneEntity_update(nativePtr, this, _fDeltaTime);
  }

	
  public void render() {
    IxveVio3DNativeJNI.TSRSceneEntity_render(nativePtr, this);
  }

	
  public void renderRaw() {
    IxveVio3DNativeJNI.TSRSceneEntity_renderRaw(nativePtr, this);
  }

	
  public void debugRender() {
    IxveVio3DNativeJNI.TSRSceneEntity_debugRender(nativePtr, this);
  }

	
  public void updateVisibility(TSRCamera _pCamera, long _uiCamerasCount) {
    IxveVio3DNativeJNI.TSRSceneEntity_updateVisibility(nativePtr, this, TSRCamera.getCPtr(_pCamera), _pCamera, _uiCamerasCount);
  }
}
