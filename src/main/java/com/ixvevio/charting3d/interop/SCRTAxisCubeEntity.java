/*
 * Wraps a native scene entity that draws an axis cube, forwarding the scene's update, render, raw
 * and debug render, visibility and restart calls through JNI to the native object. The native side
 * also reports the cube's size per axis, per-wall visibility and its three plane entities, and it
 * maps local coordinates to world space. Settings are reached through getDescriptor. As with the
 * descriptor handles, only an instance made by the public constructor owns and frees its native
 * object.
 */
package com.ixvevio.charting3d.interop;

public class SCRTAxisCubeEntity extends SCRTSceneEntity {
  private transient long nativePtr;

  protected SCRTAxisCubeEntity(long cPtr, boolean cMemoryOwn) {
    super(IxveVio3DNativeJNI.SCRTAxisCubeEntity_SWIGUpcast(cPtr), cMemoryOwn);
    // This class keeps the raw pointer for its own calls, while the base class gets the upcast
    // one.
    nativePtr = cPtr;
  }

  protected static long getCPtr(SCRTAxisCubeEntity obj) {
    return (obj == null) ? 0 : obj.nativePtr;
  }

  @Override
  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  @Override
  public synchronized void delete() {
    // Frees the native entity at most once, and only when this handle owns it. The base class then
    // releases its own part.
    if (nativePtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        IxveVio3DNativeJNI.delete_SCRTAxisCubeEntity(nativePtr);
      }
      nativePtr = 0;
    }
    super.delete();
  }

  public SCRTAxisCubeEntity() {
    // Creates and owns a new native entity.
    this(IxveVio3DNativeJNI.new_SCRTAxisCubeEntity(), true);
  }

  public void updateTransforms() {
    IxveVio3DNativeJNI.SCRTAxisCubeEntity_updateTransforms(nativePtr, this);
  }

  @Override
  public void update(float _fDeltaTime) {
    IxveVio3DNativeJNI.SCRTAxisCubeEntity_update(nativePtr, this, _fDeltaTime);
  }

  @Override
  public void render() {
    IxveVio3DNativeJNI.SCRTAxisCubeEntity_render(nativePtr, this);
  }

  @Override
  public void renderRaw() {
    IxveVio3DNativeJNI.SCRTAxisCubeEntity_renderRaw(nativePtr, this);
  }

  @Override
  public void debugRender() {
    IxveVio3DNativeJNI.SCRTAxisCubeEntity_debugRender(nativePtr, this);
  }

  @Override
  public void updateVisibility(TSRCamera _pCamera, long _uiCamerasCount) {
    // A null camera is sent as a zero pointer.
    IxveVio3DNativeJNI.SCRTAxisCubeEntity_updateVisibility(nativePtr, this, TSRCamera.getCPtr(_pCamera), _pCamera, _uiCamerasCount);
  }

  @Override
  public int getKind() {
    return IxveVio3DNativeJNI.SCRTAxisCubeEntity_getKind(nativePtr, this);
  }

  @Override
  public void onEngineRestart() {
    IxveVio3DNativeJNI.SCRTAxisCubeEntity_onEngineRestart(nativePtr, this);
  }

  public float getSizeX() {
    return IxveVio3DNativeJNI.SCRTAxisCubeEntity_getSizeX(nativePtr, this);
  }

  public float getSizeY() {
    return IxveVio3DNativeJNI.SCRTAxisCubeEntity_getSizeY(nativePtr, this);
  }

  public float getSizeZ() {
    return IxveVio3DNativeJNI.SCRTAxisCubeEntity_getSizeZ(nativePtr, this);
  }

  public boolean isWallVisible(int _wall) {
    // Wall ids are raw integers, forwarded unchecked.
    return IxveVio3DNativeJNI.SCRTAxisCubeEntity_isWallVisible(nativePtr, this, _wall);
  }

  public void setWallVisible(int _wall, boolean _bVisible) {
    IxveVio3DNativeJNI.SCRTAxisCubeEntity_setWallVisible(nativePtr, this, _wall, _bVisible);
  }

  public void setManualWallsVisibilityEnabled(boolean _bManualWallsVisibilty) {
    IxveVio3DNativeJNI.SCRTAxisCubeEntity_setManualWallsVisibilityEnabled(nativePtr, this, _bManualWallsVisibilty);
  }

  public TSRVector3 transformCoordinateToWorld(TSRVector3 _localCoordinate) {
    // Unlike the plane getters, the wrapper around the returned vector owns it, so its native
    // memory is freed when that vector is deleted or collected.
    return new TSRVector3(IxveVio3DNativeJNI.SCRTAxisCubeEntity_transformCoordinateToWorld(nativePtr, this, TSRVector3.getCPtr(_localCoordinate), _localCoordinate), true);
  }

  public SCRTAxisPlaneEntity getPlaneXYEntity() {
    long cPtr = IxveVio3DNativeJNI.SCRTAxisCubeEntity_getPlaneXYEntity(nativePtr, this);
    // Returns a non-owning wrapper, or null for a zero pointer. Deleting it leaves the plane
    // entity alone.
    return (cPtr == 0) ? null : new SCRTAxisPlaneEntity(cPtr, false);
  }

  public SCRTAxisPlaneEntity getPlaneZYEntity() {
    long cPtr = IxveVio3DNativeJNI.SCRTAxisCubeEntity_getPlaneZYEntity(nativePtr, this);
    return (cPtr == 0) ? null : new SCRTAxisPlaneEntity(cPtr, false);
  }

  public SCRTAxisPlaneEntity getPlaneXZEntity() {
    long cPtr = IxveVio3DNativeJNI.SCRTAxisCubeEntity_getPlaneXZEntity(nativePtr, this);
    return (cPtr == 0) ? null : new SCRTAxisPlaneEntity(cPtr, false);
  }

  public SCRTAxisCubeDescriptor getDescriptor() {
    // Always a new non-owning wrapper, never null, around the descriptor the native entity
    // returns.
    return new SCRTAxisCubeDescriptor(IxveVio3DNativeJNI.SCRTAxisCubeEntity_getDescriptor(nativePtr, this), false);
  }

}
