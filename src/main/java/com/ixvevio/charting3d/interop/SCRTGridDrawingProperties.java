/*
 * Mirrors a native grid-drawing settings structure: draw mode, gradient and solid-cell switches,
 * stroke and contour geometry, lighting values, colors and back-side drawing. Each getter and
 * setter passes nativePtr to one static bridge method, so values live only in native memory and
 * every read crosses the bridge. Callers fill an instance and pass it to
 * SCRTFreeSurfaceSceneEntity.setGridDrawingProperties. An instance deleted before that call sends
 * address 0, because getCPtr returns the zeroed nativePtr.
 */
package com.ixvevio.charting3d.interop;

public class SCRTGridDrawingProperties {
  /**
   * True only for an instance built by the public constructor until delete clears it.
   */
  protected transient boolean swigCMemOwn;
  /**
   * Native address read by every accessor; 0 after delete.
   */
  private transient long nativePtr;

  protected SCRTGridDrawingProperties(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    nativePtr = cPtr;
  }

  protected static long getCPtr(SCRTGridDrawingProperties obj) {
    return (obj == null) ? 0 : obj.nativePtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  /**
   * Frees the native structure only when owned, then zeroes the address either way, so repeated
   * calls do nothing.
   */
  public synchronized void delete() {
    if (nativePtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        IxveVio3DNativeJNI.delete_SCRTGridDrawingProperties(nativePtr);
      }
      nativePtr = 0;
    }
  }

  /**
   * The draw mode travels as a plain int with no Java-side range check.
   */
  public void setM_eDrawMeshAs(int value) {
    IxveVio3DNativeJNI.SCRTGridDrawingProperties_m_eDrawMeshAs_set(nativePtr, this, value);
  }

  public int getM_eDrawMeshAs() {
    return IxveVio3DNativeJNI.SCRTGridDrawingProperties_m_eDrawMeshAs_get(nativePtr, this);
  }

  /**
   * The switch is passed as a Java boolean and read back the same way from native memory.
   */
  public void setM_bUseGradient(boolean value) {
    IxveVio3DNativeJNI.SCRTGridDrawingProperties_m_bUseGradient_set(nativePtr, this, value);
  }

  public boolean getM_bUseGradient() {
    return IxveVio3DNativeJNI.SCRTGridDrawingProperties_m_bUseGradient_get(nativePtr, this);
  }

  public void setM_bUseSolidCells(boolean value) {
    IxveVio3DNativeJNI.SCRTGridDrawingProperties_m_bUseSolidCells_set(nativePtr, this, value);
  }

  public boolean getM_bUseSolidCells() {
    return IxveVio3DNativeJNI.SCRTGridDrawingProperties_m_bUseSolidCells_get(nativePtr, this);
  }

  /**
   * Thickness values reach native code unchanged; zero or negative values are not rejected here.
   */
  public void setM_fStrokeThickness(float value) {
    IxveVio3DNativeJNI.SCRTGridDrawingProperties_m_fStrokeThickness_set(nativePtr, this, value);
  }

  public float getM_fStrokeThickness() {
    return IxveVio3DNativeJNI.SCRTGridDrawingProperties_m_fStrokeThickness_get(nativePtr, this);
  }

  public void setM_fContourThickness(float value) {
    IxveVio3DNativeJNI.SCRTGridDrawingProperties_m_fContourThickness_set(nativePtr, this, value);
  }

  public float getM_fContourThickness() {
    return IxveVio3DNativeJNI.SCRTGridDrawingProperties_m_fContourThickness_get(nativePtr, this);
  }

  /**
   * Interval, offset and thickness are separate floats with no check here that they fit together,
   * for example a zero interval.
   */
  public void setM_fContourInterval(float value) {
    IxveVio3DNativeJNI.SCRTGridDrawingProperties_m_fContourInterval_set(nativePtr, this, value);
  }

  public float getM_fContourInterval() {
    return IxveVio3DNativeJNI.SCRTGridDrawingProperties_m_fContourInterval_get(nativePtr, this);
  }

  public void setM_fContourOffset(float value) {
    IxveVio3DNativeJNI.SCRTGridDrawingProperties_m_fContourOffset_set(nativePtr, this, value);
  }

  public float getM_fContourOffset() {
    return IxveVio3DNativeJNI.SCRTGridDrawingProperties_m_fContourOffset_get(nativePtr, this);
  }

  /**
   * The color vector's address goes to native code, and null becomes address 0.
   */
  public void setM_vWireframeStroke(TSRVector4 value) {
    IxveVio3DNativeJNI.SCRTGridDrawingProperties_m_vWireframeStroke_set(nativePtr, this, TSRVector4.getCPtr(value), value);
  }

  public TSRVector4 getM_vWireframeStroke() {
    long cPtr = IxveVio3DNativeJNI.SCRTGridDrawingProperties_m_vWireframeStroke_get(nativePtr, this);
    // Returns a new non-owning TSRVector4 on each call, or null for address 0.
    return (cPtr == 0) ? null : new TSRVector4(cPtr, false);
  }

  public void setM_vContourColor(TSRVector4 value) {
    IxveVio3DNativeJNI.SCRTGridDrawingProperties_m_vContourColor_set(nativePtr, this, TSRVector4.getCPtr(value), value);
  }

  public TSRVector4 getM_vContourColor() {
    long cPtr = IxveVio3DNativeJNI.SCRTGridDrawingProperties_m_vContourColor_get(nativePtr, this);
    return (cPtr == 0) ? null : new TSRVector4(cPtr, false);
  }

  /**
   * Held as a float rather than a boolean, so any numeric value passes through unchanged.
   */
  public void setM_fHardNormals(float value) {
    IxveVio3DNativeJNI.SCRTGridDrawingProperties_m_fHardNormals_set(nativePtr, this, value);
  }

  public float getM_fHardNormals() {
    return IxveVio3DNativeJNI.SCRTGridDrawingProperties_m_fHardNormals_get(nativePtr, this);
  }

  public void setM_fHighlight(float value) {
    IxveVio3DNativeJNI.SCRTGridDrawingProperties_m_fHighlight_set(nativePtr, this, value);
  }

  public float getM_fHighlight() {
    return IxveVio3DNativeJNI.SCRTGridDrawingProperties_m_fHighlight_get(nativePtr, this);
  }

  public void setM_fShininess(float value) {
    IxveVio3DNativeJNI.SCRTGridDrawingProperties_m_fShininess_set(nativePtr, this, value);
  }

  public float getM_fShininess() {
    return IxveVio3DNativeJNI.SCRTGridDrawingProperties_m_fShininess_get(nativePtr, this);
  }

  /**
   * Lighting amount, like highlight and shininess, is a raw float with no clamping on the Java
   * side.
   */
  public void setM_fLightingAmount(float value) {
    IxveVio3DNativeJNI.SCRTGridDrawingProperties_m_fLightingAmount_set(nativePtr, this, value);
  }

  public float getM_fLightingAmount() {
    return IxveVio3DNativeJNI.SCRTGridDrawingProperties_m_fLightingAmount_get(nativePtr, this);
  }

  /**
   * Stored in the native structure and read back through the bridge.
   */
  public void setM_bDrawBackSide(boolean value) {
    IxveVio3DNativeJNI.SCRTGridDrawingProperties_m_bDrawBackSide_set(nativePtr, this, value);
  }

  public boolean getM_bDrawBackSide() {
    return IxveVio3DNativeJNI.SCRTGridDrawingProperties_m_bDrawBackSide_get(nativePtr, this);
  }

  public SCRTGridDrawingProperties() {
    // Allocates and owns a new native settings structure, freed by delete or finalization.
    this(IxveVio3DNativeJNI.new_SCRTGridDrawingProperties(), true);
  }

}
