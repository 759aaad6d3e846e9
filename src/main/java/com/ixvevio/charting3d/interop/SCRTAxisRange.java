package com.ixvevio.charting3d.interop;

/**
 * Java proxy for a native axis range (start, end and size) given to grid meshes. The proxy made by
 * the public constructor owns the native object.
 */
public class SCRTAxisRange {
  protected transient boolean swigCMemOwn;
  private transient long nativePtr;

  protected SCRTAxisRange(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    nativePtr = cPtr;
  }

  protected static long getCPtr(SCRTAxisRange obj) {
    return (obj == null) ? 0 : obj.nativePtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Synchronized so the finalizer and a caller can't both free. Frees only if owned, then zeroes
   * the pointer either way.
   */
  public synchronized void delete() {
    if (nativePtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        IxveVio3DNativeJNI.delete_SCRTAxisRange(nativePtr);
      }
      nativePtr = 0;
    }
  }

  public SCRTAxisRange() {
    this(IxveVio3DNativeJNI.new_SCRTAxisRange(), true);
  }

  public void assign(float _fStart, float _fEnd, float _fSize) {
    // this is passed so the Java proxy stays reachable during the native call.
    IxveVio3DNativeJNI.SCRTAxisRange_assign(nativePtr, this, _fStart, _fEnd, _fSize);
  }
}
