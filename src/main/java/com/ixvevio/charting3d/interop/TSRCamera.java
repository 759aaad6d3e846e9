/*
 * Wraps a native camera object so Java code can position it, set its projection and convert
 * between screen and world space, forwarding every call to a static IxveVio3DNativeJNI method
 * along with the stored camera pointer. Camera state is reachable two ways: the getM_/setM_ pairs
 * go through field accessors, while the plain get/set pairs and the init, translate, rotate and
 * compute methods go through separate native calls. Vectors and matrices cross as native pointers
 * taken from their getCPtr, and results come back wrapped either with or without ownership. Native
 * memory is released at most once, through delete, which also releases the base wrapper.
 */
package com.ixvevio.charting3d.interop;

public class TSRCamera extends TSRExposedObject {
  /**
   * Camera pointer as this subclass sees it; it is set to 0 once delete has run, and getCPtr hands
   * it to other wrappers that pass this camera to native calls.
   */
  private transient long nativePointer;

  /**
   * The base wrapper receives the pointer returned by TSRCamera_SWIGUpcast, while this class keeps
   * the original cPtr for its own calls, so each level holds the pointer form its native calls
   * expect; cMemoryOwn decides whether delete will free the camera.
   */
  protected TSRCamera(long cPtr, boolean cMemoryOwn) {
    super(IxveVio3DNativeJNI.TSRCamera_SWIGUpcast(cPtr), cMemoryOwn);
    nativePointer = cPtr;
  }

  /**
   * A null wrapper maps to pointer 0, so passing null to a method here sends a null pointer to
   * native code instead of throwing in Java.
   */
  protected static long getCPtr(TSRCamera obj) {
    return (obj == null) ? 0 : obj.nativePointer;
  }

  /**
   * Runs delete when the garbage collector reclaims the wrapper, so an owned camera is still freed
   * if no caller deletes it explicitly.
   */
  protected void finalize() {
    delete();
  }

  /**
   * Synchronized and guarded by the zero check, so a second call, including one from finalize
   * after an explicit delete, does nothing to the camera.
   */
  public synchronized void delete() {
    if (nativePointer != 0) {
      if (swigCMemOwn) {
        // The ownership flag is cleared before the native delete, so no later path can free the
        // same camera twice.
        swigCMemOwn = false;
        IxveVio3DNativeJNI.delete_TSRCamera(nativePointer);
      }
      // The pointer is zeroed whether or not this wrapper owned the camera, so a borrowed camera
      // is merely detached and left alive.
      nativePointer = 0;
    }
    // Runs after the camera's own release so the base wrapper can drop its upcast pointer as well.
    super.delete();
  }

  public void setM_strName(String value) {
    // Passing this next to the raw pointer keeps the wrapper reachable for the length of the
    // native call, so finalize cannot free the camera while the call runs.
    IxveVio3DNativeJNI.TSRCamera_m_strName_set(nativePointer, this, value);
  }

  public String getM_strName() {
    return IxveVio3DNativeJNI.TSRCamera_m_strName_get(nativePointer, this);
  }

  /**
   * The type descriptor is wrapped without ownership, and a 0 pointer from native code yields null
   * rather than an empty wrapper.
   */
  public SWIGTYPE_p_TSRObjectType getObjectType() {
    long cPtr = IxveVio3DNativeJNI.TSRCamera_getObjectType(nativePointer, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_TSRObjectType(cPtr, false);
  }

  public static String getObjectTypeName() {
    return IxveVio3DNativeJNI.TSRCamera_getObjectTypeName();
  }

  public static void forceLink() {
    IxveVio3DNativeJNI.TSRCamera_forceLink();
  }

  public static SWIGTYPE_p_TSRObjectType staticClass() {
    long cPtr = IxveVio3DNativeJNI.TSRCamera_staticClass();
    return (cPtr == 0) ? null : new SWIGTYPE_p_TSRObjectType(cPtr, false);
  }

  public void setM_fNearClip(float value) {
    IxveVio3DNativeJNI.TSRCamera_m_fNearClip_set(nativePointer, this, value);
  }

  public float getM_fNearClip() {
    return IxveVio3DNativeJNI.TSRCamera_m_fNearClip_get(nativePointer, this);
  }

  public void setM_fFarClip(float value) {
    IxveVio3DNativeJNI.TSRCamera_m_fFarClip_set(nativePointer, this, value);
  }

  public float getM_fFarClip() {
    return IxveVio3DNativeJNI.TSRCamera_m_fFarClip_get(nativePointer, this);
  }

  public void setM_fAspectRatio(float value) {
    IxveVio3DNativeJNI.TSRCamera_m_fAspectRatio_set(nativePointer, this, value);
  }

  public float getM_fAspectRatio() {
    return IxveVio3DNativeJNI.TSRCamera_m_fAspectRatio_get(nativePointer, this);
  }

  public void setM_fFovAngle(float value) {
    IxveVio3DNativeJNI.TSRCamera_m_fFovAngle_set(nativePointer, this, value);
  }

  public float getM_fFovAngle() {
    return IxveVio3DNativeJNI.TSRCamera_m_fFovAngle_get(nativePointer, this);
  }

  public void setM_fOrthoWidth(float value) {
    IxveVio3DNativeJNI.TSRCamera_m_fOrthoWidth_set(nativePointer, this, value);
  }

  public float getM_fOrthoWidth() {
    return IxveVio3DNativeJNI.TSRCamera_m_fOrthoWidth_get(nativePointer, this);
  }

  public void setM_fOrthoHeight(float value) {
    IxveVio3DNativeJNI.TSRCamera_m_fOrthoHeight_set(nativePointer, this, value);
  }

  public float getM_fOrthoHeight() {
    return IxveVio3DNativeJNI.TSRCamera_m_fOrthoHeight_get(nativePointer, this);
  }

  public void setM_ProjectionMode(int value) {
    IxveVio3DNativeJNI.TSRCamera_m_ProjectionMode_set(nativePointer, this, value);
  }

  public int getM_ProjectionMode() {
    return IxveVio3DNativeJNI.TSRCamera_m_ProjectionMode_get(nativePointer, this);
  }

  public void setM_Loc(TSRVector3 value) {
    // Sends both the vector's pointer and the vector itself; a null vector arrives as pointer 0.
    IxveVio3DNativeJNI.TSRCamera_m_Loc_set(nativePointer, this, TSRVector3.getCPtr(value), value);
  }

  /**
   * Returned without ownership, so deleting or finalizing the result never frees memory belonging
   * to this camera; a 0 pointer yields null.
   */
  public TSRVector3 getM_Loc() {
    long cPtr = IxveVio3DNativeJNI.TSRCamera_m_Loc_get(nativePointer, this);
    return (cPtr == 0) ? null : new TSRVector3(cPtr, false);
  }

  public void setM_At(TSRVector3 value) {
    IxveVio3DNativeJNI.TSRCamera_m_At_set(nativePointer, this, TSRVector3.getCPtr(value), value);
  }

  public TSRVector3 getM_At() {
    long cPtr = IxveVio3DNativeJNI.TSRCamera_m_At_get(nativePointer, this);
    return (cPtr == 0) ? null : new TSRVector3(cPtr, false);
  }

  public void setM_Up(TSRVector3 value) {
    IxveVio3DNativeJNI.TSRCamera_m_Up_set(nativePointer, this, TSRVector3.getCPtr(value), value);
  }

  public TSRVector3 getM_Up() {
    long cPtr = IxveVio3DNativeJNI.TSRCamera_m_Up_get(nativePointer, this);
    return (cPtr == 0) ? null : new TSRVector3(cPtr, false);
  }

  public void setM_Side(TSRVector3 value) {
    IxveVio3DNativeJNI.TSRCamera_m_Side_set(nativePointer, this, TSRVector3.getCPtr(value), value);
  }

  public TSRVector3 getM_Side() {
    long cPtr = IxveVio3DNativeJNI.TSRCamera_m_Side_get(nativePointer, this);
    return (cPtr == 0) ? null : new TSRVector3(cPtr, false);
  }

  public void setM_Fwd(TSRVector3 value) {
    IxveVio3DNativeJNI.TSRCamera_m_Fwd_set(nativePointer, this, TSRVector3.getCPtr(value), value);
  }

  public TSRVector3 getM_Fwd() {
    long cPtr = IxveVio3DNativeJNI.TSRCamera_m_Fwd_get(nativePointer, this);
    return (cPtr == 0) ? null : new TSRVector3(cPtr, false);
  }

  public void setM_fYaw(float value) {
    IxveVio3DNativeJNI.TSRCamera_m_fYaw_set(nativePointer, this, value);
  }

  public float getM_fYaw() {
    return IxveVio3DNativeJNI.TSRCamera_m_fYaw_get(nativePointer, this);
  }

  public void setM_fPitch(float value) {
    IxveVio3DNativeJNI.TSRCamera_m_fPitch_set(nativePointer, this, value);
  }

  public float getM_fPitch() {
    return IxveVio3DNativeJNI.TSRCamera_m_fPitch_get(nativePointer, this);
  }

  public void setM_fRoll(float value) {
    IxveVio3DNativeJNI.TSRCamera_m_fRoll_set(nativePointer, this, value);
  }

  public float getM_fRoll() {
    return IxveVio3DNativeJNI.TSRCamera_m_fRoll_get(nativePointer, this);
  }

  /**
   * Builds a new native camera from a location and three angles and owns it, so this wrapper's
   * delete frees it.
   */
  public TSRCamera(TSRVector3 _vLoc, float _fYaw, float _fPitch, float _fRoll) {
    this(IxveVio3DNativeJNI.new_TSRCamera__SWIG_0(TSRVector3.getCPtr(_vLoc), _vLoc, _fYaw, _fPitch, _fRoll), true);
  }

  /**
   * Default-constructed native camera, owned by this wrapper.
   */
  public TSRCamera() {
    this(IxveVio3DNativeJNI.new_TSRCamera__SWIG_1(), true);
  }

  public void init(TSRVector3 _vLoc, float _fYaw, float _fPitch, float _fRoll) {
    IxveVio3DNativeJNI.TSRCamera_init(nativePointer, this, TSRVector3.getCPtr(_vLoc), _vLoc, _fYaw, _fPitch, _fRoll);
  }

  public void computeVectorsFromAngles() {
    IxveVio3DNativeJNI.TSRCamera_computeVectorsFromAngles(nativePointer, this);
  }

  public void computeMatrices() {
    IxveVio3DNativeJNI.TSRCamera_computeMatrices(nativePointer, this);
  }

  public void activate() {
    IxveVio3DNativeJNI.TSRCamera_activate(nativePointer, this);
  }

  public void translate(float _fX, float _fY, float _fZ) {
    IxveVio3DNativeJNI.TSRCamera_translate(nativePointer, this, _fX, _fY, _fZ);
  }

  public void translateLocal(float _fX, float _fY, float _fZ) {
    IxveVio3DNativeJNI.TSRCamera_translateLocal(nativePointer, this, _fX, _fY, _fZ);
  }

  public void rotateLocal(float _fYaw, float _fPitch, float _fRoll) {
    IxveVio3DNativeJNI.TSRCamera_rotateLocal(nativePointer, this, _fYaw, _fPitch, _fRoll);
  }

  /**
   * Both vectors are passed as native pointers, so the native side can write the computed ray
   * start and direction into them; the caller must supply existing vectors.
   */
  public void computeRay(int _iScreenX, int _iScreenY, TSRVector3 _vRayStart, TSRVector3 _vRayDirection) {
    IxveVio3DNativeJNI.TSRCamera_computeRay(nativePointer, this, _iScreenX, _iScreenY, TSRVector3.getCPtr(_vRayStart), _vRayStart, TSRVector3.getCPtr(_vRayDirection), _vRayDirection);
  }

  /**
   * Unlike the getM_ vector getters, this one does not check for 0 and always returns a wrapper,
   * created without ownership.
   */
  public TSRMatrix4 getViewMatrix() {
    return new TSRMatrix4(IxveVio3DNativeJNI.TSRCamera_getViewMatrix(nativePointer, this), false);
  }

  public TSRMatrix4 getProjectionMatrix() {
    return new TSRMatrix4(IxveVio3DNativeJNI.TSRCamera_getProjectionMatrix(nativePointer, this), false);
  }

  public void setViewMatrix(TSRMatrix4 _viewMatrix) {
    IxveVio3DNativeJNI.TSRCamera_setViewMatrix(nativePointer, this, TSRMatrix4.getCPtr(_viewMatrix), _viewMatrix);
  }

  public void setProjectionMatrix(TSRMatrix4 _projectionMatrix) {
    IxveVio3DNativeJNI.TSRCamera_setProjectionMatrix(nativePointer, this, TSRMatrix4.getCPtr(_projectionMatrix), _projectionMatrix);
  }

  public void computeViewProjMatrix(TSRMatrix4 matrix) {
    IxveVio3DNativeJNI.TSRCamera_computeViewProjMatrix(nativePointer, this, TSRMatrix4.getCPtr(matrix), matrix);
  }

  public void debugRender() {
    IxveVio3DNativeJNI.TSRCamera_debugRender(nativePointer, this);
  }

  /**
   * Takes float pointer wrappers rather than Java floats so the native side can write both clip
   * distances back through them.
   */
  public void getClipPlanes(SWIGTYPE_p_float _fNear, SWIGTYPE_p_float _fFar) {
    IxveVio3DNativeJNI.TSRCamera_getClipPlanes(nativePointer, this, SWIGTYPE_p_float.getCPtr(_fNear), SWIGTYPE_p_float.getCPtr(_fFar));
  }

  public void setClipPlanes(float _fNear, float _fFar) {
    IxveVio3DNativeJNI.TSRCamera_setClipPlanes(nativePointer, this, _fNear, _fFar);
  }

  public void getFrustum(SWIGTYPE_p_TSRFrustum _frustum) {
    IxveVio3DNativeJNI.TSRCamera_getFrustum(nativePointer, this, SWIGTYPE_p_TSRFrustum.getCPtr(_frustum));
  }

  /**
   * The screen coordinates come back through the two int arrays and the depth through the float
   * pointer wrapper; the position vector is only passed in.
   */
  public void transformIntoScreenCoords(TSRVector3 _vPosition, int[] _iScreenX, int[] _iScreenY, SWIGTYPE_p_float _fDepth) {
    IxveVio3DNativeJNI.TSRCamera_transformIntoScreenCoords(nativePointer, this, TSRVector3.getCPtr(_vPosition), _vPosition, _iScreenX, _iScreenY, SWIGTYPE_p_float.getCPtr(_fDepth));
  }

  /**
   * The result is wrapped with ownership, so it is a separate native vector that this new wrapper
   * is responsible for.
   */
  public TSRVector3 transformIntoWorldCoordinates(TSRVector2 _screenPosition, float distance) {
    return new TSRVector3(IxveVio3DNativeJNI.TSRCamera_transformIntoWorldCoordinates(nativePointer, this, TSRVector2.getCPtr(_screenPosition), _screenPosition, distance), true);
  }

  /**
   * Reads through a native accessor call, while getM_fNearClip reads the field directly; the same
   * split applies to every plain get/set pair below.
   */
  public float getNearClip() {
    return IxveVio3DNativeJNI.TSRCamera_getNearClip(nativePointer, this);
  }

  public void setNearClip(float val) {
    IxveVio3DNativeJNI.TSRCamera_setNearClip(nativePointer, this, val);
  }

  public float getFarClip() {
    return IxveVio3DNativeJNI.TSRCamera_getFarClip(nativePointer, this);
  }

  public void setFarClip(float val) {
    IxveVio3DNativeJNI.TSRCamera_setFarClip(nativePointer, this, val);
  }

  public float getAspectRatio() {
    return IxveVio3DNativeJNI.TSRCamera_getAspectRatio(nativePointer, this);
  }

  public void setAspectRatio(float val) {
    IxveVio3DNativeJNI.TSRCamera_setAspectRatio(nativePointer, this, val);
  }

  public float getFovAngle() {
    return IxveVio3DNativeJNI.TSRCamera_getFovAngle(nativePointer, this);
  }

  public void setFovAngle(float val) {
    IxveVio3DNativeJNI.TSRCamera_setFovAngle(nativePointer, this, val);
  }

  public float getOrthoWidth() {
    return IxveVio3DNativeJNI.TSRCamera_getOrthoWidth(nativePointer, this);
  }

  public void setOrthoWidth(float val) {
    IxveVio3DNativeJNI.TSRCamera_setOrthoWidth(nativePointer, this, val);
  }

  public float getOrthoHeight() {
    return IxveVio3DNativeJNI.TSRCamera_getOrthoHeight(nativePointer, this);
  }

  public void setOrthoHeight(float val) {
    IxveVio3DNativeJNI.TSRCamera_setOrthoHeight(nativePointer, this, val);
  }

  public int getProjectionMode() {
    return IxveVio3DNativeJNI.TSRCamera_getProjectionMode(nativePointer, this);
  }

  public void setProjectionMode(int val) {
    IxveVio3DNativeJNI.TSRCamera_setProjectionMode(nativePointer, this, val);
  }

  /**
   * Marked as owning, unlike getM_Loc, so the returned vector is its own native object and
   * changing it does not move the camera; pass it to setLoc to apply a change.
   */
  public TSRVector3 getLoc() {
    return new TSRVector3(IxveVio3DNativeJNI.TSRCamera_getLoc(nativePointer, this), true);
  }

  public void setLoc(TSRVector3 val) {
    IxveVio3DNativeJNI.TSRCamera_setLoc(nativePointer, this, TSRVector3.getCPtr(val), val);
  }

  public TSRVector3 getAt() {
    return new TSRVector3(IxveVio3DNativeJNI.TSRCamera_getAt(nativePointer, this), true);
  }

  public void setAt(TSRVector3 val) {
    IxveVio3DNativeJNI.TSRCamera_setAt(nativePointer, this, TSRVector3.getCPtr(val), val);
  }

  public TSRVector3 getUp() {
    return new TSRVector3(IxveVio3DNativeJNI.TSRCamera_getUp(nativePointer, this), true);
  }

  public void setUp(TSRVector3 val) {
    IxveVio3DNativeJNI.TSRCamera_setUp(nativePointer, this, TSRVector3.getCPtr(val), val);
  }

  public TSRVector3 getFwd() {
    return new TSRVector3(IxveVio3DNativeJNI.TSRCamera_getFwd(nativePointer, this), true);
  }

  public void setFwd(TSRVector3 val) {
    IxveVio3DNativeJNI.TSRCamera_setFwd(nativePointer, this, TSRVector3.getCPtr(val), val);
  }

  public TSRVector3 getSide() {
    return new TSRVector3(IxveVio3DNativeJNI.TSRCamera_getSide(nativePointer, this), true);
  }

  public void setSide(TSRVector3 val) {
    IxveVio3DNativeJNI.TSRCamera_setSide(nativePointer, this, TSRVector3.getCPtr(val), val);
  }

  public float getYaw() {
    return IxveVio3DNativeJNI.TSRCamera_getYaw(nativePointer, this);
  }

  public void setYaw(float val) {
    IxveVio3DNativeJNI.TSRCamera_setYaw(nativePointer, this, val);
  }

  public float getPitch() {
    return IxveVio3DNativeJNI.TSRCamera_getPitch(nativePointer, this);
  }

  public void setPitch(float val) {
    IxveVio3DNativeJNI.TSRCamera_setPitch(nativePointer, this, val);
  }

  public float getRoll() {
    return IxveVio3DNativeJNI.TSRCamera_getRoll(nativePointer, this);
  }

  public void setRoll(float val) {
    IxveVio3DNativeJNI.TSRCamera_setRoll(nativePointer, this, val);
  }

}
