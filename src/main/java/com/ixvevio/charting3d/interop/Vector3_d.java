package com.ixvevio.charting3d.interop;

public class Vector3_d {
  private transient long nativePtr;
  protected transient boolean swigCMemOwn;
  
  protected Vector3_d(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    nativePtr = cPtr;
  }
  
  protected static long getCPtr(Vector3_d obj) {
    return (obj == null) ? 0L : obj.nativePtr;
  }

  @Override
  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Synchronized so an explicit delete and the finalizer cannot race. The address is zeroed even
   * when not owned, so later calls pass zero.
   */
  public synchronized void delete() {
    if (nativePtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        IxveVio3DNativeJNI.delete_Vector3_d(nativePtr);
      }
      nativePtr = 0;
    }
  }

  /**
   * Moves the components as a Java double array rather than one value at a time.
   */
  public void setV(double[] value) {
    IxveVio3DNativeJNI.Vector3_d_v_set(nativePtr, this, value);
  }

  public double[] getV() {
    return IxveVio3DNativeJNI.Vector3_d_v_get(nativePtr, this);
  }

  public void setX(double value) {
    IxveVio3DNativeJNI.Vector3_d_x_set(nativePtr, this, value);
  }

  public double getX() {
    return IxveVio3DNativeJNI.Vector3_d_x_get(nativePtr, this);
  }

  public void setY(double value) {
    IxveVio3DNativeJNI.Vector3_d_y_set(nativePtr, this, value);
  }

  public double getY() {
    return IxveVio3DNativeJNI.Vector3_d_y_get(nativePtr, this);
  }

  public void setZ(double value) {
    IxveVio3DNativeJNI.Vector3_d_z_set(nativePtr, this, value);
  }

  public double getZ() {
    return IxveVio3DNativeJNI.Vector3_d_z_get(nativePtr, this);
  }

  public Vector3_d() {
    this(IxveVio3DNativeJNI.new_Vector3_d__SWIG_0(), true);
  }

  public Vector3_d(double _x, double _y, double _z) {
    this(IxveVio3DNativeJNI.new_Vector3_d__SWIG_1(_x, _y, _z), true);
   }

  /**
   * Each operand is passed twice, as address and as object, which keeps it reachable during the
   * native call.
   */
  public void subtract(Vector3_d _p1, Vector3_d _p2) {
    IxveVio3DNativeJNI.Vector3_d_subtract(nativePtr, this, Vector3_d.getCPtr(_p1), _p1, Vector3_d.getCPtr(_p2), _p2);
  }

  public void normalize() {
    IxveVio3DNativeJNI.Vector3_d_normalize(nativePtr, this);
  }

  /**
   * The overload chosen depends on the static type of v, so a null argument needs a cast to pick
   * one.
   */
  public void assign(TSRVector3 v) {
    IxveVio3DNativeJNI.Vector3_d_assign__SWIG_0(nativePtr, this, TSRVector3.getCPtr(v), v);
  }

  public void assign(Vector3_d v) {
    IxveVio3DNativeJNI.Vector3_d_assign__SWIG_1(nativePtr, this, Vector3_d.getCPtr(v), v);
  }

  public void cross(Vector3_d _p1, Vector3_d _p2) {
    IxveVio3DNativeJNI.Vector3_d_cross(nativePtr, this, Vector3_d.getCPtr(_p1), _p1, Vector3_d.getCPtr(_p2), _p2);
  }

  public float dot(Vector3_d _p) {
    return IxveVio3DNativeJNI.Vector3_d_dot(nativePtr, this, Vector3_d.getCPtr(_p), _p);
  }

  /**
   * Both magnitudes are computed natively on every call; nothing is cached in Java.
   */
  public double magSquared() {
    return IxveVio3DNativeJNI.Vector3_d_magSquared(nativePtr, this);
  }

  public double mag() {
    return IxveVio3DNativeJNI.Vector3_d_mag(nativePtr, this);
  }

}
