/*
 * Wraps a native grid mesh through a JNI handle. The public constructor creates the native object
 * and keeps its address, and each public method sends that address and its arguments to one native
 * call. An ownership flag decides whether delete frees the native object, and finalize calls
 * delete as a fallback.
 */
package com.ixvevio.charting3d.interop;

public class SCRTGridMesh {
  /**
   * Native address of the wrapped object; 0 after delete, and later calls then pass 0 to native
   * code.
   */
  private transient long nativePtr;
  /**
   * True only when this wrapper must free the native object; the public constructor sets it, and
   * the protected one takes it from its caller.
   */
  protected transient boolean swigCMemOwn;

  protected SCRTGridMesh(long cPtr, boolean cMemoryOwn) {
    this.swigCMemOwn = cMemoryOwn;
    this.nativePtr = cPtr;
  }

  /**
   * Gives 0 for null, so other wrappers can pass an absent mesh as a null native pointer.
   */
  protected static long getCPtr(SCRTGridMesh obj) {
    return (obj == null) ? 0 : obj.nativePtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * The flag is cleared before the native free and the pointer is zeroed after it. A second call,
   * for example from finalize after an explicit delete, finds 0 and does nothing. A non-owning
   * wrapper only zeroes its pointer.
   */
  public synchronized void delete() {
    if (this.nativePtr != 0) {
      if (this.swigCMemOwn) {
        this.swigCMemOwn = false;
        IxveVio3DNativeJNI.delete_SCRTGridMesh(this.nativePtr);
      }
      this.nativePtr = 0;
    }
  }

  public SCRTGridMesh(int _iWidth, int _iHeight, float _fSizeX, float _fsizeZ, TSRSelectionHelper _pSelectionHelper) {
    // A null selection helper is sent as pointer 0.
    this(IxveVio3DNativeJNI.new_SCRTGridMesh(_iWidth, _iHeight, _fSizeX, _fsizeZ, TSRSelectionHelper.getCPtr(_pSelectionHelper), _pSelectionHelper), true);
  }

  public void render(boolean _bSkirtEnabled, boolean _bContoursOnly, int _passType, float _vDataXScale, float _vDataZScale, float _vDataXOffset, float _vDataZOffset) {
    IxveVio3DNativeJNI.SCRTGridMesh_render__SWIG_0(this.nativePtr, this, _bSkirtEnabled, _bContoursOnly, _passType, _vDataXScale, _vDataZScale, _vDataXOffset, _vDataZOffset);
  }

  /**
   * Works like the overload above, but the drawing properties and scale/offset arrive as native
   * objects; a null argument is sent as 0.
   */
  public void render(SCRTGridDrawingProperties _DrawProps, SCRTGridMeshDataScaleOffset _DataScaleOffset, int _passType) {
    IxveVio3DNativeJNI.SCRTGridMesh_render__SWIG_1(this.nativePtr, this, SCRTGridDrawingProperties.getCPtr(_DrawProps), _DrawProps, SCRTGridMeshDataScaleOffset.getCPtr(_DataScaleOffset), _DataScaleOffset, _passType);
  }

  public void setCellColorOverride(long _uiCellX, long _uiCellZ, long _uiARGBColor) {
    IxveVio3DNativeJNI.SCRTGridMesh_setCellColorOverride(this.nativePtr, this, _uiCellX, _uiCellZ, _uiARGBColor);
  }

  public void updateCellInfoMaskTexture() {
    IxveVio3DNativeJNI.SCRTGridMesh_updateCellInfoMaskTexture(this.nativePtr, this);
  }

  public void recreateSolidMesh() {
    IxveVio3DNativeJNI.SCRTGridMesh_recreateSolidMesh(this.nativePtr, this);
  }

  public void setOpacity(float _fOpacity) {
    IxveVio3DNativeJNI.SCRTGridMesh_setOpacity(this.nativePtr, this, _fOpacity);
  }

  public float getOpacity() {
    return IxveVio3DNativeJNI.SCRTGridMesh_getOpacity(this.nativePtr, this);
  }

  public void setClipPlane(TSRPlane _cPlane, int _iIndex) {
    IxveVio3DNativeJNI.SCRTGridMesh_setClipPlane(this.nativePtr, this, TSRPlane.getCPtr(_cPlane), _cPlane, _iIndex);
  }

}
