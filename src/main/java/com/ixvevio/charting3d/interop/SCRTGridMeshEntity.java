/*
 * Drives a native scene entity that builds and draws a grid mesh from Java arrays of heights, XZ
 * offsets and cell colors. Ranges, material, texture, heightmap scale and drawing properties are
 * set through separate calls. It extends SCRTSceneEntity, so one native object is reached through
 * two addresses: this class keeps the derived-type address, and the base receives the upcast one.
 * Teardown runs from this class's delete down into the base's delete.
 */
package com.ixvevio.charting3d.interop;

public class SCRTGridMeshEntity extends SCRTSceneEntity {
  /**
   * Derived-type address used for every call in this class; the base keeps its own upcast address.
   */
  private transient long nativePtr;

  protected SCRTGridMeshEntity(long cPtr, boolean cMemoryOwn) {
    // The address is upcast natively before the base stores it, and cMemoryOwn goes to the base,
    // which holds the ownership flag this class reads.
    super(IxveVio3DNativeJNI.SCRTGridMeshEntity_SWIGUpcast(cPtr), cMemoryOwn);
    this.nativePtr = cPtr;
  }

  protected static long getCPtr(SCRTGridMeshEntity obj) {
    return (obj == null) ? 0 : obj.nativePtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * The inherited flag is cleared before the native free, so it already reads false when
   * super.delete() runs. A repeat call finds the pointer at 0 and only reaches super.delete().
   */
  public synchronized void delete() {
    if (this.nativePtr != 0) {
      if (this.swigCMemOwn) {
        this.swigCMemOwn = false;
        IxveVio3DNativeJNI.delete_SCRTGridMeshEntity(this.nativePtr);
      }
      this.nativePtr = 0;
    }
    super.delete();
  }

  public SCRTGridMeshEntity() {
    this(IxveVio3DNativeJNI.new_SCRTGridMeshEntity(), true);
  }

  /**
   * The arrays, grid size and resolution code go to native code as given; no length check against
   * width and height happens here.
   */
  public void updateMeshes(float[] _paHeightCoords, float[] _paXZOffsets, int[] _paCellColors, int _iGridWidth, int _iGridHeight, int _eMeshRes) {
    IxveVio3DNativeJNI.SCRTGridMeshEntity_updateMeshes(this.nativePtr, this, _paHeightCoords, _paXZOffsets, _paCellColors, _iGridWidth, _iGridHeight, _eMeshRes);
  }

  /**
   * Takes heights alone with the grid size; no length check happens here either.
   */
  public void updateHeightCoordinates(float[] _paHeightCoords, int _iGridWidth, int _iGridHeight) {
    IxveVio3DNativeJNI.SCRTGridMeshEntity_updateHeightCoordinates(this.nativePtr, this, _paHeightCoords, _iGridWidth, _iGridHeight);
  }

  public void setMaterial(TSRMaterial _material) {
    IxveVio3DNativeJNI.SCRTGridMeshEntity_setMaterial(this.nativePtr, this, TSRMaterial.getCPtr(_material), _material);
  }

  public void render() {
    IxveVio3DNativeJNI.SCRTGridMeshEntity_render(this.nativePtr, this);
  }

  public void renderRaw() {
    IxveVio3DNativeJNI.SCRTGridMeshEntity_renderRaw(this.nativePtr, this);
  }

  public void onEngineRestart() {
    IxveVio3DNativeJNI.SCRTGridMeshEntity_onEngineRestart(this.nativePtr, this);
  }

  public int getKind() {
    return IxveVio3DNativeJNI.SCRTGridMeshEntity_getKind(this.nativePtr, this);
  }

  public void setTexture(TSRTexture _pTexture) {
    IxveVio3DNativeJNI.SCRTGridMeshEntity_setTexture(this.nativePtr, this, TSRTexture.getCPtr(_pTexture), _pTexture);
  }

  /**
   * Each of the three ranges is passed by native pointer, and a null range becomes 0.
   */
  public void setMeshRange(SCRTAxisRange _crMeshRangeX, SCRTAxisRange _crMeshRangeY, SCRTAxisRange _crMeshRangeZ) {
    IxveVio3DNativeJNI.SCRTGridMeshEntity_setMeshRange(this.nativePtr, this, SCRTAxisRange.getCPtr(_crMeshRangeX), _crMeshRangeX, SCRTAxisRange.getCPtr(_crMeshRangeY), _crMeshRangeY, SCRTAxisRange.getCPtr(_crMeshRangeZ), _crMeshRangeZ);
  }

  public void setVisibleRange(SCRTAxisRange _crVisibleRangeX, SCRTAxisRange _crVisibleRangeY, SCRTAxisRange _crVisibleRangeZ) {
    IxveVio3DNativeJNI.SCRTGridMeshEntity_setVisibleRange(this.nativePtr, this, SCRTAxisRange.getCPtr(_crVisibleRangeX), _crVisibleRangeX, SCRTAxisRange.getCPtr(_crVisibleRangeY), _crVisibleRangeY, SCRTAxisRange.getCPtr(_crVisibleRangeZ), _crVisibleRangeZ);
  }

  public void setHeightmapScaleOffset(double _dDataScaleY, double _dDataOffsetY) {
    IxveVio3DNativeJNI.SCRTGridMeshEntity_setHeightmapScaleOffset(this.nativePtr, this, _dDataScaleY, _dDataOffsetY);
  }

  public void setGridDrawingProperties(SCRTGridDrawingProperties _Properties) {
    IxveVio3DNativeJNI.SCRTGridMeshEntity_setGridDrawingProperties(this.nativePtr, this, SCRTGridDrawingProperties.getCPtr(_Properties), _Properties);
  }

  /**
   * The returned texture wrapper does not own its native object, so deleting it frees nothing; it
   * is null when native code returns 0.
   */
  public TSRTexture getHeightMap() {
    long cPtr = IxveVio3DNativeJNI.SCRTGridMeshEntity_getHeightMap(this.nativePtr, this);
    return (cPtr == 0) ? null : new TSRTexture(cPtr, false);
  }

}
