/*
 * Wraps a native scene entity in a Java object that keeps the entity's native address and forwards
 * each call to IxveVio3DNativeJNI, passing that address together with the wrapper itself. A
 * wrapper either owns the native object, in which case delete or finalization frees it, or only
 * borrows it; getters such as getChildInternal and getWorld return borrowing wrappers. The public
 * constructor also links the native object back to this instance. Each overridable method checks
 * the runtime class so that a Java subclass reaches the native base behaviour instead of looping
 * back into its own override.
 */
package com.ixvevio.charting3d.interop;

public class SCRTSceneEntity extends TSRSceneEntity {
  /**
   * Native address of this entity as its own type, or zero once deleted; getCPtr reports zero for
   * a null wrapper, so native calls receive a null pointer.
   */
  private transient long nativePointer;

  protected SCRTSceneEntity(long cPtr, boolean cMemoryOwn) {
    // The base wrapper gets the address converted to the base native type, while this class keeps
    // the unconverted address for its own calls; both addresses refer to the same native object.
    super(IxveVio3DNativeJNI.SCRTSceneEntity_SWIGUpcast(cPtr), cMemoryOwn);
    nativePointer = cPtr;
  }

  protected static long getCPtr(SCRTSceneEntity obj) {
    return (obj == null) ? 0 : obj.nativePointer;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    this.delete();
  }

  /**
   * Repeated calls do no harm: the zero check means the native object is freed at most once, and
   * only when this wrapper owns it.
   */
  public synchronized void delete() {
    if (this.nativePointer != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        IxveVio3DNativeJNI.delete_SCRTSceneEntity(nativePointer);
      }
      nativePointer = 0;
    }
    // Runs on every call, whether or not this wrapper owned the object, so the base wrapper also
    // drops its handle.
    super.delete(); 
  }

  protected void swigDirectorDisconnect() {
    // Ownership is dropped first, so the delete that follows only forgets the address and leaves
    // the native object in place.
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    // Tells the native side that Java no longer owns the object, so a later delete or finalize
    // leaves it allocated.
    IxveVio3DNativeJNI.SCRTSceneEntity_change_ownership(this, nativePointer, false);
  }

  public void swigTakeOwnership() {
    // Java takes ownership back, so a later delete or finalize frees the native object.
    swigCMemOwn = true;
    IxveVio3DNativeJNI.SCRTSceneEntity_change_ownership(this, nativePointer, true);
  }

  public SWIGTYPE_p_TSRObjectType getObjectType() {
    // An instance of exactly this class calls the virtual native method. A Java subclass calls the
    // explicit variant, which runs the native base implementation, so an override that calls super
    // does not route back into itself through the native link. The same test appears in every
    // overridable method below.
    long cPtr = (getClass () == SCRTSceneEntity.class) ? IxveVio3DNativeJNI.SCRTSceneEntity_getObjectType(nativePointer, this) : IxveVio3DNativeJNI.SCRTSceneEntity_getObjectTypeSwigExplicitSCRTSceneEntity(nativePointer, this);
    // The returned wrapper borrows the native type descriptor and never frees it; a zero address
    // becomes null.
    return (cPtr == 0) ? null : new SWIGTYPE_p_TSRObjectType(cPtr, false);
  }

  public static String getObjectTypeName() {
    return IxveVio3DNativeJNI.SCRTSceneEntity_getObjectTypeName();
  }

  public static void forceLink() {
    IxveVio3DNativeJNI.SCRTSceneEntity_forceLink();
  }

  public static SWIGTYPE_p_TSRObjectType staticClass() {
    long cPtr = IxveVio3DNativeJNI.SCRTSceneEntity_staticClass();
    return (cPtr == 0) ? null : new SWIGTYPE_p_TSRObjectType(cPtr, false);
  }

  public SCRTSceneEntity() {
    // The native object is created owned by this wrapper and then connected back to this instance
    // so that native virtual calls can reach Java overrides. The connect step has to come after
    // the delegated constructor because it needs the address that constructor stores.
    this(IxveVio3DNativeJNI.new_SCRTSceneEntity(), true);
    IxveVio3DNativeJNI.SCRTSceneEntity_director_connect(this, nativePointer, swigCMemOwn, true);
  }

  public void setPosition(TSRVector3 _vPosition) {
    if (getClass() == SCRTSceneEntity.class) IxveVio3DNativeJNI.SCRTSceneEntity_setPosition(nativePointer, this, TSRVector3.getCPtr(_vPosition), _vPosition); else IxveVio3DNativeJNI.SCRTSceneEntity_setPositionSwigExplicitSCRTSceneEntity(nativePointer, this, TSRVector3.getCPtr(_vPosition), _vPosition);
  }

  public void setRotation(TSRVector3 _pAxis, float _fAngle) {
    if (getClass() == SCRTSceneEntity.class) IxveVio3DNativeJNI.SCRTSceneEntity_setRotation(nativePointer, this, TSRVector3.getCPtr(_pAxis), _pAxis, _fAngle); else IxveVio3DNativeJNI.SCRTSceneEntity_setRotationSwigExplicitSCRTSceneEntity(nativePointer, this, TSRVector3.getCPtr(_pAxis), _pAxis, _fAngle);
  }

  public void setScale(TSRVector3 _vScale) {
    if (getClass() == SCRTSceneEntity.class) IxveVio3DNativeJNI.SCRTSceneEntity_setScale(nativePointer, this, TSRVector3.getCPtr(_vScale), _vScale); else IxveVio3DNativeJNI.SCRTSceneEntity_setScaleSwigExplicitSCRTSceneEntity(nativePointer, this, TSRVector3.getCPtr(_vScale), _vScale);
  }

  public void setMaterial(TSRMaterial _material) {
    if (getClass() == SCRTSceneEntity.class) IxveVio3DNativeJNI.SCRTSceneEntity_setMaterial(nativePointer, this, TSRMaterial.getCPtr(_material), _material); else IxveVio3DNativeJNI.SCRTSceneEntity_setMaterialSwigExplicitSCRTSceneEntity(nativePointer, this, TSRMaterial.getCPtr(_material), _material);
  }

  public void update(float _fDeltaTime) {
    if (getClass() == SCRTSceneEntity.class) IxveVio3DNativeJNI.SCRTSceneEntity_update(nativePointer, this, _fDeltaTime); else IxveVio3DNativeJNI.SCRTSceneEntity_updateSwigExplicitSCRTSceneEntity(nativePointer, this, _fDeltaTime);
  }

  public void render() {
    if (getClass() == SCRTSceneEntity.class) IxveVio3DNativeJNI.SCRTSceneEntity_render(nativePointer, this); else IxveVio3DNativeJNI.SCRTSceneEntity_renderSwigExplicitSCRTSceneEntity(nativePointer, this);
  }

  public void renderRaw() {
    if (getClass() == SCRTSceneEntity.class) IxveVio3DNativeJNI.SCRTSceneEntity_renderRaw(nativePointer, this); else IxveVio3DNativeJNI.SCRTSceneEntity_renderRawSwigExplicitSCRTSceneEntity(nativePointer, this);
  }

  public void debugRender() {
    if (getClass() == SCRTSceneEntity.class) IxveVio3DNativeJNI.SCRTSceneEntity_debugRender(nativePointer, this); else IxveVio3DNativeJNI.SCRTSceneEntity_debugRenderSwigExplicitSCRTSceneEntity(nativePointer, this);
  }

  /**
   * The camera count is passed through next to the single camera reference; a null camera reaches
   * the native side as a zero pointer.
   */
  public void updateVisibility(TSRCamera _pCamera, long _uiCamerasCount) {
    if (getClass() == SCRTSceneEntity.class) IxveVio3DNativeJNI.SCRTSceneEntity_updateVisibility(nativePointer, this, TSRCamera.getCPtr(_pCamera), _pCamera, _uiCamerasCount); else IxveVio3DNativeJNI.SCRTSceneEntity_updateVisibilitySwigExplicitSCRTSceneEntity(nativePointer, this, TSRCamera.getCPtr(_pCamera), _pCamera, _uiCamerasCount);
  }

  public int getEntityId() {
    return IxveVio3DNativeJNI.SCRTSceneEntity_getEntityId(nativePointer, this);
  }

  public void setEntityId(int _uiValue) {
    IxveVio3DNativeJNI.SCRTSceneEntity_setEntityId(nativePointer, this, _uiValue);
  }

  public SCRTSceneWorld getWorld() {
    long cPtr = IxveVio3DNativeJNI.SCRTSceneEntity_getWorld(nativePointer, this);
    // The world wrapper borrows the native world, so deleting it does not free the world; null
    // means no world is set.
    return (cPtr == 0) ? null : new SCRTSceneWorld(cPtr, false);
  }

  public void setWorld(SCRTSceneWorld pSceneWorld) {
    IxveVio3DNativeJNI.SCRTSceneEntity_setWorld(nativePointer, this, SCRTSceneWorld.getCPtr(pSceneWorld), pSceneWorld);
  }

  public void onEngineRestart() {
    if (getClass() == SCRTSceneEntity.class) IxveVio3DNativeJNI.SCRTSceneEntity_onEngineRestart(nativePointer, this); else IxveVio3DNativeJNI.SCRTSceneEntity_onEngineRestartSwigExplicitSCRTSceneEntity(nativePointer, this);
  }

  public int getKind() {
    return (getClass() == SCRTSceneEntity.class) ? IxveVio3DNativeJNI.SCRTSceneEntity_getKind(nativePointer, this) : IxveVio3DNativeJNI.SCRTSceneEntity_getKindSwigExplicitSCRTSceneEntity(nativePointer, this);
  }

  public SWIGTYPE_p_TSRBBox getBounds() {
    long cPtr = (getClass() == SCRTSceneEntity.class) ? IxveVio3DNativeJNI.SCRTSceneEntity_getBounds(nativePointer, this) : IxveVio3DNativeJNI.SCRTSceneEntity_getBoundsSwigExplicitSCRTSceneEntity(nativePointer, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_TSRBBox(cPtr, false);
  }

  public SWIGTYPE_p_SCRTMesh getMesh() {
    long cPtr = (getClass() == SCRTSceneEntity.class) ? IxveVio3DNativeJNI.SCRTSceneEntity_getMesh(nativePointer, this) : IxveVio3DNativeJNI.SCRTSceneEntity_getMeshSwigExplicitSCRTSceneEntity(nativePointer, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_SCRTMesh(cPtr, false);
  }

  public TSRTexture getHeightMap() {
    long cPtr = (getClass() == SCRTSceneEntity.class) ? IxveVio3DNativeJNI.SCRTSceneEntity_getHeightMap(nativePointer, this) : IxveVio3DNativeJNI.SCRTSceneEntity_getHeightMapSwigExplicitSCRTSceneEntity(nativePointer, this);
    return (cPtr == 0) ? null : new TSRTexture(cPtr, false);
  }

  public SWIGTYPE_p_SCRTObservableCollectionT_SCRTSceneEntity_p_t getChildEntities() {
    // Unlike the other getters there is no zero test here, so a wrapper is always returned, and it
    // borrows the collection.
    return new SWIGTYPE_p_SCRTObservableCollectionT_SCRTSceneEntity_p_t(IxveVio3DNativeJNI.SCRTSceneEntity_getChildEntities(nativePointer, this), false);
  }

  public void clearChildEntitiesInternal() {
    IxveVio3DNativeJNI.SCRTSceneEntity_clearChildEntitiesInternal(nativePointer, this);
  }

  public void addChildEntityInternal(SCRTSceneEntity _pEntity) {
    // getCPtr turns a null child into a zero pointer; the ownership flag of the child's wrapper is
    // left unchanged.
    IxveVio3DNativeJNI.SCRTSceneEntity_addChildEntityInternal(nativePointer, this, SCRTSceneEntity.getCPtr(_pEntity), _pEntity);
  }

  public void removeChildEntityInternal(SCRTSceneEntity _pEntity) {
    IxveVio3DNativeJNI.SCRTSceneEntity_removeChildEntityInternal(nativePointer, this, SCRTSceneEntity.getCPtr(_pEntity), _pEntity);
  }

  public int getChildrenCountInternal() {
    return IxveVio3DNativeJNI.SCRTSceneEntity_getChildrenCountInternal(nativePointer, this);
  }

  public SCRTSceneEntity getChildInternal(long _uiIndex) {
    long cPtr = IxveVio3DNativeJNI.SCRTSceneEntity_getChildInternal(nativePointer, this, _uiIndex);
    // Each call builds a new borrowing wrapper of exactly SCRTSceneEntity, even if the Java object
    // that created the child was a subclass, so the result is not that same Java object.
    return (cPtr == 0) ? null : new SCRTSceneEntity(cPtr, false);
  }

  public void subscribeChildEntities(SCRTSceneEntityChildEntitiesObserver _pObserver) {
    IxveVio3DNativeJNI.SCRTSceneEntity_subscribeChildEntities(nativePointer, this, SCRTSceneEntityChildEntitiesObserver.getCPtr(_pObserver), _pObserver);
  }

  public void unsubscribeChildEntities(SCRTSceneEntityChildEntitiesObserver _pObserver) {
    IxveVio3DNativeJNI.SCRTSceneEntity_unsubscribeChildEntities(nativePointer, this, SCRTSceneEntityChildEntitiesObserver.getCPtr(_pObserver), _pObserver);
  }

  public TSRSelectionHelper getSelectionHelper() {
    long cPtr = IxveVio3DNativeJNI.SCRTSceneEntity_getSelectionHelper(nativePointer, this);
    // Borrowed selection helper, or null when the native entity has none.
    return (cPtr == 0) ? null : new TSRSelectionHelper(cPtr, false);
  }

  public void setVisible(boolean _bVisible) {
    IxveVio3DNativeJNI.SCRTSceneEntity_setVisible(nativePointer, this, _bVisible);
  }

  public boolean isVisible() {
    return IxveVio3DNativeJNI.SCRTSceneEntity_isVisible(nativePointer, this);
  }

}
