package com.ixvevio.charting3d.interop;

public class Vectorf {
  private transient long nativePtr;
  protected transient boolean swigCMemOwn;
  
  protected Vectorf(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    nativePtr = cPtr;
  }
  
  protected static long getCPtr(Vectorf obj) {
    return (obj == null) ? 0L : obj.nativePtr;
  }

  @Override
  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Synchronized, and the ownership flag is cleared before the native free, so an explicit delete
   * followed by finalization frees only once.
   */
  public synchronized void delete() {
    if (nativePtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        IxveVio3DNativeJNI.delete_Vectorf(nativePtr);
      }
      nativePtr = 0;
    }
  }

  public Vectorf() {
    this(IxveVio3DNativeJNI.new_Vectorf__SWIG_0(), true);
  }

  /**
   * n reaches native code unchanged; a negative long is not rejected in Java.
   */
  public Vectorf(long n) {
    this(IxveVio3DNativeJNI.new_Vectorf__SWIG_1(n), true);
  }

  public long size() {
    return IxveVio3DNativeJNI.Vectorf_size(nativePtr, this);
  }

  public long capacity() {
    return IxveVio3DNativeJNI.Vectorf_capacity(nativePtr, this);
  }

  public void reserve(long n) {
    IxveVio3DNativeJNI.Vectorf_reserve(nativePtr, this, n);
  }

  public boolean isEmpty() {
    return IxveVio3DNativeJNI.Vectorf_isEmpty(nativePtr, this);
  }

  public void clear() {
    IxveVio3DNativeJNI.Vectorf_clear(nativePtr, this);
  }

  public void add(float x) {
    IxveVio3DNativeJNI.Vectorf_add(nativePtr, this, x);
  }

  /**
   * The index is an int while size() reports a long. No bounds check is done here.
   */
  public float get(int i) {
    return IxveVio3DNativeJNI.Vectorf_get(nativePtr, this, i);
  }

  public void set(int i, float val) {
    IxveVio3DNativeJNI.Vectorf_set(nativePtr, this, i, val);
  }

}
