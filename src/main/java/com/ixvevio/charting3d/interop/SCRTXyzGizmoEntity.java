/*
 * Controls a native XYZ gizmo entity: axis length, corner distance, line thickness, label font,
 * and each axis label's text and colour, all forwarded to the native bridge with this wrapper's
 * address. Render, kind and engine restart override the scene entity versions, so they reach the
 * gizmo's native functions. Colour getters return a new wrapper that owns the native colour it
 * wraps. Colour setters take either a colour wrapper or three float components. The entity is
 * owned when the public constructor builds it and is freed once by delete or finalization.
 */
package com.ixvevio.charting3d.interop;

public class SCRTXyzGizmoEntity extends SCRTSceneEntity {
  /**
   * Address as this subtype; the scene entity base holds the upcast form.
   */
  private transient long nativePtr;

  protected SCRTXyzGizmoEntity(long cPtr, boolean cMemoryOwn) {
    super(IxveVio3DNativeJNI.SCRTXyzGizmoEntity_SWIGUpcast(cPtr), cMemoryOwn);
    nativePtr = cPtr;
  }

  protected static long getCPtr(SCRTXyzGizmoEntity obj) {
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
        // Ownership is dropped before the native delete, so a later finalize call never frees the
        // entity again.
        swigCMemOwn = false;
        IxveVio3DNativeJNI.delete_SCRTXyzGizmoEntity(nativePtr);
      }
      nativePtr = 0;
    }
    super.delete();
  }

  public SCRTXyzGizmoEntity() {
    this(IxveVio3DNativeJNI.new_SCRTXyzGizmoEntity(), true);
  }

  @Override
public void render() {
    IxveVio3DNativeJNI.SCRTXyzGizmoEntity_render(nativePtr, this);
  }

  @Override
public int getKind() {
    return IxveVio3DNativeJNI.SCRTXyzGizmoEntity_getKind(nativePtr, this);
  }

  public float getAxisLength() {
    return IxveVio3DNativeJNI.SCRTXyzGizmoEntity_getAxisLength(nativePtr, this);
  }

  public void setAxisLength(float _fValue) {
    IxveVio3DNativeJNI.SCRTXyzGizmoEntity_setAxisLength(nativePtr, this, _fValue);
  }

  public float getCornerDistance() {
    return IxveVio3DNativeJNI.SCRTXyzGizmoEntity_getCornerDistance(nativePtr, this);
  }

  public void setCornerDistance(float _fValue) {
    IxveVio3DNativeJNI.SCRTXyzGizmoEntity_setCornerDistance(nativePtr, this, _fValue);
  }

  public float getLineThickness() {
    return IxveVio3DNativeJNI.SCRTXyzGizmoEntity_getLineThickness(nativePtr, this);
  }

  public void setLineThickness(float _fValue) {
    IxveVio3DNativeJNI.SCRTXyzGizmoEntity_setLineThickness(nativePtr, this, _fValue);
  }

  public String getLabelsFontName() {
    return IxveVio3DNativeJNI.SCRTXyzGizmoEntity_getLabelsFontName(nativePtr, this);
  }

  public void setLabelsFontName(String _cpcValue) {
    IxveVio3DNativeJNI.SCRTXyzGizmoEntity_setLabelsFontName(nativePtr, this, _cpcValue);
  }

  public long getLabelsFontSize() {
    return IxveVio3DNativeJNI.SCRTXyzGizmoEntity_getLabelsFontSize(nativePtr, this);
  }

  public void setLabelsFontSize(long _uiValue) {
    IxveVio3DNativeJNI.SCRTXyzGizmoEntity_setLabelsFontSize(nativePtr, this, _uiValue);
  }

  public String getLabelXText() {
    return IxveVio3DNativeJNI.SCRTXyzGizmoEntity_getLabelXText(nativePtr, this);
  }

  public void setLabelXText(String _cpcValue) {
    IxveVio3DNativeJNI.SCRTXyzGizmoEntity_setLabelXText(nativePtr, this, _cpcValue);
  }

  public TSRColor3 getLabelXColor() {
    // The wrapper is created with ownership true, so deleting or finalizing it frees that native
    // colour; the Y and Z getters follow the same rule.
    return new TSRColor3(IxveVio3DNativeJNI.SCRTXyzGizmoEntity_getLabelXColor(nativePtr, this), true);
  }

  public void setLabelXColor(TSRColor3 _cValue) {
    // A null colour is sent as address 0.
    IxveVio3DNativeJNI.SCRTXyzGizmoEntity_setLabelXColor__SWIG_0(nativePtr, this, TSRColor3.getCPtr(_cValue), _cValue);
  }

  public void setLabelXColor(float _fX, float _fY, float _fZ) {
    // Component overload: the three floats go straight to the native setter, with no colour
    // wrapper.
    IxveVio3DNativeJNI.SCRTXyzGizmoEntity_setLabelXColor__SWIG_1(nativePtr, this, _fX, _fY, _fZ);
  }

  public String getLabelYText() {
    return IxveVio3DNativeJNI.SCRTXyzGizmoEntity_getLabelYText(nativePtr, this);
  }

  public void setLabelYText(String _cpcValue) {
    IxveVio3DNativeJNI.SCRTXyzGizmoEntity_setLabelYText(nativePtr, this, _cpcValue);
  }

  public TSRColor3 getLabelYColor() {
    return new TSRColor3(IxveVio3DNativeJNI.SCRTXyzGizmoEntity_getLabelYColor(nativePtr, this), true);
  }

  public void setLabelYColor(TSRColor3 _cValue) {
    IxveVio3DNativeJNI.SCRTXyzGizmoEntity_setLabelYColor__SWIG_0(nativePtr, this, TSRColor3.getCPtr(_cValue), _cValue);
  }

  public void setLabelYColor(float _fX, float _fY, float _fZ) {
    IxveVio3DNativeJNI.SCRTXyzGizmoEntity_setLabelYColor__SWIG_1(nativePtr, this, _fX, _fY, _fZ);
  }

  public String getLabelZText() {
    return IxveVio3DNativeJNI.SCRTXyzGizmoEntity_getLabelZText(nativePtr, this);
  }

  public void setLabelZText(String _cpcValue) {
    IxveVio3DNativeJNI.SCRTXyzGizmoEntity_setLabelZText(nativePtr, this, _cpcValue);
  }

  public TSRColor3 getLabelZColor() {
    return new TSRColor3(IxveVio3DNativeJNI.SCRTXyzGizmoEntity_getLabelZColor__SWIG_0(nativePtr, this), true);
  }

  public void getLabelZColor(TSRColor3 _cValue) {
    // This overload returns nothing and passes the given colour's address to the second native
    // variant of the Z colour getter; a null colour becomes address 0.
    IxveVio3DNativeJNI.SCRTXyzGizmoEntity_getLabelZColor__SWIG_1(nativePtr, this, TSRColor3.getCPtr(_cValue), _cValue);
  }

  public void setLabelZColor(float _fX, float _fY, float _fZ) {
    // The Z colour has only this component form of setter.
    IxveVio3DNativeJNI.SCRTXyzGizmoEntity_setLabelZColor(nativePtr, this, _fX, _fY, _fZ);
  }

  @Override
public void onEngineRestart() {
    IxveVio3DNativeJNI.SCRTXyzGizmoEntity_onEngineRestart(nativePtr, this);
  }

}
