/*
 * Java proxy for a native three-component vector, following the same scheme as the two-component
 * one: an address plus an ownership flag, with every call forwarded to IxveVio3DNativeJNI together
 * with this object. Results come back in two kinds. normalized, mult, addv, absolute and
 * solveTriangleAnglesUsingSideLengths return owning wrappers that the caller should delete or
 * leave to finalize. The compound incrementBy, decrementBy, multiplyBy, divideBy and object-taking
 * assign forms, and the static getters, return borrowed wrappers.
 */
package com.ixvevio.charting3d.interop;

public class TSRVector3 {
  /**
   * Ownership flag; delete clears it before calling the native delete, so the object is freed at
   * most once through this wrapper.
   */
  protected transient boolean swigCMemOwn;
  private transient long nativePtr;

  /**
   * Allocates nothing; only records the address and whether this wrapper frees it.
   */
  protected TSRVector3(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    nativePtr = cPtr;
  }

  /**
   * Null maps to address 0, which is what the native side receives for any null vector argument.
   */
  protected static long getCPtr(TSRVector3 obj) {
    return (obj == null) ? 0 : obj.nativePtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Synchronized to serialise explicit calls with the finalizer; once nativePtr is 0 a later call
   * is a no-op.
   */
  public synchronized void delete() {
    if (nativePtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        IxveVio3DNativeJNI.delete_TSRVector3(nativePtr);
      }
      // Cleared whether or not the object was owned, so a borrowed wrapper is detached without
      // freeing anything.
      nativePtr = 0;
    }
  }

  public void setV(float[] value) {
    // this travels with the address so the wrapper stays reachable, and cannot be finalized, while
    // native code uses it.
    IxveVio3DNativeJNI.TSRVector3_v_set(nativePtr, this, value);
  }

  public float[] getV() {
    return IxveVio3DNativeJNI.TSRVector3_v_get(nativePtr, this);
  }

  public void setX(float value) {
    IxveVio3DNativeJNI.TSRVector3_x_set(nativePtr, this, value);
  }

  public float getX() {
    return IxveVio3DNativeJNI.TSRVector3_x_get(nativePtr, this);
  }

  public void setY(float value) {
    IxveVio3DNativeJNI.TSRVector3_y_set(nativePtr, this, value);
  }

  public float getY() {
    return IxveVio3DNativeJNI.TSRVector3_y_get(nativePtr, this);
  }

  public void setZ(float value) {
    IxveVio3DNativeJNI.TSRVector3_z_set(nativePtr, this, value);
  }

  public float getZ() {
    return IxveVio3DNativeJNI.TSRVector3_z_get(nativePtr, this);
  }

  /**
   * Public constructors produce owning wrappers, freed on delete or finalization.
   */
  public TSRVector3() {
    this(IxveVio3DNativeJNI.new_TSRVector3__SWIG_0(), true);
  }

  public TSRVector3(float _x, float _y, float _z) {
    this(IxveVio3DNativeJNI.new_TSRVector3__SWIG_1(_x, _y, _z), true);
  }

  public TSRVector3(TSRVector4 _vOther) {
    // Converts from a TSRVector4 in native code; a null _vOther is sent as address 0.
    this(IxveVio3DNativeJNI.new_TSRVector3__SWIG_2(TSRVector4.getCPtr(_vOther), _vOther), true);
  }

  public void assign(float _x, float _y, float _z) {
    IxveVio3DNativeJNI.TSRVector3_assign__SWIG_0(nativePtr, this, _x, _y, _z);
  }

  public void add(TSRVector3 _p1, TSRVector3 _p2) {
    IxveVio3DNativeJNI.TSRVector3_add(nativePtr, this, TSRVector3.getCPtr(_p1), _p1, TSRVector3.getCPtr(_p2), _p2);
  }

  public void addLerp(TSRVector3 _p1, TSRVector3 _p2, float _fWieght) {
    IxveVio3DNativeJNI.TSRVector3_addLerp(nativePtr, this, TSRVector3.getCPtr(_p1), _p1, TSRVector3.getCPtr(_p2), _p2, _fWieght);
  }

  public void addWeighted(TSRVector3 _p1, float _fWieght) {
    IxveVio3DNativeJNI.TSRVector3_addWeighted(nativePtr, this, TSRVector3.getCPtr(_p1), _p1, _fWieght);
  }

  public void subtract(TSRVector3 _p1, TSRVector3 _p2) {
    IxveVio3DNativeJNI.TSRVector3_subtract(nativePtr, this, TSRVector3.getCPtr(_p1), _p1, TSRVector3.getCPtr(_p2), _p2);
  }

  public float magSquared() {
    return IxveVio3DNativeJNI.TSRVector3_magSquared(nativePtr, this);
  }

  public float mag() {
    return IxveVio3DNativeJNI.TSRVector3_mag(nativePtr, this);
  }

  public void normalize() {
    IxveVio3DNativeJNI.TSRVector3_normalize(nativePtr, this);
  }

  public TSRVector3 normalized() {
    // Created with ownership true, so the returned wrapper frees its native object when deleted or
    // finalized; callers that make many of these should delete them rather than wait for
    // finalization.
    return new TSRVector3(IxveVio3DNativeJNI.TSRVector3_normalized(nativePtr, this), true);
  }

  public TSRVector3 mult(TSRMatrix4 _in) {
    return new TSRVector3(IxveVio3DNativeJNI.TSRVector3_mult(nativePtr, this, TSRMatrix4.getCPtr(_in), _in), true);
  }

  public TSRVector3 addv(TSRVector3 _in) {
    return new TSRVector3(IxveVio3DNativeJNI.TSRVector3_addv(nativePtr, this, TSRVector3.getCPtr(_in), _in), true);
  }

  public float dot(TSRVector3 _a) {
    return IxveVio3DNativeJNI.TSRVector3_dot(nativePtr, this, TSRVector3.getCPtr(_a), _a);
  }

  public void cross(TSRVector3 _a, TSRVector3 _b) {
    IxveVio3DNativeJNI.TSRVector3_cross(nativePtr, this, TSRVector3.getCPtr(_a), _a, TSRVector3.getCPtr(_b), _b);
  }

  public void negate() {
    IxveVio3DNativeJNI.TSRVector3_negate(nativePtr, this);
  }

  public TSRVector3 absolute() {
    return new TSRVector3(IxveVio3DNativeJNI.TSRVector3_absolute(nativePtr, this), true);
  }

  public int minAxis() {
    return IxveVio3DNativeJNI.TSRVector3_minAxis(nativePtr, this);
  }

  public int maxAxis() {
    return IxveVio3DNativeJNI.TSRVector3_maxAxis(nativePtr, this);
  }

  public int furthestAxis() {
    return IxveVio3DNativeJNI.TSRVector3_furthestAxis(nativePtr, this);
  }

  public int closestAxis() {
    return IxveVio3DNativeJNI.TSRVector3_closestAxis(nativePtr, this);
  }

  public void fromYawPitchAngles(float _fYaw, float _fPitch) {
    IxveVio3DNativeJNI.TSRVector3_fromYawPitchAngles(nativePtr, this, _fYaw, _fPitch);
  }

  public static TSRVector3 solveTriangleAnglesUsingSideLengths(TSRVector3 _sides) {
    // Static, with no receiver address; the result is owning, like normalized.
    return new TSRVector3(IxveVio3DNativeJNI.TSRVector3_solveTriangleAnglesUsingSideLengths(TSRVector3.getCPtr(_sides), _sides), true);
  }

  public TSRVector3 incrementBy(TSRVector3 _in) {
    // Returned with ownership false: deleting the result never frees anything, and it stays valid
    // only as long as the native object at that address.
    return new TSRVector3(IxveVio3DNativeJNI.TSRVector3_incrementBy(nativePtr, this, TSRVector3.getCPtr(_in), _in), false);
  }

  public TSRVector3 decrementBy(TSRVector3 _in) {
    return new TSRVector3(IxveVio3DNativeJNI.TSRVector3_decrementBy(nativePtr, this, TSRVector3.getCPtr(_in), _in), false);
  }

  public TSRVector3 multiplyBy(float _in) {
    // Three overloads are chosen by the Java static type of _in: float picks SWIG_0, TSRVector3
    // picks SWIG_1 and TSRVector4 picks SWIG_2. multiplyBy(null) does not compile, because both
    // object overloads match it equally well.
    return new TSRVector3(IxveVio3DNativeJNI.TSRVector3_multiplyBy__SWIG_0(nativePtr, this, _in), false);
  }

  public TSRVector3 multiplyBy(TSRVector3 _in) {
    return new TSRVector3(IxveVio3DNativeJNI.TSRVector3_multiplyBy__SWIG_1(nativePtr, this, TSRVector3.getCPtr(_in), _in), false);
  }

  public TSRVector3 multiplyBy(TSRVector4 _in) {
    return new TSRVector3(IxveVio3DNativeJNI.TSRVector3_multiplyBy__SWIG_2(nativePtr, this, TSRVector4.getCPtr(_in), _in), false);
  }

  public TSRVector3 divideBy(float _in) {
    return new TSRVector3(IxveVio3DNativeJNI.TSRVector3_divideBy__SWIG_0(nativePtr, this, _in), false);
  }

  public TSRVector3 divideBy(TSRVector3 _in) {
    return new TSRVector3(IxveVio3DNativeJNI.TSRVector3_divideBy__SWIG_1(nativePtr, this, TSRVector3.getCPtr(_in), _in), false);
  }

  public TSRVector3 divideBy(TSRVector4 _in) {
    return new TSRVector3(IxveVio3DNativeJNI.TSRVector3_divideBy__SWIG_2(nativePtr, this, TSRVector4.getCPtr(_in), _in), false);
  }

  public TSRVector3 assign(TSRVector4 _in) {
    // As with the compound operators, the result borrows its address and is never freed through
    // this wrapper.
    return new TSRVector3(IxveVio3DNativeJNI.TSRVector3_assign__SWIG_1(nativePtr, this, TSRVector4.getCPtr(_in), _in), false);
  }

  public TSRVector3 assign(TSRVector3 _in) {
    return new TSRVector3(IxveVio3DNativeJNI.TSRVector3_assign__SWIG_2(nativePtr, this, TSRVector3.getCPtr(_in), _in), false);
  }

  public static TSRVector3 getZero() {
    // Yields null when native code returns address 0; otherwise a non-owning wrapper that delete
    // will not free.
    long cPtr = IxveVio3DNativeJNI.TSRVector3_Zero_get();
    return (cPtr == 0) ? null : new TSRVector3(cPtr, false);
  }

  public static TSRVector3 getI() {
    // getI, getJ and getK follow the same rule as getZero: null for a zero address, else a
    // borrowed wrapper.
    long cPtr = IxveVio3DNativeJNI.TSRVector3_i_get();
    return (cPtr == 0) ? null : new TSRVector3(cPtr, false);
  }

  public static TSRVector3 getJ() {
    long cPtr = IxveVio3DNativeJNI.TSRVector3_j_get();
    return (cPtr == 0) ? null : new TSRVector3(cPtr, false);
  }

  public static TSRVector3 getK() {
    long cPtr = IxveVio3DNativeJNI.TSRVector3_k_get();
    return (cPtr == 0) ? null : new TSRVector3(cPtr, false);
  }

}
