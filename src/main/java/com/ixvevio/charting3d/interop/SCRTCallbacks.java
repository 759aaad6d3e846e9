/*
 * Wraps a native engine callback object behind a long address, and forwards each call to a static
 * method on IxveVio3DNativeJNI along with that address and the wrapper itself. The fields
 * swigCMemOwn and nativePtr control lifetime: delete() frees the native object only when this
 * wrapper created it, then zeroes the address so later deletes do nothing. Lifecycle hooks, input
 * events and display toggles pass through unchanged. Getters that return objects wrap the returned
 * address without taking ownership, and a zero address becomes null.
 */
package com.ixvevio.charting3d.interop;

public class SCRTCallbacks {
  /**
   * True only when this wrapper must free the native object; it is cleared before the native
   * delete so the free happens at most once.
   */
  protected transient boolean swigCMemOwn;
  /**
   * Native address of the callback object, or 0 once deleted; every forwarded call passes it as
   * its first argument.
   */
  private transient long nativePtr;

  protected SCRTCallbacks(long cPtr, boolean cMemoryOwn)
  {
    swigCMemOwn = cMemoryOwn;
    nativePtr = cPtr;
  }

  /**
   * Lets other wrappers hand this object to native code; a null wrapper maps to address 0.
   */
  protected static long getCPtr(SCRTCallbacks obj) {
    return (obj == null) ? 0 : obj.nativePtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  /**
   * Synchronized so a finalizer and an explicit call cannot both reach the native delete; a second
   * call finds nativePtr already 0 and does nothing.
   */
  public synchronized void delete() {
    if (nativePtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        IxveVio3DNativeJNI.delete_SCRTCallbacks(nativePtr);
      }
      nativePtr = 0;
    }
  }

  /**
   * The engine argument is reduced to its address, so a null engine arrives as 0.
   */
  public void onInitEngine(SWIGTYPE_p_TSREngine _pEngine) {
    IxveVio3DNativeJNI.SCRTCallbacks_onInitEngine(nativePtr, this, SWIGTYPE_p_TSREngine.getCPtr(_pEngine));
  }

  public void onShutdownEngine(SWIGTYPE_p_TSREngine _pEngine) {
    IxveVio3DNativeJNI.SCRTCallbacks_onShutdownEngine(nativePtr, this, SWIGTYPE_p_TSREngine.getCPtr(_pEngine));
  }

  public void onUpdate(float _fDeltaTime) {
    IxveVio3DNativeJNI.SCRTCallbacks_onUpdate(nativePtr, this, _fDeltaTime);
  }

  public void onDrawInterface() {
    IxveVio3DNativeJNI.SCRTCallbacks_onDrawInterface(nativePtr, this);
  }

  public void onDrawFrame() {
    IxveVio3DNativeJNI.SCRTCallbacks_onDrawFrame(nativePtr, this);
  }

  /**
   * The event type travels as the address of its wrapper, so a null type becomes 0, while the
   * coordinates and touch index are forwarded as given.
   */
  public void onTouchEvent(int x, int y, SWIGTYPE_p_eTSRTouchEventType _type, int _TouchIndex) {
    IxveVio3DNativeJNI.SCRTCallbacks_onTouchEvent(nativePtr, this, x, y, SWIGTYPE_p_eTSRTouchEventType.getCPtr(_type), _TouchIndex);
  }

  public void onTouchDelta(float _fx, float _fy, int type) {
    IxveVio3DNativeJNI.SCRTCallbacks_onTouchDelta(nativePtr, this, _fx, _fy, type);
  }

  public void onEvent(SWIGTYPE_p_TSREvent _event) {
    IxveVio3DNativeJNI.SCRTCallbacks_onEvent(nativePtr, this, SWIGTYPE_p_TSREvent.getCPtr(_event));
  }

  public void onFileSystemInitialized() {
    IxveVio3DNativeJNI.SCRTCallbacks_onFileSystemInitialized(nativePtr, this);
  }

  public void onInitGraphics() {
    IxveVio3DNativeJNI.SCRTCallbacks_onInitGraphics(nativePtr, this);
  }

  public boolean isVertexTexturesSupported() {
    return IxveVio3DNativeJNI.SCRTCallbacks_isVertexTexturesSupported(nativePtr, this);
  }

  public void setDrawFps(boolean bDrawFps) {
    IxveVio3DNativeJNI.SCRTCallbacks_setDrawFps(nativePtr, this, bDrawFps);
  }

  public void setDrawXyzGizmo(boolean bDrawXyz) {
    IxveVio3DNativeJNI.SCRTCallbacks_setDrawXyzGizmo(nativePtr, this, bDrawXyz);
  }

  public boolean getDrawXyzGizmo() {
    return IxveVio3DNativeJNI.SCRTCallbacks_getDrawXyzGizmo(nativePtr, this);
  }

  public boolean getDrawFps() {
    return IxveVio3DNativeJNI.SCRTCallbacks_getDrawFps(nativePtr, this);
  }

  public void setActiveWorld(SCRTSceneWorld _pWorld) {
    // The world goes across both as an address and as a Java reference.
    IxveVio3DNativeJNI.SCRTCallbacks_setActiveWorld(nativePtr, this, SCRTSceneWorld.getCPtr(_pWorld), _pWorld);
  }

  public SCRTSceneWorld getActiveWorld() {
    final long cPointer = IxveVio3DNativeJNI.SCRTCallbacks_getActiveWorld(nativePtr, this);
    // The returned wrapper is non-owning (false), so deleting or finalizing it leaves the native
    // world alive; each call builds a new wrapper.
    return (cPointer == 0) ? null : new SCRTSceneWorld(cPointer, false);
  }

  public SWIGTYPE_p_TSRRenderingPipeline getRenderingPipeline() {
    final long cPointer = IxveVio3DNativeJNI.SCRTCallbacks_getRenderingPipeline(nativePtr, this);
    return (cPointer == 0) ? null : new SWIGTYPE_p_TSRRenderingPipeline(cPointer, false);
  }

  public TSRDirectionalLight getMainLight() {
    final long cPointer = IxveVio3DNativeJNI.SCRTCallbacks_getMainLight(nativePtr, this);
    return (cPointer == 0) ? null : new TSRDirectionalLight(cPointer, false);
  }

  public void onResize(int _uiNewWidth, int _uiNewHeight) {
    IxveVio3DNativeJNI.SCRTCallbacks_onResize(nativePtr, this, _uiNewWidth, _uiNewHeight);
  }

  /**
   * Static lookup with no receiver; the result is non-owning, so calling delete() on it only
   * clears its address and never frees the native object.
   */
  public static SCRTCallbacks getCallBacks() {
    final long cPointer = IxveVio3DNativeJNI.SCRTCallbacks_getCallBacks();
    return (cPointer == 0) ? null : new SCRTCallbacks(cPointer, false);
  }

  /**
   * Creates a fresh native object and takes ownership, so delete() or finalization frees it.
   */
  public SCRTCallbacks() {
    this(IxveVio3DNativeJNI.new_SCRTCallbacks(), true);
  }
}
