/*
 * Holds a native pair of TSRVector3 values, a scale and an offset, which are read and written
 * through JNI accessors; delete frees the native object only when this wrapper owns it.
 */
package com.ixvevio.charting3d.interop;

public class SCRTGridMeshDataScaleOffset {
  private transient long nativePtr;
  protected transient boolean swigCMemOwn;

  protected SCRTGridMeshDataScaleOffset(long cPtr, boolean cMemoryOwn) {
    this.swigCMemOwn = cMemoryOwn;
    this.nativePtr = cPtr;
  }

  protected static long getCPtr(SCRTGridMeshDataScaleOffset obj) {
    return (obj == null) ? 0 : obj.nativePtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (this.nativePtr != 0) {
      if (this.swigCMemOwn) {
        this.swigCMemOwn = false;
        IxveVio3DNativeJNI.delete_SCRTGridMeshDataScaleOffset(this.nativePtr);
      }
      this.nativePtr = 0;
    }
  }

  /**
   * The vector is handed over by its native pointer, so a null value sends 0.
   */
  public void setM_vScale(TSRVector3 value) {
    IxveVio3DNativeJNI.SCRTGridMeshDataScaleOffset_m_vScale_set(this.nativePtr, this, TSRVector3.getCPtr(value), value);
  }

  /**
   * The returned wrapper has ownership off, so deleting or finalizing it never frees native
   * memory; it is null when native code returns 0.
   */
  public TSRVector3 getM_vScale() {
    long cPtr = IxveVio3DNativeJNI.SCRTGridMeshDataScaleOffset_m_vScale_get(this.nativePtr, this);
    return (cPtr == 0) ? null : new TSRVector3(cPtr, false);
  }

  public void setM_vOffset(TSRVector3 value) {
    IxveVio3DNativeJNI.SCRTGridMeshDataScaleOffset_m_vOffset_set(this.nativePtr, this, TSRVector3.getCPtr(value), value);
  }

  public TSRVector3 getM_vOffset() {
    long cPtr = IxveVio3DNativeJNI.SCRTGridMeshDataScaleOffset_m_vOffset_get(this.nativePtr, this);
    return (cPtr == 0) ? null : new TSRVector3(cPtr, false);
  }

  /**
   * Public construction always creates an owned native object, freed by delete or finalize.
   */
  public SCRTGridMeshDataScaleOffset() {
    this(IxveVio3DNativeJNI.new_SCRTGridMeshDataScaleOffset(), true);
  }

}
