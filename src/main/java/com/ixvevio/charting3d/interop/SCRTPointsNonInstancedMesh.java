/*
 * Wraps a native points mesh built from a point size and a TSRTexture, sending each call to its
 * own JNI entry points instead of the base class's. It keeps the derived pointer here and gives
 * the upcast pointer to SCRTPointsMesh. Of the base methods only getOpacity is not overridden, so
 * it alone runs through the base pointer. delete frees the derived object first, then lets the
 * base delete clear its pointer without freeing again.
 */
package com.ixvevio.charting3d.interop;

public class SCRTPointsNonInstancedMesh extends SCRTPointsMesh {
  /**
   * Derived-type native pointer; it shadows the base's private field of the same name, which holds
   * the upcast address.
   */
  private transient long nativePtr;

  protected SCRTPointsNonInstancedMesh(long cPtr, boolean cMemoryOwn) {
    super(IxveVio3DNativeJNI.SCRTPointsNonInstancedMesh_SWIGUpcast(cPtr), cMemoryOwn);
    nativePtr = cPtr;
  }

  protected static long getCPtr(SCRTPointsNonInstancedMesh obj) {
    return (obj == null) ? 0 : obj.nativePtr;
  }

  protected void finalize() {
    delete();
  }

  @Override
  public synchronized void delete() {
    // Setting swigCMemOwn false before the native delete stops super.delete from calling
    // delete_SCRTPointsNonInstancedMesh's base counterpart on the same object. Zeroing the pointer
    // makes a second call do nothing here.
    if (nativePtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        IxveVio3DNativeJNI.delete_SCRTPointsNonInstancedMesh(nativePtr);
      }
      nativePtr = 0;
    }
    super.delete();
  }

  /**
   * Passes the texture's pointer, 0 for null, and takes ownership of the created mesh.
   */
  public SCRTPointsNonInstancedMesh(float pointSize, TSRTexture pointsTexture) {
    this(IxveVio3DNativeJNI.new_SCRTPointsNonInstancedMesh(pointSize, TSRTexture.getCPtr(pointsTexture), pointsTexture), true);
  }

  public void setVertexColor(int color) {
    IxveVio3DNativeJNI.SCRTPointsNonInstancedMesh_setVertexColor(nativePtr, this, color);
  }

  public void setVertex3(float x, float y, float z) {
    IxveVio3DNativeJNI.SCRTPointsNonInstancedMesh_setVertex3(nativePtr, this, x, y, z);
  }

  /**
   * Only this single-size form exists here, unlike the instanced mesh's two setVertex4 overloads.
   */
  public void setVertex4(float x, float y, float z, float size) {
    IxveVio3DNativeJNI.SCRTPointsNonInstancedMesh_setVertex4(nativePtr, this, x, y, z, size);
  }

  /**
   * vertCount goes to native code with no Java-side check against the vertices object; a null
   * vertices argument is sent as pointer 0.
   */
  public void setVertices(sIMVertex vertices, int vertCount, boolean hasTransparentColors) {
    IxveVio3DNativeJNI.SCRTPointsNonInstancedMesh_setVertices(nativePtr, this, sIMVertex.getCPtr(vertices), vertices, vertCount, hasTransparentColors);
  }

  public void setSelectionId(long selectionId) {
    IxveVio3DNativeJNI.SCRTPointsNonInstancedMesh_setSelectionId(nativePtr, this, selectionId);
  }

  public void setOpacity(float opacity) {
    IxveVio3DNativeJNI.SCRTPointsNonInstancedMesh_setOpacity(nativePtr, this, opacity);
  }

  public void freeze() {
    IxveVio3DNativeJNI.SCRTPointsNonInstancedMesh_freeze(nativePtr, this);
  }

  public void draw() {
    IxveVio3DNativeJNI.SCRTPointsNonInstancedMesh_draw__SWIG_0(nativePtr, this);
  }

  public void drawForSelection() {
    IxveVio3DNativeJNI.SCRTPointsNonInstancedMesh_drawForSelection(nativePtr, this);
  }

  public void draw(TSRShaderEffect _pShaderEffect) {
    IxveVio3DNativeJNI.SCRTPointsNonInstancedMesh_draw__SWIG_1(nativePtr, this, TSRShaderEffect.getCPtr(_pShaderEffect), _pShaderEffect);
  }

  public void setClipPlane(TSRPlane _cPlane, int _iIndex) {
    IxveVio3DNativeJNI.SCRTPointsNonInstancedMesh_setClipPlane(nativePtr, this, TSRPlane.getCPtr(_cPlane), _cPlane, _iIndex);
  }

}
