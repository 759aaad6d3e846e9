/*
 * Wraps a native blend state, built either empty or from a TSRBlendDescriptor, and owned by this
 * wrapper whenever a public constructor made it. create applies a descriptor to the state already
 * held, and delete or finalize releases the owned state once.
 */
package com.ixvevio.charting3d.interop;

@SuppressWarnings("unused")
public class TSRBlendState {
  protected transient boolean swigCMemOwn;
  private transient long nativePtr;

  protected TSRBlendState(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    nativePtr = cPtr;
  }

  protected static long getCPtr(TSRBlendState obj) {
    return (obj == null) ? 0 : obj.nativePtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (nativePtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        IxveVio3DNativeJNI.delete_TSRBlendState(nativePtr);
      }
      nativePtr = 0;
    }
  }

  public TSRBlendState() {
    this(IxveVio3DNativeJNI.new_TSRBlendState__SWIG_0(), true);
  }

  public TSRBlendState(TSRBlendDescriptor _blendDescriptor) {
    this(IxveVio3DNativeJNI.new_TSRBlendState__SWIG_1(TSRBlendDescriptor.getCPtr(_blendDescriptor), _blendDescriptor), true);
  }

  /**
   * Only the descriptor's address is passed, so a null descriptor arrives as 0, and the
   * descriptor's own ownership flag is left unchanged.
   */
  public void create(TSRBlendDescriptor _blendDescriptor) {
    IxveVio3DNativeJNI.TSRBlendState_create(nativePtr, this, TSRBlendDescriptor.getCPtr(_blendDescriptor), _blendDescriptor);
  }
}
