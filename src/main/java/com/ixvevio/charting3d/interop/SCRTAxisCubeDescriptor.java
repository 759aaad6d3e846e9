/*
 * Holds a handle to a native axis-cube descriptor: a visibility flag, one axis descriptor per axis
 * and four integer display modes. Each value is read or written by a single JNI call on the stored
 * pointer, so no value is kept on the Java side. A handle made by the public constructor owns its
 * native object, while one wrapped from a returned pointer only borrows it. Only an owning handle
 * frees the native memory, in delete or finalize. After delete the pointer is zero, and accessors
 * pass that zero on.
 */
package com.ixvevio.charting3d.interop;

public class SCRTAxisCubeDescriptor extends TSRExposedObject {
  private transient long nativePtr;

  protected SCRTAxisCubeDescriptor(long cPtr, boolean cMemoryOwn) {
    // The base class gets the pointer converted by the upcast call, while this class keeps the
    // unconverted one for its own calls.
    super(IxveVio3DNativeJNI.SCRTAxisCubeDescriptor_SWIGUpcast(cPtr), cMemoryOwn);
    nativePtr = cPtr;
  }

  protected static long getCPtr(SCRTAxisCubeDescriptor obj) {
    // Null maps to a zero pointer.
    return (obj == null) ? 0 : obj.nativePtr;
  }

  @Override
  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  @Override
  public synchronized void delete() {
    // Synchronized and guarded by the zero check, so repeated or concurrent calls free the native
    // object at most once.
    if (nativePtr != 0) {
      if (swigCMemOwn) {
        // The inherited ownership flag is cleared before the native delete. A borrowed handle
        // skips the free and only drops its pointer.
        swigCMemOwn = false;
        IxveVio3DNativeJNI.delete_SCRTAxisCubeDescriptor(nativePtr);
      }
      nativePtr = 0;
    }
    super.delete();
  }

  public void setM_bIsAxisCubeVisible(boolean value) {
    IxveVio3DNativeJNI.SCRTAxisCubeDescriptor_m_bIsAxisCubeVisible_set(nativePtr, this, value);
  }

  public boolean getM_bIsAxisCubeVisible() {
    return IxveVio3DNativeJNI.SCRTAxisCubeDescriptor_m_bIsAxisCubeVisible_get(nativePtr, this);
  }

  public void setM_xAxisDesc(SCRTAxisDescriptor value) {
    IxveVio3DNativeJNI.SCRTAxisCubeDescriptor_m_xAxisDesc_set(nativePtr, this, SCRTAxisDescriptor.getCPtr(value), value);
  }

  public SCRTAxisDescriptor getM_xAxisDesc() {
    long cPtr = IxveVio3DNativeJNI.SCRTAxisCubeDescriptor_m_xAxisDesc_get(nativePtr, this);
    // Ownership is off, so deleting the returned wrapper never frees the axis descriptor behind
    // it. A zero pointer gives null.
    return (cPtr == 0) ? null : new SCRTAxisDescriptor(cPtr, false);
  }

  public void setM_yAxisDesc(SCRTAxisDescriptor value) {
    IxveVio3DNativeJNI.SCRTAxisCubeDescriptor_m_yAxisDesc_set(nativePtr, this, SCRTAxisDescriptor.getCPtr(value), value);
  }

  public SCRTAxisDescriptor getM_yAxisDesc() {
    long cPtr = IxveVio3DNativeJNI.SCRTAxisCubeDescriptor_m_yAxisDesc_get(nativePtr, this);
    return (cPtr == 0) ? null : new SCRTAxisDescriptor(cPtr, false);
  }

  public void setM_zAxisDesc(SCRTAxisDescriptor value) {
    IxveVio3DNativeJNI.SCRTAxisCubeDescriptor_m_zAxisDesc_set(nativePtr, this, SCRTAxisDescriptor.getCPtr(value), value);
  }

  public SCRTAxisDescriptor getM_zAxisDesc() {
    long cPtr = IxveVio3DNativeJNI.SCRTAxisCubeDescriptor_m_zAxisDesc_get(nativePtr, this);
    return (cPtr == 0) ? null : new SCRTAxisDescriptor(cPtr, false);
  }

  public void setM_ePlaneVisibilityMode(int value) {
    // Mode values cross as raw integers, unchecked on the Java side.
    IxveVio3DNativeJNI.SCRTAxisCubeDescriptor_m_ePlaneVisibilityMode_set(nativePtr, this, value);
  }

  public int getM_ePlaneVisibilityMode() {
    return IxveVio3DNativeJNI.SCRTAxisCubeDescriptor_m_ePlaneVisibilityMode_get(nativePtr, this);
  }

  public void setM_eZxPlaneDrawLabelsMode(int value) {
    IxveVio3DNativeJNI.SCRTAxisCubeDescriptor_m_eZxPlaneDrawLabelsMode_set(nativePtr, this, value);
  }

  public int getM_eZxPlaneDrawLabelsMode() {
    return IxveVio3DNativeJNI.SCRTAxisCubeDescriptor_m_eZxPlaneDrawLabelsMode_get(nativePtr, this);
  }

  public void setM_eXyPlaneDrawLabelsMode(int value) {
    IxveVio3DNativeJNI.SCRTAxisCubeDescriptor_m_eXyPlaneDrawLabelsMode_set(nativePtr, this, value);
  }

  public int getM_eXyPlaneDrawLabelsMode() {
    return IxveVio3DNativeJNI.SCRTAxisCubeDescriptor_m_eXyPlaneDrawLabelsMode_get(nativePtr, this);
  }

  public void setM_eZyPlaneDrawLabelsMode(int value) {
    IxveVio3DNativeJNI.SCRTAxisCubeDescriptor_m_eZyPlaneDrawLabelsMode_set(nativePtr, this, value);
  }

  public int getM_eZyPlaneDrawLabelsMode() {
    return IxveVio3DNativeJNI.SCRTAxisCubeDescriptor_m_eZyPlaneDrawLabelsMode_get(nativePtr, this);
  }

  @Override
  public SWIGTYPE_p_TSRObjectType getObjectType() {
    // Returns the native object's own type record, while the static staticClass returns the record
    // for this class. Both come back as non-owning wrappers, or null for zero.
    long cPtr = IxveVio3DNativeJNI.SCRTAxisCubeDescriptor_getObjectType(nativePtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_TSRObjectType(cPtr, false);
  }

  public static String getObjectTypeName() {
    return IxveVio3DNativeJNI.SCRTAxisCubeDescriptor_getObjectTypeName();
  }

  public static void forceLink() {
    IxveVio3DNativeJNI.SCRTAxisCubeDescriptor_forceLink();
  }

  public static SWIGTYPE_p_TSRObjectType staticClass() {
    long cPtr = IxveVio3DNativeJNI.SCRTAxisCubeDescriptor_staticClass();
    return (cPtr == 0) ? null : new SWIGTYPE_p_TSRObjectType(cPtr, false);
  }

  public SCRTAxisCubeDescriptor() {
    // Creates a new native descriptor and takes ownership of it, so delete or finalize frees it.
    this(IxveVio3DNativeJNI.new_SCRTAxisCubeDescriptor(), true);
  }

}
