/*
 * Wraps a native shader effect object behind a raw pointer. The constructors build it from a file
 * name, from bytecode or from nothing, and the wrapper takes ownership. load, activate and
 * refreshConstant then forward to the native side with that pointer. Ownership decides whether
 * delete frees the native object; delete, also run from finalize, clears the pointer so that
 * repeated calls do nothing more.
 */
package com.ixvevio.charting3d.interop;

public class TSRShaderEffect {
  private transient long nativePointer;
  protected transient boolean swigCMemOwn;

  protected TSRShaderEffect(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    nativePointer = cPtr;
  }

  /**
   * Returns 0 for null, so callers can pass an absent wrapper as a null native pointer.
   */
  protected static long getCPtr(TSRShaderEffect obj) {
    return (obj == null) ? 0 : obj.nativePointer;
  }

  @Override
  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Synchronized so that a finalizer and an explicit call cannot both free the same object; the
   * owned flag is cleared before the native free.
   */
  public synchronized void delete() {
    if (nativePointer != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        IxveVio3DNativeJNI.delete_TSRShaderEffect(nativePointer);
      }
      nativePointer = 0;
    }
  }

  public TSRShaderEffect(String _pFileName, long _uiFlags, SWIGTYPE_p_TSRShaderMacroResolver _pShaderMacroResolver) {
    this(IxveVio3DNativeJNI.new_TSRShaderEffect__SWIG_0(_pFileName, _uiFlags, SWIGTYPE_p_TSRShaderMacroResolver.getCPtr(_pShaderMacroResolver)), true);
  }

  public TSRShaderEffect(String _pFileName, long _uiFlags) {
    this(IxveVio3DNativeJNI.new_TSRShaderEffect__SWIG_1(_pFileName, _uiFlags), true);
  }

  public TSRShaderEffect(String _pFileName) {
    this(IxveVio3DNativeJNI.new_TSRShaderEffect__SWIG_2(_pFileName), true);
  }

  public TSRShaderEffect(String _pFileName, String _pSuffix, SWIGTYPE_p_TSRShaderMacro _pMmacros) {
    this(IxveVio3DNativeJNI.new_TSRShaderEffect__SWIG_3(_pFileName, _pSuffix, SWIGTYPE_p_TSRShaderMacro.getCPtr(_pMmacros)), true);
  }

  public TSRShaderEffect(SWIGTYPE_p_unsigned_char _pByteCodeData, long _uiByteCodelength) {
    this(IxveVio3DNativeJNI.new_TSRShaderEffect__SWIG_4(SWIGTYPE_p_unsigned_char.getCPtr(_pByteCodeData), _uiByteCodelength), true);
  }

  public TSRShaderEffect() {
    this(IxveVio3DNativeJNI.new_TSRShaderEffect__SWIG_5(), true);
  }

  public void load(String _pFileName, long _uiFlags, SWIGTYPE_p_TSRShaderMacroResolver _pShaderMacroResolver) {
    // Passing this alongside the pointer keeps the wrapper reachable for the length of the native
    // call, so finalize cannot free the object mid-call.
    IxveVio3DNativeJNI.TSRShaderEffect_load(nativePointer, this, _pFileName, _uiFlags, SWIGTYPE_p_TSRShaderMacroResolver.getCPtr(_pShaderMacroResolver));
  }

  public void activate() {
    IxveVio3DNativeJNI.TSRShaderEffect_activate(nativePointer, this);
  }

  public void refreshConstant(long _uiTableIndex) {
    IxveVio3DNativeJNI.TSRShaderEffect_refreshConstant(nativePointer, this, _uiTableIndex);
  }

}
