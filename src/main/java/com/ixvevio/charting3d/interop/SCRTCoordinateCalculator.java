/*
 * Wraps a native calculator built from a visible data range and a viewport dimension, with an
 * optional viewport offset, and forwards conversions between data values and coordinates. Single
 * values go through double and float overloads. Batches use native double buffers addressed
 * through their wrappers, together with an explicit count. Each public constructor takes
 * ownership, so delete() or finalization frees the native object once.
 */
package com.ixvevio.charting3d.interop;

public class SCRTCoordinateCalculator {
  protected transient boolean swigCMemOwn;
  private transient long nativePtr;

  protected SCRTCoordinateCalculator(long cPtr, boolean cMemoryOwn)
  {
    swigCMemOwn = cMemoryOwn;
    nativePtr = cPtr;
  }

  protected static long getCPtr(SCRTCoordinateCalculator obj) {
    return (obj == null) ? 0 : obj.nativePtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (nativePtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        IxveVio3DNativeJNI.delete_SCRTCoordinateCalculator(nativePtr);
      }
      nativePtr = 0;
    }
  }

  /**
   * The two constructors differ only in whether a viewport offset is supplied, and each calls a
   * distinct native constructor.
   */
  public SCRTCoordinateCalculator(double _dVisibleMin, double _dVisibleMax, double _dViewportDimension, double _dViewportOffset) {
    this(IxveVio3DNativeJNI.new_SCRTCoordinateCalculator__SWIG_0(_dVisibleMin, _dVisibleMax, _dViewportDimension, _dViewportOffset), true);
  }

  public SCRTCoordinateCalculator(double _dVisibleMin, double _dVisibleMax, double _dViewportDimension) {
    this(IxveVio3DNativeJNI.new_SCRTCoordinateCalculator__SWIG_1(_dVisibleMin, _dVisibleMax, _dViewportDimension), true);
  }

  /**
   * The overload is picked at compile time by argument type: a double argument selects this one, a
   * float argument the single-precision variant.
   */
  public double getCoordinate(double _dDataValue) {
    return IxveVio3DNativeJNI.SCRTCoordinateCalculator_getCoordinate__SWIG_0(nativePtr, this, _dDataValue);
  }

  public float getCoordinate(float _dDataValue) {
    return IxveVio3DNativeJNI.SCRTCoordinateCalculator_getCoordinate__SWIG_1(nativePtr, this, _dDataValue);
  }

  public void getCoordinates(SWIGTYPE_p_double _paDataValues, SWIGTYPE_p_double _paCoordinates, int _iCount, double _dOffset) {
    // Both buffers go across as native addresses, so each must hold at least _iCount values; the
    // extra offset argument selects a different native variant from the three-argument form.
    IxveVio3DNativeJNI.SCRTCoordinateCalculator_getCoordinates__SWIG_0(nativePtr, this, SWIGTYPE_p_double.getCPtr(_paDataValues), SWIGTYPE_p_double.getCPtr(_paCoordinates), _iCount, _dOffset);
  }

  public void getCoordinates(SWIGTYPE_p_double _paDataValues, SWIGTYPE_p_double _paCoordinates, int _iCount) {
    IxveVio3DNativeJNI.SCRTCoordinateCalculator_getCoordinates__SWIG_1(nativePtr, this, SWIGTYPE_p_double.getCPtr(_paDataValues), SWIGTYPE_p_double.getCPtr(_paCoordinates), _iCount);
  }

  public double getDataValue(double _dCoordinate) {
    return IxveVio3DNativeJNI.SCRTCoordinateCalculator_getDataValue(nativePtr, this, _dCoordinate);
  }

  public double getCoordinatesOffset() {
    return IxveVio3DNativeJNI.SCRTCoordinateCalculator_getCoordinatesOffset(nativePtr, this);
  }

  public void setCoordinatesOffset(double _dValue) {
    IxveVio3DNativeJNI.SCRTCoordinateCalculator_setCoordinatesOffset(nativePtr, this, _dValue);
  }

  public double getViewportOffset() {
    return IxveVio3DNativeJNI.SCRTCoordinateCalculator_getViewportOffset(nativePtr, this);
  }

  public double getVisibleMin() {
    return IxveVio3DNativeJNI.SCRTCoordinateCalculator_getVisibleMin(nativePtr, this);
  }

  public double getVisibleMax() {
    return IxveVio3DNativeJNI.SCRTCoordinateCalculator_getVisibleMax(nativePtr, this);
  }
}
