/*
 * Wraps a native model scene entity so Java code can create it, load a model from a file name or a
 * memory buffer, transform, texture, colour and render it. Each instance method forwards to a
 * native function in IxveVio3DNativeJNI. The wrapper keeps its own native address alongside the
 * base-class address held by SCRTSceneEntity. The native object is freed only when the wrapper
 * owns it: the public constructors create owned objects, while getters return non-owning wrappers.
 * Any call made after delete passes address zero.
 */
package com.ixvevio.charting3d.interop;

public class SCRTModelSceneEntity extends SCRTSceneEntity {

  /**
   * Native address of the derived object, kept apart from the base class's address because the
   * upcast in the constructor may yield a different value; zero once delete has run.
   */
  private transient long nativePointer;

  protected SCRTModelSceneEntity(long cPtr, boolean cMemoryOwn) {
    // The base class receives the address converted to the base type, so calls made through the
    // base reach the right part of the native object, and it stores the ownership flag that delete
    // later reads as swigCMemOwn.
    super(IxveVio3DNativeJNI.SCRTModelSceneEntity_SWIGUpcast(cPtr), cMemoryOwn);
    nativePointer = cPtr;
  }

  /**
   * Gives the raw address for passing an entity to native calls; a null reference maps to address
   * zero.
   */
  protected static long getCPtr(SCRTModelSceneEntity obj) {
    return (obj == null) ? 0 : obj.nativePointer;
  }

  @Override
  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  @Override
  public synchronized void delete() {
    if (nativePointer != 0) {
      if (swigCMemOwn) {
        // Ownership is cleared before the native delete, so a second call, direct or through
        // finalize, cannot free the same object twice.
        swigCMemOwn = false;
        IxveVio3DNativeJNI.delete_SCRTModelSceneEntity(nativePointer);
      }
      nativePointer = 0;
    }
    super.delete();
  }

  @Override
  public SWIGTYPE_p_TSRObjectType getObjectType() {
    long cPtr = IxveVio3DNativeJNI.SCRTModelSceneEntity_getObjectType(nativePointer, this);
    // Wrapped with ownership false, so deleting or finalizing the returned object never frees the
    // native type record; address zero becomes null.
    return (cPtr == 0) ? null : new SWIGTYPE_p_TSRObjectType(cPtr, false);
  }

  public static String getObjectTypeName() {
    return IxveVio3DNativeJNI.SCRTModelSceneEntity_getObjectTypeName();
  }

  public static void forceLink() {
    IxveVio3DNativeJNI.SCRTModelSceneEntity_forceLink();
  }

  public static SWIGTYPE_p_TSRObjectType staticClass() {
    long cPtr = IxveVio3DNativeJNI.SCRTModelSceneEntity_staticClass();
    return (cPtr == 0) ? null : new SWIGTYPE_p_TSRObjectType(cPtr, false);
  }

  /**
   * Creates an empty native entity owned by this wrapper.
   */
  public SCRTModelSceneEntity() {
    this(IxveVio3DNativeJNI.new_SCRTModelSceneEntity__SWIG_0(), true);
  }

  /**
   * Creates an owned native entity from a model file name.
   */
  public SCRTModelSceneEntity(String _pcFileName) {
    this(IxveVio3DNativeJNI.new_SCRTModelSceneEntity__SWIG_1(_pcFileName), true);
  }

  @Override
  public void update(float _fDeltaTime) {
    IxveVio3DNativeJNI.SCRTModelSceneEntity_update(nativePointer, this, _fDeltaTime);
  }

  @Override
  public void render() {
    IxveVio3DNativeJNI.SCRTModelSceneEntity_render(nativePointer, this);
  }

  @Override
  public void renderRaw() {
    IxveVio3DNativeJNI.SCRTModelSceneEntity_renderRaw(nativePointer, this);
  }

  @Override
  public void debugRender() {
    IxveVio3DNativeJNI.SCRTModelSceneEntity_debugRender(nativePointer, this);
  }

  @Override
  public void updateVisibility(TSRCamera _pCamera, long _uiCamerasCount) {
    // Passing this along with the address keeps the wrapper reachable during the native call, so
    // the finalizer cannot run mid-call; a null camera is sent as address zero.
    IxveVio3DNativeJNI.SCRTModelSceneEntity_updateVisibility(nativePointer, this, TSRCamera.getCPtr(_pCamera), _pCamera, _uiCamerasCount);
  }

  @Override
  public void setPosition(TSRVector3 _vPosition) {
    IxveVio3DNativeJNI.SCRTModelSceneEntity_setPosition(nativePointer, this, TSRVector3.getCPtr(_vPosition), _vPosition);
  }

  @Override
  public void setRotation(TSRVector3 _pAxis, float _fAngle) {
    IxveVio3DNativeJNI.SCRTModelSceneEntity_setRotation(nativePointer, this, TSRVector3.getCPtr(_pAxis), _pAxis, _fAngle);
  }

  @Override
  public void setScale(TSRVector3 _vScale) {
    IxveVio3DNativeJNI.SCRTModelSceneEntity_setScale(nativePointer, this, TSRVector3.getCPtr(_vScale), _vScale);
  }

  public void resetTransformation() {
    IxveVio3DNativeJNI.SCRTModelSceneEntity_resetTransformation(nativePointer, this);
  }

  public String getModelName() {
    return IxveVio3DNativeJNI.SCRTModelSceneEntity_getModelName(nativePointer, this);
  }

  public void reloadModel() {
    IxveVio3DNativeJNI.SCRTModelSceneEntity_reloadModel(nativePointer, this);
  }

  public void loadModel(String _pcFileName) {
    IxveVio3DNativeJNI.SCRTModelSceneEntity_loadModel__SWIG_0(nativePointer, this, _pcFileName);
  }

  /**
   * Only the buffer's address and iBufferSize reach native code, so the size given must describe
   * the buffer behind pModelMemory.
   */
  public void loadModel(String _pcObjectIdentifier, SWIGTYPE_p_unsigned_char pModelMemory, int iBufferSize) {
    IxveVio3DNativeJNI.SCRTModelSceneEntity_loadModel__SWIG_1(nativePointer, this, _pcObjectIdentifier, SWIGTYPE_p_unsigned_char.getCPtr(pModelMemory), iBufferSize);
  }

  public void loadTexture(String _pcObjectIdentifier, SWIGTYPE_p_unsigned_char pModelMemory, int iBufferSize) {
    IxveVio3DNativeJNI.SCRTModelSceneEntity_loadTexture(nativePointer, this, _pcObjectIdentifier, SWIGTYPE_p_unsigned_char.getCPtr(pModelMemory), iBufferSize);
  }

  public void setTexture(TSRTexture _pTextyre) {
    IxveVio3DNativeJNI.SCRTModelSceneEntity_setTexture(nativePointer, this, TSRTexture.getCPtr(_pTextyre), _pTextyre);
  }

  public void setDiffuseColor(TSRColor4 _vDiffuseColor) {
    IxveVio3DNativeJNI.SCRTModelSceneEntity_setDiffuseColor(nativePointer, this, TSRColor4.getCPtr(_vDiffuseColor), _vDiffuseColor);
  }

  public void onRender(SWIGTYPE_p_TSRModelInstance _pModelInstance) {
    IxveVio3DNativeJNI.SCRTModelSceneEntity_onRender(nativePointer, this, SWIGTYPE_p_TSRModelInstance.getCPtr(_pModelInstance));
  }

  public void onNodeUpdated(SWIGTYPE_p_TSRModelNode _pNode, float[] _pMatrixData) {
    IxveVio3DNativeJNI.SCRTModelSceneEntity_onNodeUpdated(nativePointer, this, SWIGTYPE_p_TSRModelNode.getCPtr(_pNode), _pMatrixData);
  }

  public void onRenderNodeTriangleSet(long _uiRenderNodeIndex, SWIGTYPE_p_TSRModelGeometry _geom, SWIGTYPE_p_TSRModelMaterial _material, SWIGTYPE_p_TSRModelMaterial _materialToUse) {
    IxveVio3DNativeJNI.SCRTModelSceneEntity_onRenderNodeTriangleSet(nativePointer, this, _uiRenderNodeIndex, SWIGTYPE_p_TSRModelGeometry.getCPtr(_geom), SWIGTYPE_p_TSRModelMaterial.getCPtr(_material), SWIGTYPE_p_TSRModelMaterial.getCPtr(_materialToUse));
  }

  @Override
  public SWIGTYPE_p_TSRBBox getBounds() {
    long cPtr = IxveVio3DNativeJNI.SCRTModelSceneEntity_getBounds(nativePointer, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_TSRBBox(cPtr, false);
  }

  /**
   * Direct accessors for the native m_pTexture and m_vDiffuseColor members, separate from
   * setTexture and setDiffuseColor.
   */
  public void setM_pTexture(TSRTexture value) {
    IxveVio3DNativeJNI.SCRTModelSceneEntity_m_pTexture_set(nativePointer, this, TSRTexture.getCPtr(value), value);
  }

  public TSRTexture getM_pTexture() {
    long cPtr = IxveVio3DNativeJNI.SCRTModelSceneEntity_m_pTexture_get(nativePointer, this);
    // Each call builds a new non-owning wrapper, so two calls give distinct Java objects for the
    // same native texture.
    return (cPtr == 0) ? null : new TSRTexture(cPtr, false);
  }

  public void setM_vDiffuseColor(TSRColor4 value) {
    IxveVio3DNativeJNI.SCRTModelSceneEntity_m_vDiffuseColor_set(nativePointer, this, TSRColor4.getCPtr(value), value);
  }

  public TSRColor4 getM_vDiffuseColor() {
    long cPtr = IxveVio3DNativeJNI.SCRTModelSceneEntity_m_vDiffuseColor_get(nativePointer, this);
    return (cPtr == 0) ? null : new TSRColor4(cPtr, false);
  }

  @Override
  public int getKind() {
    return IxveVio3DNativeJNI.SCRTModelSceneEntity_getKind(nativePointer, this);
  }
}
