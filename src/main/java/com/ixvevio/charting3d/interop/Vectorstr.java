package com.ixvevio.charting3d.interop;

public class Vectorstr {
  private transient long nativePtr;
  protected transient boolean swigCMemOwn;
  
  protected Vectorstr(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    nativePtr = cPtr;
  }
  
  protected static long getCPtr(Vectorstr obj) {
    return (obj == null) ? 0L : obj.nativePtr;
  }

  @Override
  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Synchronized, with the ownership flag reset before the free, so a delete followed by finalize
   * frees only once.
   */
  public synchronized void delete() {
    if (nativePtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        IxveVio3DNativeJNI.delete_Vectorstr(nativePtr);
      }
      nativePtr = 0;
    }
  }

  public Vectorstr() {
    this(IxveVio3DNativeJNI.new_Vectorstr__SWIG_0(), true);
  }

  public Vectorstr(long n) {
    this(IxveVio3DNativeJNI.new_Vectorstr__SWIG_1(n), true);
  }

  /**
   * Counts are long, while get and set index with int.
   */
  public long size() {
    return IxveVio3DNativeJNI.Vectorstr_size(nativePtr, this);
  }

  public long capacity() {
    return IxveVio3DNativeJNI.Vectorstr_capacity(nativePtr, this);
  }

  public void reserve(long n) {
    IxveVio3DNativeJNI.Vectorstr_reserve(nativePtr, this, n);
  }

  public boolean isEmpty() {
    return IxveVio3DNativeJNI.Vectorstr_isEmpty(nativePtr, this);
  }

  public void clear() {
    IxveVio3DNativeJNI.Vectorstr_clear(nativePtr, this);
  }

  /**
   * The string goes straight to native code; a null argument is not checked in Java.
   */
  public void add(String x) {
    IxveVio3DNativeJNI.Vectorstr_add(nativePtr, this, x);
  }

  public String get(int i) {
    return IxveVio3DNativeJNI.Vectorstr_get(nativePtr, this, i);
  }

  public void set(int i, String val) {
    IxveVio3DNativeJNI.Vectorstr_set(nativePtr, this, i, val);
  }

}
