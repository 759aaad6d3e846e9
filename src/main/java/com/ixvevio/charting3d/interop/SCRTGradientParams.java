/*
 * Carries three four-component vectors, one per axis, for a native gradient-parameter structure.
 * Each vector is written by passing its native address and read back as a new non-owning
 * TSRVector4 wrapper. Ownership and release follow the pattern of the other wrappers: only a
 * publicly constructed instance frees memory, once, on delete or finalization.
 */
package com.ixvevio.charting3d.interop;

public class SCRTGradientParams {
  protected transient boolean swigCMemOwn;
  private transient long nativePtr;

  protected SCRTGradientParams(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    nativePtr = cPtr;
  }

  protected static long getCPtr(SCRTGradientParams obj) {
    return (obj == null) ? 0 : obj.nativePtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    // After the first call nativePtr is 0, so later calls skip both the free and the reset.
    if (nativePtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        IxveVio3DNativeJNI.delete_SCRTGradientParams(nativePtr);
      }
      nativePtr = 0;
    }
  }

  public void setM_vYMinMaxFactor(TSRVector4 value) {
    // getCPtr turns a null value into address 0 before the bridge call.
    IxveVio3DNativeJNI.SCRTGradientParams_m_vYMinMaxFactor_set(nativePtr, this, TSRVector4.getCPtr(value), value);
  }

  public TSRVector4 getM_vYMinMaxFactor() {
    long cPtr = IxveVio3DNativeJNI.SCRTGradientParams_m_vYMinMaxFactor_get(nativePtr, this);
    // Zero maps to null; otherwise a wrapper that never frees the vector.
    return (cPtr == 0) ? null : new TSRVector4(cPtr, false);
  }

  public void setM_vXMinMaxFactor(TSRVector4 value) {
    IxveVio3DNativeJNI.SCRTGradientParams_m_vXMinMaxFactor_set(nativePtr, this, TSRVector4.getCPtr(value), value);
  }

  public TSRVector4 getM_vXMinMaxFactor() {
    long cPtr = IxveVio3DNativeJNI.SCRTGradientParams_m_vXMinMaxFactor_get(nativePtr, this);
    return (cPtr == 0) ? null : new TSRVector4(cPtr, false);
  }

  public void setM_vZMinMaxFactor(TSRVector4 value) {
    IxveVio3DNativeJNI.SCRTGradientParams_m_vZMinMaxFactor_set(nativePtr, this, TSRVector4.getCPtr(value), value);
  }

  public TSRVector4 getM_vZMinMaxFactor() {
    long cPtr = IxveVio3DNativeJNI.SCRTGradientParams_m_vZMinMaxFactor_get(nativePtr, this);
    return (cPtr == 0) ? null : new TSRVector4(cPtr, false);
  }

  public SCRTGradientParams() {
    // Allocates and owns the native structure.
    this(IxveVio3DNativeJNI.new_SCRTGradientParams(), true);
  }

}
