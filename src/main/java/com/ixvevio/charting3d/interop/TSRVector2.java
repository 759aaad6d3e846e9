/*
 * Java proxy for a native two-component vector: every getter, setter and operation passes the
 * stored native address, along with this object, to a static method on IxveVio3DNativeJNI, so no
 * vector values are kept in Java fields. Instances made by the public constructors own their
 * native object and free it in delete or finalize. Wrappers returned by assign, the compound
 * operators and getZero only borrow their address.
 */
package com.ixvevio.charting3d.interop;

public class TSRVector2 {
  /**
   * True only while this wrapper is responsible for freeing the native object; delete clears it
   * before freeing so that a second delete cannot free the same object again.
   */
  protected transient boolean swigCMemOwn;
  private transient long nativePtr;

  /**
   * Wraps an address that already exists and allocates nothing; cMemoryOwn decides whether delete
   * will later free it.
   */
  protected TSRVector2(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    nativePtr = cPtr;
  }

  /**
   * A null argument becomes address 0, so passing null to any method that takes a vector sends 0
   * to the native side instead of throwing in Java.
   */
  protected static long getCPtr(TSRVector2 obj) {
    return (obj == null) ? 0 : obj.nativePtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Synchronized, so an explicit call and the finalizer run one at a time; whichever comes second
   * sees nativePtr 0 and does nothing.
   */
  public synchronized void delete() {
    if (nativePtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        IxveVio3DNativeJNI.delete_TSRVector2(nativePtr);
      }
      // Zeroed even for a non-owning wrapper, which detaches it without freeing the object it
      // pointed to; after this every method passes 0, so the instance should not be used again.
      nativePtr = 0;
    }
  }

  public void setV(float[] value) {
    // Passing this alongside the address keeps the wrapper reachable for the length of the native
    // call, so finalize cannot free the object partway through.
    IxveVio3DNativeJNI.TSRVector2_v_set(nativePtr, this, value);
  }

  public float[] getV() {
    return IxveVio3DNativeJNI.TSRVector2_v_get(nativePtr, this);
  }

  public void setX(float value) {
    IxveVio3DNativeJNI.TSRVector2_x_set(nativePtr, this, value);
  }

  public float getX() {
    return IxveVio3DNativeJNI.TSRVector2_x_get(nativePtr, this);
  }

  public void setY(float value) {
    IxveVio3DNativeJNI.TSRVector2_y_set(nativePtr, this, value);
  }

  public float getY() {
    return IxveVio3DNativeJNI.TSRVector2_y_get(nativePtr, this);
  }

  public void setS(float value) {
    IxveVio3DNativeJNI.TSRVector2_s_set(nativePtr, this, value);
  }

  public float getS() {
    return IxveVio3DNativeJNI.TSRVector2_s_get(nativePtr, this);
  }

  public void setT(float value) {
    IxveVio3DNativeJNI.TSRVector2_t_set(nativePtr, this, value);
  }

  public float getT() {
    return IxveVio3DNativeJNI.TSRVector2_t_get(nativePtr, this);
  }

  /**
   * Owning wrapper: the new native object is freed by delete or when this wrapper is finalized.
   */
  public TSRVector2() {
    this(IxveVio3DNativeJNI.new_TSRVector2__SWIG_0(), true);
  }

  public TSRVector2(float _x, float _y) {
    this(IxveVio3DNativeJNI.new_TSRVector2__SWIG_1(_x, _y), true);
  }

  public void assign(float _x, float _y) {
    IxveVio3DNativeJNI.TSRVector2_assign__SWIG_0(nativePtr, this, _x, _y);
  }

  public TSRVector2 assign(TSRVector3 _vOther) {
    // The result is created with ownership false, so calling delete on it, or finalizing it, never
    // frees anything; it is only valid while the native object at its address exists.
    return new TSRVector2(IxveVio3DNativeJNI.TSRVector2_assign__SWIG_1(nativePtr, this, TSRVector3.getCPtr(_vOther), _vOther), false);
  }

  public void add(TSRVector2 _p1, TSRVector2 _p2) {
    IxveVio3DNativeJNI.TSRVector2_add(nativePtr, this, TSRVector2.getCPtr(_p1), _p1, TSRVector2.getCPtr(_p2), _p2);
  }

  public void subtract(TSRVector2 _p1, TSRVector2 _p2) {
    IxveVio3DNativeJNI.TSRVector2_subtract(nativePtr, this, TSRVector2.getCPtr(_p1), _p1, TSRVector2.getCPtr(_p2), _p2);
  }

  public float magSquared() {
    return IxveVio3DNativeJNI.TSRVector2_magSquared(nativePtr, this);
  }

  public float mag() {
    return IxveVio3DNativeJNI.TSRVector2_mag(nativePtr, this);
  }

  public void normalize() {
    IxveVio3DNativeJNI.TSRVector2_normalize(nativePtr, this);
  }

  public float dot(TSRVector2 _vOther) {
    return IxveVio3DNativeJNI.TSRVector2_dot(nativePtr, this, TSRVector2.getCPtr(_vOther), _vOther);
  }

  public float angle(TSRVector2 _vOther) {
    return IxveVio3DNativeJNI.TSRVector2_angle(nativePtr, this, TSRVector2.getCPtr(_vOther), _vOther);
  }

  public void negate() {
    IxveVio3DNativeJNI.TSRVector2_negate(nativePtr, this);
  }

  public void rotateAround(TSRVector2 _vPivotPoint, float _fAngle) {
    IxveVio3DNativeJNI.TSRVector2_rotateAround(nativePtr, this, TSRVector2.getCPtr(_vPivotPoint), _vPivotPoint, _fAngle);
  }

  public TSRVector2 incrementBy(TSRVector2 _vIn) {
    // Like assign above, the result is a borrowed wrapper around whatever address the native call
    // returns, and it must not be relied on after that object is freed.
    return new TSRVector2(IxveVio3DNativeJNI.TSRVector2_incrementBy(nativePtr, this, TSRVector2.getCPtr(_vIn), _vIn), false);
  }

  public TSRVector2 decrementBy(TSRVector2 _vIn) {
    return new TSRVector2(IxveVio3DNativeJNI.TSRVector2_decrementBy(nativePtr, this, TSRVector2.getCPtr(_vIn), _vIn), false);
  }

  public TSRVector2 multiplyBy(float _fScale) {
    return new TSRVector2(IxveVio3DNativeJNI.TSRVector2_multiplyBy(nativePtr, this, _fScale), false);
  }

  public TSRVector2 divideBy(float _fDiv) {
    return new TSRVector2(IxveVio3DNativeJNI.TSRVector2_divideBy(nativePtr, this, _fDiv), false);
  }

  public static boolean calculateBarycentricCoords(TSRVector2 _point, TSRVector2 _pointA, TSRVector2 _pointB, TSRVector2 _pointC, SWIGTYPE_p_float _fU, SWIGTYPE_p_float _fV, SWIGTYPE_p_float _fW) {
    // Static, so no receiver address is passed; the three float pointers go over as bare
    // addresses, without their wrapper objects.
    return IxveVio3DNativeJNI.TSRVector2_calculateBarycentricCoords(TSRVector2.getCPtr(_point), _point, TSRVector2.getCPtr(_pointA), _pointA, TSRVector2.getCPtr(_pointB), _pointB, TSRVector2.getCPtr(_pointC), _pointC, SWIGTYPE_p_float.getCPtr(_fU), SWIGTYPE_p_float.getCPtr(_fV), SWIGTYPE_p_float.getCPtr(_fW));
  }

  public static TSRVector2 getZero() {
    long cPtr = IxveVio3DNativeJNI.TSRVector2_Zero_get();
    // A zero address from native code becomes null rather than a wrapper; otherwise the wrapper
    // borrows the object, so delete on it never frees it.
    return (cPtr == 0) ? null : new TSRVector2(cPtr, false);
  }

}
