/*
 * Wraps a native points mesh built from a point size and a TSRIndexedMesh, and sends every call
 * through the JNI layer with its native pointer. Each object holds two pointers: its own nativePtr
 * for the derived native type, and the upcast pointer kept by SCRTPointsMesh. Methods not
 * overridden here, such as getOpacity and setClipPlane, therefore act through the base pointer.
 * Ownership lives in the shared swigCMemOwn flag, and delete must run derived-first so the native
 * object is freed once.
 */
package com.ixvevio.charting3d.interop;

public class SCRTPointsInstancesMesh extends SCRTPointsMesh {
  /**
   * Pointer to the native object as its derived type, zero once delete has run. It is separate
   * from the base class's pointer, which holds the upcast address.
   */
  private transient long nativePtr;

  /**
   * With cMemoryOwn true this wrapper frees the native object in delete; with false it never frees
   * it.
   */
  protected SCRTPointsInstancesMesh(long cPtr, boolean cMemoryOwn) {
    super(IxveVio3DNativeJNI.SCRTPointsInstancesMesh_SWIGUpcast(cPtr), cMemoryOwn);
    nativePtr = cPtr;
  }

  /**
   * A null mesh yields 0, so it reaches native code as a zero pointer.
   */
  protected static long getCPtr(SCRTPointsInstancesMesh obj) {
    return (obj == null) ? 0 : obj.nativePtr;
  }

  /**
   * Lets garbage collection release the native object if delete was never called explicitly.
   */
  protected void finalize() {
    delete();
  }

  @Override
  public synchronized void delete() {
    // Clearing swigCMemOwn before the native delete has two effects. A repeated call skips the
    // delete, and the super.delete call below finds the flag false and skips
    // delete_SCRTPointsMesh, so the object is not freed a second time through its base pointer.
    if (nativePtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        IxveVio3DNativeJNI.delete_SCRTPointsInstancesMesh(nativePtr);
      }
      nativePtr = 0;
    }
    super.delete();
  }

  public SCRTPointsInstancesMesh(float pointSize, TSRIndexedMesh pointsMesh) {
    // Passes true, so this wrapper owns the new native mesh and frees it in delete.
    this(IxveVio3DNativeJNI.new_SCRTPointsInstancesMesh(pointSize, TSRIndexedMesh.getCPtr(pointsMesh), pointsMesh), true);
  }

  public void setVertexColor(int color) {
    IxveVio3DNativeJNI.SCRTPointsInstancesMesh_setVertexColor(nativePtr, this, color);
  }

  public void setVertex3(float x, float y, float z) {
    IxveVio3DNativeJNI.SCRTPointsInstancesMesh_setVertex3(nativePtr, this, x, y, z);
  }

  public void setVertex4(float x, float y, float z, float size) {
    IxveVio3DNativeJNI.SCRTPointsInstancesMesh_setVertex4__SWIG_0(nativePtr, this, x, y, z, size);
  }

  /**
   * Takes separate X and Z sizes and maps to a different native overload than the single-size form
   * above.
   */
  public void setVertex4(float x, float y, float z, float sizeX, float sizeZ) {
    IxveVio3DNativeJNI.SCRTPointsInstancesMesh_setVertex4__SWIG_1(nativePtr, this, x, y, z, sizeX, sizeZ);
  }

  public void setSelectionId(long selectionId) {
    IxveVio3DNativeJNI.SCRTPointsInstancesMesh_setSelectionId(nativePtr, this, selectionId);
  }

  public void setVertices(sIMVertex vertices, int vertCount, boolean hasTransparentColors) {
    IxveVio3DNativeJNI.SCRTPointsInstancesMesh_setVertices(nativePtr, this, sIMVertex.getCPtr(vertices), vertices, vertCount, hasTransparentColors);
  }

  public void setOpacity(float opacity) {
    IxveVio3DNativeJNI.SCRTPointsInstancesMesh_setOpacity(nativePtr, this, opacity);
  }

  public void freeze() {
    IxveVio3DNativeJNI.SCRTPointsInstancesMesh_freeze(nativePtr, this);
  }

  public void draw() {
    IxveVio3DNativeJNI.SCRTPointsInstancesMesh_draw__SWIG_0(nativePtr, this);
  }

  public void drawForSelection() {
    IxveVio3DNativeJNI.SCRTPointsInstancesMesh_drawForSelection(nativePtr, this);
  }

  public void draw(TSRShaderEffect _pShaderEffect) {
    IxveVio3DNativeJNI.SCRTPointsInstancesMesh_draw__SWIG_1(nativePtr, this, TSRShaderEffect.getCPtr(_pShaderEffect), _pShaderEffect);
  }

  /**
   * _bLoopOnInstances is handed unchanged to native code along with the effect's pointer; a null
   * effect is sent as pointer 0.
   */
  public void draw(TSRShaderEffect _pShaderEffect, boolean _bLoopOnInstances) {
    IxveVio3DNativeJNI.SCRTPointsInstancesMesh_draw__SWIG_2(nativePtr, this, TSRShaderEffect.getCPtr(_pShaderEffect), _pShaderEffect, _bLoopOnInstances);
  }

  public void drawOpaque(TSRShaderEffect _pShaderEffect, boolean _bLoopOnInstances) {
    IxveVio3DNativeJNI.SCRTPointsInstancesMesh_drawOpaque(nativePtr, this, TSRShaderEffect.getCPtr(_pShaderEffect), _pShaderEffect, _bLoopOnInstances);
  }

}
