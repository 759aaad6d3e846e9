/*
 * Exposes a native spot light's four fields (position, color, direction and spot angles) as vector
 * or color wrappers. Setters pass the value's native pointer. Getters wrap the pointer the native
 * side returns in a non-owning object, so deleting such a result never frees anything.
 */
package com.ixvevio.charting3d.interop;

public class TSRSpotLight {
  private transient long nativePointer;
  protected transient boolean swigCMemOwn;

  protected TSRSpotLight(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    nativePointer = cPtr;
  }

  protected static long getCPtr(TSRSpotLight obj) {
    return (obj == null) ? 0 : obj.nativePointer;
  }

  @Override
  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (nativePointer != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        IxveVio3DNativeJNI.delete_TSRSpotLight(nativePointer);
      }
      nativePointer = 0;
    }
  }

  /**
   * A null value becomes pointer 0 through getCPtr, and the wrapper is passed along so it stays
   * reachable during the call.
   */
  public void setM_Position(TSRVector4 value) {
    IxveVio3DNativeJNI.TSRSpotLight_m_Position_set(nativePointer, this, TSRVector4.getCPtr(value), value);
  }

  /**
   * A zero pointer yields null; any other value becomes a wrapper with ownership false, whose
   * delete only clears its own pointer.
   */
  public TSRVector4 getM_Position() {
    long cPtr = IxveVio3DNativeJNI.TSRSpotLight_m_Position_get(nativePointer, this);
    return (cPtr == 0) ? null : new TSRVector4(cPtr, false);
  }

  public void setM_Color(TSRColor4 value) {
    IxveVio3DNativeJNI.TSRSpotLight_m_Color_set(nativePointer, this, TSRColor4.getCPtr(value), value);
  }

  public TSRColor4 getM_Color() {
    long cPtr = IxveVio3DNativeJNI.TSRSpotLight_m_Color_get(nativePointer, this);
    return (cPtr == 0) ? null : new TSRColor4(cPtr, false);
  }

  public void setM_Direction(TSRVector4 value) {
    IxveVio3DNativeJNI.TSRSpotLight_m_Direction_set(nativePointer, this, TSRVector4.getCPtr(value), value);
  }

  public TSRVector4 getM_Direction() {
    long cPtr = IxveVio3DNativeJNI.TSRSpotLight_m_Direction_get(nativePointer, this);
    return (cPtr == 0) ? null : new TSRVector4(cPtr, false);
  }

  public void setM_SpotAngles(TSRVector4 value) {
    IxveVio3DNativeJNI.TSRSpotLight_m_SpotAngles_set(nativePointer, this, TSRVector4.getCPtr(value), value);
  }

  public TSRVector4 getM_SpotAngles() {
    long cPtr = IxveVio3DNativeJNI.TSRSpotLight_m_SpotAngles_get(nativePointer, this);
    return (cPtr == 0) ? null : new TSRVector4(cPtr, false);
  }

  /**
   * Creates and owns a new native light, so delete or finalize frees it.
   */
  public TSRSpotLight() {
    this(IxveVio3DNativeJNI.new_TSRSpotLight(), true);
  }

}
