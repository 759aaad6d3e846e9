/*
 * Wraps a native block of nine TSRVector4 grid drawing settings: contour scale, offset and
 * thickness, one contour color per axis, general params, a surface normal and lighting. Each field
 * has a setter that passes the vector's native pointer and a getter that returns a non-owning
 * TSRVector4 wrapper. delete frees the block's own native memory only when this wrapper owns it.
 */
package com.ixvevio.charting3d.interop;

public class SCRTGridParams {
  /**
   * Zeroed by delete, after which getters and setters send 0 to native code.
   */
  private transient long nativePtr;
  protected transient boolean swigCMemOwn;

  protected SCRTGridParams(long cPtr, boolean cMemoryOwn) {
    this.swigCMemOwn = cMemoryOwn;
    this.nativePtr = cPtr;
  }

  /**
   * Gives 0 for null, the same way setters here pass an absent vector.
   */
  protected static long getCPtr(SCRTGridParams obj) {
    return (obj == null) ? 0 : obj.nativePtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Ownership is dropped before the free and the pointer is zeroed after it, so the free happens
   * at most once, even when finalize follows an explicit delete.
   */
  public synchronized void delete() {
    if (this.nativePtr != 0) {
      if (this.swigCMemOwn) {
        this.swigCMemOwn = false;
        IxveVio3DNativeJNI.delete_SCRTGridParams(this.nativePtr);
      }
      this.nativePtr = 0;
    }
  }

  /**
   * Setters take the vector by native pointer; a null argument sends 0, and what happens with 0 is
   * decided by native code.
   */
  public void setM_vContourScale(TSRVector4 value) {
    IxveVio3DNativeJNI.SCRTGridParams_m_vContourScale_set(this.nativePtr, this, TSRVector4.getCPtr(value), value);
  }

  /**
   * The returned wrapper has ownership off, so calling delete on it zeroes only its own pointer
   * and leaves the block's memory alone.
   */
  public TSRVector4 getM_vContourScale() {
    long cPtr = IxveVio3DNativeJNI.SCRTGridParams_m_vContourScale_get(this.nativePtr, this);
    return (cPtr == 0) ? null : new TSRVector4(cPtr, false);
  }

  public void setM_vContourOffset(TSRVector4 value) {
    IxveVio3DNativeJNI.SCRTGridParams_m_vContourOffset_set(this.nativePtr, this, TSRVector4.getCPtr(value), value);
  }

  public TSRVector4 getM_vContourOffset() {
    long cPtr = IxveVio3DNativeJNI.SCRTGridParams_m_vContourOffset_get(this.nativePtr, this);
    return (cPtr == 0) ? null : new TSRVector4(cPtr, false);
  }

  public void setM_vContourThickness(TSRVector4 value) {
    IxveVio3DNativeJNI.SCRTGridParams_m_vContourThickness_set(this.nativePtr, this, TSRVector4.getCPtr(value), value);
  }

  public TSRVector4 getM_vContourThickness() {
    long cPtr = IxveVio3DNativeJNI.SCRTGridParams_m_vContourThickness_get(this.nativePtr, this);
    return (cPtr == 0) ? null : new TSRVector4(cPtr, false);
  }

  /**
   * The three contour colors are separate fields, one per axis letter, each set and read on its
   * own.
   */
  public void setM_vContourColorX(TSRVector4 value) {
    IxveVio3DNativeJNI.SCRTGridParams_m_vContourColorX_set(this.nativePtr, this, TSRVector4.getCPtr(value), value);
  }

  public TSRVector4 getM_vContourColorX() {
    long cPtr = IxveVio3DNativeJNI.SCRTGridParams_m_vContourColorX_get(this.nativePtr, this);
    return (cPtr == 0) ? null : new TSRVector4(cPtr, false);
  }

  public void setM_vContourColorY(TSRVector4 value) {
    IxveVio3DNativeJNI.SCRTGridParams_m_vContourColorY_set(this.nativePtr, this, TSRVector4.getCPtr(value), value);
  }

  public TSRVector4 getM_vContourColorY() {
    long cPtr = IxveVio3DNativeJNI.SCRTGridParams_m_vContourColorY_get(this.nativePtr, this);
    return (cPtr == 0) ? null : new TSRVector4(cPtr, false);
  }

  public void setM_vContourColorZ(TSRVector4 value) {
    IxveVio3DNativeJNI.SCRTGridParams_m_vContourColorZ_set(this.nativePtr, this, TSRVector4.getCPtr(value), value);
  }

  public TSRVector4 getM_vContourColorZ() {
    long cPtr = IxveVio3DNativeJNI.SCRTGridParams_m_vContourColorZ_get(this.nativePtr, this);
    return (cPtr == 0) ? null : new TSRVector4(cPtr, false);
  }

  /**
   * Like the other fields, params are passed as a whole vector pointer; this class does not read
   * or check its components.
   */
  public void setM_vParams(TSRVector4 value) {
    IxveVio3DNativeJNI.SCRTGridParams_m_vParams_set(this.nativePtr, this, TSRVector4.getCPtr(value), value);
  }

  public TSRVector4 getM_vParams() {
    long cPtr = IxveVio3DNativeJNI.SCRTGridParams_m_vParams_get(this.nativePtr, this);
    return (cPtr == 0) ? null : new TSRVector4(cPtr, false);
  }

  public void setM_vSurfaceNormal(TSRVector4 value) {
    IxveVio3DNativeJNI.SCRTGridParams_m_vSurfaceNormal_set(this.nativePtr, this, TSRVector4.getCPtr(value), value);
  }

  public TSRVector4 getM_vSurfaceNormal() {
    long cPtr = IxveVio3DNativeJNI.SCRTGridParams_m_vSurfaceNormal_get(this.nativePtr, this);
    return (cPtr == 0) ? null : new TSRVector4(cPtr, false);
  }

  public void setM_vLighting(TSRVector4 value) {
    IxveVio3DNativeJNI.SCRTGridParams_m_vLighting_set(this.nativePtr, this, TSRVector4.getCPtr(value), value);
  }

  public TSRVector4 getM_vLighting() {
    long cPtr = IxveVio3DNativeJNI.SCRTGridParams_m_vLighting_get(this.nativePtr, this);
    return (cPtr == 0) ? null : new TSRVector4(cPtr, false);
  }

  /**
   * Creates an owned native block; release each one with delete or leave the freeing to finalize.
   */
  public SCRTGridParams() {
    this(IxveVio3DNativeJNI.new_SCRTGridParams(), true);
  }

}
