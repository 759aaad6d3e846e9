/*
 * Wraps a native free-surface scene entity that extends SCRTSceneEntity and keeps its own address
 * beside the base class's upcast address. Callers send grid data through updateMeshes, or only
 * displacement values through updateDisplacementCoordinates. Drawing properties, palette, texture
 * and offsets are set the same way, and then render or renderRaw draws. Every method forwards to a
 * single static bridge call. delete frees the derived native object when owned, then calls the
 * base delete.
 */
package com.ixvevio.charting3d.interop;

public class SCRTFreeSurfaceSceneEntity extends SCRTSceneEntity {
  /**
   * Address of the derived native type; the base class stores the upcast address, which can
   * differ, so derived calls must use this field.
   */
  private transient long nativePtr;

  protected SCRTFreeSurfaceSceneEntity(long cPtr, boolean cMemoryOwn) {
    // The derived address is converted to the base type's address before the base constructor
    // stores it along with the ownership flag.
    super(IxveVio3DNativeJNI.SCRTFreeSurfaceSceneEntity_SWIGUpcast(cPtr), cMemoryOwn);
    nativePtr = cPtr;
  }

  protected static long getCPtr(SCRTFreeSurfaceSceneEntity obj) {
    return (obj == null) ? 0 : obj.nativePtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  @Override
  public synchronized void delete() {
    // The ownership flag is inherited from SCRTSceneEntity; it is cleared here before the native
    // delete, so it is already false when super.delete runs below.
    if (nativePtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        IxveVio3DNativeJNI.delete_SCRTFreeSurfaceSceneEntity(nativePtr);
      }
      nativePtr = 0;
    }
    super.delete();
  }

  public SCRTFreeSurfaceSceneEntity() {
    this(IxveVio3DNativeJNI.new_SCRTFreeSurfaceSceneEntity(), true);
  }

  /**
   * All five arrays and both grid sizes go straight to native code; nothing here checks array
   * lengths against _iGridWidth times _iGridHeight, so matching sizes is the caller's duty.
   */
  public void updateMeshes(float[] _paXCoords, float[] _paYCoords, float[] _paZCoords, float[] _paDisplacementCoords, int[] _paCellColors, int _iGridWidth, int _iGridHeight) {
    IxveVio3DNativeJNI.SCRTFreeSurfaceSceneEntity_updateMeshes(nativePtr, this, _paXCoords, _paYCoords, _paZCoords, _paDisplacementCoords, _paCellColors, _iGridWidth, _iGridHeight);
  }

  /**
   * Takes only displacement values and the grid size, with no coordinate or color arrays.
   */
  public void updateDisplacementCoordinates(float[] _paDisplacementCoords, int _iGridWidth, int _iGridHeight) {
    IxveVio3DNativeJNI.SCRTFreeSurfaceSceneEntity_updateDisplacementCoordinates(nativePtr, this, _paDisplacementCoords, _iGridWidth, _iGridHeight);
  }

  @Override
  public void setMaterial(TSRMaterial _material) {
    IxveVio3DNativeJNI.SCRTFreeSurfaceSceneEntity_setMaterial(nativePtr, this, TSRMaterial.getCPtr(_material), _material);
  }

  @Override
  public void render() {
    IxveVio3DNativeJNI.SCRTFreeSurfaceSceneEntity_render(nativePtr, this);
  }

  @Override
  public void renderRaw() {
    IxveVio3DNativeJNI.SCRTFreeSurfaceSceneEntity_renderRaw(nativePtr, this);
  }

  @Override
  public void onEngineRestart() {
    IxveVio3DNativeJNI.SCRTFreeSurfaceSceneEntity_onEngineRestart(nativePtr, this);
  }

  @Override
  public int getKind() {
    return IxveVio3DNativeJNI.SCRTFreeSurfaceSceneEntity_getKind(nativePtr, this);
  }

  @Override
  public TSRTexture getHeightMap() {
    long cPtr = IxveVio3DNativeJNI.SCRTFreeSurfaceSceneEntity_getHeightMap(nativePtr, this);
    // Null when native code returns 0; otherwise a non-owning texture wrapper.
    return (cPtr == 0) ? null : new TSRTexture(cPtr, false);
  }

  public void setTexture(TSRTexture _pTexture) {
    IxveVio3DNativeJNI.SCRTFreeSurfaceSceneEntity_setTexture(nativePtr, this, TSRTexture.getCPtr(_pTexture), _pTexture);
  }

  public void setGridDrawingProperties(SCRTGridDrawingProperties _Properties) {
    IxveVio3DNativeJNI.SCRTFreeSurfaceSceneEntity_setGridDrawingProperties(nativePtr, this, SCRTGridDrawingProperties.getCPtr(_Properties), _Properties);
  }

  public void setCoordinatesOffset(float _fX, float _fY, float _fZ) {
    // Three separate floats are sent rather than a vector object, so no wrapper address is
    // involved.
    IxveVio3DNativeJNI.SCRTFreeSurfaceSceneEntity_setCoordinatesOffset(nativePtr, this, _fX, _fY, _fZ);
  }

  public void setDisplacementPropagation(float _fX, float _fY, float _fZ, boolean _bIsAbsolute) {
    IxveVio3DNativeJNI.SCRTFreeSurfaceSceneEntity_setDisplacementPropagation(nativePtr, this, _fX, _fY, _fZ, _bIsAbsolute);
  }

  public void setPaletteParams(SCRTFreeSurfaceMeshPaletteParams _Params) {
    // A null params object is sent as address 0 by getCPtr.
    IxveVio3DNativeJNI.SCRTFreeSurfaceSceneEntity_setPaletteParams(nativePtr, this, SCRTFreeSurfaceMeshPaletteParams.getCPtr(_Params), _Params);
  }

}
