/*
 * Java proxy for a native four-component vector, using the same address and ownership-flag scheme
 * as the smaller vectors, with every call forwarded to IxveVio3DNativeJNI. Besides arithmetic it
 * takes float arrays for the quaternion and matrix conversions, passing them straight to native
 * code. absolute4, floor and slerp return owning wrappers. The compound operators and static
 * getters return borrowed ones, and the void assign overloads write into this vector's native
 * object.
 */
package com.ixvevio.charting3d.interop;

public class TSRVector4 {
  /**
   * Set only for wrappers that must free their native object; cleared before the native delete so
   * it cannot run twice through this wrapper.
   */
  protected transient boolean swigCMemOwn;
  private transient long nativePtr;

  /**
   * Records an existing address without allocating; cMemoryOwn controls whether delete frees it.
   */
  protected TSRVector4(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    nativePtr = cPtr;
  }

  /**
   * Returns 0 for null, so a null vector argument reaches native code as address 0.
   */
  protected static long getCPtr(TSRVector4 obj) {
    return (obj == null) ? 0 : obj.nativePtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Synchronized so the finalizer and an explicit call cannot both free the object; the later one
   * finds nativePtr 0.
   */
  public synchronized void delete() {
    if (nativePtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        IxveVio3DNativeJNI.delete_TSRVector4(nativePtr);
      }
      // Zeroed for owned and borrowed wrappers alike; any call made afterwards passes address 0.
      nativePtr = 0;
    }
  }

  public void setV(float[] value) {
    // this is passed with the address so the wrapper stays reachable, and unfinalized, during the
    // native call.
    IxveVio3DNativeJNI.TSRVector4_v_set(nativePtr, this, value);
  }

  public float[] getV() {
    return IxveVio3DNativeJNI.TSRVector4_v_get(nativePtr, this);
  }

  public void setX(float value) {
    IxveVio3DNativeJNI.TSRVector4_x_set(nativePtr, this, value);
  }

  public float getX() {
    return IxveVio3DNativeJNI.TSRVector4_x_get(nativePtr, this);
  }

  public void setY(float value) {
    IxveVio3DNativeJNI.TSRVector4_y_set(nativePtr, this, value);
  }

  public float getY() {
    return IxveVio3DNativeJNI.TSRVector4_y_get(nativePtr, this);
  }

  public void setZ(float value) {
    IxveVio3DNativeJNI.TSRVector4_z_set(nativePtr, this, value);
  }

  public float getZ() {
    return IxveVio3DNativeJNI.TSRVector4_z_get(nativePtr, this);
  }

  public void setW(float value) {
    IxveVio3DNativeJNI.TSRVector4_w_set(nativePtr, this, value);
  }

  public float getW() {
    return IxveVio3DNativeJNI.TSRVector4_w_get(nativePtr, this);
  }

  /**
   * Owning wrapper: its native object is freed on delete or finalization.
   */
  public TSRVector4() {
    this(IxveVio3DNativeJNI.new_TSRVector4__SWIG_0(), true);
  }

  public TSRVector4(float _x, float _y, float _z, float _w) {
    this(IxveVio3DNativeJNI.new_TSRVector4__SWIG_1(_x, _y, _z, _w), true);
  }

  public TSRVector4(TSRVector3 _vec3, float _w) {
    // Built in native code from a TSRVector3 and a separate w; a null _vec3 is sent as address 0.
    this(IxveVio3DNativeJNI.new_TSRVector4__SWIG_2(TSRVector3.getCPtr(_vec3), _vec3, _w), true);
  }

  public void assign(float _x, float _y, float _z, float _w) {
    IxveVio3DNativeJNI.TSRVector4_assign__SWIG_0(nativePtr, this, _x, _y, _z, _w);
  }

  public void assign(TSRColor4 _color) {
    IxveVio3DNativeJNI.TSRVector4_assign__SWIG_1(nativePtr, this, TSRColor4.getCPtr(_color), _color);
  }

  public void add(TSRVector3 _p1, TSRVector3 _p2) {
    IxveVio3DNativeJNI.TSRVector4_add(nativePtr, this, TSRVector3.getCPtr(_p1), _p1, TSRVector3.getCPtr(_p2), _p2);
  }

  public void subtract(TSRVector3 _p1, TSRVector3 _p2) {
    IxveVio3DNativeJNI.TSRVector4_subtract(nativePtr, this, TSRVector3.getCPtr(_p1), _p1, TSRVector3.getCPtr(_p2), _p2);
  }

  public float magSquared() {
    return IxveVio3DNativeJNI.TSRVector4_magSquared(nativePtr, this);
  }

  public float mag() {
    return IxveVio3DNativeJNI.TSRVector4_mag(nativePtr, this);
  }

  /**
   * Returns a float from native code, unlike the void normalize on the two- and three-component
   * vectors.
   */
  public float normalize() {
    return IxveVio3DNativeJNI.TSRVector4_normalize(nativePtr, this);
  }

  public float dot(TSRVector3 _a) {
    return IxveVio3DNativeJNI.TSRVector4_dot__SWIG_0(nativePtr, this, TSRVector3.getCPtr(_a), _a);
  }

  public float dot(TSRVector4 _a) {
    return IxveVio3DNativeJNI.TSRVector4_dot__SWIG_1(nativePtr, this, TSRVector4.getCPtr(_a), _a);
  }

  public void cross(TSRVector3 _a, TSRVector3 _b) {
    IxveVio3DNativeJNI.TSRVector4_cross(nativePtr, this, TSRVector3.getCPtr(_a), _a, TSRVector3.getCPtr(_b), _b);
  }

  public void negate() {
    IxveVio3DNativeJNI.TSRVector4_negate(nativePtr, this);
  }

  public TSRVector4 absolute4() {
    // Ownership true, so the caller's wrapper frees the returned native object; floor and slerp
    // below behave the same way.
    return new TSRVector4(IxveVio3DNativeJNI.TSRVector4_absolute4(nativePtr, this), true);
  }

  public int maxAxis4() {
    return IxveVio3DNativeJNI.TSRVector4_maxAxis4(nativePtr, this);
  }

  public int minAxis4() {
    return IxveVio3DNativeJNI.TSRVector4_minAxis4(nativePtr, this);
  }

  public int closestAxis4() {
    return IxveVio3DNativeJNI.TSRVector4_closestAxis4(nativePtr, this);
  }

  public void createMatrixFromQuaternion(float[] _pfMatrix) {
    // The array is handed to native code as is; its length is not checked on the Java side.
    IxveVio3DNativeJNI.TSRVector4_createMatrixFromQuaternion(nativePtr, this, _pfMatrix);
  }

  public void createQuaternionFromMatrix(float[] _pfMatrix, int _iRowColumnCount) {
    // The row and column count is passed separately, so the array size and _iRowColumnCount must
    // agree for native code to read the right entries.
    IxveVio3DNativeJNI.TSRVector4_createQuaternionFromMatrix(nativePtr, this, _pfMatrix, _iRowColumnCount);
  }

  public TSRVector4 floor() {
    return new TSRVector4(IxveVio3DNativeJNI.TSRVector4_floor(nativePtr, this), true);
  }

  public TSRVector4 slerp(TSRVector4 _q1, TSRVector4 _q2, float t) {
    // An instance method, so this vector's address is passed as well as both inputs; the result
    // wrapper is owning.
    return new TSRVector4(IxveVio3DNativeJNI.TSRVector4_slerp(nativePtr, this, TSRVector4.getCPtr(_q1), _q1, TSRVector4.getCPtr(_q2), _q2, t), true);
  }

  public void addLerp(TSRVector4 _p1, TSRVector4 _p2, float _fWieght) {
    IxveVio3DNativeJNI.TSRVector4_addLerp(nativePtr, this, TSRVector4.getCPtr(_p1), _p1, TSRVector4.getCPtr(_p2), _p2, _fWieght);
  }

  public TSRVector4 incrementBy(TSRVector3 _in) {
    // Overloads are chosen by the Java type of _in: TSRVector3 picks SWIG_0 and TSRVector4 picks
    // SWIG_1. incrementBy(null) is ambiguous and does not compile. Every result here is borrowed
    // and is never freed through the returned wrapper.
    return new TSRVector4(IxveVio3DNativeJNI.TSRVector4_incrementBy__SWIG_0(nativePtr, this, TSRVector3.getCPtr(_in), _in), false);
  }

  public TSRVector4 decrementBy(TSRVector3 _in) {
    return new TSRVector4(IxveVio3DNativeJNI.TSRVector4_decrementBy__SWIG_0(nativePtr, this, TSRVector3.getCPtr(_in), _in), false);
  }

  public TSRVector4 incrementBy(TSRVector4 _in) {
    return new TSRVector4(IxveVio3DNativeJNI.TSRVector4_incrementBy__SWIG_1(nativePtr, this, TSRVector4.getCPtr(_in), _in), false);
  }

  public TSRVector4 decrementBy(TSRVector4 _in) {
    return new TSRVector4(IxveVio3DNativeJNI.TSRVector4_decrementBy__SWIG_1(nativePtr, this, TSRVector4.getCPtr(_in), _in), false);
  }

  public TSRVector4 multiplyBy(float _in) {
    return new TSRVector4(IxveVio3DNativeJNI.TSRVector4_multiplyBy__SWIG_0(nativePtr, this, _in), false);
  }

  public TSRVector4 divideBy(float _in) {
    return new TSRVector4(IxveVio3DNativeJNI.TSRVector4_divideBy__SWIG_0(nativePtr, this, _in), false);
  }

  public TSRVector4 multiplyBy(TSRVector4 _in) {
    return new TSRVector4(IxveVio3DNativeJNI.TSRVector4_multiplyBy__SWIG_1(nativePtr, this, TSRVector4.getCPtr(_in), _in), false);
  }

  public TSRVector4 divideBy(TSRVector4 _in) {
    return new TSRVector4(IxveVio3DNativeJNI.TSRVector4_divideBy__SWIG_1(nativePtr, this, TSRVector4.getCPtr(_in), _in), false);
  }

  public void assign(TSRVector3 _other) {
    // Void, unlike TSRVector3.assign, so no wrapper is created; a null _other is sent as address
    // 0.
    IxveVio3DNativeJNI.TSRVector4_assign__SWIG_2(nativePtr, this, TSRVector3.getCPtr(_other), _other);
  }

  public static TSRVector4 getZero() {
    // Null for a zero address; otherwise a non-owning wrapper. getI, getJ and getK below follow
    // the same rule.
    long cPtr = IxveVio3DNativeJNI.TSRVector4_Zero_get();
    return (cPtr == 0) ? null : new TSRVector4(cPtr, false);
  }

  public static TSRVector4 getI() {
    long cPtr = IxveVio3DNativeJNI.TSRVector4_i_get();
    return (cPtr == 0) ? null : new TSRVector4(cPtr, false);
  }

  public static TSRVector4 getJ() {
    long cPtr = IxveVio3DNativeJNI.TSRVector4_j_get();
    return (cPtr == 0) ? null : new TSRVector4(cPtr, false);
  }

  public static TSRVector4 getK() {
    long cPtr = IxveVio3DNativeJNI.TSRVector4_k_get();
    return (cPtr == 0) ? null : new TSRVector4(cPtr, false);
  }

}
