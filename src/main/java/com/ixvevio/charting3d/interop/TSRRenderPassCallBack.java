/*
 * Java handle on a native callback object, the type that TSRRenderPass.setCallback accepts.
 * onUpdate sends a time step to native code and onSubmitRendering sends a bare notification.
 */
package com.ixvevio.charting3d.interop;

public class TSRRenderPassCallBack {
  private transient long nativePtr;
  protected transient boolean swigCMemOwn;
  
  /**
   * The constructor is not public, so a callback is obtained from a native pointer rather than
   * built in Java.
   */
  protected TSRRenderPassCallBack(long cPtr, boolean cMemoryOwn)
  {
    swigCMemOwn = cMemoryOwn;
    nativePtr = cPtr;
  }

  protected static long getCPtr(TSRRenderPassCallBack obj)
  {
    return (obj == null) ? 0 : obj.nativePtr;
  }
 
  protected void finalize()
  {
    delete();
  }

  public synchronized void delete()
  {
    if(nativePtr != 0)
    {
      if(swigCMemOwn)
      {
        swigCMemOwn = false;
        IxveVio3DNativeJNI.delete_TSRRenderPassCallBack(nativePtr);
      }
      nativePtr = 0;
    }
  }

  public void onUpdate(float _fDeltaTime) {
    IxveVio3DNativeJNI.TSRRenderPassCallBack_onUpdate(nativePtr, this, _fDeltaTime);
  }

  public void onSubmitRendering() {
    IxveVio3DNativeJNI.TSRRenderPassCallBack_onSubmitRendering(nativePtr, this);
  }

}
