/*
 * Wraps a native RGB color as a pointer plus an ownership flag, exposing component accessors,
 * assignment from floats, ints or a packed long, and arithmetic, all forwarded to
 * IxveVio3DNativeJNI. Colors made by the public constructors own their native memory and free it
 * in delete or finalize. Wrappers returned by the arithmetic methods and the named-color getters
 * are created without ownership, so dropping them never frees anything.
 */
package com.ixvevio.charting3d.interop;

public class TSRColor3 {
  /**
   * True only when delete must free the native color; cleared before that happens so the color is
   * freed at most once.
   */
  protected transient boolean swigCMemOwn;
  private transient long nativePointer;

  protected TSRColor3(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    nativePointer = cPtr;
  }

  protected static long getCPtr(TSRColor3 obj) {
    return (obj == null) ? 0 : obj.nativePointer;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Synchronized and idempotent: after the first call the pointer is 0 and any later call,
   * including from finalize, does nothing.
   */
  public synchronized void delete() {
    if (nativePointer != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        IxveVio3DNativeJNI.delete_TSRColor3(nativePointer);
      }
      nativePointer = 0;
    }
  }

  public void setR(float value) {
    IxveVio3DNativeJNI.TSRColor3_r_set(nativePointer, this, value);
  }

  public float getR() {
    return IxveVio3DNativeJNI.TSRColor3_r_get(nativePointer, this);
  }

  public void setG(float value) {
    IxveVio3DNativeJNI.TSRColor3_g_set(nativePointer, this, value);
  }

  public float getG() {
    return IxveVio3DNativeJNI.TSRColor3_g_get(nativePointer, this);
  }

  public void setB(float value) {
    IxveVio3DNativeJNI.TSRColor3_b_set(nativePointer, this, value);
  }

  public float getB() {
    return IxveVio3DNativeJNI.TSRColor3_b_get(nativePointer, this);
  }

  /**
   * Sets the components as one float array, the array form of what setR, setG and setB do one at a
   * time.
   */
  public void setC(float[] value) {
    IxveVio3DNativeJNI.TSRColor3_c_set(nativePointer, this, value);
  }

  public float[] getC() {
    return IxveVio3DNativeJNI.TSRColor3_c_get(nativePointer, this);
  }

  public TSRColor3() {
    this(IxveVio3DNativeJNI.new_TSRColor3__SWIG_0(), true);
  }

  public TSRColor3(float _fRed, float _fGreen, float _fBlue) {
    this(IxveVio3DNativeJNI.new_TSRColor3__SWIG_1(_fRed, _fGreen, _fBlue), true);
  }

  public void assign(float _fRed, float _fGreen, float _fBlue) {
    IxveVio3DNativeJNI.TSRColor3_assign(nativePointer, this, _fRed, _fGreen, _fBlue);
  }

  public void assignRGB(int _iRed, int _iGreen, int _iBlue) {
    IxveVio3DNativeJNI.TSRColor3_assignRGB(nativePointer, this, _iRed, _iGreen, _iBlue);
  }

  public long makeWord() {
    return IxveVio3DNativeJNI.TSRColor3_makeWord(nativePointer, this);
  }

  public long toRGBA() {
    return IxveVio3DNativeJNI.TSRColor3_toRGBA(nativePointer, this);
  }

  public void assignRGBA(long _uiRGBA) {
    IxveVio3DNativeJNI.TSRColor3_assignRGBA(nativePointer, this, _uiRGBA);
  }

  public void saturate() {
    IxveVio3DNativeJNI.TSRColor3_saturate(nativePointer, this);
  }

  /**
   * Wraps the returned pointer without ownership, so calling delete on the result never frees a
   * native color; keep the receiver alive while the result is in use.
   */
  public TSRColor3 incrementBy(TSRColor3 _in) {
    return new TSRColor3(IxveVio3DNativeJNI.TSRColor3_incrementBy__SWIG_0(nativePointer, this, TSRColor3.getCPtr(_in), _in), false);
  }

  public TSRColor3 decrementBy(TSRColor3 _in) {
    return new TSRColor3(IxveVio3DNativeJNI.TSRColor3_decrementBy__SWIG_0(nativePointer, this, TSRColor3.getCPtr(_in), _in), false);
  }

  public TSRColor3 multiplyBy(float _in) {
    return new TSRColor3(IxveVio3DNativeJNI.TSRColor3_multiplyBy(nativePointer, this, _in), false);
  }

  public TSRColor3 divideBy(float _in) {
    return new TSRColor3(IxveVio3DNativeJNI.TSRColor3_divideBy(nativePointer, this, _in), false);
  }

  /**
   * Overload taking a vector instead of a color; a separate native entry point handles it, and its
   * result is likewise a non-owning wrapper.
   */
  public TSRColor3 incrementBy(TSRVector3 _in) {
    return new TSRColor3(IxveVio3DNativeJNI.TSRColor3_incrementBy__SWIG_1(nativePointer, this, TSRVector3.getCPtr(_in), _in), false);
  }

  public TSRColor3 decrementBy(TSRVector3 _in) {
    return new TSRColor3(IxveVio3DNativeJNI.TSRColor3_decrementBy__SWIG_1(nativePointer, this, TSRVector3.getCPtr(_in), _in), false);
  }

  /**
   * Named colors come from static native values and are wrapped without ownership, so a new
   * wrapper is made on each call and none of them can free the shared color; a 0 pointer yields
   * null.
   */
  public static TSRColor3 getBlack() {
    long cPtr = IxveVio3DNativeJNI.TSRColor3_Black_get();
    return (cPtr == 0) ? null : new TSRColor3(cPtr, false);
  }

  public static TSRColor3 getGray() {
    long cPtr = IxveVio3DNativeJNI.TSRColor3_Gray_get();
    return (cPtr == 0) ? null : new TSRColor3(cPtr, false);
  }

  public static TSRColor3 getWhite() {
    long cPtr = IxveVio3DNativeJNI.TSRColor3_White_get();
    return (cPtr == 0) ? null : new TSRColor3(cPtr, false);
  }

  public static TSRColor3 getRed() {
    long cPtr = IxveVio3DNativeJNI.TSRColor3_Red_get();
    return (cPtr == 0) ? null : new TSRColor3(cPtr, false);
  }

  public static TSRColor3 getGreen() {
    long cPtr = IxveVio3DNativeJNI.TSRColor3_Green_get();
    return (cPtr == 0) ? null : new TSRColor3(cPtr, false);
  }

  public static TSRColor3 getBlue() {
    long cPtr = IxveVio3DNativeJNI.TSRColor3_Blue_get();
    return (cPtr == 0) ? null : new TSRColor3(cPtr, false);
  }

  public static TSRColor3 getMagenta() {
    long cPtr = IxveVio3DNativeJNI.TSRColor3_Magenta_get();
    return (cPtr == 0) ? null : new TSRColor3(cPtr, false);
  }

  public static TSRColor3 getCyan() {
    long cPtr = IxveVio3DNativeJNI.TSRColor3_Cyan_get();
    return (cPtr == 0) ? null : new TSRColor3(cPtr, false);
  }

  public static TSRColor3 getYellow() {
    long cPtr = IxveVio3DNativeJNI.TSRColor3_Yellow_get();
    return (cPtr == 0) ? null : new TSRColor3(cPtr, false);
  }

}
