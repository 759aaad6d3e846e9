/*
 * Feeds vertex data into a native immediate-mode builder. begin takes a render mode, and
 * per-vertex calls supply positions with 2, 3 or 4 components, texture coordinates, colors and
 * selection colors. end closes the batch, with or without a shader effect. createMesh asks native
 * code for a mesh and wraps it without ownership. The Java side holds only the native address and
 * ownership flag and checks no call order.
 */
package com.ixvevio.charting3d.interop;

public class SCRTImmediateMesh {
  private transient long nativePtr;
  protected transient boolean swigCMemOwn;

  protected SCRTImmediateMesh(long cPtr, boolean cMemoryOwn) {
    this.swigCMemOwn = cMemoryOwn;
    this.nativePtr = cPtr;
  }

  protected static long getCPtr(SCRTImmediateMesh obj) {
    return (obj == null) ? 0 : obj.nativePtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (this.nativePtr != 0) {
      if (this.swigCMemOwn) {
        this.swigCMemOwn = false;
        IxveVio3DNativeJNI.delete_SCRTImmediateMesh(this.nativePtr);
      }
      this.nativePtr = 0;
    }
  }

  public SCRTImmediateMesh() {
    this(IxveVio3DNativeJNI.new_SCRTImmediateMesh(), true);
  }

  /**
   * The render mode is an int code passed through unchecked.
   */
  public void begin(int _renderMode) {
    IxveVio3DNativeJNI.SCRTImmediateMesh_begin(this.nativePtr, this, _renderMode);
  }

  public void vertex4f(float _fX, float _fY, float _fZ, float _fW) {
    IxveVio3DNativeJNI.SCRTImmediateMesh_vertex4f(this.nativePtr, this, _fX, _fY, _fZ, _fW);
  }

  /**
   * The array forms pass the Java array itself, and its length is not checked here against the
   * component count.
   */
  public void vertex4fv(float[] _pfData) {
    IxveVio3DNativeJNI.SCRTImmediateMesh_vertex4fv(this.nativePtr, this, _pfData);
  }

  public void vertex3f(float x, float y, float z) {
    IxveVio3DNativeJNI.SCRTImmediateMesh_vertex3f(this.nativePtr, this, x, y, z);
  }

  public void vertex3fv(float[] _pfData) {
    IxveVio3DNativeJNI.SCRTImmediateMesh_vertex3fv(this.nativePtr, this, _pfData);
  }

  public void vertex2f(float x, float y) {
    IxveVio3DNativeJNI.SCRTImmediateMesh_vertex2f(this.nativePtr, this, x, y);
  }

  public void vertex2fv(float[] _pfData) {
    IxveVio3DNativeJNI.SCRTImmediateMesh_vertex2fv(this.nativePtr, this, _pfData);
  }

  public void texCoord2f(float s, float t) {
    IxveVio3DNativeJNI.SCRTImmediateMesh_texCoord2f(this.nativePtr, this, s, t);
  }

  public void texCoord2fv(float[] _pfData) {
    IxveVio3DNativeJNI.SCRTImmediateMesh_texCoord2fv(this.nativePtr, this, _pfData);
  }

  public void color3f(float r, float g, float b) {
    IxveVio3DNativeJNI.SCRTImmediateMesh_color3f(this.nativePtr, this, r, g, b);
  }

  public void color4f(float r, float g, float b, float alpha) {
    IxveVio3DNativeJNI.SCRTImmediateMesh_color4f(this.nativePtr, this, r, g, b, alpha);
  }

  public void color3fv(float[] _pfData) {
    IxveVio3DNativeJNI.SCRTImmediateMesh_color3fv(this.nativePtr, this, _pfData);
  }

  public void color4fv(float[] _pfData) {
    IxveVio3DNativeJNI.SCRTImmediateMesh_color4fv(this.nativePtr, this, _pfData);
  }

  /**
   * Takes a packed color as one int, unlike the float forms above.
   */
  public void color(int _uiColor) {
    IxveVio3DNativeJNI.SCRTImmediateMesh_color(this.nativePtr, this, _uiColor);
  }

  /**
   * Selection colors A and B are set by separate calls, each as a packed int.
   */
  public void selectionColorA(int _uiColor) {
    IxveVio3DNativeJNI.SCRTImmediateMesh_selectionColorA(this.nativePtr, this, _uiColor);
  }

  public void selectionColorB(int _uiColor) {
    IxveVio3DNativeJNI.SCRTImmediateMesh_selectionColorB(this.nativePtr, this, _uiColor);
  }

  /**
   * Takes a native vertex pointer and a long count, which are not compared on the Java side; null
   * vertex data sends 0.
   */
  public void setVertices(sIMVertex _pVertexData, long _uiVertexCount) {
    IxveVio3DNativeJNI.SCRTImmediateMesh_setVertices(this.nativePtr, this, sIMVertex.getCPtr(_pVertexData), _pVertexData, _uiVertexCount);
  }

  public void end() {
    IxveVio3DNativeJNI.SCRTImmediateMesh_end__SWIG_0(this.nativePtr, this);
  }

  /**
   * A null effect is passed as pointer 0 rather than routed to end().
   */
  public void end(TSRShaderEffect _pEffect) {
    IxveVio3DNativeJNI.SCRTImmediateMesh_end__SWIG_1(this.nativePtr, this, TSRShaderEffect.getCPtr(_pEffect), _pEffect);
  }

  /**
   * Returns null when native code gives 0; otherwise it returns a non-owning TSRMesh wrapper whose
   * delete never frees the mesh.
   */
  public TSRMesh createMesh() {
    long cPtr = IxveVio3DNativeJNI.SCRTImmediateMesh_createMesh(this.nativePtr, this);
    return (cPtr == 0) ? null : new TSRMesh(cPtr, false);
  }

}
