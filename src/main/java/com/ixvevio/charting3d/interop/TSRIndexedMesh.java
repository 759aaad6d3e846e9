/*
 * Wraps a native indexed mesh that is also a TSRMesh. It keeps the derived-class pointer for its
 * own calls and gives the superclass the upcast pointer, so inherited methods and these methods
 * reach one native object through two pointers. Public constructors create and own the mesh, and
 * delete() frees it through the derived destructor before letting TSRMesh clear its own state.
 * Rendering, filling and query methods all forward the derived handle.
 */
package com.ixvevio.charting3d.interop;

public class TSRIndexedMesh
  extends TSRMesh
{
  /**
   * Holds the pointer exactly as given to the constructor; the value handed to super comes from
   * TSRIndexedMesh_SWIGUpcast and need not be equal to it.
   */
  private transient long swigNativeHandle;

  protected TSRIndexedMesh(long cPtr, boolean cMemoryOwn)
  {
    // The upcast is computed before this class records its own pointer, and TSRMesh receives the
    // same ownership flag.
    super(IxveVio3DNativeJNI.TSRIndexedMesh_SWIGUpcast(cPtr), cMemoryOwn);

    this.swigNativeHandle = cPtr;
  }

  protected static long getCPtr(TSRIndexedMesh obj) {
    return obj == null ? 0 : obj.swigNativeHandle;
  }

  protected void finalize() {
    delete();
  }

  /**
   * For an owned mesh, the derived native destructor runs, the inherited swigCMemOwn becomes false
   * and this handle is zeroed, so super.delete() runs with ownership already cleared. An unowned
   * mesh only has its handles forgotten.
   */
  public synchronized void delete() {
    if (this.swigNativeHandle != 0) {
      if (this.swigCMemOwn) {
        this.swigCMemOwn = false;
        IxveVio3DNativeJNI.delete_TSRIndexedMesh(swigNativeHandle);
      }

      this.swigNativeHandle = 0L;
    }

    super.delete();
  }

  /**
   * Shader effect and vertex declaration arguments go as raw pointers, with null becoming 0; each
   * overload maps to its own native constructor rather than Java-side defaults.
   */
  public TSRIndexedMesh(long _uiVertexFormat, TSRShaderEffect _pEffect, int _indexType) {
    this(IxveVio3DNativeJNI.new_TSRIndexedMesh__SWIG_0(_uiVertexFormat, TSRShaderEffect.getCPtr(_pEffect), _pEffect, _indexType), true);
  }

  public TSRIndexedMesh(long _uiVertexFormat, TSRShaderEffect _pEffect) {
    this(IxveVio3DNativeJNI.new_TSRIndexedMesh__SWIG_1(_uiVertexFormat, TSRShaderEffect.getCPtr(_pEffect), _pEffect), true);
  }

  public TSRIndexedMesh(SWIGTYPE_p_TSRVertexDeclaration _pVertexDeclaration, int _indexType) {
    this(IxveVio3DNativeJNI.new_TSRIndexedMesh__SWIG_2(SWIGTYPE_p_TSRVertexDeclaration.getCPtr(_pVertexDeclaration), _indexType), true);
  }

  public TSRIndexedMesh(SWIGTYPE_p_TSRVertexDeclaration _pVertexDeclaration) {
    this(IxveVio3DNativeJNI.new_TSRIndexedMesh__SWIG_3(SWIGTYPE_p_TSRVertexDeclaration.getCPtr(_pVertexDeclaration)), true);
  }

  public void render() {
    IxveVio3DNativeJNI.TSRIndexedMesh_render(swigNativeHandle, this);
  }

  public void renderInstances(TSRMesh _instancesMesh, SWIGTYPE_p_TSRVertexDeclaration _vertexDeclaration, long _uiInstanceCount) {
    // The static TSRMesh.getCPtr is bound at compile time, so an indexed mesh passed here is read
    // through TSRMesh's handle, not through this class's derived pointer.
    IxveVio3DNativeJNI.TSRIndexedMesh_renderInstances(swigNativeHandle, this, TSRMesh.getCPtr(_instancesMesh), _instancesMesh, SWIGTYPE_p_TSRVertexDeclaration.getCPtr(_vertexDeclaration), _uiInstanceCount);
  }

  public void renderIndexTrianglesRange(long _uiStartVertex, long _uiStartIndex, long _uiIndexCount) {
    IxveVio3DNativeJNI.TSRIndexedMesh_renderIndexTrianglesRange__SWIG_0(swigNativeHandle, this, _uiStartVertex, _uiStartIndex, _uiIndexCount);
  }

  public void renderIndexTrianglesRange(long _uiStartIndex, long _uiIndexCount) {
    IxveVio3DNativeJNI.TSRIndexedMesh_renderIndexTrianglesRange__SWIG_1(swigNativeHandle, this, _uiStartIndex, _uiIndexCount);
  }

  public void renderIndexRange(long _uiStartIndex, long _uiIndexCount, int _renderMode) {
    IxveVio3DNativeJNI.TSRIndexedMesh_renderIndexRange(swigNativeHandle, this, _uiStartIndex, _uiIndexCount, _renderMode);
  }

  /**
   * The callbacks are native function pointers wrapped in SWIGTYPE objects, not Java lambdas; a
   * null wrapper sends 0.
   */
  public void processIndexedVertices(SWIGTYPE_p_f_float_float_float__void _pVertexCallback, SWIGTYPE_p_f_float_float__void _pTexcoorCallback, SWIGTYPE_p_f_float_float_float__void _pNormalCallback, SWIGTYPE_p_f_float_float_float__void _pTangentCallback) {
    IxveVio3DNativeJNI.TSRIndexedMesh_processIndexedVertices(swigNativeHandle, this, SWIGTYPE_p_f_float_float_float__void.getCPtr(_pVertexCallback), SWIGTYPE_p_f_float_float__void.getCPtr(_pTexcoorCallback), SWIGTYPE_p_f_float_float_float__void.getCPtr(_pNormalCallback), SWIGTYPE_p_f_float_float_float__void.getCPtr(_pTangentCallback));
  }

  public void fill(SWIGTYPE_p_TSRCPUIndexedMesh cpuIndexedMesh) {
    IxveVio3DNativeJNI.TSRIndexedMesh_fill(swigNativeHandle, this, SWIGTYPE_p_TSRCPUIndexedMesh.getCPtr(cpuIndexedMesh));
  }

  public void lockFill(SWIGTYPE_p_TSRCPUIndexedMesh cpuIndexedMesh) {
    IxveVio3DNativeJNI.TSRIndexedMesh_lockFill(swigNativeHandle, this, SWIGTYPE_p_TSRCPUIndexedMesh.getCPtr(cpuIndexedMesh));
  }

  /**
   * Buffer sizes travel separately from the buffer pointers and are passed through unchanged
   * alongside the index type.
   */
  public void fillRaw(SWIGTYPE_p_unsigned_char _pucVertexData, long _uiVertexDataSize, SWIGTYPE_p_unsigned_char _pucIndexData, long _uiIndexDatasize, int _IndexType) {
    IxveVio3DNativeJNI.TSRIndexedMesh_fillRaw(swigNativeHandle, this, SWIGTYPE_p_unsigned_char.getCPtr(_pucVertexData), _uiVertexDataSize, SWIGTYPE_p_unsigned_char.getCPtr(_pucIndexData), _uiIndexDatasize, _IndexType);
  }

  public long getIndexCount() {
    return IxveVio3DNativeJNI.TSRIndexedMesh_getIndexCount(swigNativeHandle, this);
  }
}
