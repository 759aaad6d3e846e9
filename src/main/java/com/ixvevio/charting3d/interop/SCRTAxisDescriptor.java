/*
 * Wraps a native axis description. It covers the title, range size, major and minor positions,
 * major and exponent label lists, four line and tick styles, text style, band, background and
 * border colours, offsets, border thickness, two raw style codes and a set of enable flags. Each
 * getter and setter is one JNI call on the stored pointer, so values live only in native memory.
 * The Java object holds just that pointer and the inherited ownership flag. Struct-valued getters
 * return borrowed wrappers around the pointer the native side returns, while the public
 * constructor makes an owning handle that delete or finalize frees.
 */
package com.ixvevio.charting3d.interop;

public class SCRTAxisDescriptor extends TSRExposedObject {
  /**
   * Pointer to the native descriptor as this class sees it; it is zero after delete.
   */
  private transient long nativePtr;

  protected SCRTAxisDescriptor(long cPtr, boolean cMemoryOwn) {
    // The base class is given the upcast pointer, and this class keeps the raw one.
    super(IxveVio3DNativeJNI.SCRTAxisDescriptor_SWIGUpcast(cPtr), cMemoryOwn);
    nativePtr = cPtr;
  }

  protected static long getCPtr(SCRTAxisDescriptor obj) {
    // Null maps to a zero pointer.
    return (obj == null) ? 0 : obj.nativePtr;
  }

  @Override
  @SuppressWarnings("deprecation")
  protected void finalize() {
    // Runs the same release path as an explicit delete. A handle that was already deleted finds a
    // zero pointer and only reaches the base class's delete.
    delete();
  }

  @Override
  public synchronized void delete() {
    // The synchronized zero check, together with the flag being cleared before the native delete,
    // means the object is freed at most once, and only by an owning handle.
    if (nativePtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        IxveVio3DNativeJNI.delete_SCRTAxisDescriptor(nativePtr);
      }
      nativePtr = 0;
    }
    // The base class releases its part after this class has dropped its pointer.
    super.delete();
  }

  public void setM_strTitle(String value) {
    // No copy of the title is kept in Java; each get asks the native object again.
    IxveVio3DNativeJNI.SCRTAxisDescriptor_m_strTitle_set(nativePtr, this, value);
  }

  public String getM_strTitle() {
    return IxveVio3DNativeJNI.SCRTAxisDescriptor_m_strTitle_get(nativePtr, this);
  }

  public void setM_fRangeSize(float value) {
    // No check on sign or zero is made before the value reaches native code.
    IxveVio3DNativeJNI.SCRTAxisDescriptor_m_fRangeSize_set(nativePtr, this, value);
  }

  public float getM_fRangeSize() {
    return IxveVio3DNativeJNI.SCRTAxisDescriptor_m_fRangeSize_get(nativePtr, this);
  }

  public void setM_afMajors(Vectorf value) {
    // The vector's pointer is sent, with null as zero. The Java vector object is passed as well,
    // so it stays reachable for the length of the call.
    IxveVio3DNativeJNI.SCRTAxisDescriptor_m_afMajors_set(nativePtr, this, Vectorf.getCPtr(value), value);
  }

  public Vectorf getM_afMajors() {
    long cPtr = IxveVio3DNativeJNI.SCRTAxisDescriptor_m_afMajors_get(nativePtr, this);
    // The returned vector wrapper does not own its memory, so deleting it leaves the descriptor's
    // data untouched. A zero pointer gives null.
    return (cPtr == 0) ? null : new Vectorf(cPtr, false);
  }

  public void setM_afMinors(Vectorf value) {
    IxveVio3DNativeJNI.SCRTAxisDescriptor_m_afMinors_set(nativePtr, this, Vectorf.getCPtr(value), value);
  }

  public Vectorf getM_afMinors() {
    long cPtr = IxveVio3DNativeJNI.SCRTAxisDescriptor_m_afMinors_get(nativePtr, this);
    return (cPtr == 0) ? null : new Vectorf(cPtr, false);
  }

  public void setM_astrMajorLabels(Vectorwstr value) {
    // Major labels and exponent labels are separate wide-string lists, each set on its own with no
    // check against the other lists or the major positions.
    IxveVio3DNativeJNI.SCRTAxisDescriptor_m_astrMajorLabels_set(nativePtr, this, Vectorwstr.getCPtr(value), value);
  }

  public Vectorwstr getM_astrMajorLabels() {
    long cPtr = IxveVio3DNativeJNI.SCRTAxisDescriptor_m_astrMajorLabels_get(nativePtr, this);
    return (cPtr == 0) ? null : new Vectorwstr(cPtr, false);
  }

  public void setM_astrMajorExpLabels(Vectorwstr value) {
    IxveVio3DNativeJNI.SCRTAxisDescriptor_m_astrMajorExpLabels_set(nativePtr, this, Vectorwstr.getCPtr(value), value);
  }

  public Vectorwstr getM_astrMajorExpLabels() {
    long cPtr = IxveVio3DNativeJNI.SCRTAxisDescriptor_m_astrMajorExpLabels_get(nativePtr, this);
    return (cPtr == 0) ? null : new Vectorwstr(cPtr, false);
  }

  public void setM_uiLabelStyle(long value) {
    // Label style crosses as a raw long, not validated on the Java side.
    IxveVio3DNativeJNI.SCRTAxisDescriptor_m_uiLabelStyle_set(nativePtr, this, value);
  }

  public long getM_uiLabelStyle() {
    return IxveVio3DNativeJNI.SCRTAxisDescriptor_m_uiLabelStyle_get(nativePtr, this);
  }

  public void setM_MajorLineStyle(SCRTTickStyle value) {
    // All four style fields follow this pattern: set by pointer with null as zero, and read back
    // as a non-owning wrapper or null.
    IxveVio3DNativeJNI.SCRTAxisDescriptor_m_MajorLineStyle_set(nativePtr, this, SCRTTickStyle.getCPtr(value), value);
  }

  public SCRTTickStyle getM_MajorLineStyle() {
    long cPtr = IxveVio3DNativeJNI.SCRTAxisDescriptor_m_MajorLineStyle_get(nativePtr, this);
    return (cPtr == 0) ? null : new SCRTTickStyle(cPtr, false);
  }

  public void setM_MajorTickStyle(SCRTTickStyle value) {
    IxveVio3DNativeJNI.SCRTAxisDescriptor_m_MajorTickStyle_set(nativePtr, this, SCRTTickStyle.getCPtr(value), value);
  }

  public SCRTTickStyle getM_MajorTickStyle() {
    long cPtr = IxveVio3DNativeJNI.SCRTAxisDescriptor_m_MajorTickStyle_get(nativePtr, this);
    return (cPtr == 0) ? null : new SCRTTickStyle(cPtr, false);
  }

  public void setM_MinorLineStyle(SCRTTickStyle value) {
    IxveVio3DNativeJNI.SCRTAxisDescriptor_m_MinorLineStyle_set(nativePtr, this, SCRTTickStyle.getCPtr(value), value);
  }

  public SCRTTickStyle getM_MinorLineStyle() {
    long cPtr = IxveVio3DNativeJNI.SCRTAxisDescriptor_m_MinorLineStyle_get(nativePtr, this);
    return (cPtr == 0) ? null : new SCRTTickStyle(cPtr, false);
  }

  public void setM_MinorTickStyle(SCRTTickStyle value) {
    IxveVio3DNativeJNI.SCRTAxisDescriptor_m_MinorTickStyle_set(nativePtr, this, SCRTTickStyle.getCPtr(value), value);
  }

  public SCRTTickStyle getM_MinorTickStyle() {
    long cPtr = IxveVio3DNativeJNI.SCRTAxisDescriptor_m_MinorTickStyle_get(nativePtr, this);
    return (cPtr == 0) ? null : new SCRTTickStyle(cPtr, false);
  }

  public void setM_uiAxisBandStyle(long value) {
    // As with the label style, this is a raw long passed unchecked.
    IxveVio3DNativeJNI.SCRTAxisDescriptor_m_uiAxisBandStyle_set(nativePtr, this, value);
  }

  public long getM_uiAxisBandStyle() {
    return IxveVio3DNativeJNI.SCRTAxisDescriptor_m_uiAxisBandStyle_get(nativePtr, this);
  }

  public void setM_bMajorLinesEnabled(boolean value) {
    // Each enable flag is a single boolean on the native object. The Java side does not tie any
    // flag to another, or to the related style and colour fields.
    IxveVio3DNativeJNI.SCRTAxisDescriptor_m_bMajorLinesEnabled_set(nativePtr, this, value);
  }

  public boolean getM_bMajorLinesEnabled() {
    return IxveVio3DNativeJNI.SCRTAxisDescriptor_m_bMajorLinesEnabled_get(nativePtr, this);
  }

  public void setM_bMinorLinesEnabled(boolean value) {
    IxveVio3DNativeJNI.SCRTAxisDescriptor_m_bMinorLinesEnabled_set(nativePtr, this, value);
  }

  public boolean getM_bMinorLinesEnabled() {
    return IxveVio3DNativeJNI.SCRTAxisDescriptor_m_bMinorLinesEnabled_get(nativePtr, this);
  }

  public void setM_bMajorTicksEnabled(boolean value) {
    IxveVio3DNativeJNI.SCRTAxisDescriptor_m_bMajorTicksEnabled_set(nativePtr, this, value);
  }

  public boolean getM_bMajorTicksEnabled() {
    return IxveVio3DNativeJNI.SCRTAxisDescriptor_m_bMajorTicksEnabled_get(nativePtr, this);
  }

  public void setM_bMinorTicksEnabled(boolean value) {
    IxveVio3DNativeJNI.SCRTAxisDescriptor_m_bMinorTicksEnabled_set(nativePtr, this, value);
  }

  public boolean getM_bMinorTicksEnabled() {
    return IxveVio3DNativeJNI.SCRTAxisDescriptor_m_bMinorTicksEnabled_get(nativePtr, this);
  }

  public void setM_bBandsEnabled(boolean value) {
    IxveVio3DNativeJNI.SCRTAxisDescriptor_m_bBandsEnabled_set(nativePtr, this, value);
  }

  public boolean getM_bBandsEnabled() {
    return IxveVio3DNativeJNI.SCRTAxisDescriptor_m_bBandsEnabled_get(nativePtr, this);
  }

  public void setM_bBackgroundEnabled(boolean value) {
    IxveVio3DNativeJNI.SCRTAxisDescriptor_m_bBackgroundEnabled_set(nativePtr, this, value);
  }

  public boolean getM_bBackgroundEnabled() {
    return IxveVio3DNativeJNI.SCRTAxisDescriptor_m_bBackgroundEnabled_get(nativePtr, this);
  }

  public void setM_bLabelsEnabled(boolean value) {
    IxveVio3DNativeJNI.SCRTAxisDescriptor_m_bLabelsEnabled_set(nativePtr, this, value);
  }

  public boolean getM_bLabelsEnabled() {
    return IxveVio3DNativeJNI.SCRTAxisDescriptor_m_bLabelsEnabled_get(nativePtr, this);
  }

  public void setM_bDepthIgnoreEnabled(boolean value) {
    IxveVio3DNativeJNI.SCRTAxisDescriptor_m_bDepthIgnoreEnabled_set(nativePtr, this, value);
  }

  public boolean getM_bDepthIgnoreEnabled() {
    return IxveVio3DNativeJNI.SCRTAxisDescriptor_m_bDepthIgnoreEnabled_get(nativePtr, this);
  }

  public void setM_fTextOffset(float value) {
    // Offsets are plain floats sent unchanged, with no range check here.
    IxveVio3DNativeJNI.SCRTAxisDescriptor_m_fTextOffset_set(nativePtr, this, value);
  }

  public float getM_fTextOffset() {
    return IxveVio3DNativeJNI.SCRTAxisDescriptor_m_fTextOffset_get(nativePtr, this);
  }

  public void setM_fTitleOffset(float value) {
    IxveVio3DNativeJNI.SCRTAxisDescriptor_m_fTitleOffset_set(nativePtr, this, value);
  }

  public float getM_fTitleOffset() {
    return IxveVio3DNativeJNI.SCRTAxisDescriptor_m_fTitleOffset_get(nativePtr, this);
  }

  public void setM_fVerticalOffset(float value) {
    IxveVio3DNativeJNI.SCRTAxisDescriptor_m_fVerticalOffset_set(nativePtr, this, value);
  }

  public float getM_fVerticalOffset() {
    return IxveVio3DNativeJNI.SCRTAxisDescriptor_m_fVerticalOffset_get(nativePtr, this);
  }

  public void setM_vBandColor(TSRVector4 value) {
    // Colours are four-component vectors passed by pointer, with null as zero. Getters return
    // non-owning wrappers, or null for zero.
    IxveVio3DNativeJNI.SCRTAxisDescriptor_m_vBandColor_set(nativePtr, this, TSRVector4.getCPtr(value), value);
  }

  public TSRVector4 getM_vBandColor() {
    long cPtr = IxveVio3DNativeJNI.SCRTAxisDescriptor_m_vBandColor_get(nativePtr, this);
    return (cPtr == 0) ? null : new TSRVector4(cPtr, false);
  }

  public void setM_vBackgroundColor(TSRVector4 value) {
    IxveVio3DNativeJNI.SCRTAxisDescriptor_m_vBackgroundColor_set(nativePtr, this, TSRVector4.getCPtr(value), value);
  }

  public TSRVector4 getM_vBackgroundColor() {
    long cPtr = IxveVio3DNativeJNI.SCRTAxisDescriptor_m_vBackgroundColor_get(nativePtr, this);
    return (cPtr == 0) ? null : new TSRVector4(cPtr, false);
  }

  public void setM_TextStyle(SCRTTextStyle value) {
    // Text style is set by pointer and read back as a borrowed wrapper, the same as the tick
    // styles.
    IxveVio3DNativeJNI.SCRTAxisDescriptor_m_TextStyle_set(nativePtr, this, SCRTTextStyle.getCPtr(value), value);
  }

  public SCRTTextStyle getM_TextStyle() {
    long cPtr = IxveVio3DNativeJNI.SCRTAxisDescriptor_m_TextStyle_get(nativePtr, this);
    return (cPtr == 0) ? null : new SCRTTextStyle(cPtr, false);
  }

  public void setM_fBorderThickness(float value) {
    // Thickness is a plain float with no range check here.
    IxveVio3DNativeJNI.SCRTAxisDescriptor_m_fBorderThickness_set(nativePtr, this, value);
  }

  public float getM_fBorderThickness() {
    return IxveVio3DNativeJNI.SCRTAxisDescriptor_m_fBorderThickness_get(nativePtr, this);
  }

  public void setM_vBorderColor(TSRVector4 value) {
    IxveVio3DNativeJNI.SCRTAxisDescriptor_m_vBorderColor_set(nativePtr, this, TSRVector4.getCPtr(value), value);
  }

  public TSRVector4 getM_vBorderColor() {
    long cPtr = IxveVio3DNativeJNI.SCRTAxisDescriptor_m_vBorderColor_get(nativePtr, this);
    return (cPtr == 0) ? null : new TSRVector4(cPtr, false);
  }

  @Override
  public SWIGTYPE_p_TSRObjectType getObjectType() {
    // Gives the native object's runtime type record, while staticClass gives the one for this
    // class. Both are non-owning wrappers, or null for zero.
    long cPtr = IxveVio3DNativeJNI.SCRTAxisDescriptor_getObjectType(nativePtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_TSRObjectType(cPtr, false);
  }

  public static String getObjectTypeName() {
    return IxveVio3DNativeJNI.SCRTAxisDescriptor_getObjectTypeName();
  }

  public static void forceLink() {
    // Only calls the native forceLink entry; nothing is returned or stored in Java.
    IxveVio3DNativeJNI.SCRTAxisDescriptor_forceLink();
  }

  public static SWIGTYPE_p_TSRObjectType staticClass() {
    long cPtr = IxveVio3DNativeJNI.SCRTAxisDescriptor_staticClass();
    return (cPtr == 0) ? null : new SWIGTYPE_p_TSRObjectType(cPtr, false);
  }

  public SCRTAxisDescriptor() {
    // Creates a new native descriptor with ownership on, so delete or finalize frees it.
    this(IxveVio3DNativeJNI.new_SCRTAxisDescriptor(), true);
  }

}
