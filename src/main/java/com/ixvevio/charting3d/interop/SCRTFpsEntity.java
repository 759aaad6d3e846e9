/*
 * Wraps a native frames-per-second scene entity as a subclass of the scene-entity wrapper. It
 * forwards render, kind, engine-restart and text styling calls. It keeps its own derived address
 * beside the parent's upcast one, and it clears ownership before handing on to the parent's
 * delete().
 */
package com.ixvevio.charting3d.interop;

public class SCRTFpsEntity extends SCRTSceneEntity {
  private transient long nativePtr;

  protected SCRTFpsEntity(long cPtr, boolean cMemoryOwn) {
    // The parent receives the upcast address while this class keeps cPtr, so each level calls
    // native code with the address of its own type.
    super(IxveVio3DNativeJNI.SCRTFpsEntity_SWIGUpcast(cPtr), cMemoryOwn);
    nativePtr = cPtr;
  }

  protected static long getCPtr(SCRTFpsEntity obj) {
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
        swigCMemOwn = false;
        IxveVio3DNativeJNI.delete_SCRTFpsEntity(nativePtr);
      }
      nativePtr = 0;
    }
    super.delete();
  }

  public SCRTFpsEntity() {
    this(IxveVio3DNativeJNI.new_SCRTFpsEntity(), true);
  }

  @Override
  public void render() {
    IxveVio3DNativeJNI.SCRTFpsEntity_render(nativePtr, this);
  }

  @Override
  public int getKind() {
    return IxveVio3DNativeJNI.SCRTFpsEntity_getKind(nativePtr, this);
  }

  public String getFontName() {
    return IxveVio3DNativeJNI.SCRTFpsEntity_getFontName(nativePtr, this);
  }

  public void setFontName(String _cpcValue) {
    IxveVio3DNativeJNI.SCRTFpsEntity_setFontName(nativePtr, this, _cpcValue);
  }

  public int getFontSize() {
    return IxveVio3DNativeJNI.SCRTFpsEntity_getFontSize(nativePtr, this);
  }

  public void setFontSize(long _uiValue) {
    IxveVio3DNativeJNI.SCRTFpsEntity_setFontSize(nativePtr, this, _uiValue);
  }

  public TSRColor3 getTextColor() {
    // Unlike the pointer getters, this wraps the result with ownership true, so the colour object
    // is freed when that wrapper is deleted or finalized.
    return new TSRColor3(IxveVio3DNativeJNI.SCRTFpsEntity_getTextColor(nativePtr, this), true);
  }

  public void setTextColor(TSRColor3 _value) {
    IxveVio3DNativeJNI.SCRTFpsEntity_setTextColor__SWIG_0(nativePtr, this, TSRColor3.getCPtr(_value), _value);
  }

  public void setTextColor(float _fX, float _fY, float _fZ) {
    // Component-wise overload that sets the colour without building a TSRColor3 wrapper.
    IxveVio3DNativeJNI.SCRTFpsEntity_setTextColor__SWIG_1(nativePtr, this, _fX, _fY, _fZ);
  }

  @Override
  public void onEngineRestart() {
    IxveVio3DNativeJNI.SCRTFpsEntity_onEngineRestart(nativePtr, this);
  }
}
