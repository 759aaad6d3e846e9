/*
 * Wraps a native surface mesh of _iUCount by _iVCount tied to a selection helper. It forwards
 * geometry fills, per-cell colour overrides, offsets, opacity, clip planes and rendering to
 * IxveVio3DNativeJNI. Per-cell overrides are set one call at a time, and the mask texture is
 * refreshed by a separate call. The wrapper owns the native mesh it constructs, and delete() frees
 * it once.
 */
package com.ixvevio.charting3d.interop;

public class SCRTFreeSurfaceMesh {
  protected transient boolean swigCMemOwn;
  private transient long nativePtr;

  protected SCRTFreeSurfaceMesh(long cPtr, boolean cMemoryOwn)
  {
    swigCMemOwn = cMemoryOwn;
    nativePtr = cPtr;
  }

  protected static long getCPtr(SCRTFreeSurfaceMesh obj) {
    return (obj == null) ? 0 : obj.nativePtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (nativePtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        IxveVio3DNativeJNI.delete_SCRTFreeSurfaceMesh(nativePtr);
      }
      nativePtr = 0;
    }
  }

  public SCRTFreeSurfaceMesh(int _iUCount, int _iVCount, TSRSelectionHelper _pSelectionHelper) {
    // The selection helper goes across both as its address and as its Java reference.
    this(IxveVio3DNativeJNI.new_SCRTFreeSurfaceMesh(_iUCount, _iVCount, TSRSelectionHelper.getCPtr(_pSelectionHelper), _pSelectionHelper), true);
  }

  public void render(SCRTGridDrawingProperties _DrawingProps, SCRTFreeSurfaceMeshPaletteParams _PaletteParams, int _passType) {
    // Drawing and palette properties are passed as addresses alongside their wrappers, and
    // _passType is forwarded as a plain int.
    IxveVio3DNativeJNI.SCRTFreeSurfaceMesh_render(nativePtr, this, SCRTGridDrawingProperties.getCPtr(_DrawingProps), _DrawingProps, SCRTFreeSurfaceMeshPaletteParams.getCPtr(_PaletteParams), _PaletteParams, _passType);
  }

  public void setCellColorOverride(long _uiCellX, long _uiCellZ, long _uiARGBColor) {
    // Cell indices and the ARGB colour are Java longs, which can hold unsigned 32-bit values
    // without turning negative; for example, 0xFF00FF00L stays positive here, although it would be
    // negative as an int.
    IxveVio3DNativeJNI.SCRTFreeSurfaceMesh_setCellColorOverride(nativePtr, this, _uiCellX, _uiCellZ, _uiARGBColor);
  }

  public void updateCellInfoMaskTexture() {
    IxveVio3DNativeJNI.SCRTFreeSurfaceMesh_updateCellInfoMaskTexture(nativePtr, this);
  }

  public void fillMesh(float[] _paXCoords, float[] _paYCoords, float[] _paZCoords) {
    // The X, Y and Z arrays go to native code as given, and no length check happens here.
    IxveVio3DNativeJNI.SCRTFreeSurfaceMesh_fillMesh(nativePtr, this, _paXCoords, _paYCoords, _paZCoords);
  }

  public void setCoordinatesOffset(TSRVector4 _vDataOffset) {
    // The offset vector is passed by address with its wrapper; a null vector arrives as 0.
    IxveVio3DNativeJNI.SCRTFreeSurfaceMesh_setCoordinatesOffset(nativePtr, this, TSRVector4.getCPtr(_vDataOffset), _vDataOffset);
  }

  public void setDisplacementAxesConstraints(TSRVector4 _vHeightMapAxisScale) {
    IxveVio3DNativeJNI.SCRTFreeSurfaceMesh_setDisplacementAxesConstraints(nativePtr, this, TSRVector4.getCPtr(_vHeightMapAxisScale), _vHeightMapAxisScale);
  }

  public void setOpacity(float _fOpacity) {
    IxveVio3DNativeJNI.SCRTFreeSurfaceMesh_setOpacity(nativePtr, this, _fOpacity);
  }

  public float getOpacity() {
    return IxveVio3DNativeJNI.SCRTFreeSurfaceMesh_getOpacity(nativePtr, this);
  }

  public void setClipPlane(TSRPlane _cPlane, int _iIndex) {
    // _iIndex selects the clip-plane slot that receives the plane, and its range is not checked
    // here.
    IxveVio3DNativeJNI.SCRTFreeSurfaceMesh_setClipPlane(nativePtr, this, TSRPlane.getCPtr(_cPlane), _cPlane, _iIndex);
  }
}
