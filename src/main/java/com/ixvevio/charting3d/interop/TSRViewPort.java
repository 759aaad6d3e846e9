/*
 * Wraps a native viewport record that is reached only through the address in nativePtr. Each
 * getter and setter passes that address and this object to the matching native accessor, so no
 * field value is stored in Java. The two public constructors allocate the record and take
 * ownership of it. The protected constructor can wrap an existing address with or without
 * ownership. delete frees the record only when it is owned and then zeroes the address; finalize
 * calls delete as a fallback.
 */
package com.ixvevio.charting3d.interop;

public class TSRViewPort {
  /**
   * Native address of the record; zero after delete, and getCPtr reports zero for a null wrapper.
   */
  private transient long nativePtr;
  /**
   * True while this wrapper must free the record. It is cleared before the native free, so the
   * free happens at most once.
   */
  protected transient boolean swigCMemOwn;
  
  protected TSRViewPort(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    nativePtr = cPtr;
  }
  
  protected static long getCPtr(TSRViewPort obj) {
    return (obj == null) ? 0L : obj.nativePtr;
  }

  @Override
  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Synchronized so an explicit delete and the finalizer cannot both free the record. For example,
   * after delete(), a later finalize() finds nativePtr at zero and skips the free.
   */
  public synchronized void delete() {
    if (nativePtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        IxveVio3DNativeJNI.delete_TSRViewPort(nativePtr);
      }
      nativePtr = 0;
    }
  }

  /**
   * Passing this along with the address keeps the wrapper reachable for the length of the native
   * call.
   */
  public void setTopLeftX(int value) {
    IxveVio3DNativeJNI.TSRViewPort_TopLeftX_set(nativePtr, this, value);
  }

  public int getTopLeftX() {
    return IxveVio3DNativeJNI.TSRViewPort_TopLeftX_get(nativePtr, this);
  }

  public void setTopLeftY(int value) {
    IxveVio3DNativeJNI.TSRViewPort_TopLeftY_set(nativePtr, this, value);
  }

  public int getTopLeftY() {
    return IxveVio3DNativeJNI.TSRViewPort_TopLeftY_get(nativePtr, this);
  }

  /**
   * Width and height cross the boundary as long, while the corner coordinates are int.
   */
  public void setWidth(long value) {
    IxveVio3DNativeJNI.TSRViewPort_Width_set(nativePtr, this, value);
  }

  public long getWidth() {
    return IxveVio3DNativeJNI.TSRViewPort_Width_get(nativePtr, this);
  }

  public void setHeight(long value) {
    IxveVio3DNativeJNI.TSRViewPort_Height_set(nativePtr, this, value);
  }

  public long getHeight() {
    return IxveVio3DNativeJNI.TSRViewPort_Height_get(nativePtr, this);
  }

  public void setMinDepth(float value) {
    IxveVio3DNativeJNI.TSRViewPort_MinDepth_set(nativePtr, this, value);
  }

  public float getMinDepth() {
    return IxveVio3DNativeJNI.TSRViewPort_MinDepth_get(nativePtr, this);
  }

  public void setMaxDepth(float value) {
    IxveVio3DNativeJNI.TSRViewPort_MaxDepth_set(nativePtr, this, value);
  }

  public float getMaxDepth() {
    return IxveVio3DNativeJNI.TSRViewPort_MaxDepth_get(nativePtr, this);
  }

  public TSRViewPort() {
    this(IxveVio3DNativeJNI.new_TSRViewPort__SWIG_0(), true);
  }

  public TSRViewPort(int _x, int _y, long _width, long _height, float _minZ, float _maxZ) {
    this(IxveVio3DNativeJNI.new_TSRViewPort__SWIG_1(_x, _y, _width, _height, _minZ, _maxZ), true);
   }

}
