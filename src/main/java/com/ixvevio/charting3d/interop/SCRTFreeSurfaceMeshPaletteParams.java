/*
 * Wraps a native palette-parameter structure behind a Java handle that stores a native address and
 * an ownership flag. Every accessor passes that address to a static bridge method on
 * IxveVio3DNativeJNI. Vector fields come back as TSRVector3 wrappers created with ownership off,
 * so they never free what they point to. Float and int fields pass by value. A filled instance is
 * handed to SCRTFreeSurfaceSceneEntity.setPaletteParams, and delete releases the native memory at
 * most once.
 */
package com.ixvevio.charting3d.interop;

public class SCRTFreeSurfaceMeshPaletteParams {
  /**
   * True only while this wrapper must free the native object; delete clears it before the native
   * delete call, so that call runs at most once.
   */
  protected transient boolean swigCMemOwn;
  /**
   * Native address, or 0 after delete; every accessor passes it unchanged to the bridge.
   */
  private transient long nativePtr;

  protected SCRTFreeSurfaceMeshPaletteParams(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    nativePtr = cPtr;
  }

  /**
   * Returns 0 for a null argument, so a null parameter reaches native code as address 0.
   */
  protected static long getCPtr(SCRTFreeSurfaceMeshPaletteParams obj) {
    return (obj == null) ? 0 : obj.nativePtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  /**
   * Synchronized so that the finalizer thread and an explicit call cannot both free the object. A
   * wrapper built with ownership false only forgets its address here.
   */
  public synchronized void delete() {
    if (nativePtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        IxveVio3DNativeJNI.delete_SCRTFreeSurfaceMeshPaletteParams(nativePtr);
      }
      nativePtr = 0;
    }
  }

  public void setM_vOrigin(TSRVector3 value) {
    // Sends both the vector's native address (0 for null) and the Java object, which keeps value
    // reachable for the length of the call.
    IxveVio3DNativeJNI.SCRTFreeSurfaceMeshPaletteParams_m_vOrigin_set(nativePtr, this, TSRVector3.getCPtr(value), value);
  }

  public TSRVector3 getM_vOrigin() {
    long cPtr = IxveVio3DNativeJNI.SCRTFreeSurfaceMeshPaletteParams_m_vOrigin_get(nativePtr, this);
    // A zero address maps to null; otherwise a new non-owning wrapper is built on each call.
    return (cPtr == 0) ? null : new TSRVector3(cPtr, false);
  }

  public void setM_vMin(TSRVector3 value) {
    IxveVio3DNativeJNI.SCRTFreeSurfaceMeshPaletteParams_m_vMin_set(nativePtr, this, TSRVector3.getCPtr(value), value);
  }

  public TSRVector3 getM_vMin() {
    long cPtr = IxveVio3DNativeJNI.SCRTFreeSurfaceMeshPaletteParams_m_vMin_get(nativePtr, this);
    return (cPtr == 0) ? null : new TSRVector3(cPtr, false);
  }

  public void setM_vMax(TSRVector3 value) {
    IxveVio3DNativeJNI.SCRTFreeSurfaceMeshPaletteParams_m_vMax_set(nativePtr, this, TSRVector3.getCPtr(value), value);
  }

  public TSRVector3 getM_vMax() {
    long cPtr = IxveVio3DNativeJNI.SCRTFreeSurfaceMeshPaletteParams_m_vMax_get(nativePtr, this);
    return (cPtr == 0) ? null : new TSRVector3(cPtr, false);
  }

  public void setM_vAxialFactor(TSRVector3 value) {
    IxveVio3DNativeJNI.SCRTFreeSurfaceMeshPaletteParams_m_vAxialFactor_set(nativePtr, this, TSRVector3.getCPtr(value), value);
  }

  public TSRVector3 getM_vAxialFactor() {
    long cPtr = IxveVio3DNativeJNI.SCRTFreeSurfaceMeshPaletteParams_m_vAxialFactor_get(nativePtr, this);
    return (cPtr == 0) ? null : new TSRVector3(cPtr, false);
  }

  public void setM_fRadialFactor(float value) {
    IxveVio3DNativeJNI.SCRTFreeSurfaceMeshPaletteParams_m_fRadialFactor_set(nativePtr, this, value);
  }

  public float getM_fRadialFactor() {
    return IxveVio3DNativeJNI.SCRTFreeSurfaceMeshPaletteParams_m_fRadialFactor_get(nativePtr, this);
  }

  public void setM_fAzimuthalFactor(float value) {
    IxveVio3DNativeJNI.SCRTFreeSurfaceMeshPaletteParams_m_fAzimuthalFactor_set(nativePtr, this, value);
  }

  public float getM_fAzimuthalFactor() {
    return IxveVio3DNativeJNI.SCRTFreeSurfaceMeshPaletteParams_m_fAzimuthalFactor_get(nativePtr, this);
  }

  public void setM_fPolarFactor(float value) {
    IxveVio3DNativeJNI.SCRTFreeSurfaceMeshPaletteParams_m_fPolarFactor_set(nativePtr, this, value);
  }

  public float getM_fPolarFactor() {
    return IxveVio3DNativeJNI.SCRTFreeSurfaceMeshPaletteParams_m_fPolarFactor_get(nativePtr, this);
  }

  /**
   * The mode travels as a plain int with no range check on the Java side.
   */
  public void setM_eMinMaxMode(int value) {
    IxveVio3DNativeJNI.SCRTFreeSurfaceMeshPaletteParams_m_eMinMaxMode_set(nativePtr, this, value);
  }

  public int getM_eMinMaxMode() {
    return IxveVio3DNativeJNI.SCRTFreeSurfaceMeshPaletteParams_m_eMinMaxMode_get(nativePtr, this);
  }

  public SCRTFreeSurfaceMeshPaletteParams() {
    // Public construction allocates a fresh native object and takes ownership, so delete or
    // finalization of this wrapper frees it.
    this(IxveVio3DNativeJNI.new_SCRTFreeSurfaceMeshPaletteParams(), true);
  }

}
