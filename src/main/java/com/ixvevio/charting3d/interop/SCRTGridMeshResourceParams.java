/*
 * Wraps a native record of grid mesh resource settings: width, height, a resolution code, world
 * dimensions as a TSRVector3 and a selection helper. Int fields move by value, and object fields
 * move as native pointers. Getters for object fields return wrappers that do not own what they
 * point to.
 */
package com.ixvevio.charting3d.interop;

public class SCRTGridMeshResourceParams {
  /**
   * Zeroed by delete, after which the accessors send 0 to native code.
   */
  private transient long nativePtr;
  /**
   * Set by the public constructor and cleared by delete before the native free, so the free
   * happens once.
   */
  protected transient boolean swigCMemOwn;

  protected SCRTGridMeshResourceParams(long cPtr, boolean cMemoryOwn) {
    this.swigCMemOwn = cMemoryOwn;
    this.nativePtr = cPtr;
  }

  protected static long getCPtr(SCRTGridMeshResourceParams obj) {
    return (obj == null) ? 0 : obj.nativePtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (this.nativePtr != 0) {
      if (this.swigCMemOwn) {
        this.swigCMemOwn = false;
        IxveVio3DNativeJNI.delete_SCRTGridMeshResourceParams(this.nativePtr);
      }
      this.nativePtr = 0;
    }
  }

  public void setM_iWidth(int value) {
    IxveVio3DNativeJNI.SCRTGridMeshResourceParams_m_iWidth_set(this.nativePtr, this, value);
  }

  public int getM_iWidth() {
    return IxveVio3DNativeJNI.SCRTGridMeshResourceParams_m_iWidth_get(this.nativePtr, this);
  }

  public void setM_iHeight(int value) {
    IxveVio3DNativeJNI.SCRTGridMeshResourceParams_m_iHeight_set(this.nativePtr, this, value);
  }

  public int getM_iHeight() {
    return IxveVio3DNativeJNI.SCRTGridMeshResourceParams_m_iHeight_get(this.nativePtr, this);
  }

  /**
   * The resolution is an int code, and this class applies no range check to it.
   */
  public void setM_eResolution(int value) {
    IxveVio3DNativeJNI.SCRTGridMeshResourceParams_m_eResolution_set(this.nativePtr, this, value);
  }

  public int getM_eResolution() {
    return IxveVio3DNativeJNI.SCRTGridMeshResourceParams_m_eResolution_get(this.nativePtr, this);
  }

  public void setM_vWorldDims(TSRVector3 value) {
    IxveVio3DNativeJNI.SCRTGridMeshResourceParams_m_vWorldDims_set(this.nativePtr, this, TSRVector3.getCPtr(value), value);
  }

  public TSRVector3 getM_vWorldDims() {
    long cPtr = IxveVio3DNativeJNI.SCRTGridMeshResourceParams_m_vWorldDims_get(this.nativePtr, this);
    return (cPtr == 0) ? null : new TSRVector3(cPtr, false);
  }

  /**
   * A null helper stores pointer 0.
   */
  public void setM_pSelectionHelper(TSRSelectionHelper value) {
    IxveVio3DNativeJNI.SCRTGridMeshResourceParams_m_pSelectionHelper_set(this.nativePtr, this, TSRSelectionHelper.getCPtr(value), value);
  }

  /**
   * Each call builds a new non-owning wrapper, so two calls give distinct Java objects; the result
   * is null when the stored pointer is 0.
   */
  public TSRSelectionHelper getM_pSelectionHelper() {
    long cPtr = IxveVio3DNativeJNI.SCRTGridMeshResourceParams_m_pSelectionHelper_get(this.nativePtr, this);
    return (cPtr == 0) ? null : new TSRSelectionHelper(cPtr, false);
  }

  public SCRTGridMeshResourceParams() {
    this(IxveVio3DNativeJNI.new_SCRTGridMeshResourceParams(), true);
  }

}
