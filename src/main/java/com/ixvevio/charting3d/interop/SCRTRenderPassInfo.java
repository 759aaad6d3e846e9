/*
 * Wraps a native render pass info object whose constructor connects it as a director, so native
 * code can call back into this Java object. Coordinate calculators come back as non-owning
 * wrappers. The ownership methods keep the Java flag and the native side in step.
 */
package com.ixvevio.charting3d.interop;

public class SCRTRenderPassInfo {
  protected transient boolean swigCMemOwn;
  private transient long nativePtr;

  protected SCRTRenderPassInfo(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    nativePtr = cPtr;
  }

  protected static long getCPtr(SCRTRenderPassInfo obj) {
    return (obj == null) ? 0 : obj.nativePtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (nativePtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        IxveVio3DNativeJNI.delete_SCRTRenderPassInfo(nativePtr);
      }
      nativePtr = 0;
    }
  }

  /**
   * Clears ownership before delete, so disconnecting only drops the pointer and never frees the
   * native object.
   */
  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  /**
   * Updates the Java flag and informs native code, so both sides agree which one frees the object.
   */
  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    IxveVio3DNativeJNI.SCRTRenderPassInfo_change_ownership(this, nativePtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    IxveVio3DNativeJNI.SCRTRenderPassInfo_change_ownership(this, nativePtr, true);
  }

  /**
   * Each call builds a new wrapper with ownership false, so dropping it never frees the
   * calculator; a 0 from native code becomes null.
   */
  public SCRTCoordinateCalculator getXCalc() {
	  long cPtr = IxveVio3DNativeJNI.SCRTRenderPassInfo_getXCalc(nativePtr, this);
	  return (cPtr == 0) ? null : new SCRTCoordinateCalculator(cPtr, false);
  }

  public SCRTCoordinateCalculator getYCalc() {
	  long cPtr = IxveVio3DNativeJNI.SCRTRenderPassInfo_getYCalc(nativePtr, this);
	  return (cPtr == 0) ? null : new SCRTCoordinateCalculator(cPtr, false);
  }

  public SCRTCoordinateCalculator getZCalc() {
	  long cPtr = IxveVio3DNativeJNI.SCRTRenderPassInfo_getZCalc(nativePtr, this);
	  return (cPtr == 0) ? null : new SCRTCoordinateCalculator(cPtr, false);
  }

  public boolean getHasChanges() {
    return IxveVio3DNativeJNI.SCRTRenderPassInfo_getHasChanges(nativePtr, this);
  }

  /**
   * this(...) must run first so nativePtr and swigCMemOwn are set before director_connect receives
   * them; the new object starts owned by Java.
   */
  public SCRTRenderPassInfo() {
    this(IxveVio3DNativeJNI.new_SCRTRenderPassInfo(), true);
    IxveVio3DNativeJNI.SCRTRenderPassInfo_director_connect(this, nativePtr, swigCMemOwn, true);
  }

}
