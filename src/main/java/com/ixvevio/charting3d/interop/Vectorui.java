package com.ixvevio.charting3d.interop;

public class Vectorui {
  private transient long nativePtr;
  protected transient boolean swigCMemOwn;
  
  protected Vectorui(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    nativePtr = cPtr;
  }
  
  protected static long getCPtr(Vectorui obj) {
    return (obj == null) ? 0L : obj.nativePtr;
  }

  @Override
  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Synchronized, with ownership cleared before the free, so a repeated delete or a later finalize
   * does not free twice.
   */
  public synchronized void delete() {
    if (nativePtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        IxveVio3DNativeJNI.delete_Vectorui(nativePtr);
      }
      nativePtr = 0;
    }
  }

  public Vectorui() {
    this(IxveVio3DNativeJNI.new_Vectorui__SWIG_0(), true);
  }

  public Vectorui(long n) {
    this(IxveVio3DNativeJNI.new_Vectorui__SWIG_1(n), true);
  }

  public long size() {
    return IxveVio3DNativeJNI.Vectorui_size(nativePtr, this);
  }

  public long capacity() {
    return IxveVio3DNativeJNI.Vectorui_capacity(nativePtr, this);
  }

  public void reserve(long n) {
    IxveVio3DNativeJNI.Vectorui_reserve(nativePtr, this, n);
  }

  public boolean isEmpty() {
    return IxveVio3DNativeJNI.Vectorui_isEmpty(nativePtr, this);
  }

  public void clear() {
    IxveVio3DNativeJNI.Vectorui_clear(nativePtr, this);
  }

  /**
   * Elements are long in Java in add, get and set, while positions are int.
   */
  public void add(long x) {
    IxveVio3DNativeJNI.Vectorui_add(nativePtr, this, x);
  }

  /**
   * The index is passed through without a Java bounds check.
   */
  public long get(int i) {
    return IxveVio3DNativeJNI.Vectorui_get(nativePtr, this, i);
  }

  public void set(int i, long val) {
    IxveVio3DNativeJNI.Vectorui_set(nativePtr, this, i, val);
  }

}
