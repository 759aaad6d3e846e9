package com.ixvevio.charting3d.interop;

public class Vectori {
  private transient long nativePtr;
  protected transient boolean swigCMemOwn;
  
  protected Vectori(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    nativePtr = cPtr;
  }
  
  protected static long getCPtr(Vectori obj) {
    return (obj == null) ? 0L : obj.nativePtr;
  }

  @Override
  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Synchronized, with ownership cleared ahead of the free, so delete and the finalizer together
   * free only once.
   */
  public synchronized void delete() {
    if (nativePtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        IxveVio3DNativeJNI.delete_Vectori(nativePtr);
      }
      nativePtr = 0;
    }
  }

  public Vectori() {
    this(IxveVio3DNativeJNI.new_Vectori__SWIG_0(), true);
  }

  public Vectori(long n) {
    this(IxveVio3DNativeJNI.new_Vectori__SWIG_1(n), true);
  }

  /**
   * Sizes use long, but element positions in get and set are int.
   */
  public long size() {
    return IxveVio3DNativeJNI.Vectori_size(nativePtr, this);
  }

  public long capacity() {
    return IxveVio3DNativeJNI.Vectori_capacity(nativePtr, this);
  }

  public void reserve(long n) {
    IxveVio3DNativeJNI.Vectori_reserve(nativePtr, this, n);
  }

  public boolean isEmpty() {
    return IxveVio3DNativeJNI.Vectori_isEmpty(nativePtr, this);
  }

  public void clear() {
    IxveVio3DNativeJNI.Vectori_clear(nativePtr, this);
  }

  public void add(int x) {
    IxveVio3DNativeJNI.Vectori_add(nativePtr, this, x);
  }

  /**
   * The index is not checked in Java; range handling is left to the native call.
   */
  public int get(int i) {
    return IxveVio3DNativeJNI.Vectori_get(nativePtr, this, i);
  }

  public void set(int i, int val) {
    IxveVio3DNativeJNI.Vectori_set(nativePtr, this, i, val);
  }

}
