package com.ixvevio.charting3d.interop;

public class Vectord {
  private transient long nativePtr;
  protected transient boolean swigCMemOwn;
  
  protected Vectord(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    nativePtr = cPtr;
  }
  
  protected static long getCPtr(Vectord obj) {
    return (obj == null) ? 0L : obj.nativePtr;
  }

  @Override
  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Synchronized, with the ownership flag dropped before the free, so delete and the finalizer
   * cannot free the list twice.
   */
  public synchronized void delete() {
    if (nativePtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        IxveVio3DNativeJNI.delete_Vectord(nativePtr);
      }
      nativePtr = 0;
    }
  }

  public Vectord() {
    this(IxveVio3DNativeJNI.new_Vectord__SWIG_0(), true);
  }

  public Vectord(long n) {
    this(IxveVio3DNativeJNI.new_Vectord__SWIG_1(n), true);
  }

  /**
   * Counts are long, but get and set take an int index, so positions above Integer.MAX_VALUE
   * cannot be reached from here.
   */
  public long size() {
    return IxveVio3DNativeJNI.Vectord_size(nativePtr, this);
  }

  public long capacity() {
    return IxveVio3DNativeJNI.Vectord_capacity(nativePtr, this);
  }

  public void reserve(long n) {
    IxveVio3DNativeJNI.Vectord_reserve(nativePtr, this, n);
  }

  public boolean isEmpty() {
    return IxveVio3DNativeJNI.Vectord_isEmpty(nativePtr, this);
  }

  public void clear() {
    IxveVio3DNativeJNI.Vectord_clear(nativePtr, this);
  }

  public void add(double x) {
    IxveVio3DNativeJNI.Vectord_add(nativePtr, this, x);
  }

  /**
   * No bounds check happens in Java; an out-of-range i is handled by the native call.
   */
  public double get(int i) {
    return IxveVio3DNativeJNI.Vectord_get(nativePtr, this, i);
  }

  public void set(int i, double val) {
    IxveVio3DNativeJNI.Vectord_set(nativePtr, this, i, val);
  }

}
