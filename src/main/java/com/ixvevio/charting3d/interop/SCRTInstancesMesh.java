/*
 * Holds a native mesh that carries many instances of one vertex mesh. Instances are fed through
 * beginInstances, addInstance and endInstances; the result can be copied into a CPU mesh or
 * rendered with a shader effect. Every call forwards swigCPtr to IxveVio3DNativeJNI.
 */
package com.ixvevio.charting3d.interop;

public class SCRTInstancesMesh {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected SCRTInstancesMesh(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(SCRTInstancesMesh obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      // delete frees the native mesh only when this wrapper owns it. Clearing the flag first and
      // zeroing the address afterwards makes repeat calls harmless.
      if (swigCMemOwn) {
        swigCMemOwn = false;
        IxveVio3DNativeJNI.delete_SCRTInstancesMesh(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public SCRTInstancesMesh(TSRIndexedMesh _pVertexMesh) {
    // The vertex mesh is passed by address, and the new native object is owned by this wrapper.
    this(IxveVio3DNativeJNI.new_SCRTInstancesMesh(TSRIndexedMesh.getCPtr(_pVertexMesh), _pVertexMesh), true);
  }

  public void beginInstances() {
    // The begin, add and end calls are forwarded as they come; Java does not check their order.
    IxveVio3DNativeJNI.SCRTInstancesMesh_beginInstances(swigCPtr, this);
  }

  public void addInstance(SCRTIndexedMeshInstance _instance) {
    IxveVio3DNativeJNI.SCRTInstancesMesh_addInstance(swigCPtr, this, SCRTIndexedMeshInstance.getCPtr(_instance), _instance);
  }

  public void endInstances() {
    IxveVio3DNativeJNI.SCRTInstancesMesh_endInstances(swigCPtr, this);
  }

  public void fillInstancesMesh(SWIGTYPE_p_TSRCPUMesh _pCpuMesh) {
    // Unlike the other calls here, only the address of _pCpuMesh is passed, not its wrapper
    // object.
    IxveVio3DNativeJNI.SCRTInstancesMesh_fillInstancesMesh(swigCPtr, this, SWIGTYPE_p_TSRCPUMesh.getCPtr(_pCpuMesh));
  }

  public void render(TSRIndexedMesh _pMesh, TSRShaderEffect _pEffect, boolean _bLoopOnInstances) {
    IxveVio3DNativeJNI.SCRTInstancesMesh_render(swigCPtr, this, TSRIndexedMesh.getCPtr(_pMesh), _pMesh, TSRShaderEffect.getCPtr(_pEffect), _pEffect, _bLoopOnInstances);
  }

  public SWIGTYPE_p_TSRCPUMesh getCpuInstancesMesh() {
    long cPtr = IxveVio3DNativeJNI.SCRTInstancesMesh_getCpuInstancesMesh(swigCPtr, this);
    // Returns a non-owning wrapper, so deleting it never frees the native CPU mesh; an address of
    // 0 gives null.
    return (cPtr == 0) ? null : new SWIGTYPE_p_TSRCPUMesh(cPtr, false);
  }

}
