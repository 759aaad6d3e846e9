/*
 * Gives per-frame control of a native render pass: an update with a time step, submitting a list
 * of scene entities, resizing, and setting the world and a callback, plus an enabled flag and an
 * int type field. There is no public constructor, so instances come only from native pointers
 * handed to the protected constructor.
 */
package com.ixvevio.charting3d.interop;

public class TSRRenderPass {
  private transient long nativePtr;
  protected transient boolean swigCMemOwn;
  
  protected TSRRenderPass(long cPtr, boolean cMemoryOwn)
  {
    swigCMemOwn = cMemoryOwn;
    nativePtr = cPtr;
  }

  protected static long getCPtr(TSRRenderPass obj)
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
        IxveVio3DNativeJNI.delete_TSRRenderPass(nativePtr);
      }
      nativePtr = 0;
    }
  }

  public void update(float _fDeltaTime) {
    IxveVio3DNativeJNI.TSRRenderPass_update(nativePtr, this, _fDeltaTime);
  }

  public void submitRendering(SWIGTYPE_p_vectorT_TSRSceneEntity_p_t _renderables) {
    IxveVio3DNativeJNI.TSRRenderPass_submitRendering(nativePtr, this, SWIGTYPE_p_vectorT_TSRSceneEntity_p_t.getCPtr(_renderables));
  }

  public void onResize(long _uiNewWidth, long _uiNewHeight) {
    // Width and height are Java longs and are forwarded unchanged.
    IxveVio3DNativeJNI.TSRRenderPass_onResize(nativePtr, this, _uiNewWidth, _uiNewHeight);
  }

  public void setWorld(SWIGTYPE_p_TSRSceneWorldInterface _pWorld) {
    IxveVio3DNativeJNI.TSRRenderPass_setWorld(nativePtr, this, SWIGTYPE_p_TSRSceneWorldInterface.getCPtr(_pWorld));
  }

  public void setCallback(TSRRenderPassCallBack _pCallBack) {
    // This class keeps no Java reference to _pCallBack, so the caller must keep the callback
    // reachable and undeleted for as long as the native pass needs it.
    IxveVio3DNativeJNI.TSRRenderPass_setCallback(nativePtr, this, TSRRenderPassCallBack.getCPtr(_pCallBack), _pCallBack);
  }

  public void setM_bEnabled(boolean value) {
    IxveVio3DNativeJNI.TSRRenderPass_m_bEnabled_set(nativePtr, this, value);
  }

  public boolean getM_bEnabled() {
    return IxveVio3DNativeJNI.TSRRenderPass_m_bEnabled_get(nativePtr, this);
  }

  public void setM_Type(int value) {
    IxveVio3DNativeJNI.TSRRenderPass_m_Type_set(nativePtr, this, value);
  }

  public int getM_Type() {
    return IxveVio3DNativeJNI.TSRRenderPass_m_Type_get(nativePtr, this);
  }

}
