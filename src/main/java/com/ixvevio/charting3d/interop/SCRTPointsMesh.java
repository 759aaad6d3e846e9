/*
 * Wraps the native base points mesh, forwarding each method to the JNI layer with nativePtr and
 * the Java object. Subclasses pass an upcast pointer into the protected constructor and keep their
 * own, so any method they don't override runs here against that upcast pointer. The swigCMemOwn
 * flag is shared with subclasses and decides whether delete frees native memory.
 */
package com.ixvevio.charting3d.interop;

public class SCRTPointsMesh {
  /**
   * True while this wrapper must free the native object; subclasses clear it after freeing so this
   * class's delete doesn't free the same object again.
   */
  protected transient boolean swigCMemOwn;
  private transient long nativePtr;

  protected SCRTPointsMesh(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    nativePtr = cPtr;
  }

  protected static long getCPtr(SCRTPointsMesh obj) {
    return (obj == null) ? 0 : obj.nativePtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Can run more than once: after the first call nativePtr is zero and nothing further happens. It
   * is synchronized so finalize and an explicit call cannot both free the object.
   */
  public synchronized void delete() {
    if (nativePtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        IxveVio3DNativeJNI.delete_SCRTPointsMesh(nativePtr);
      }
      nativePtr = 0;
    }
  }

  public void setVertexColor(int color) {
    IxveVio3DNativeJNI.SCRTPointsMesh_setVertexColor(nativePtr, this, color);
  }

  public void setVertex3(float x, float y, float z) {
    IxveVio3DNativeJNI.SCRTPointsMesh_setVertex3(nativePtr, this, x, y, z);
  }

  public void setVertex4(float x, float y, float z, float size) {
    IxveVio3DNativeJNI.SCRTPointsMesh_setVertex4(nativePtr, this, x, y, z, size);
  }

  public void setVertices(sIMVertex vertices, int vertCount, boolean hasTransparentColors) {
    IxveVio3DNativeJNI.SCRTPointsMesh_setVertices(nativePtr, this, sIMVertex.getCPtr(vertices), vertices, vertCount, hasTransparentColors);
  }

  public void setSelectionId(long selectionId) {
    IxveVio3DNativeJNI.SCRTPointsMesh_setSelectionId(nativePtr, this, selectionId);
  }

  public void setOpacity(float _fOpacity) {
    IxveVio3DNativeJNI.SCRTPointsMesh_setOpacity(nativePtr, this, _fOpacity);
  }

  /**
   * The value comes from native code; no opacity is cached on the Java side.
   */
  public float getOpacity() {
    return IxveVio3DNativeJNI.SCRTPointsMesh_getOpacity(nativePtr, this);
  }

  public void freeze() {
    IxveVio3DNativeJNI.SCRTPointsMesh_freeze(nativePtr, this);
  }

  public void draw() {
    IxveVio3DNativeJNI.SCRTPointsMesh_draw__SWIG_0(nativePtr, this);
  }

  public void drawForSelection() {
    IxveVio3DNativeJNI.SCRTPointsMesh_drawForSelection(nativePtr, this);
  }

  public void draw(TSRShaderEffect _pShaderEffect) {
    IxveVio3DNativeJNI.SCRTPointsMesh_draw__SWIG_1(nativePtr, this, TSRShaderEffect.getCPtr(_pShaderEffect), _pShaderEffect);
  }

  /**
   * _iIndex is passed through unchecked, and a null plane is sent as pointer 0.
   */
  public void setClipPlane(TSRPlane _cPlane, int _iIndex) {
    IxveVio3DNativeJNI.SCRTPointsMesh_setClipPlane(nativePtr, this, TSRPlane.getCPtr(_cPlane), _cPlane, _iIndex);
  }

}
