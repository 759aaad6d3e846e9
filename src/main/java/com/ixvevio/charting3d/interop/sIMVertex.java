package com.ixvevio.charting3d.interop;

public class sIMVertex {
  private transient long nativePtr;
  protected transient boolean swigCMemOwn;
  
  protected sIMVertex(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    nativePtr = cPtr;
  }
  
  protected static long getCPtr(sIMVertex obj) {
    return (obj == null) ? 0L : obj.nativePtr;
  }

  @Override
  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Synchronized, with ownership cleared before the free, so delete and the finalizer do not both
   * free the record.
   */
  public synchronized void delete() {
    if (nativePtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        IxveVio3DNativeJNI.delete_sIMVertex(nativePtr);
      }
      nativePtr = 0;
    }
  }

  /**
   * The value's address is taken through getCPtr, so a null argument reaches native code as
   * address zero.
   */
  public void setM_Position(TSRVector4 value) {
    IxveVio3DNativeJNI.sIMVertex_m_Position_set(nativePtr, this, TSRVector4.getCPtr(value), value);
  }

  /**
   * A zero address gives null. Otherwise the wrapper is created with ownership false, so deleting
   * it never frees that address, and it holds no reference back to this vertex.
   */
  public TSRVector4 getM_Position() {
    long cPtr = IxveVio3DNativeJNI.sIMVertex_m_Position_get(nativePtr, this);
    return (cPtr == 0) ? null : new TSRVector4(cPtr, false);
  }

  public void setM_TexCoord(TSRVector2 value) {
    IxveVio3DNativeJNI.sIMVertex_m_TexCoord_set(nativePtr, this, TSRVector2.getCPtr(value), value);
  }

  public TSRVector2 getM_TexCoord() {
    long cPtr = IxveVio3DNativeJNI.sIMVertex_m_TexCoord_get(nativePtr, this);
    return (cPtr == 0) ? null : new TSRVector2(cPtr, false);
  }

  /**
   * All three color fields are exchanged as plain int values.
   */
  public void setM_uiColor(int value) {
    IxveVio3DNativeJNI.sIMVertex_m_uiColor_set(nativePtr, this, value);
  }

  public int getM_uiColor() {
    return IxveVio3DNativeJNI.sIMVertex_m_uiColor_get(nativePtr, this);
  }

  public void setM_uiSelectionColorA(int value) {
    IxveVio3DNativeJNI.sIMVertex_m_uiSelectionColorA_set(nativePtr, this, value);
  }

  public int getM_uiSelectionColorA() {
    return IxveVio3DNativeJNI.sIMVertex_m_uiSelectionColorA_get(nativePtr, this);
  }

  public void setM_uiSelectionColorB(int value) {
    IxveVio3DNativeJNI.sIMVertex_m_uiSelectionColorB_set(nativePtr, this, value);
  }

  public int getM_uiSelectionColorB() {
    return IxveVio3DNativeJNI.sIMVertex_m_uiSelectionColorB_get(nativePtr, this);
  }

  public sIMVertex() {
    this(IxveVio3DNativeJNI.new_sIMVertex(), true);
  }

}
