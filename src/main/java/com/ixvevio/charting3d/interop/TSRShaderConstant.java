/*
 * Wraps a native shader constant that can be created empty or by name, bound to a name with or
 * without an explicit size, and filled from a float, a TSRVector4, a raw memory block, zeros or a
 * texture. The static helpers return a name and a byte size for an int type code without needing
 * an instance.
 */
package com.ixvevio.charting3d.interop;

public class TSRShaderConstant {
  private transient long nativePtr;
  protected transient boolean swigCMemOwn;
  
  protected TSRShaderConstant(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    nativePtr = cPtr;
  }
  
  protected static long getCPtr(TSRShaderConstant obj) {
    return (obj == null) ? 0 : obj.nativePtr;
  }
  
  @Override protected void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    if(nativePtr!= 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        IxveVio3DNativeJNI.delete_TSRShaderConstant(nativePtr);
      }
      nativePtr = 0;
    } 
  }
	
	
  public TSRShaderConstant() {
    this(IxveVio3DNativeJNI.new_TSRShaderConstant__SWIG_0(), true);
  }

	
  public TSRShaderConstant(java.lang.String _pName) {
    this(IxveVio3DNativeJNI.new_TSRShaderConstant__SWIG_1(_pName), true);
  }

	
  public void bindToName(java.lang.String _pName, long _uiSize) {
    IxveVio3DNativeJNI.TSRShaderConstant_bindToName__SWIG_0(nativePtr, this, _pName, _uiSize);
  }

	
  /**
   * The two overloads differ only in whether a size is passed; this one leaves sizing to native
   * code.
   */
  public void bindToName(java.lang.String _pName) {
    IxveVio3DNativeJNI.TSRShaderConstant_bindToName__SWIG_1(nativePtr, this, _pName);
  }

	
  public long getRawData() {
    // The native data address comes back as a plain long and is not wrapped or owned by any Java
    // object.
    return IxveVio3DNativeJNI.TSRShaderConstant_getRawData(nativePtr, this);
  }

	
  public void set(float _fValue) {
    IxveVio3DNativeJNI.TSRShaderConstant_set__SWIG_0(nativePtr, this, _fValue);
  }

	
  public void set(TSRVector4 _value) {
    IxveVio3DNativeJNI.TSRShaderConstant_set__SWIG_1(nativePtr, this, TSRVector4.getCPtr(_value), _value);
  }

	
  public void setRaw(long _pData, long _dataSize) {
    // _pData is a native address carried as a long, so a Java array cannot be passed here
    // directly.
    IxveVio3DNativeJNI.TSRShaderConstant_setRaw(nativePtr, this, _pData, _dataSize);
  }

	
  public void setZeros(long _dataSize) {
    IxveVio3DNativeJNI.TSRShaderConstant_setZeros(nativePtr, this, _dataSize);
  }

	
  public void setTexture(TSRTexture _value) {
    IxveVio3DNativeJNI.TSRShaderConstant_setTexture(nativePtr, this, TSRTexture.getCPtr(_value), _value);
  }

	
  public static String getConstantTypeName(int _eType) {
    return IxveVio3DNativeJNI.TSRShaderConstant_getConstantTypeName(_eType);
  }

	
  public static int getConstantByteSize(int _eType) {
    return IxveVio3DNativeJNI.TSRShaderConstant_getConstantByteSize(_eType);
  }

}
