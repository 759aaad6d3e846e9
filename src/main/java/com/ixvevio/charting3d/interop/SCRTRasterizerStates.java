/*
 * Exposes native rasterizer states through static getters. Each call wraps the returned native
 * pointer in a new TSRRasterizerState that does not own it. The class can also be instantiated,
 * and then owns that native object, but none of the getters use an instance.
 */
package com.ixvevio.charting3d.interop;

public class SCRTRasterizerStates {
  protected transient boolean swigCMemOwn;
  private transient long nativePtr;

  protected SCRTRasterizerStates(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    nativePtr = cPtr;
  }

  protected static long getCPtr(SCRTRasterizerStates obj) {
    return (obj == null) ? 0 : obj.nativePtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (nativePtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        IxveVio3DNativeJNI.delete_SCRTRasterizerStates(nativePtr);
      }
      nativePtr = 0;
    }
  }

  /**
   * A zero pointer becomes null. The false flag means deleting or finalizing the returned wrapper
   * never frees the native state, so the state outlives any wrapper handed out here.
   */
  public static TSRRasterizerState getCullBackFacesState() {
    long cPtr = IxveVio3DNativeJNI.SCRTRasterizerStates_getCullBackFacesState();
    return (cPtr == 0) ? null : new TSRRasterizerState(cPtr, false);
  }

  public static TSRRasterizerState getFillDoubleSideState() {
    long cPtr = IxveVio3DNativeJNI.SCRTRasterizerStates_getFillDoubleSideState();
    return (cPtr == 0) ? null : new TSRRasterizerState(cPtr, false);
  }

  public static TSRRasterizerState getWireframeState() {
    long cPtr = IxveVio3DNativeJNI.SCRTRasterizerStates_getWireframeState();
    return (cPtr == 0) ? null : new TSRRasterizerState(cPtr, false);
  }

  public static TSRRasterizerState getCoplanarLinesState() {
    long cPtr = IxveVio3DNativeJNI.SCRTRasterizerStates_getCoplanarLinesState();
    return (cPtr == 0) ? null : new TSRRasterizerState(cPtr, false);
  }

  /**
   * The new native object is owned by this wrapper and freed in delete.
   */
  public SCRTRasterizerStates() {
    this(IxveVio3DNativeJNI.new_SCRTRasterizerStates(), true);
  }

}
