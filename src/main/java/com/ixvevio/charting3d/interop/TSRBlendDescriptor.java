/*
 * Holds a native blend-settings record through a raw address, and reads and writes its
 * alpha-to-coverage, independent-blend and render-target fields. Each accessor forwards the stored
 * address and this object to IxveVio3DNativeJNI. No Java-side copy is kept. The public constructor
 * marks the record as owned, and delete or finalize then hands it to the native delete at most
 * once.
 */
package com.ixvevio.charting3d.interop;

@SuppressWarnings("unused")
public class TSRBlendDescriptor {
  /**
   * When true, delete passes the address to the native delete; when false, delete only forgets the
   * address.
   */
  protected transient boolean swigCMemOwn;
  private transient long nativePtr;

  protected TSRBlendDescriptor(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    nativePtr = cPtr;
  }

  protected static long getCPtr(TSRBlendDescriptor obj) {
    return (obj == null) ? 0 : obj.nativePtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  /**
   * Synchronized, and it clears the flag before the native call, so a later delete or finalize
   * cannot pass the same address twice.
   */
  public synchronized void delete() {
    if (nativePtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        IxveVio3DNativeJNI.delete_TSRBlendDescriptor(nativePtr);
      }
      // Zeroed whether or not the record was owned, so getCPtr on this object returns 0
      // afterwards.
      nativePtr = 0;
    }
  }

  public void setAlphaToCoverageEnable(byte value) {
    IxveVio3DNativeJNI.TSRBlendDescriptor_AlphaToCoverageEnable_set(nativePtr, this, value);
  }

  public byte getAlphaToCoverageEnable() {
    return IxveVio3DNativeJNI.TSRBlendDescriptor_AlphaToCoverageEnable_get(nativePtr, this);
  }

  public void setIndependentBlendEnable(byte value) {
    IxveVio3DNativeJNI.TSRBlendDescriptor_IndependentBlendEnable_set(nativePtr, this, value);
  }

  public byte getIndependentBlendEnable() {
    return IxveVio3DNativeJNI.TSRBlendDescriptor_IndependentBlendEnable_get(nativePtr, this);
  }

  public void setRenderTarget(TSRRenderTargetBlendDescriptor value) {
    IxveVio3DNativeJNI.TSRBlendDescriptor_RenderTarget_set(nativePtr, this, TSRRenderTargetBlendDescriptor.getCPtr(value), value);
  }

  /**
   * The returned wrapper is built with ownership false, so deleting it never touches this record;
   * a 0 address gives null.
   */
  public TSRRenderTargetBlendDescriptor getRenderTarget() {
    long renderTargetPtr = IxveVio3DNativeJNI.TSRBlendDescriptor_RenderTarget_get(nativePtr, this);
    return (renderTargetPtr == 0) ? null : new TSRRenderTargetBlendDescriptor(renderTargetPtr, false);
  }

  public TSRBlendDescriptor() {
    this(IxveVio3DNativeJNI.new_TSRBlendDescriptor(), true);
  }
}
