/*
 * Drives a native waterfall scene entity from Java by passing each call to the native bridge along
 * with this wrapper's address: mesh and height data, textures, palette, clip and stroke settings,
 * point markers and slice selection. Render, material, restart and kind queries override the scene
 * entity wrapper, so those calls reach the waterfall's own native functions. Data enters through
 * updateMeshes or updateHeightCoordinates, and vertex ids map back to slice and point indices
 * through caller-supplied arrays. The native entity is owned when the public constructor builds it
 * and is freed once by delete or finalization.
 */
package com.ixvevio.charting3d.interop;

public class SCRTWaterfallSceneEntity extends SCRTSceneEntity {
  /**
   * Address as this subtype; the scene entity base keeps the upcast address.
   */
  private transient long nativePtr;

  protected SCRTWaterfallSceneEntity(long cPtr, boolean cMemoryOwn) {
    super(IxveVio3DNativeJNI.SCRTWaterfallSceneEntity_SWIGUpcast(cPtr), cMemoryOwn);
    nativePtr = cPtr;
  }

  protected static long getCPtr(SCRTWaterfallSceneEntity obj) {
    return (obj == null) ? 0 : obj.nativePtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  @Override
  public synchronized void delete() {
    if (nativePtr != 0) {
      if (swigCMemOwn) {
        // The flag is cleared before freeing, so a second delete from finalize skips the native
        // call.
        swigCMemOwn = false;
        IxveVio3DNativeJNI.delete_SCRTWaterfallSceneEntity(nativePtr);
      }
      nativePtr = 0;
    }
    super.delete();
  }

  public SCRTWaterfallSceneEntity() {
    this(IxveVio3DNativeJNI.new_SCRTWaterfallSceneEntity(), true);
  }

  public void updateMeshes(float[] _paPointsCoords, float[] _paHeightCoords, int _iPointsCount, int _iSliceCount,
      float _fSliceMin, float _fSliceMax, float _fSliceThickness) {
    // Arrays and counts are handed to native code as given, with no check on this side.
    IxveVio3DNativeJNI.SCRTWaterfallSceneEntity_updateMeshes(nativePtr, this, _paPointsCoords, _paHeightCoords,
        _iPointsCount, _iSliceCount, _fSliceMin, _fSliceMax, _fSliceThickness);
  }

  public void updateHeightCoordinates(float[] _paHeightCoords, int _iWidth, int _iHeight) {
    IxveVio3DNativeJNI.SCRTWaterfallSceneEntity_updateHeightCoordinates(nativePtr, this, _paHeightCoords, _iWidth,
        _iHeight);
  }

  @Override
public void setMaterial(TSRMaterial _material) {
    // A null material is sent as address 0.
    IxveVio3DNativeJNI.SCRTWaterfallSceneEntity_setMaterial(nativePtr, this, TSRMaterial.getCPtr(_material), _material);
  }

  @Override
public void render() {
    IxveVio3DNativeJNI.SCRTWaterfallSceneEntity_render(nativePtr, this);
  }

  @Override
public void renderRaw() {
    IxveVio3DNativeJNI.SCRTWaterfallSceneEntity_renderRaw(nativePtr, this);
  }

  @Override
public void onEngineRestart() {
    IxveVio3DNativeJNI.SCRTWaterfallSceneEntity_onEngineRestart(nativePtr, this);
  }

  @Override
public int getKind() {
    return IxveVio3DNativeJNI.SCRTWaterfallSceneEntity_getKind(nativePtr, this);
  }

  public void setFillTexture(TSRTexture _pTexture) {
    // A null texture becomes address 0; the same rule holds for the stroke and selected texture
    // setters.
    IxveVio3DNativeJNI.SCRTWaterfallSceneEntity_setFillTexture(nativePtr, this, TSRTexture.getCPtr(_pTexture), _pTexture);
  }

  public void setStrokeTexture(TSRTexture _pTexture) {
    IxveVio3DNativeJNI.SCRTWaterfallSceneEntity_setStrokeTexture(nativePtr, this, TSRTexture.getCPtr(_pTexture), _pTexture);
  }

  public void setSelectedTexture(TSRTexture _pTexture) {
    IxveVio3DNativeJNI.SCRTWaterfallSceneEntity_setSelectedTexture(nativePtr, this, TSRTexture.getCPtr(_pTexture),
        _pTexture);
  }

  public void setPaletteMode(int _eMode) {
    IxveVio3DNativeJNI.SCRTWaterfallSceneEntity_setPaletteMode(nativePtr, this, _eMode);
  }

  public void setClipMode(int _eValue) {
    IxveVio3DNativeJNI.SCRTWaterfallSceneEntity_setClipMode(nativePtr, this, _eValue);
  }

  public void setStrokePaletteMode(int _eMode) {
    IxveVio3DNativeJNI.SCRTWaterfallSceneEntity_setStrokePaletteMode(nativePtr, this, _eMode);
  }

  public void setStrokeProps(float _fThickness, int _vColor) {
    IxveVio3DNativeJNI.SCRTWaterfallSceneEntity_setStrokeProps(nativePtr, this, _fThickness, _vColor);
  }

  public void setPointMarkerProps(float _fSize, int _uiColor, int _eType, TSRTexture _pTexture, TSRIndexedMesh _pMesh) {
    // The texture and mesh may each be null, which is sent as address 0.
    IxveVio3DNativeJNI.SCRTWaterfallSceneEntity_setPointMarkerProps(nativePtr, this, _fSize, _uiColor, _eType,
        TSRTexture.getCPtr(_pTexture), _pTexture, TSRIndexedMesh.getCPtr(_pMesh), _pMesh);
  }

  public void convertVertexIdToSliceIndexAndPointIndex(long _ulVertexId, int[] _iOutSliceIndex, int[] _iOutPointIndex) {
    // The two int arrays act as out-parameters: native code writes the slice and point indices
    // into them, and the caller reads them after the call.
    IxveVio3DNativeJNI.SCRTWaterfallSceneEntity_convertVertexIdToSliceIndexAndPointIndex(nativePtr, this, _ulVertexId,
        _iOutSliceIndex, _iOutPointIndex);
  }

  public void selectSlice(int _iIndex) {
    // Selection state is held by the native entity; isSliceSelected reads it back by slice index.
    IxveVio3DNativeJNI.SCRTWaterfallSceneEntity_selectSlice(nativePtr, this, _iIndex);
  }

  public void deselectSlice(int _iIndex) {
    IxveVio3DNativeJNI.SCRTWaterfallSceneEntity_deselectSlice(nativePtr, this, _iIndex);
  }

  public void deselectAllSlices() {
    IxveVio3DNativeJNI.SCRTWaterfallSceneEntity_deselectAllSlices(nativePtr, this);
  }

  public boolean isSliceSelected(int _iSliceIndex) {
    return IxveVio3DNativeJNI.SCRTWaterfallSceneEntity_isSliceSelected(nativePtr, this, _iSliceIndex);
  }

}
