/*
 * Wraps a native plane through JNI so Java code can build one from coefficients, a normal and
 * distance, three points, a normal and point, or a polygon, and then classify, clip, split,
 * project, reflect, intersect and transform geometry against it. Every method forwards this
 * object's native address to IxveVio3DNativeJNI, so a plane is usable only between construction
 * and delete. Each wrapper tracks its own ownership: objects created here or returned by value own
 * their native memory and free it, while field getters return non-owning views.
 */
package com.ixvevio.charting3d.interop;

public class TSRPlane {
  /**
   * Address of the native plane; set to 0 by delete, after which every call passes 0 to native
   * code.
   */
  private transient long nativePtr;
  /**
   * True when this wrapper must free the native object; false for views into memory owned
   * elsewhere.
   */
  protected transient boolean swigCMemOwn;
  
  protected TSRPlane(long cPtr, boolean cMemoryOwn)
  {
    swigCMemOwn = cMemoryOwn;
    nativePtr = cPtr;
  }

  protected static long getCPtr(TSRPlane obj)
  {
    // A null wrapper maps to address 0, and this is what the native methods receive for a missing
    // argument.
    return (obj == null) ? 0 : obj.nativePtr;
  }
 
  protected void finalize()
  {
    // Lets garbage collection free owned native memory if delete was never called.
    delete();
  }

  /**
   * Synchronized so that an explicit call and the finalizer cannot both free the object. The flag
   * is cleared before the native free and the address is zeroed afterwards, so a second call finds
   * 0 and does nothing. A non-owning wrapper only forgets its address.
   */
  public synchronized void delete()
  {
    if(nativePtr != 0)
    {
      if(swigCMemOwn)
      {
        swigCMemOwn = false;
        IxveVio3DNativeJNI.delete_TSRPlane(nativePtr);
      }
      nativePtr = 0;
    }
  }

  public void setN(TSRVector3 value) {
    // The Java object is passed next to its address so that it stays reachable for the whole
    // native call.
    IxveVio3DNativeJNI.TSRPlane_n_set(nativePtr, this, TSRVector3.getCPtr(value), value);
  }

  public TSRVector3 getN() {
    long cPtr = IxveVio3DNativeJNI.TSRPlane_n_get(nativePtr, this);
    // The returned vector does not own its memory. It stays valid only while this plane is alive,
    // and deleting it frees nothing.
    return (cPtr == 0) ? null : new TSRVector3(cPtr, false);
  }

  public void setD(float value) {
    IxveVio3DNativeJNI.TSRPlane_d_set(nativePtr, this, value);
  }

  public float getD() {
    return IxveVio3DNativeJNI.TSRPlane_d_get(nativePtr, this);
  }

  public TSRPlane(float _fNormalX, float _fNormalY, float _fNormalZ, float _fDistanceD) {
    // Each constructor allocates the native plane and takes ownership of it.
    this(IxveVio3DNativeJNI.new_TSRPlane__SWIG_0(_fNormalX, _fNormalY, _fNormalZ, _fDistanceD), true);
  }

  public TSRPlane(TSRVector3 _vNormal, float _fDistance) {
    this(IxveVio3DNativeJNI.new_TSRPlane__SWIG_1(TSRVector3.getCPtr(_vNormal), _vNormal, _fDistance), true);
  }

  public TSRPlane(TSRVector3 _vPointA, TSRVector3 _vPointB, TSRVector3 _vPointC) {
    this(IxveVio3DNativeJNI.new_TSRPlane__SWIG_2(TSRVector3.getCPtr(_vPointA), _vPointA, TSRVector3.getCPtr(_vPointB), _vPointB, TSRVector3.getCPtr(_vPointC), _vPointC), true);
  }

  public TSRPlane(TSRVector3 _vNormal, TSRVector3 _vPointOnPlane) {
    this(IxveVio3DNativeJNI.new_TSRPlane__SWIG_3(TSRVector3.getCPtr(_vNormal), _vNormal, TSRVector3.getCPtr(_vPointOnPlane), _vPointOnPlane), true);
  }

  public TSRPlane(SWIGTYPE_p_TSRPolygonT_TSRVector3_t _polygon) {
    this(IxveVio3DNativeJNI.new_TSRPlane__SWIG_4(SWIGTYPE_p_TSRPolygonT_TSRVector3_t.getCPtr(_polygon)), true);
  }

  public TSRPlane() {
    this(IxveVio3DNativeJNI.new_TSRPlane__SWIG_5(), true);
  }

  public int testPoint(TSRVector3 _vPoint) {
    return IxveVio3DNativeJNI.TSRPlane_testPoint(nativePtr, this, TSRVector3.getCPtr(_vPoint), _vPoint);
  }

  public int testPolygon(SWIGTYPE_p_TSRPolygonT_TSRVector3_t _polygon) {
    return IxveVio3DNativeJNI.TSRPlane_testPolygon(nativePtr, this, SWIGTYPE_p_TSRPolygonT_TSRVector3_t.getCPtr(_polygon));
  }

  public int testPoints(TSRVector3 _pList, long _uiCount) {
    // The native side receives _pList's address together with _uiCount; a null _pList sends
    // address 0.
    return IxveVio3DNativeJNI.TSRPlane_testPoints(nativePtr, this, TSRVector3.getCPtr(_pList), _pList, _uiCount);
  }

  public TSRVector3 split(TSRVector3 _vPointA, TSRVector3 _vPointB) {
    // A result returned by value comes back as a new native object owned by the returned wrapper,
    // so each call allocates memory that the wrapper frees on delete or finalization.
    return new TSRVector3(IxveVio3DNativeJNI.TSRPlane_split__SWIG_0(nativePtr, this, TSRVector3.getCPtr(_vPointA), _vPointA, TSRVector3.getCPtr(_vPointB), _vPointB), true);
  }

  public TSRVector3 project(TSRVector3 _vPoint) {
    return new TSRVector3(IxveVio3DNativeJNI.TSRPlane_project(nativePtr, this, TSRVector3.getCPtr(_vPoint), _vPoint), true);
  }

  public boolean clip(SWIGTYPE_p_TSRPolygonT_TSRVector3_t _in, SWIGTYPE_p_TSRPolygonT_TSRVector3_t out) {
    // The output polygon is passed by its native address, so the native call works on the caller's
    // object rather than on a copy.
    return IxveVio3DNativeJNI.TSRPlane_clip__SWIG_0(nativePtr, this, SWIGTYPE_p_TSRPolygonT_TSRVector3_t.getCPtr(_in), SWIGTYPE_p_TSRPolygonT_TSRVector3_t.getCPtr(out));
  }

  public boolean clip(SWIGTYPE_p_vectorT_TSRVector3_t _polygon, SWIGTYPE_p_vectorT_TSRVector3_t _polyOut) {
    return IxveVio3DNativeJNI.TSRPlane_clip__SWIG_1(nativePtr, this, SWIGTYPE_p_vectorT_TSRVector3_t.getCPtr(_polygon), SWIGTYPE_p_vectorT_TSRVector3_t.getCPtr(_polyOut));
  }

  public boolean split(SWIGTYPE_p_TSRPolygonT_TSRVector3_t _in, SWIGTYPE_p_TSRPolygonT_TSRVector3_t _pFront, SWIGTYPE_p_TSRPolygonT_TSRVector3_t _pBack) {
    return IxveVio3DNativeJNI.TSRPlane_split__SWIG_1(nativePtr, this, SWIGTYPE_p_TSRPolygonT_TSRVector3_t.getCPtr(_in), SWIGTYPE_p_TSRPolygonT_TSRVector3_t.getCPtr(_pFront), SWIGTYPE_p_TSRPolygonT_TSRVector3_t.getCPtr(_pBack));
  }

  public void flip() {
    IxveVio3DNativeJNI.TSRPlane_flip(nativePtr, this);
  }

  public boolean split(SWIGTYPE_p_TSRSegment _segment, SWIGTYPE_p_TSRSegment _pFront, SWIGTYPE_p_TSRSegment _pBack) {
    return IxveVio3DNativeJNI.TSRPlane_split__SWIG_2(nativePtr, this, SWIGTYPE_p_TSRSegment.getCPtr(_segment), SWIGTYPE_p_TSRSegment.getCPtr(_pFront), SWIGTYPE_p_TSRSegment.getCPtr(_pBack));
  }

  public int testSphere(SWIGTYPE_p_TSRSphere _sphere) {
    return IxveVio3DNativeJNI.TSRPlane_testSphere(nativePtr, this, SWIGTYPE_p_TSRSphere.getCPtr(_sphere));
  }

  public TSRVector3 reflect(TSRVector3 _vDirection) {
    return new TSRVector3(IxveVio3DNativeJNI.TSRPlane_reflect(nativePtr, this, TSRVector3.getCPtr(_vDirection), _vDirection), true);
  }

  public void normalize() {
    IxveVio3DNativeJNI.TSRPlane_normalize(nativePtr, this);
  }

  public TSRVector3 intersect(SWIGTYPE_p_TSRSegment _line) {
    return new TSRVector3(IxveVio3DNativeJNI.TSRPlane_intersect__SWIG_0(nativePtr, this, SWIGTYPE_p_TSRSegment.getCPtr(_line)), true);
  }

  public TSRVector3 intersect(TSRVector3 _v1, TSRVector3 _v0) {
    return new TSRVector3(IxveVio3DNativeJNI.TSRPlane_intersect__SWIG_1(nativePtr, this, TSRVector3.getCPtr(_v1), _v1, TSRVector3.getCPtr(_v0), _v0), true);
  }

  public SWIGTYPE_p_TSRSegment intersect(TSRPlane _other) {
    return new SWIGTYPE_p_TSRSegment(IxveVio3DNativeJNI.TSRPlane_intersect__SWIG_2(nativePtr, this, TSRPlane.getCPtr(_other), _other), true);
  }

  public TSRPlane transform(TSRMatrix4 _matrix) {
    // The result is wrapped as an owning plane, so it is freed independently of this one.
    return new TSRPlane(IxveVio3DNativeJNI.TSRPlane_transform(nativePtr, this, TSRMatrix4.getCPtr(_matrix), _matrix), true);
  }

  public boolean intersect(TSRPlane _planeA, TSRPlane _planeB, TSRVector3 _intersectionPoint) {
    // _intersectionPoint is passed by address, so the native call operates on that caller-held
    // vector; a null or deleted vector is sent as address 0.
    return IxveVio3DNativeJNI.TSRPlane_intersect__SWIG_3(nativePtr, this, TSRPlane.getCPtr(_planeA), _planeA, TSRPlane.getCPtr(_planeB), _planeB, TSRVector3.getCPtr(_intersectionPoint), _intersectionPoint);
  }

  public void assign(float _fNormalX, float _fNormalY, float _fNormalZ, float _fDistanceD) {
    IxveVio3DNativeJNI.TSRPlane_assign(nativePtr, this, _fNormalX, _fNormalY, _fNormalZ, _fDistanceD);
  }

}
