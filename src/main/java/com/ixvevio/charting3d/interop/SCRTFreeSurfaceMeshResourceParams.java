/*
 * Holds width, height and a selection-helper reference for a native resource-parameter structure,
 * reached through a stored native address and static bridge calls. Only an instance made by the
 * public constructor owns its native memory, and delete frees that memory once.
 */
package com.ixvevio.charting3d.interop;

public class SCRTFreeSurfaceMeshResourceParams {
  /**
   * Set only by the constructor argument and cleared by delete before the native free.
   */
  protected transient boolean swigCMemOwn;
  private transient long nativePtr;

  protected SCRTFreeSurfaceMeshResourceParams(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    nativePtr = cPtr;
  }

  protected static long getCPtr(SCRTFreeSurfaceMeshResourceParams obj) {
    return (obj == null) ? 0 : obj.nativePtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (nativePtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        IxveVio3DNativeJNI.delete_SCRTFreeSurfaceMeshResourceParams(nativePtr);
      }
      nativePtr = 0;
    }
  }

  /**
   * Width and height pass to native code unchanged; zero or negative values are not rejected here.
   */
  public void setM_iWidth(int value) {
    IxveVio3DNativeJNI.SCRTFreeSurfaceMeshResourceParams_m_iWidth_set(nativePtr, this, value);
  }

  public int getM_iWidth() {
    return IxveVio3DNativeJNI.SCRTFreeSurfaceMeshResourceParams_m_iWidth_get(nativePtr, this);
  }

  public void setM_iHeight(int value) {
    IxveVio3DNativeJNI.SCRTFreeSurfaceMeshResourceParams_m_iHeight_set(nativePtr, this, value);
  }

  public int getM_iHeight() {
    return IxveVio3DNativeJNI.SCRTFreeSurfaceMeshResourceParams_m_iHeight_get(nativePtr, this);
  }

  public void setM_pSelectionHelper(TSRSelectionHelper value) {
    // Only the helper's address goes to native code; this wrapper keeps no Java field referring to
    // value, so the caller must keep the helper alive.
    IxveVio3DNativeJNI.SCRTFreeSurfaceMeshResourceParams_m_pSelectionHelper_set(nativePtr, this, TSRSelectionHelper.getCPtr(value), value);
  }

  public TSRSelectionHelper getM_pSelectionHelper() {
    long cPtr = IxveVio3DNativeJNI.SCRTFreeSurfaceMeshResourceParams_m_pSelectionHelper_get(nativePtr, this);
    // Each call builds a new non-owning wrapper, so two calls return distinct Java objects for the
    // same native helper.
    return (cPtr == 0) ? null : new TSRSelectionHelper(cPtr, false);
  }

  public SCRTFreeSurfaceMeshResourceParams() {
    // Allocates and owns a new native object.
    this(IxveVio3DNativeJNI.new_SCRTFreeSurfaceMeshResourceParams(), true);
  }

}
