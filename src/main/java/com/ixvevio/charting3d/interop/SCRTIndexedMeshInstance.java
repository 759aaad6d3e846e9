/*
 * Java handle for one native mesh instance record, with position, size, scale, colour and two
 * selection colours. Each getter and setter reads or writes a native field through
 * IxveVio3DNativeJNI using swigCPtr. swigCMemOwn records whether delete must free the native
 * record.
 */
package com.ixvevio.charting3d.interop;

public class SCRTIndexedMeshInstance {
  private transient long swigCPtr;
  /**
   * Only true for records this wrapper created; when it is false, delete just forgets the address.
   */
  protected transient boolean swigCMemOwn;

  protected SCRTIndexedMeshInstance(long cPtr, boolean cMemoryOwn) {
    // The protected constructor lets callers wrap a native record they do not own by passing
    // false.
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(SCRTIndexedMeshInstance obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // Ownership is cleared before freeing, and the address is zeroed after it, so a second
        // delete or the finalizer cannot free the record again.
        swigCMemOwn = false;
        IxveVio3DNativeJNI.delete_SCRTIndexedMeshInstance(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setM_Position(TSRVector3 value) {
    IxveVio3DNativeJNI.SCRTIndexedMeshInstance_m_Position_set(swigCPtr, this, TSRVector3.getCPtr(value), value);
  }

  public TSRVector3 getM_Position() {
    // The result wraps the native field's address with ownership false, so deleting the returned
    // vector never frees it. Each call builds a new wrapper, and an address of 0 becomes null.
    long cPtr = IxveVio3DNativeJNI.SCRTIndexedMeshInstance_m_Position_get(swigCPtr, this);
    return (cPtr == 0) ? null : new TSRVector3(cPtr, false);
  }

  public void setM_fSize(float value) {
    IxveVio3DNativeJNI.SCRTIndexedMeshInstance_m_fSize_set(swigCPtr, this, value);
  }

  public float getM_fSize() {
    return IxveVio3DNativeJNI.SCRTIndexedMeshInstance_m_fSize_get(swigCPtr, this);
  }

  public void setM_vScale(TSRVector4 value) {
    IxveVio3DNativeJNI.SCRTIndexedMeshInstance_m_vScale_set(swigCPtr, this, TSRVector4.getCPtr(value), value);
  }

  public TSRVector4 getM_vScale() {
    // As with the position, the scale comes back as a non-owning wrapper, or as null when the
    // native address is 0.
    long cPtr = IxveVio3DNativeJNI.SCRTIndexedMeshInstance_m_vScale_get(swigCPtr, this);
    return (cPtr == 0) ? null : new TSRVector4(cPtr, false);
  }

  public void setM_uiColor(int value) {
    IxveVio3DNativeJNI.SCRTIndexedMeshInstance_m_uiColor_set(swigCPtr, this, value);
  }

  public int getM_uiColor() {
    return IxveVio3DNativeJNI.SCRTIndexedMeshInstance_m_uiColor_get(swigCPtr, this);
  }

  public void setM_uiSelectionColorA(int value) {
    IxveVio3DNativeJNI.SCRTIndexedMeshInstance_m_uiSelectionColorA_set(swigCPtr, this, value);
  }

  public int getM_uiSelectionColorA() {
    return IxveVio3DNativeJNI.SCRTIndexedMeshInstance_m_uiSelectionColorA_get(swigCPtr, this);
  }

  public void setM_uiSelectionColorB(int value) {
    IxveVio3DNativeJNI.SCRTIndexedMeshInstance_m_uiSelectionColorB_set(swigCPtr, this, value);
  }

  public int getM_uiSelectionColorB() {
    return IxveVio3DNativeJNI.SCRTIndexedMeshInstance_m_uiSelectionColorB_get(swigCPtr, this);
  }

  public void selectionColorA(int _uiColor) {
    // This calls a different native entry point from setM_uiSelectionColorA; the Java side does
    // not show the two as equal.
    IxveVio3DNativeJNI.SCRTIndexedMeshInstance_selectionColorA(swigCPtr, this, _uiColor);
  }

  public void selectionColorB(int _uiColor) {
    IxveVio3DNativeJNI.SCRTIndexedMeshInstance_selectionColorB(swigCPtr, this, _uiColor);
  }

  public SCRTIndexedMeshInstance() {
    // A fresh native record, owned by this wrapper.
    this(IxveVio3DNativeJNI.new_SCRTIndexedMeshInstance(), true);
  }

}
