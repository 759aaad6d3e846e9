/*
 * Holds a native blend descriptor whose fields are read and written one at a time through paired
 * native getters and setters, with no Java-side copy of the values. The fields are an enabled byte
 * and six int blend factors and operations for color and alpha. fill hands another descriptor's
 * native pointer to the native side. The no-argument constructor creates an owned object; delete,
 * also reached from finalize, frees it only while owned and then zeroes the pointer.
 */
package com.ixvevio.charting3d.interop;

public class TSRSimpleBlendDescriptor {
  private transient long nativePointer;
  protected transient boolean swigCMemOwn;

  protected TSRSimpleBlendDescriptor(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    nativePointer = cPtr;
  }

  protected static long getCPtr(TSRSimpleBlendDescriptor obj) {
    return (obj == null) ? 0 : obj.nativePointer;
  }

  @Override
  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Clearing the owned flag first and zeroing the pointer afterwards means a second call, explicit
   * or from finalize, skips the native free.
   */
  public synchronized void delete() {
    if (nativePointer != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        IxveVio3DNativeJNI.delete_TSRSimpleBlendDescriptor(nativePointer);
      }
      nativePointer = 0;
    }
  }

  /**
   * The flag is a byte rather than a boolean, so any byte value, not just 0 and 1, is handed to
   * the native setter as given.
   */
  public void setEnabled(byte value) {
    IxveVio3DNativeJNI.TSRSimpleBlendDescriptor_Enabled_set(nativePointer, this, value);
  }

  public byte getEnabled() {
    return IxveVio3DNativeJNI.TSRSimpleBlendDescriptor_Enabled_get(nativePointer, this);
  }

  public void setSrcBlend(int value) {
    IxveVio3DNativeJNI.TSRSimpleBlendDescriptor_SrcBlend_set(nativePointer, this, value);
  }

  public int getSrcBlend() {
    return IxveVio3DNativeJNI.TSRSimpleBlendDescriptor_SrcBlend_get(nativePointer, this);
  }

  public void setDestBlend(int value) {
    IxveVio3DNativeJNI.TSRSimpleBlendDescriptor_DestBlend_set(nativePointer, this, value);
  }

  public int getDestBlend() {
    return IxveVio3DNativeJNI.TSRSimpleBlendDescriptor_DestBlend_get(nativePointer, this);
  }

  public void setBlendOp(int value) {
    IxveVio3DNativeJNI.TSRSimpleBlendDescriptor_BlendOp_set(nativePointer, this, value);
  }

  public int getBlendOp() {
    return IxveVio3DNativeJNI.TSRSimpleBlendDescriptor_BlendOp_get(nativePointer, this);
  }

  public void setSrcBlendAlpha(int value) {
    IxveVio3DNativeJNI.TSRSimpleBlendDescriptor_SrcBlendAlpha_set(nativePointer, this, value);
  }

  public int getSrcBlendAlpha() {
    return IxveVio3DNativeJNI.TSRSimpleBlendDescriptor_SrcBlendAlpha_get(nativePointer, this);
  }

  public void setDestBlendAlpha(int value) {
    IxveVio3DNativeJNI.TSRSimpleBlendDescriptor_DestBlendAlpha_set(nativePointer, this, value);
  }

  public int getDestBlendAlpha() {
    return IxveVio3DNativeJNI.TSRSimpleBlendDescriptor_DestBlendAlpha_get(nativePointer, this);
  }

  public void setBlendOpAlpha(int value) {
    IxveVio3DNativeJNI.TSRSimpleBlendDescriptor_BlendOpAlpha_set(nativePointer, this, value);
  }

  public int getBlendOpAlpha() {
    return IxveVio3DNativeJNI.TSRSimpleBlendDescriptor_BlendOpAlpha_get(nativePointer, this);
  }

  /**
   * A null source becomes pointer 0 through getCPtr; the wrapper object is passed too, so it stays
   * reachable during the call.
   */
  public void fill(TSRBlendDescriptor _srcBlendDescriptor) {
    IxveVio3DNativeJNI.TSRSimpleBlendDescriptor_fill(nativePointer, this, TSRBlendDescriptor.getCPtr(_srcBlendDescriptor), _srcBlendDescriptor);
  }

  public TSRSimpleBlendDescriptor() {
    this(IxveVio3DNativeJNI.new_TSRSimpleBlendDescriptor(), true);
  }

}
