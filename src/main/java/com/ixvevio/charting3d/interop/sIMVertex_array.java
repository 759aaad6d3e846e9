package com.ixvevio.charting3d.interop;

public class sIMVertex_array {
  private transient long nativePtr;
  protected transient boolean swigCMemOwn;
  
  protected sIMVertex_array(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    nativePtr = cPtr;
  }
  
  protected static long getCPtr(sIMVertex_array obj) {
    return (obj == null) ? 0L : obj.nativePtr;
  }

  @Override
  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (nativePtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        IxveVio3DNativeJNI.delete_sIMVertex_array(nativePtr);
      }
      nativePtr = 0;
    }
  }

  /**
   * The count goes to the native allocator unchanged, and this wrapper takes ownership.
   */
  public sIMVertex_array(int nelements) {
    this(IxveVio3DNativeJNI.new_sIMVertex_array(nelements), true);
  }

  /**
   * The returned vertex is marked as owning its address, so its own delete or finalizer frees that
   * address.
   */
  public sIMVertex getitem(int index) {
    return new sIMVertex(IxveVio3DNativeJNI.sIMVertex_array_getitem(nativePtr, this, index), true);
  }

  public void setitem(int index, sIMVertex value) {
    IxveVio3DNativeJNI.sIMVertex_array_setitem(nativePtr, this, index, sIMVertex.getCPtr(value), value);
  }

  /**
   * The result does not own its address and holds no reference to this array; a zero address gives
   * null.
   */
  public sIMVertex cast() {
    long cPtr = IxveVio3DNativeJNI.sIMVertex_array_cast(nativePtr, this);
    return (cPtr == 0) ? null : new sIMVertex(cPtr, false);
  }

  /**
   * The new array wrapper does not own its storage, so deleting it never frees t's record.
   */
  public static sIMVertex_array frompointer(sIMVertex t) {
    long cPtr = IxveVio3DNativeJNI.sIMVertex_array_frompointer(sIMVertex.getCPtr(t), t);
    return (cPtr == 0) ? null : new sIMVertex_array(cPtr, false);
  }

}
