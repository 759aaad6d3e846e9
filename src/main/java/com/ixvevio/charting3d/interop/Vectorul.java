package com.ixvevio.charting3d.interop;

public class Vectorul {
  private transient long nativePtr;
  protected transient boolean swigCMemOwn;
  
  protected Vectorul(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    nativePtr = cPtr;
  }
  
  protected static long getCPtr(Vectorul obj) {
    return (obj == null) ? 0L : obj.nativePtr;
  }

  @Override
  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Synchronized, with ownership dropped before the native free, so delete and finalize cannot
   * both free.
   */
  public synchronized void delete() {
    if (nativePtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        IxveVio3DNativeJNI.delete_Vectorul(nativePtr);
      }
      nativePtr = 0;
    }
  }

  public Vectorul() {
    this(IxveVio3DNativeJNI.new_Vectorul__SWIG_0(), true);
  }

  public Vectorul(long n) {
    this(IxveVio3DNativeJNI.new_Vectorul__SWIG_1(n), true);
  }

  public long size() {
    return IxveVio3DNativeJNI.Vectorul_size(nativePtr, this);
  }

  public long capacity() {
    return IxveVio3DNativeJNI.Vectorul_capacity(nativePtr, this);
  }

  public void reserve(long n) {
    IxveVio3DNativeJNI.Vectorul_reserve(nativePtr, this, n);
  }

  public boolean isEmpty() {
    return IxveVio3DNativeJNI.Vectorul_isEmpty(nativePtr, this);
  }

  public void clear() {
    IxveVio3DNativeJNI.Vectorul_clear(nativePtr, this);
  }

  /**
   * The BigInteger goes to native code unchanged; its range and null handling happen there, not in
   * Java.
   */
  public void add(java.math.BigInteger x) {
    IxveVio3DNativeJNI.Vectorul_add(nativePtr, this, x);
  }

  /**
   * Each read returns a BigInteger object built from the native element.
   */
  public java.math.BigInteger get(int i) {
    return IxveVio3DNativeJNI.Vectorul_get(nativePtr, this, i);
  }

  public void set(int i, java.math.BigInteger val) {
    IxveVio3DNativeJNI.Vectorul_set(nativePtr, this, i, val);
  }

}
