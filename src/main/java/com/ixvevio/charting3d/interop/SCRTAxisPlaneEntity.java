package com.ixvevio.charting3d.interop;

/**
 * Java proxy for one plane entity of the native axis cube. The cube owns it, so the proxies it
 * hands out never free it.
 */
public class SCRTAxisPlaneEntity extends SCRTSceneEntity {
  private transient long nativePtr;

  protected SCRTAxisPlaneEntity(long cPtr, boolean cMemoryOwn) {
    // The base gets the pointer cast to the native base type; this class keeps its own.
    super(IxveVio3DNativeJNI.SCRTAxisPlaneEntity_SWIGUpcast(cPtr), cMemoryOwn);
    nativePtr = cPtr;
  }

  protected static long getCPtr(SCRTAxisPlaneEntity obj) {
    return (obj == null) ? 0 : obj.nativePtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  @Override
  public synchronized void delete() {
    // Frees only when owned, and at most once; repeat calls find a zero pointer.
    if (nativePtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        IxveVio3DNativeJNI.delete_SCRTAxisPlaneEntity(nativePtr);
      }
      nativePtr = 0;
    }
    super.delete();
  }
}
