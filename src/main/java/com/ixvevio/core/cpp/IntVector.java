/*
 * Java handle around a native vector of ints. The object holds a raw pointer, and each call
 * forwards that pointer with this handle to native code; delete, or finalization, frees the native
 * vector once if this handle owns it.
 */
package com.ixvevio.core.cpp;

public class IntVector {
  protected transient boolean swigCMemOwn;
  private transient long nativePtr;

  protected IntVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    nativePtr = cPtr;
  }

  /**
   * Returns 0 for a null handle, so native code receives a null pointer.
   */
  protected static long getCPtr(IntVector obj) {
    return (obj == null) ? 0 : obj.nativePtr;
  }

  @Override
   protected void finalize() {
    delete();
  }

  /**
   * Synchronized, and it zeroes the pointer, so a second call or a later finalize does nothing; a
   * handle that does not own the memory only drops the pointer.
   */
  public synchronized void delete() {
    if (nativePtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        IxveVioCoreNativeJNI.delete_IntVector(nativePtr);
      }
      nativePtr = 0;
    }
  }

  public IntVector() {
    // The new native vector is owned by this handle, so delete frees it.
    this(IxveVioCoreNativeJNI.new_IntVector__SWIG_0(), true);
  }

  public IntVector(long n) {
    this(IxveVioCoreNativeJNI.new_IntVector__SWIG_1(n), true);
  }

  public long size() {
    return IxveVioCoreNativeJNI.IntVector_size(nativePtr, this);
  }

  public long capacity() {
    return IxveVioCoreNativeJNI.IntVector_capacity(nativePtr, this);
  }

  public void reserve(long n) {
    IxveVioCoreNativeJNI.IntVector_reserve(nativePtr, this, n);
  }

  public boolean isEmpty() {
    return IxveVioCoreNativeJNI.IntVector_isEmpty(nativePtr, this);
  }

  public void clear() {
    IxveVioCoreNativeJNI.IntVector_clear(nativePtr, this);
  }

  public void add(int x) {
    IxveVioCoreNativeJNI.IntVector_add(nativePtr, this, x);
  }

  public int get(int i) {
    return IxveVioCoreNativeJNI.IntVector_get(nativePtr, this, i);
  }

  public void set(int i, int val) {
    IxveVioCoreNativeJNI.IntVector_set(nativePtr, this, i, val);
  }

}
