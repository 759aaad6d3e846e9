/*
 * Wraps a native mesh object by address, using the same ownership scheme as the matrix wrapper:
 * the public constructors allocate and own it, delete frees it at most once and zeroes the
 * address, and getCPtr turns a null mesh into address 0. Every render, fill and processing method
 * passes the address, the wrapper itself and any unwrapped arguments to a static native method in
 * IxveVio3DNativeJNI, and adds no checks of its own. The vertex declaration and vertex buffer it
 * hands back are borrowed views, or null when the native address is zero.
 */
package com.ixvevio.charting3d.interop;

public class TSRMesh {
  /**
   * Address of the native mesh; zero after delete or when none is attached.
   */
  private transient long nativePointer;
  protected transient boolean swigCMemOwn;

  protected TSRMesh(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    nativePointer = cPtr;
  }

  protected static long getCPtr(TSRMesh obj) {
    return (obj == null) ? 0 : obj.nativePointer;
  }

  @Override
  protected void finalize() {
    delete();
  }

  /**
   * Synchronized, and clears ownership before the native free, so an explicit call and the
   * finalizer cannot free the mesh twice.
   */
  public synchronized void delete() {
    if (nativePointer != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        IxveVio3DNativeJNI.delete_TSRMesh(nativePointer);
      }
      nativePointer = 0;
    }
  }

  public void setM_RenderMode(int value) {
    IxveVio3DNativeJNI.TSRMesh_m_RenderMode_set(nativePointer, this, value);
  }

  public int getM_RenderMode() {
    return IxveVio3DNativeJNI.TSRMesh_m_RenderMode_get(nativePointer, this);
  }

  /**
   * Only the declaration's address reaches native code; the Java wrapper passed in is not kept by
   * this object.
   */
  public void setM_pVertexDeclaration(SWIGTYPE_p_TSRVertexDeclaration value) {
    IxveVio3DNativeJNI.TSRMesh_m_pVertexDeclaration_set(nativePointer, this, SWIGTYPE_p_TSRVertexDeclaration.getCPtr(value));
  }

  /**
   * Returns a non-owning wrapper, or null for address 0, so deleting it never frees the
   * declaration.
   */
  public SWIGTYPE_p_TSRVertexDeclaration getM_pVertexDeclaration() {
    long cPtr = IxveVio3DNativeJNI.TSRMesh_m_pVertexDeclaration_get(nativePointer, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_TSRVertexDeclaration(cPtr, false);
  }

  /**
   * A null effect is passed to native code as address 0; the resulting mesh is owned by this
   * wrapper.
   */
  public TSRMesh(long _uiVertexFormat, TSRShaderEffect _pEffect) {
    this(IxveVio3DNativeJNI.new_TSRMesh__SWIG_0(_uiVertexFormat, TSRShaderEffect.getCPtr(_pEffect), _pEffect), true);
  }

  public TSRMesh(SWIGTYPE_p_TSRVertexDeclaration _pVertexDeclaration) {
    this(IxveVio3DNativeJNI.new_TSRMesh__SWIG_1(SWIGTYPE_p_TSRVertexDeclaration.getCPtr(_pVertexDeclaration)), true);
  }

  public void render() {
    IxveVio3DNativeJNI.TSRMesh_render(nativePointer, this);
  }

  public void renderRange(long _uiStartVertex, long _uiVertexCount) {
    IxveVio3DNativeJNI.TSRMesh_renderRange__SWIG_0(nativePointer, this, _uiStartVertex, _uiVertexCount);
  }

  /**
   * Same range call as the two-argument overload, but passes an explicit render mode int through
   * to a separate native entry point.
   */
  public void renderRange(long _uiStartVertex, long _uiVertexCount, int _renderMode) {
    IxveVio3DNativeJNI.TSRMesh_renderRange__SWIG_1(nativePointer, this, _uiStartVertex, _uiVertexCount, _renderMode);
  }

  public void renderFan(long _uiStartVertex, long _uiVertexCount) {
    IxveVio3DNativeJNI.TSRMesh_renderFan(nativePointer, this, _uiStartVertex, _uiVertexCount);
  }

  public void renderTriangles(long _uiStartVertex, long _uiVertexCount) {
    IxveVio3DNativeJNI.TSRMesh_renderTriangles(nativePointer, this, _uiStartVertex, _uiVertexCount);
  }

  public void renderStrip(long _uiStartVertex, long _uiVertexCount) {
    IxveVio3DNativeJNI.TSRMesh_renderStrip(nativePointer, this, _uiStartVertex, _uiVertexCount);
  }

  /**
   * The instance mesh is passed with its wrapper, while only the raw address of the declaration is
   * passed.
   */
  public void renderInstances(TSRMesh _instancesMesh, SWIGTYPE_p_TSRVertexDeclaration _vertexDeclaration, long _uiInstanceCount) {
    IxveVio3DNativeJNI.TSRMesh_renderInstances(nativePointer, this, TSRMesh.getCPtr(_instancesMesh), _instancesMesh, SWIGTYPE_p_TSRVertexDeclaration.getCPtr(_vertexDeclaration), _uiInstanceCount);
  }

  public void enable() {
    IxveVio3DNativeJNI.TSRMesh_enable(nativePointer, this);
  }

  public void fill(SWIGTYPE_p_TSRCPUMesh _cpuMesh) {
    IxveVio3DNativeJNI.TSRMesh_fill(nativePointer, this, SWIGTYPE_p_TSRCPUMesh.getCPtr(_cpuMesh));
  }

  public void lockFill(SWIGTYPE_p_TSRCPUMesh _cpuMesh) {
    IxveVio3DNativeJNI.TSRMesh_lockFill(nativePointer, this, SWIGTYPE_p_TSRCPUMesh.getCPtr(_cpuMesh));
  }

  public void fillRaw(SWIGTYPE_p_unsigned_char _pucRawVertexData, long _uiDataSize) {
    IxveVio3DNativeJNI.TSRMesh_fillRaw(nativePointer, this, SWIGTYPE_p_unsigned_char.getCPtr(_pucRawVertexData), _uiDataSize);
  }

  public void lockFillRaw(SWIGTYPE_p_unsigned_char _pucRawVertexData, long _uiDataSize) {
    IxveVio3DNativeJNI.TSRMesh_lockFillRaw(nativePointer, this, SWIGTYPE_p_unsigned_char.getCPtr(_pucRawVertexData), _uiDataSize);
  }

  public void setupAsStreamOutput(TSRMesh _mesh) {
    IxveVio3DNativeJNI.TSRMesh_setupAsStreamOutput(nativePointer, this, TSRMesh.getCPtr(_mesh), _mesh);
  }

  /**
   * Only the first bone matrix's address is passed, together with _uiBonesCount; the bind
   * transform and the target mesh go by address as well.
   */
  public void performMeshSkinning(TSRMesh _pTargetMesh, long _uiShaderFlags, TSRMatrix4 _pFirstBoneTransform, long _uiBonesCount, TSRMatrix4 _bindTransform) {
    IxveVio3DNativeJNI.TSRMesh_performMeshSkinning(nativePointer, this, TSRMesh.getCPtr(_pTargetMesh), _pTargetMesh, _uiShaderFlags, TSRMatrix4.getCPtr(_pFirstBoneTransform), _pFirstBoneTransform, _uiBonesCount, TSRMatrix4.getCPtr(_bindTransform), _bindTransform);
  }

  /**
   * The four callbacks are passed as raw native function addresses, not as Java objects.
   */
  public void processVertices(SWIGTYPE_p_f_float_float_float__void _pVertexCallback, SWIGTYPE_p_f_float_float__void _pTexcoorCallback, SWIGTYPE_p_f_float_float_float__void _pNormalCallback, SWIGTYPE_p_f_float_float_float__void _pTangentCallback) {
    IxveVio3DNativeJNI.TSRMesh_processVertices(nativePointer, this, SWIGTYPE_p_f_float_float_float__void.getCPtr(_pVertexCallback), SWIGTYPE_p_f_float_float__void.getCPtr(_pTexcoorCallback), SWIGTYPE_p_f_float_float_float__void.getCPtr(_pNormalCallback), SWIGTYPE_p_f_float_float_float__void.getCPtr(_pTangentCallback));
  }

  /**
   * Returns a borrowed buffer wrapper, or null when the native address is zero.
   */
  public SWIGTYPE_p_TSRPlatformVertexBuffer getVertexBuffer() {
    long cPtr = IxveVio3DNativeJNI.TSRMesh_getVertexBuffer(nativePointer, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_TSRPlatformVertexBuffer(cPtr, false);
  }

}
