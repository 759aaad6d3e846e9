/*
 * Wraps a native point marker built from a marker type, a texture, a mesh and a point size.
 * setVertices hands it vertex data, draw and drawForSelection render it, and the material, opacity
 * and clip planes adjust how it draws. Unlike the scene entities, it has no wrapper superclass and
 * tracks native ownership itself.
 */
package com.ixvevio.charting3d.interop;

public class SCRTPointMarker {

  /**
   * Set from the constructor argument, and the public constructor passes true; delete clears it
   * before freeing, so the native object is freed at most once.
   */
  protected transient boolean swigCMemOwn;
  private transient long nativePointer;

  protected SCRTPointMarker(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    nativePointer = cPtr;
  }

  protected static long getCPtr(SCRTPointMarker obj) {
    return (obj == null) ? 0 : obj.nativePointer;
  }

  @Override
  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (nativePointer != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        IxveVio3DNativeJNI.delete_SCRTPointMarker(nativePointer);
      }
      nativePointer = 0;
    }
  }

  public SCRTPointMarker(int _eType, TSRTexture _pTexture, TSRIndexedMesh _pMesh, float _fPointSize) {
    this(IxveVio3DNativeJNI.new_SCRTPointMarker(_eType, TSRTexture.getCPtr(_pTexture), _pTexture, TSRIndexedMesh.getCPtr(_pMesh), _pMesh, _fPointSize), true);
  }

  public void setVertices(sIMVertex _paVertices, int iVertCount, boolean _bHasTransparentColors) {
    // Only the address of the given sIMVertex and the count iVertCount reach native code, and the
    // flag tells it whether the vertex colours include transparency.
    IxveVio3DNativeJNI.SCRTPointMarker_setVertices(nativePointer, this, sIMVertex.getCPtr(_paVertices), _paVertices, iVertCount, _bHasTransparentColors);
  }

  public void draw() {
    IxveVio3DNativeJNI.SCRTPointMarker_draw(nativePointer, this);
  }

  public void drawForSelection() {
    IxveVio3DNativeJNI.SCRTPointMarker_drawForSelection(nativePointer, this);
  }

  public void setMaterial(TSRMaterial _material) {
    IxveVio3DNativeJNI.SCRTPointMarker_setMaterial(nativePointer, this, TSRMaterial.getCPtr(_material), _material);
  }

  public void setOpacity(float _fOpacity) {
    IxveVio3DNativeJNI.SCRTPointMarker_setOpacity(nativePointer, this, _fOpacity);
  }

  public void setClipPlane(TSRPlane _cPlane, int _iIndex) {
    IxveVio3DNativeJNI.SCRTPointMarker_setClipPlane(nativePointer, this, TSRPlane.getCPtr(_cPlane), _cPlane, _iIndex);
  }

  public SCRTPointsMesh getMesh() {
    long cPtr = IxveVio3DNativeJNI.SCRTPointMarker_getMesh(nativePointer, this);
    // Non-owning wrapper around the marker's mesh; address zero gives null.
    return (cPtr == 0) ? null : new SCRTPointsMesh(cPtr, false);
  }

  public int getType() {
    return IxveVio3DNativeJNI.SCRTPointMarker_getType(nativePointer, this);
  }
}
