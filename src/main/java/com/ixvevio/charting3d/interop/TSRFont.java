/*
 * Wraps a native font object behind a long handle. The public constructors create the native font
 * and take ownership of it. Each rendering, measuring and mode method forwards that handle and its
 * arguments to a matching static native entry point. The ownership flag decides whether delete()
 * frees the native font, and delete() runs either when called directly or from finalize(). String
 * and SWIGTYPE_p_wchar_t overloads reach separate native entry points, and textures returned by
 * getTexture are wrapped without ownership.
 */
package com.ixvevio.charting3d.interop;

/**
 * Java wrapper over a native font object; every call forwards the stored handle to
 * IxveVio3DNativeJNI, so calling methods after delete() passes a zero handle to native code.
 */
public class TSRFont {
  /**
   * Address of the native font; it becomes 0 once delete() has run. It is private, so package code
   * reaches it only through getCPtr.
   */
  private transient long swigNativeHandle;
  /**
   * True when this wrapper must free the native font; the public constructors set it, while a
   * wrapper built with false never frees anything on delete().
   */
  protected transient boolean swigCMemOwn;

  /**
   * Adopts an existing native pointer without calling native code. With cMemoryOwn false, a later
   * delete() only forgets the pointer.
   */
  protected TSRFont(long cPtr, boolean cMemoryOwn)
  {
    this.swigCMemOwn = cMemoryOwn;
    this.swigNativeHandle = cPtr;
  }

  /**
   * Null-safe handle lookup for passing a font to native calls: a null font maps to 0.
   */
  protected static long getCPtr(TSRFont obj)
  {    
    return obj == null ? 0 : obj.swigNativeHandle;
  }

  /**
   * Fallback cleanup when the wrapper is reclaimed; after an explicit delete() the handle is
   * already 0, so nothing is freed a second time.
   */
  protected void finalize() {
    delete();
  }

  /**
   * Synchronized so that delete() and finalize() cannot both free the same native font. Ownership
   * is cleared before the native free and the handle is zeroed for owned and unowned wrappers
   * alike, so any second call finds 0 and returns.
   */
  public synchronized void delete() {
    if (this.swigNativeHandle != 0) {
      if (this.swigCMemOwn) {
        this.swigCMemOwn = false;
        IxveVio3DNativeJNI.delete_TSRFont(swigNativeHandle);
      }

      this.swigNativeHandle = 0L;
    }
  }

  /**
   * Each public constructor creates the native font first and hands the returned pointer to the
   * protected constructor with ownership true; the shorter overloads call their own native entry
   * points instead of filling in defaults in Java.
   */
  public TSRFont(String _pcFaceName, long _uiSize, int _eStyle, int _eAtlasFlags) {
    this(IxveVio3DNativeJNI.new_TSRFont__SWIG_0(_pcFaceName, _uiSize, _eStyle, _eAtlasFlags), true);
  }

  public TSRFont(String _pcFaceName, long _uiSize, int _eStyle) {
    this(IxveVio3DNativeJNI.new_TSRFont__SWIG_1(_pcFaceName, _uiSize, _eStyle), true);
  }

  public TSRFont(String _pcFaceName, long _uiSize) {
    this(IxveVio3DNativeJNI.new_TSRFont__SWIG_2(_pcFaceName, _uiSize), true);
  }

  public void renderText(long _uiColor, float _fX, float _fY, String _pcText) {
      IxveVio3DNativeJNI.TSRFont_renderText__SWIG_0(swigNativeHandle, this, _uiColor, _fX, _fY, _pcText);
  }

  /**
   * The rotation vector travels as its handle together with the Java object; a null vector yields
   * handle 0.
   */
  public void renderText(String _pText, long _uiColor, float _fX, float _fY, TSRVector4 _vRotationDepth) {
      IxveVio3DNativeJNI.TSRFont_renderText__SWIG_1(swigNativeHandle, this, _pText, _uiColor, _fX, _fY, TSRVector4.getCPtr(_vRotationDepth), _vRotationDepth);
  }


  public void renderText(String _pText, long _uiColor, float _fX, float _fY) {
      IxveVio3DNativeJNI.TSRFont_renderText__SWIG_2(swigNativeHandle, this, _pText, _uiColor, _fX, _fY);
  }


  public void renderTextEx(String _pText, String _pExpText, long _uiColor, float _fX, float _fY, TSRVector4 _vRotationDepth) {
      IxveVio3DNativeJNI.TSRFont_renderTextEx__SWIG_0(swigNativeHandle, this, _pText, _pExpText, _uiColor, _fX, _fY, TSRVector4.getCPtr(_vRotationDepth), _vRotationDepth);
  }

  public void renderTextEx(String _pText, String _pExpText, long _uiColor, float _fX, float _fY) {
    IxveVio3DNativeJNI.TSRFont_renderTextEx__SWIG_1(swigNativeHandle, this, _pText, _pExpText, _uiColor, _fX, _fY);
  }

  /**
   * Wide-character overloads pass the raw pointer held by the SWIGTYPE_p_wchar_t wrapper; a null
   * wrapper becomes pointer 0.
   */
  public void renderText(SWIGTYPE_p_wchar_t _pText, long _uiColor, float _fX, float _fY, TSRVector4 _vRotationDepth) {
      IxveVio3DNativeJNI.TSRFont_renderText__SWIG_3(swigNativeHandle, this, SWIGTYPE_p_wchar_t.getCPtr(_pText), _uiColor, _fX, _fY, TSRVector4.getCPtr(_vRotationDepth), _vRotationDepth);
  }

  public void renderText(SWIGTYPE_p_wchar_t _pText, long _uiColor, float _fX, float _fY) {
    IxveVio3DNativeJNI.TSRFont_renderText__SWIG_4(swigNativeHandle, this, SWIGTYPE_p_wchar_t.getCPtr(_pText), _uiColor, _fX, _fY);
  }
  
  public void renderTextEx(SWIGTYPE_p_wchar_t _pText, SWIGTYPE_p_wchar_t _pExpText, long _uiColor, float _fX, float _fY, TSRVector4 _vRotationDepth) {
      IxveVio3DNativeJNI.TSRFont_renderTextEx__SWIG_2(swigNativeHandle, this, SWIGTYPE_p_wchar_t.getCPtr(_pText), SWIGTYPE_p_wchar_t.getCPtr(_pExpText), _uiColor, _fX, _fY, TSRVector4.getCPtr(_vRotationDepth), _vRotationDepth);
  }

  public void renderTextEx(SWIGTYPE_p_wchar_t _pText, SWIGTYPE_p_wchar_t _pExpText, long _uiColor, float _fX, float _fY) {
    IxveVio3DNativeJNI.TSRFont_renderTextEx__SWIG_3(swigNativeHandle, this, SWIGTYPE_p_wchar_t.getCPtr(_pText), SWIGTYPE_p_wchar_t.getCPtr(_pExpText), _uiColor, _fX, _fY);
  }

  public void begin(boolean _bRotated) {
      IxveVio3DNativeJNI.TSRFont_begin__SWIG_0(swigNativeHandle, this, _bRotated);
  }

  public void begin() {
      IxveVio3DNativeJNI.TSRFont_begin__SWIG_1(swigNativeHandle, this);
  }

  public void beginBillboard(TSRVector3 _vSideDirection, TSRVector3 _vUpDirection) {
    IxveVio3DNativeJNI.TSRFont_beginBillboard(swigNativeHandle, this, TSRVector3.getCPtr(_vSideDirection), _vSideDirection, TSRVector3.getCPtr(_vUpDirection), _vUpDirection);
  }

  public float getTextWidth(String _pcText) {
      return IxveVio3DNativeJNI.TSRFont_getTextWidth__SWIG_0(swigNativeHandle, this, _pcText);
  }

  public float getTextWidth(SWIGTYPE_p_wchar_t _pcText) {
      return IxveVio3DNativeJNI.TSRFont_getTextWidth__SWIG_1(swigNativeHandle, this, SWIGTYPE_p_wchar_t.getCPtr(_pcText));
  }

  /**
   * The char overloads pass one Java UTF-16 char, while the wchar_t overloads below pass a native
   * pointer instead.
   */
  public float getCharacterWidth(char _cChar) {
      return IxveVio3DNativeJNI.TSRFont_getCharacterWidth__SWIG_0(swigNativeHandle, this, _cChar);
  }

  public float getCharacterWidth(SWIGTYPE_p_wchar_t _cChar) {
      return IxveVio3DNativeJNI.TSRFont_getCharacterWidth__SWIG_1(swigNativeHandle, this, SWIGTYPE_p_wchar_t.getCPtr(_cChar));
  }

  public float getCharacterHeight(char _cChar) {
      return IxveVio3DNativeJNI.TSRFont_getCharacterHeight__SWIG_0(swigNativeHandle, this, _cChar);
  }

  public float getCharacterHeight(SWIGTYPE_p_wchar_t _cChar) {
    return IxveVio3DNativeJNI.TSRFont_getCharacterHeight__SWIG_1(swigNativeHandle, this, SWIGTYPE_p_wchar_t.getCPtr(_cChar));
  }

  public void end() {
    IxveVio3DNativeJNI.TSRFont_end(swigNativeHandle, this);
  }

  public void enterScreenSpaceMode() {
    IxveVio3DNativeJNI.TSRFont_enterScreenSpaceMode(swigNativeHandle, this);
  }

  public void exitScreenSpaceMode() {
    IxveVio3DNativeJNI.TSRFont_exitScreenSpaceMode(swigNativeHandle, this);
  }

  /**
   * A 0 pointer from native code becomes null; otherwise the texture wrapper is built with
   * ownership false, so deleting or finalizing it never frees the native texture.
   */
  public TSRTexture getTexture(long _id) {
    long cPtr = IxveVio3DNativeJNI.TSRFont_getTexture(swigNativeHandle, this, _id);

    return (cPtr == 0) ? null : new TSRTexture(cPtr, false);
  }

  public long getSize() {
      return IxveVio3DNativeJNI.TSRFont_getSize(swigNativeHandle, this);
  }

  public void setPolygonSize(float _fPolygonSize) {
    IxveVio3DNativeJNI.TSRFont_setPolygonSize(swigNativeHandle, this, _fPolygonSize);
  }

  public float getPolygonSize() {
      return IxveVio3DNativeJNI.TSRFont_getPolygonSize(swigNativeHandle, this);
  }

  public String getFaceName() {
    return IxveVio3DNativeJNI.TSRFont_getFaceName(swigNativeHandle, this);
  }

}
