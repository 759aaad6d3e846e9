/*
 * Extends the scene-entity wrapper for a native columns entity, forwarding mesh updates,
 * rendering, material, colour, opacity and height-map calls to IxveVio3DNativeJNI using this
 * class's own address. The derived address lives in this class's nativePtr, while the parent
 * receives the upcast address. delete() releases the derived object first and then hands on to the
 * parent's delete().
 */
package com.ixvevio.charting3d.interop;

public class SCRTColumnsSceneEntity extends SCRTSceneEntity {
  /**
   * Derived-type address; the parent keeps a separately computed address for the same object.
   */
  private transient long nativePtr;

  protected SCRTColumnsSceneEntity(long cPtr, boolean cMemoryOwn) {
    // The parent receives the result of the upcast call rather than cPtr, because the base-type
    // address may differ from the derived one.
    super(IxveVio3DNativeJNI.SCRTColumnsSceneEntity_SWIGUpcast(cPtr), cMemoryOwn);
    nativePtr = cPtr;
  }

  protected static long getCPtr(SCRTColumnsSceneEntity obj) {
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
        swigCMemOwn = false;
        IxveVio3DNativeJNI.delete_SCRTColumnsSceneEntity(nativePtr);
      }
      nativePtr = 0;
    }
    super.delete();
  }

  public SCRTColumnsSceneEntity(boolean _bUsesHeightMap) {
    this(IxveVio3DNativeJNI.new_SCRTColumnsSceneEntity(_bUsesHeightMap), true);
  }

  /**
   * The coordinate, scale and colour arrays go with an explicit count; that count is forwarded as
   * given and is not derived from the array lengths.
   */
  public void updateMeshes(float[] _paXCoords, float[] _paYCoords, float[] _paZCoords, float[] _paInstancesScale, int[] _paInstancesColor, int _iInstancesCount) {
    IxveVio3DNativeJNI.SCRTColumnsSceneEntity_updateMeshes(nativePtr, this, _paXCoords, _paYCoords, _paZCoords, _paInstancesScale, _paInstancesColor, _iInstancesCount);
  }

  @Override
  public void setMaterial(TSRMaterial _material) {
    IxveVio3DNativeJNI.SCRTColumnsSceneEntity_setMaterial(nativePtr, this, TSRMaterial.getCPtr(_material), _material);
  }

  @Override
  public void render() {
    IxveVio3DNativeJNI.SCRTColumnsSceneEntity_render(nativePtr, this);
  }

  @Override
  public void renderRaw() {
    IxveVio3DNativeJNI.SCRTColumnsSceneEntity_renderRaw(nativePtr, this);
  }

  @Override
  public int getKind() {
    return IxveVio3DNativeJNI.SCRTColumnsSceneEntity_getKind(nativePtr, this);
  }

  public void setOpacity(float _fOpacity) {
    IxveVio3DNativeJNI.SCRTColumnsSceneEntity_setOpacity(nativePtr, this, _fOpacity);
  }

  @Override
  public SWIGTYPE_p_SCRTMesh getMesh() {
    final long cPointer = IxveVio3DNativeJNI.SCRTColumnsSceneEntity_getMesh(nativePtr, this);
    return (cPointer == 0) ? null : new SWIGTYPE_p_SCRTMesh(cPointer, false);
  }

  public TSRIndexedMesh getInstanceMesh() {
    final long cPointer = IxveVio3DNativeJNI.SCRTColumnsSceneEntity_getInstanceMesh(nativePtr, this);
    // Non-owning wrapper, so the native mesh stays alive when this wrapper is deleted or
    // finalized.
    return (cPointer == 0) ? null : new TSRIndexedMesh(cPointer, false);
  }

  public void setInstanceMesh(TSRIndexedMesh _pValue) {
    // The mesh is passed both as an address and as its Java reference; a null mesh arrives as 0.
    IxveVio3DNativeJNI.SCRTColumnsSceneEntity_setInstanceMesh(nativePtr, this, TSRIndexedMesh.getCPtr(_pValue), _pValue);
  }

  public float getInstanceSize() {
    return IxveVio3DNativeJNI.SCRTColumnsSceneEntity_getInstanceSize(nativePtr, this);
  }

  public void setInstanceSize(float _fValue) {
    IxveVio3DNativeJNI.SCRTColumnsSceneEntity_setInstanceSize(nativePtr, this, _fValue);
  }

  public int getColor() {
    return IxveVio3DNativeJNI.SCRTColumnsSceneEntity_getColor(nativePtr, this);
  }

  public void setColor(int _uiValue) {
    IxveVio3DNativeJNI.SCRTColumnsSceneEntity_setColor(nativePtr, this, _uiValue);
  }

  public void updateHeightMap(int _uiHeightGridSize, float[] _pafHeights) {
    // The grid size and height array are forwarded separately, and nothing here checks the array
    // length against the grid size.
    IxveVio3DNativeJNI.SCRTColumnsSceneEntity_updateHeightMap(nativePtr, this, _uiHeightGridSize, _pafHeights);
  }
}
