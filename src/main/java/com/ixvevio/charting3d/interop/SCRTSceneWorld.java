/*
 * Wraps a native scene world that holds entities, a main camera, render-pass data, dimensions and
 * clip planes, and forwards each call with its native address and this wrapper. The public
 * constructor creates a world that this wrapper owns and frees on delete or finalization. Getters
 * that return native objects differ in ownership: the entity, camera and render-pass wrappers
 * borrow, while the wrappers for the entity vector, global scale, dimensions and clip planes own
 * their results.
 */
package com.ixvevio.charting3d.interop;

public class SCRTSceneWorld {
  protected transient boolean swigCMemOwn;
  private transient long nativePointer;

  protected SCRTSceneWorld(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    nativePointer = cPtr;
  }

  protected static long getCPtr(SCRTSceneWorld obj) {
    return (obj == null) ? 0 : obj.nativePointer;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    this.delete();
  }

  /**
   * Repeated calls do no harm: after the first one the address is zero and nothing more is freed.
   */
  public synchronized void delete() {
    if (this.nativePointer != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        IxveVio3DNativeJNI.delete_SCRTSceneWorld(nativePointer);
      }
      nativePointer = 0;
    }
  }

  public SCRTSceneWorld() {
    this(IxveVio3DNativeJNI.new_SCRTSceneWorld(), true);
  }

  public void renderHUD() {
    IxveVio3DNativeJNI.SCRTSceneWorld_renderHUD(nativePointer, this);
  }

  public void init() {
    IxveVio3DNativeJNI.SCRTSceneWorld_init(nativePointer, this);
  }

  public void addEntity(SCRTSceneEntity pEntity) {
    // A null entity is passed as a zero pointer; this call does not change the ownership flag of
    // the entity's wrapper.
    IxveVio3DNativeJNI.SCRTSceneWorld_addEntity(nativePointer, this, SCRTSceneEntity.getCPtr(pEntity), pEntity);
  }

  public void removeEntity(SCRTSceneEntity pEntity) {
    IxveVio3DNativeJNI.SCRTSceneWorld_removeEntity(nativePointer, this, SCRTSceneEntity.getCPtr(pEntity), pEntity);
  }

  public TSRCamera getMainCamera() {
    long cPtr = IxveVio3DNativeJNI.SCRTSceneWorld_getMainCamera(nativePointer, this);
    return (cPtr == 0) ? null : new TSRCamera(cPtr, false);
  }

  public void update(float _fDeltaTime) {
    IxveVio3DNativeJNI.SCRTSceneWorld_update(nativePointer, this, _fDeltaTime);
  }

  public void renderObjects(TSRCamera _pCamera) {
    IxveVio3DNativeJNI.SCRTSceneWorld_renderObjects(nativePointer, this, TSRCamera.getCPtr(_pCamera), _pCamera);
  }

  public void renderObjectsRaw(TSRCamera _pCamera) {
    IxveVio3DNativeJNI.SCRTSceneWorld_renderObjectsRaw(nativePointer, this, TSRCamera.getCPtr(_pCamera), _pCamera);
  }

  public long getEntitiesCount() {
    return IxveVio3DNativeJNI.SCRTSceneWorld_getEntitiesCount(nativePointer, this);
  }

  public SCRTSceneEntity getEntity(long _uiIndex) {
    long cPtr = IxveVio3DNativeJNI.SCRTSceneWorld_getEntity(nativePointer, this, _uiIndex);
    // Each call builds a new borrowing wrapper of exactly SCRTSceneEntity, so comparing it by
    // identity with the Java object that was added gives false.
    return (cPtr == 0) ? null : new SCRTSceneEntity(cPtr, false);
  }

  public SWIGTYPE_p_std__vectorT_SCRTSceneEntity_p_t getSCRTEntities() {
    long cPtr = IxveVio3DNativeJNI.SCRTSceneWorld_getSCRTEntities(nativePointer, this);
    // The returned wrapper owns this result, so deleting it frees that native vector.
    return (cPtr == 0) ? null : new SWIGTYPE_p_std__vectorT_SCRTSceneEntity_p_t(cPtr, true);
  }

  public boolean isLeftHanded() {
    return IxveVio3DNativeJNI.SCRTSceneWorld_isLeftHanded(nativePointer, this);
  }

  public void setLeftHanded(boolean _bLeftHanded) {
    IxveVio3DNativeJNI.SCRTSceneWorld_setLeftHanded(nativePointer, this, _bLeftHanded);
  }

  public static void collectEntitiesRec(SWIGTYPE_p_vectorT_SCRTSceneEntity_p_t _aSrc, SWIGTYPE_p_vectorT_TSRSceneEntity_p_t _aDstOpaque, SWIGTYPE_p_vectorT_TSRSceneEntity_p_t _aDstTransparent, SWIGTYPE_p_vectorT_TSRSceneEntity_p_t _aDstHud3D, SWIGTYPE_p_vectorT_TSRSceneEntity_p_t _aDstHud2D) {
    // Static, so no world is involved; the source vector and four destination vectors are passed
    // only by their addresses.
    IxveVio3DNativeJNI.SCRTSceneWorld_collectEntitiesRec(SWIGTYPE_p_vectorT_SCRTSceneEntity_p_t.getCPtr(_aSrc), SWIGTYPE_p_vectorT_TSRSceneEntity_p_t.getCPtr(_aDstOpaque), SWIGTYPE_p_vectorT_TSRSceneEntity_p_t.getCPtr(_aDstTransparent), SWIGTYPE_p_vectorT_TSRSceneEntity_p_t.getCPtr(_aDstHud3D), SWIGTYPE_p_vectorT_TSRSceneEntity_p_t.getCPtr(_aDstHud2D));
  }

  public TSRVector3 getGlobalScale() {
    // The returned wrapper owns the vector, unlike the borrowed results elsewhere, so the caller
    // is responsible for deleting it.
    return new TSRVector3(IxveVio3DNativeJNI.SCRTSceneWorld_getGlobalScale(nativePointer, this), true);
  }

  public SCRTRenderPassInfo getActualRenderPassInfo() {
    long cPtr = IxveVio3DNativeJNI.SCRTSceneWorld_getActualRenderPassInfo(nativePointer, this);
    return (cPtr == 0) ? null : new SCRTRenderPassInfo(cPtr, false);
  }

  public void setActualRenderPassInfo(SCRTRenderPassInfo _pActualInfo) {
    IxveVio3DNativeJNI.SCRTSceneWorld_setActualRenderPassInfo(nativePointer, this, SCRTRenderPassInfo.getCPtr(_pActualInfo), _pActualInfo);
  }

  public void setWorldDimensions(TSRVector3 _worldDimensions) {
    IxveVio3DNativeJNI.SCRTSceneWorld_setWorldDimensions(nativePointer, this, TSRVector3.getCPtr(_worldDimensions), _worldDimensions);
  }

  public TSRVector3 getWorldDimensions() {
    return new TSRVector3(IxveVio3DNativeJNI.SCRTSceneWorld_getWorldDimensions(nativePointer, this), true);
  }

  public void setClipPlane(int _index, boolean _clipPlane) {
    // The flag is set by index, and getWorldClipPlane reads a plane by the same kind of index.
    IxveVio3DNativeJNI.SCRTSceneWorld_setClipPlane(nativePointer, this, _index, _clipPlane);
  }

  public TSRPlane getWorldClipPlane(int _index) {
    // The plane comes back owned by its wrapper.
    return new TSRPlane(IxveVio3DNativeJNI.SCRTSceneWorld_getWorldClipPlane(nativePointer, this, _index), true);
  }

}
