/*
 * Exposes a native tick style's stroke colour, stroke thickness, start and end values to Java
 * through accessors. Each accessor forwards one read or write to the native bridge, passing the
 * stored address and this wrapper. The wrapper owns the native object when the public constructor
 * builds it, and delete or finalization frees it only once.
 */
package com.ixvevio.charting3d.interop;

public class SCRTTickStyle extends TSRExposedObject {
  /**
   * This type's own native address, kept apart from the upcast address held by the base class.
   */
  private transient long nativePtr;

  protected SCRTTickStyle(long cPtr, boolean cMemoryOwn) {
    super(IxveVio3DNativeJNI.SCRTTickStyle_SWIGUpcast(cPtr), cMemoryOwn);
    nativePtr = cPtr;
  }

  protected static long getCPtr(SCRTTickStyle obj) {
    return (obj == null) ? 0 : obj.nativePtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  @Override
  public synchronized void delete() {
    if (nativePtr != 0) {
      if (swigCMemOwn) {
        // Clearing the flag first means a repeated delete, explicit or from finalize, never frees
        // the same native object twice.
        swigCMemOwn = false;
        IxveVio3DNativeJNI.delete_SCRTTickStyle(nativePtr);
      }
      nativePtr = 0;
    }
    super.delete();
  }

  @Override
  public SWIGTYPE_p_TSRObjectType getObjectType() {
    long cPtr = IxveVio3DNativeJNI.SCRTTickStyle_getObjectType(nativePtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_TSRObjectType(cPtr, false);
  }

  public static String getObjectTypeName() {
    return IxveVio3DNativeJNI.SCRTTickStyle_getObjectTypeName();
  }

  public static void forceLink() {
    IxveVio3DNativeJNI.SCRTTickStyle_forceLink();
  }

  public static SWIGTYPE_p_TSRObjectType staticClass() {
    long cPtr = IxveVio3DNativeJNI.SCRTTickStyle_staticClass();
    return (cPtr == 0) ? null : new SWIGTYPE_p_TSRObjectType(cPtr, false);
  }

  public void setM_vStrokeColor(TSRVector4 value) {
    // A null vector is sent as address 0; the wrapper is passed alongside its address.
    IxveVio3DNativeJNI.SCRTTickStyle_m_vStrokeColor_set(nativePtr, this, TSRVector4.getCPtr(value), value);
  }

  public TSRVector4 getM_vStrokeColor() {
    long cPtr = IxveVio3DNativeJNI.SCRTTickStyle_m_vStrokeColor_get(nativePtr, this);
    // The returned vector wrapper does not own its memory, so deleting it never frees the native
    // vector.
    return (cPtr == 0) ? null : new TSRVector4(cPtr, false);
  }

  public void setM_fStrokeThickness(float value) {
    IxveVio3DNativeJNI.SCRTTickStyle_m_fStrokeThickness_set(nativePtr, this, value);
  }

  public float getM_fStrokeThickness() {
    return IxveVio3DNativeJNI.SCRTTickStyle_m_fStrokeThickness_get(nativePtr, this);
  }

  public void setM_fStart(float value) {
    IxveVio3DNativeJNI.SCRTTickStyle_m_fStart_set(nativePtr, this, value);
  }

  public float getM_fStart() {
    return IxveVio3DNativeJNI.SCRTTickStyle_m_fStart_get(nativePtr, this);
  }

  public void setM_fEnd(float value) {
    IxveVio3DNativeJNI.SCRTTickStyle_m_fEnd_set(nativePtr, this, value);
  }

  public float getM_fEnd() {
    return IxveVio3DNativeJNI.SCRTTickStyle_m_fEnd_get(nativePtr, this);
  }

  public SCRTTickStyle() {
    // Allocates a native tick style and takes ownership of it.
    this(IxveVio3DNativeJNI.new_SCRTTickStyle(), true);
  }

}
