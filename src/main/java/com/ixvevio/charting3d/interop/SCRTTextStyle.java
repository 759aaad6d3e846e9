/*
 * Wraps a native text style so Java code can read and write its font, size, DPI scaling, colour
 * and alignment fields. Each accessor forwards to a static native call, passing the stored address
 * and this wrapper, and keeps no field value on the Java side. The public constructor allocates a
 * native object that the wrapper owns, and delete frees it at most once before the base class
 * drops its own view of the pointer.
 */
package com.ixvevio.charting3d.interop;

public class SCRTTextStyle extends TSRExposedObject {
  /**
   * Address of the native object as this type; the base class keeps the address converted to its
   * own type, and the two may differ.
   */
  private transient long nativePtr;

  protected SCRTTextStyle(long cPtr, boolean cMemoryOwn) {
    // The upcast is needed because the base constructor expects the address as its own native
    // type; cMemoryOwn tells the base whether deletion frees the object.
    super(IxveVio3DNativeJNI.SCRTTextStyle_SWIGUpcast(cPtr), cMemoryOwn);
    nativePtr = cPtr;
  }

  protected static long getCPtr(SCRTTextStyle obj) {
    // A null wrapper maps to address 0, so native calls receive a null pointer.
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
        // Ownership is cleared before the native delete, so a later call skips the free, for
        // example finalize after an explicit delete; zeroing the address afterwards turns later
        // calls into no-ops here.
        swigCMemOwn = false;
        IxveVio3DNativeJNI.delete_SCRTTextStyle(nativePtr);
      }
      nativePtr = 0;
    }
    super.delete();
  }

  @Override
public SWIGTYPE_p_TSRObjectType getObjectType() {
    long cPtr = IxveVio3DNativeJNI.SCRTTextStyle_getObjectType(nativePtr, this);
    // Zero becomes null; otherwise the wrapper has ownership false, so deleting it never frees the
    // native type descriptor.
    return (cPtr == 0) ? null : new SWIGTYPE_p_TSRObjectType(cPtr, false);
  }

  public static String getObjectTypeName() {
    return IxveVio3DNativeJNI.SCRTTextStyle_getObjectTypeName();
  }

  public static void forceLink() {
    IxveVio3DNativeJNI.SCRTTextStyle_forceLink();
  }

  public static SWIGTYPE_p_TSRObjectType staticClass() {
    long cPtr = IxveVio3DNativeJNI.SCRTTextStyle_staticClass();
    return (cPtr == 0) ? null : new SWIGTYPE_p_TSRObjectType(cPtr, false);
  }

  public void setM_strFont(String value) {
    IxveVio3DNativeJNI.SCRTTextStyle_m_strFont_set(nativePtr, this, value);
  }

  public String getM_strFont() {
    return IxveVio3DNativeJNI.SCRTTextStyle_m_strFont_get(nativePtr, this);
  }

  public void setM_fSize(float value) {
    IxveVio3DNativeJNI.SCRTTextStyle_m_fSize_set(nativePtr, this, value);
  }

  public float getM_fSize() {
    return IxveVio3DNativeJNI.SCRTTextStyle_m_fSize_get(nativePtr, this);
  }

  public void setM_fDpiScaling(float value) {
    IxveVio3DNativeJNI.SCRTTextStyle_m_fDpiScaling_set(nativePtr, this, value);
  }

  public float getM_fDpiScaling() {
    return IxveVio3DNativeJNI.SCRTTextStyle_m_fDpiScaling_get(nativePtr, this);
  }

  public void setM_uiARGBColor(int value) {
    IxveVio3DNativeJNI.SCRTTextStyle_m_uiARGBColor_set(nativePtr, this, value);
  }

  public int getM_uiARGBColor() {
    return IxveVio3DNativeJNI.SCRTTextStyle_m_uiARGBColor_get(nativePtr, this);
  }

  public void setM_alignement(int value) {
    IxveVio3DNativeJNI.SCRTTextStyle_m_alignement_set(nativePtr, this, value);
  }

  public int getM_alignement() {
    return IxveVio3DNativeJNI.SCRTTextStyle_m_alignement_get(nativePtr, this);
  }

  public SCRTTextStyle() {
    // Allocates a new native object and takes ownership of it.
    this(IxveVio3DNativeJNI.new_SCRTTextStyle(), true);
  }

}
