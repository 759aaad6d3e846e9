/*
 * Exposes three shared native depth-stencil states through static accessors. Each accessor returns
 * a non-owning wrapper, or null when the native side returns address 0. Instances made through the
 * public constructor carry the usual ownership bookkeeping.
 */
package com.ixvevio.charting3d.interop;

public class SCRTDepthStencilStates {
  protected transient boolean swigCMemOwn;
  private transient long nativePtr;

  protected SCRTDepthStencilStates(long cPtr, boolean cMemoryOwn)
  {
    swigCMemOwn = cMemoryOwn;
    nativePtr = cPtr;
  }

  protected static long getCPtr(SCRTDepthStencilStates obj) {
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
        IxveVio3DNativeJNI.delete_SCRTDepthStencilStates(nativePtr);
      }
      nativePtr = 0;
    }
  }

  public static TSRDepthStencilState getDefaultDepthState() {
    final long cPointer = IxveVio3DNativeJNI.SCRTDepthStencilStates_getDefaultDepthState();
    // Marked non-owning, so deleting the returned wrapper does not free the shared native state;
    // each call builds a new wrapper around the address.
    return (cPointer == 0) ? null : new TSRDepthStencilState(cPointer, false);
  }

  public static TSRDepthStencilState getDepthTestDisabledState() {
    final long cPointer = IxveVio3DNativeJNI.SCRTDepthStencilStates_getDepthTestDisabledState();
    return (cPointer == 0) ? null : new TSRDepthStencilState(cPointer, false);
  }

  public static TSRDepthStencilState getDepthWriteDisabledState() {
    final long cPointer = IxveVio3DNativeJNI.SCRTDepthStencilStates_getDepthWriteDisabledState();
    return (cPointer == 0) ? null : new TSRDepthStencilState(cPointer, false);
  }

  public SCRTDepthStencilStates() {
    this(IxveVio3DNativeJNI.new_SCRTDepthStencilStates(), true);
  }
}
