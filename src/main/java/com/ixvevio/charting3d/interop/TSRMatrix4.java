/*
 * Wraps a native 4x4 float matrix that lives outside the Java heap: each instance holds only the
 * matrix's address and an ownership flag, and every accessor or operation passes that address to a
 * static native method in IxveVio3DNativeJNI. Instances made by the public constructors, or
 * returned by axisRotation, inverse and transposed, own their native memory and free it in delete
 * or at finalization. Instances returned by the static constant getters and by assign only borrow
 * it. Once delete has run, the stored address is zero.
 */
package com.ixvevio.charting3d.interop;

public class TSRMatrix4 {
  /**
   * Address of the native matrix; zero means either no native object was attached or delete has
   * already released it.
   */
  private transient long nativePointer;
  /**
   * True when this wrapper must free the native matrix; delete clears it before freeing, so the
   * free happens at most once.
   */
  protected transient boolean swigCMemOwn;

  /**
   * Wraps an existing address without allocating anything; cMemoryOwn decides whether delete frees
   * it, e.g. the constant getters pass false so their shared matrices are never freed through a
   * wrapper.
   */
  protected TSRMatrix4(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    nativePointer = cPtr;
  }

  /**
   * Unwraps an argument for a native call; a null wrapper becomes address 0, so passing null to
   * methods such as multiply or inverse sends a zero address to native code.
   */
  protected static long getCPtr(TSRMatrix4 obj) {
    return (obj == null) ? 0 : obj.nativePointer;
  }

  /**
   * Frees the native memory when the garbage collector finalizes the wrapper; after an explicit
   * delete this does nothing, because the address is already zero.
   */
  @Override
  protected void finalize() {
    delete();
  }

  /**
   * Synchronized so that an explicit call and the finalizer, or two threads, cannot both free the
   * same address.
   */
  public synchronized void delete() {
    if (nativePointer != 0) {
      if (swigCMemOwn) {
        // Clearing the flag before the native free means any later delete skips the free even if
        // it runs before the address is zeroed.
        swigCMemOwn = false;
        IxveVio3DNativeJNI.delete_TSRMatrix4(nativePointer);
      }
      // Borrowed wrappers also drop their address here, without freeing anything.
      nativePointer = 0;
    }
  }

  /**
   * Each set_NN/get_NN pair reads or writes one float field of the native matrix, selected by the
   * digits in the method name, directly through the stored address.
   */
  public void set_11(float value) {
    // Passing this along with the address keeps the wrapper referenced while the native call runs,
    // so finalization cannot free the matrix mid-call.
    IxveVio3DNativeJNI.TSRMatrix4__11_set(nativePointer, this, value);
  }

  public float get_11() {
    return IxveVio3DNativeJNI.TSRMatrix4__11_get(nativePointer, this);
  }

  public void set_12(float value) {
    IxveVio3DNativeJNI.TSRMatrix4__12_set(nativePointer, this, value);
  }

  public float get_12() {
    return IxveVio3DNativeJNI.TSRMatrix4__12_get(nativePointer, this);
  }

  public void set_13(float value) {
    IxveVio3DNativeJNI.TSRMatrix4__13_set(nativePointer, this, value);
  }

  public float get_13() {
    return IxveVio3DNativeJNI.TSRMatrix4__13_get(nativePointer, this);
  }

  public void set_14(float value) {
    IxveVio3DNativeJNI.TSRMatrix4__14_set(nativePointer, this, value);
  }

  public float get_14() {
    return IxveVio3DNativeJNI.TSRMatrix4__14_get(nativePointer, this);
  }

  public void set_21(float value) {
    IxveVio3DNativeJNI.TSRMatrix4__21_set(nativePointer, this, value);
  }

  public float get_21() {
    return IxveVio3DNativeJNI.TSRMatrix4__21_get(nativePointer, this);
  }

  public void set_22(float value) {
    IxveVio3DNativeJNI.TSRMatrix4__22_set(nativePointer, this, value);
  }

  public float get_22() {
    return IxveVio3DNativeJNI.TSRMatrix4__22_get(nativePointer, this);
  }

  public void set_23(float value) {
    IxveVio3DNativeJNI.TSRMatrix4__23_set(nativePointer, this, value);
  }

  public float get_23() {
    return IxveVio3DNativeJNI.TSRMatrix4__23_get(nativePointer, this);
  }

  public void set_24(float value) {
    IxveVio3DNativeJNI.TSRMatrix4__24_set(nativePointer, this, value);
  }

  public float get_24() {
    return IxveVio3DNativeJNI.TSRMatrix4__24_get(nativePointer, this);
  }

  public void set_31(float value) {
    IxveVio3DNativeJNI.TSRMatrix4__31_set(nativePointer, this, value);
  }

  public float get_31() {
    return IxveVio3DNativeJNI.TSRMatrix4__31_get(nativePointer, this);
  }

  public void set_32(float value) {
    IxveVio3DNativeJNI.TSRMatrix4__32_set(nativePointer, this, value);
  }

  public float get_32() {
    return IxveVio3DNativeJNI.TSRMatrix4__32_get(nativePointer, this);
  }

  public void set_33(float value) {
    IxveVio3DNativeJNI.TSRMatrix4__33_set(nativePointer, this, value);
  }

  public float get_33() {
    return IxveVio3DNativeJNI.TSRMatrix4__33_get(nativePointer, this);
  }

  public void set_34(float value) {
    IxveVio3DNativeJNI.TSRMatrix4__34_set(nativePointer, this, value);
  }

  public float get_34() {
    return IxveVio3DNativeJNI.TSRMatrix4__34_get(nativePointer, this);
  }

  public void set_41(float value) {
    IxveVio3DNativeJNI.TSRMatrix4__41_set(nativePointer, this, value);
  }

  public float get_41() {
    return IxveVio3DNativeJNI.TSRMatrix4__41_get(nativePointer, this);
  }

  public void set_42(float value) {
    IxveVio3DNativeJNI.TSRMatrix4__42_set(nativePointer, this, value);
  }

  public float get_42() {
    return IxveVio3DNativeJNI.TSRMatrix4__42_get(nativePointer, this);
  }

  public void set_43(float value) {
    IxveVio3DNativeJNI.TSRMatrix4__43_set(nativePointer, this, value);
  }

  public float get_43() {
    return IxveVio3DNativeJNI.TSRMatrix4__43_get(nativePointer, this);
  }

  public void set_44(float value) {
    IxveVio3DNativeJNI.TSRMatrix4__44_set(nativePointer, this, value);
  }

  public float get_44() {
    return IxveVio3DNativeJNI.TSRMatrix4__44_get(nativePointer, this);
  }

  public void setM(SWIGTYPE_p_a_4__float value) {
    IxveVio3DNativeJNI.TSRMatrix4_m_set(nativePointer, this, SWIGTYPE_p_a_4__float.getCPtr(value));
  }

  /**
   * Returns a borrowed view of the native m field, with ownership false, or null when native code
   * yields address 0; deleting the view frees nothing.
   */
  public SWIGTYPE_p_a_4__float getM() {
    long cPtr = IxveVio3DNativeJNI.TSRMatrix4_m_get(nativePointer, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_a_4__float(cPtr, false);
  }

  public void setD(float[] value) {
    IxveVio3DNativeJNI.TSRMatrix4_d_set(nativePointer, this, value);
  }

  public float[] getD() {
    return IxveVio3DNativeJNI.TSRMatrix4_d_get(nativePointer, this);
  }

  /**
   * Allocates a new native matrix that this wrapper owns; it is freed only by delete or
   * finalization.
   */
  public TSRMatrix4() {
    this(IxveVio3DNativeJNI.new_TSRMatrix4__SWIG_0(), true);
  }

  /**
   * Allocates an owned native matrix from sixteen values, passed to native code in the order in11,
   * in12, …, in44.
   */
  public TSRMatrix4(float in11, float in12, float in13, float in14, float in21, float in22, float in23, float in24, float in31, float in32, float in33, float in34, float in41, float in42, float in43, float in44) {
    this(IxveVio3DNativeJNI.new_TSRMatrix4__SWIG_1(in11, in12, in13, in14, in21, in22, in23, in24, in31, in32, in33, in34, in41, in42, in43, in44), true);
  }

  public void makeIdent() {
    IxveVio3DNativeJNI.TSRMatrix4_makeIdent(nativePointer, this);
  }

  /**
   * Returns a borrowed wrapper around a shared native constant, or null if native code returns
   * address 0; because ownership is false, delete on it only clears this wrapper's address.
   */
  public static TSRMatrix4 getIdentity() {
    long cPtr = IxveVio3DNativeJNI.TSRMatrix4_Identity_get();
    return (cPtr == 0) ? null : new TSRMatrix4(cPtr, false);
  }

  /**
   * Same borrowed, null-checked pattern as getIdentity; the next two getters follow it as well.
   */
  public static TSRMatrix4 getZero() {
    long cPtr = IxveVio3DNativeJNI.TSRMatrix4_Zero_get();
    return (cPtr == 0) ? null : new TSRMatrix4(cPtr, false);
  }

  public static TSRMatrix4 getCubicBezier() {
    long cPtr = IxveVio3DNativeJNI.TSRMatrix4_CubicBezier_get();
    return (cPtr == 0) ? null : new TSRMatrix4(cPtr, false);
  }

  public static TSRMatrix4 getQuadricBezier() {
    long cPtr = IxveVio3DNativeJNI.TSRMatrix4_QuadricBezier_get();
    return (cPtr == 0) ? null : new TSRMatrix4(cPtr, false);
  }

  /**
   * Passes both operands by address together with their wrappers; a null operand reaches native
   * code as address 0.
   */
  public void multiply(TSRMatrix4 _matrixA, TSRMatrix4 _matrixB) {
    IxveVio3DNativeJNI.TSRMatrix4_multiply(nativePointer, this, TSRMatrix4.getCPtr(_matrixA), _matrixA, TSRMatrix4.getCPtr(_matrixB), _matrixB);
  }

  public void isAxisRotation(TSRVector3 _vAxis, float _fAngleRadians) {
    IxveVio3DNativeJNI.TSRMatrix4_isAxisRotation(nativePointer, this, TSRVector3.getCPtr(_vAxis), _vAxis, _fAngleRadians);
  }

  /**
   * Returns a newly owned matrix built from the native result, whereas the instance method
   * isAxisRotation returns nothing.
   */
  public static TSRMatrix4 axisRotation(TSRVector3 _vAxis, float _fAngleRadians) {
    return new TSRMatrix4(IxveVio3DNativeJNI.TSRMatrix4_axisRotation(TSRVector3.getCPtr(_vAxis), _vAxis, _fAngleRadians), true);
  }

  public void rotate(float _fYaw, float _fPitch, float _fRoll) {
    IxveVio3DNativeJNI.TSRMatrix4_rotate(nativePointer, this, _fYaw, _fPitch, _fRoll);
  }

  public void translate(float _fX, float _fY, float _fZ) {
    IxveVio3DNativeJNI.TSRMatrix4_translate(nativePointer, this, _fX, _fY, _fZ);
  }

  public void isInverse(TSRMatrix4 _in) {
    IxveVio3DNativeJNI.TSRMatrix4_isInverse(nativePointer, this, TSRMatrix4.getCPtr(_in), _in);
  }

  /**
   * The returned wrapper owns the native result, so every call allocates native memory that is
   * freed only by delete or finalization.
   */
  public static TSRMatrix4 inverse(TSRMatrix4 _in) {
    return new TSRMatrix4(IxveVio3DNativeJNI.TSRMatrix4_inverse(TSRMatrix4.getCPtr(_in), _in), true);
  }

  public void setCamera(TSRVector3 _vLoc, TSRVector3 _vLookAt, TSRVector3 _vUp) {
    IxveVio3DNativeJNI.TSRMatrix4_setCamera(nativePointer, this, TSRVector3.getCPtr(_vLoc), _vLoc, TSRVector3.getCPtr(_vLookAt), _vLookAt, TSRVector3.getCPtr(_vUp), _vUp);
  }

  public void setPerspectiveProjection(float _fZNear, float _fZFar, float _fFOVAngle, float _fAspectRatio) {
    IxveVio3DNativeJNI.TSRMatrix4_setPerspectiveProjection(nativePointer, this, _fZNear, _fZFar, _fFOVAngle, _fAspectRatio);
  }

  public void setOrthogonalProjection(float _fStartX, float _fEndX, float _fStartY, float _fEndY, float _fNearZ, float _fFarZ) {
    IxveVio3DNativeJNI.TSRMatrix4_setOrthogonalProjection(nativePointer, this, _fStartX, _fEndX, _fStartY, _fEndY, _fNearZ, _fFarZ);
  }

  public void setLookAt(TSRVector3 _vLoc, TSRVector3 _vAt, TSRVector3 _vUp) {
    IxveVio3DNativeJNI.TSRMatrix4_setLookAt(nativePointer, this, TSRVector3.getCPtr(_vLoc), _vLoc, TSRVector3.getCPtr(_vAt), _vAt, TSRVector3.getCPtr(_vUp), _vUp);
  }

  /**
   * getLoc, getLocalX, getLocalY and getLocalZ wrap the returned address without ownership and
   * without the null check used by the constant getters, so a zero address yields a wrapper
   * holding 0.
   */
  public TSRVector3 getLoc() {
    return new TSRVector3(IxveVio3DNativeJNI.TSRMatrix4_getLoc(nativePointer, this), false);
  }

  public TSRVector3 getLocalX() {
    return new TSRVector3(IxveVio3DNativeJNI.TSRMatrix4_getLocalX(nativePointer, this), false);
  }

  public TSRVector3 getLocalY() {
    return new TSRVector3(IxveVio3DNativeJNI.TSRMatrix4_getLocalY(nativePointer, this), false);
  }

  public TSRVector3 getLocalZ() {
    return new TSRVector3(IxveVio3DNativeJNI.TSRMatrix4_getLocalZ(nativePointer, this), false);
  }

  public void scale(float _fSx, float _fSy, float _fSz) {
    IxveVio3DNativeJNI.TSRMatrix4_scale(nativePointer, this, _fSx, _fSy, _fSz);
  }

  public void setRotationFromMatrix3(SWIGTYPE_p_TSRMatrix3 _source) {
    IxveVio3DNativeJNI.TSRMatrix4_setRotationFromMatrix3(nativePointer, this, SWIGTYPE_p_TSRMatrix3.getCPtr(_source));
  }

  /**
   * Unlike the axis getters, this wrapper takes ownership of the returned native object, so its
   * delete frees it.
   */
  public SWIGTYPE_p_TSRMatrix3 getBasis() {
    return new SWIGTYPE_p_TSRMatrix3(IxveVio3DNativeJNI.TSRMatrix4_getBasis(nativePointer, this), true);
  }

  public void transpose() {
    IxveVio3DNativeJNI.TSRMatrix4_transpose(nativePointer, this);
  }

  public void get3x3SubMatrix(SWIGTYPE_p_TSRMatrix3 _submat, int i, int j) {
    IxveVio3DNativeJNI.TSRMatrix4_get3x3SubMatrix(nativePointer, this, SWIGTYPE_p_TSRMatrix3.getCPtr(_submat), i, j);
  }

  public float determinant() {
    return IxveVio3DNativeJNI.TSRMatrix4_determinant(nativePointer, this);
  }

  /**
   * Returns the native int result unchanged; this wrapper gives it no meaning of its own.
   */
  public int computeInverse(TSRMatrix4 _matrix) {
    return IxveVio3DNativeJNI.TSRMatrix4_computeInverse(nativePointer, this, TSRMatrix4.getCPtr(_matrix), _matrix);
  }

  /**
   * Wraps the native result without ownership, so deleting the returned matrix frees nothing.
   */
  public TSRMatrix4 assign(float _fValue) {
    return new TSRMatrix4(IxveVio3DNativeJNI.TSRMatrix4_assign(nativePointer, this, _fValue), false);
  }

  /**
   * All three transform methods return owned vectors, so each call allocates a native vector that
   * the returned wrapper frees on delete or finalization.
   */
  public TSRVector3 transformPoint(TSRVector3 point) {
    return new TSRVector3(IxveVio3DNativeJNI.TSRMatrix4_transformPoint(nativePointer, this, TSRVector3.getCPtr(point), point), true);
  }

  public TSRVector3 transformCoordinate(TSRVector3 point) {
    return new TSRVector3(IxveVio3DNativeJNI.TSRMatrix4_transformCoordinate(nativePointer, this, TSRVector3.getCPtr(point), point), true);
  }

  public TSRVector3 transformNormal(TSRVector3 point) {
    return new TSRVector3(IxveVio3DNativeJNI.TSRMatrix4_transformNormal(nativePointer, this, TSRVector3.getCPtr(point), point), true);
  }

  public void addScaled(TSRMatrix4 _other, float _fWeight) {
    IxveVio3DNativeJNI.TSRMatrix4_addScaled(nativePointer, this, TSRMatrix4.getCPtr(_other), _other, _fWeight);
  }

  /**
   * Static form that returns an owned wrapper, unlike the instance method transpose, which returns
   * nothing.
   */
  public static TSRMatrix4 transposed(TSRMatrix4 _matrix) {
    return new TSRMatrix4(IxveVio3DNativeJNI.TSRMatrix4_transposed(TSRMatrix4.getCPtr(_matrix), _matrix), true);
  }

}
