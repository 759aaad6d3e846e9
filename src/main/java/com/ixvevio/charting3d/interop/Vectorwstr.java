package com.ixvevio.charting3d.interop;

public class Vectorwstr {
  private transient long nativePtr;
  protected transient boolean swigCMemOwn;
  
  protected Vectorwstr(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    nativePtr = cPtr;
  }
  
  protected static long getCPtr(Vectorwstr obj) {
    return (obj == null) ? 0L : obj.nativePtr;
  }

  @Override
  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Synchronized, and ownership is cleared before the free, so an explicit delete followed by
   * finalization frees once.
   */
  public synchronized void delete() {
    if (nativePtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        IxveVio3DNativeJNI.delete_Vectorwstr(nativePtr);
      }
      nativePtr = 0;
    }
  }

  public Vectorwstr() {
    this(IxveVio3DNativeJNI.new_Vectorwstr__SWIG_0(), true);
  }

  public Vectorwstr(long n) {
    this(IxveVio3DNativeJNI.new_Vectorwstr__SWIG_1(n), true);
  }

  /**
   * Sizes are long, but get and set index with int.
   */
  public long size() {
    return IxveVio3DNativeJNI.Vectorwstr_size(nativePtr, this);
  }

  public long capacity() {
    return IxveVio3DNativeJNI.Vectorwstr_capacity(nativePtr, this);
  }

  public void reserve(long n) {
    IxveVio3DNativeJNI.Vectorwstr_reserve(nativePtr, this, n);
  }

  public boolean isEmpty() {
    return IxveVio3DNativeJNI.Vectorwstr_isEmpty(nativePtr, this);
  }

  public void clear() {
    IxveVio3DNativeJNI.Vectorwstr_clear(nativePtr, this);
  }

  /**
   * A null string is not checked here; the native call receives it as given.
   */
  public void add(String x) {
    IxveVio3DNativeJNI.Vectorwstr_add(nativePtr, this, x);
  }

  public String get(int i) {
    return IxveVio3DNativeJNI.Vectorwstr_get(nativePtr, this, i);
  }

  public void set(int i, String val) {
    IxveVio3DNativeJNI.Vectorwstr_set(nativePtr, this, i, val);
  }

}
