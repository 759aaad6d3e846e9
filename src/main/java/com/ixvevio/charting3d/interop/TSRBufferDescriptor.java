/*
 * Exposes six integer fields of a native buffer-description record through get/set pairs, each
 * forwarding the stored address and this object to a native accessor, so values are never cached
 * in Java. The public constructor marks the record as owned. delete, called directly or through
 * finalize, passes an owned record to the native delete exactly once and then zeroes the address.
 */
package com.ixvevio.charting3d.interop;

@SuppressWarnings("unused")
public class TSRBufferDescriptor {
  /**
   * Decides whether delete releases the native record; records built through the protected
   * constructor with false are only forgotten.
   */
  protected transient boolean swigCMemOwn;
  private transient long nativePtr;

  protected TSRBufferDescriptor(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    nativePtr = cPtr;
  }

  protected static long getCPtr(TSRBufferDescriptor obj) {
    return (obj == null) ? 0 : obj.nativePtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  /**
   * Clearing the flag inside the synchronized block means concurrent or repeated delete and
   * finalize calls release the record only once.
   */
  public synchronized void delete() {
    if (nativePtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        IxveVio3DNativeJNI.delete_TSRBufferDescriptor(nativePtr);
      }
      nativePtr = 0;
    }
  }

  /**
   * Each setter writes straight into the native record, so a following getter returns what the
   * native side stored, not a Java copy.
   */
  public void setM_uiSizeInBytes(int value) {
    IxveVio3DNativeJNI.TSRBufferDescriptor_m_uiSizeInBytes_set(nativePtr, this, value);
  }

  public int getM_uiSizeInBytes() {
    return IxveVio3DNativeJNI.TSRBufferDescriptor_m_uiSizeInBytes_get(nativePtr, this);
  }

  public void setM_Usage(int value) {
    IxveVio3DNativeJNI.TSRBufferDescriptor_m_Usage_set(nativePtr, this, value);
  }

  public int getM_Usage() {
    return IxveVio3DNativeJNI.TSRBufferDescriptor_m_Usage_get(nativePtr, this);
  }

  public void setM_uiBindFlags(int value) {
    IxveVio3DNativeJNI.TSRBufferDescriptor_m_uiBindFlags_set(nativePtr, this, value);
  }

  public int getM_uiBindFlags() {
    return IxveVio3DNativeJNI.TSRBufferDescriptor_m_uiBindFlags_get(nativePtr, this);
  }

  public void setM_uiCPUAccessFlags(int value) {
    IxveVio3DNativeJNI.TSRBufferDescriptor_m_uiCPUAccessFlags_set(nativePtr, this, value);
  }

  public int getM_uiCPUAccessFlags() {
    return IxveVio3DNativeJNI.TSRBufferDescriptor_m_uiCPUAccessFlags_get(nativePtr, this);
  }

  public void setM_uiMiscFlags(int value) {
    IxveVio3DNativeJNI.TSRBufferDescriptor_m_uiMiscFlags_set(nativePtr, this, value);
  }

  public int getM_uiMiscFlags() {
    return IxveVio3DNativeJNI.TSRBufferDescriptor_m_uiMiscFlags_get(nativePtr, this);
  }

  public void setM_uiStructureByteStride(int value) {
    IxveVio3DNativeJNI.TSRBufferDescriptor_m_uiStructureByteStride_set(nativePtr, this, value);
  }

  public int getM_uiStructureByteStride() {
    return IxveVio3DNativeJNI.TSRBufferDescriptor_m_uiStructureByteStride_get(nativePtr, this);
  }

  /**
   * Ownership is set to true here, so this wrapper is responsible for releasing the record it
   * received from new_TSRBufferDescriptor.
   */
  public TSRBufferDescriptor() {
    this(IxveVio3DNativeJNI.new_TSRBufferDescriptor(), true);
  }
}
