/*
 * Wraps a native render pass derived from TSRRenderPass that draws selection IDs and lets Java
 * read them back. readPixel returns the value at one point, and readPixels fills an int array for
 * a rectangle. update, submitRendering and onResize override the base methods and route to this
 * pass's own native functions. The constructor owns the pass it creates for a scene world, while
 * getInstance and getRenderTarget return non-owning wrappers.
 */
package com.ixvevio.charting3d.interop;

public class TSRSelectionPass extends TSRRenderPass {
  private transient long nativePtr;
  protected TSRSelectionPass(long cPtr, boolean cMemoryOwn) {
    // The base keeps the upcast address, while this class keeps the original one for the
    // selection-pass calls.
    super(IxveVio3DNativeJNI.TSRSelectionPass_SWIGUpcast(cPtr), cMemoryOwn);
    nativePtr = cPtr;
  }
  protected static long getCPtr(TSRSelectionPass obj) {
	  return (obj == null) ? 0 : obj.nativePtr;
  }

  @Override protected void finalize() {
    delete();
  }

  /**
   * Clears the inherited ownership flag before freeing through the derived native delete, then
   * lets the base delete run with ownership already given up.
   */
  @Override public synchronized void delete() {
    if(nativePtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        IxveVio3DNativeJNI.delete_TSRSelectionPass(nativePtr);
      }
      nativePtr = 0;
    }
		super.delete();
  }

	
  public TSRSelectionPass(SWIGTYPE_p_TSRSceneWorldInterface _pWorld) {
    this(IxveVio3DNativeJNI.new_TSRSelectionPass(SWIGTYPE_p_TSRSceneWorldInterface.getCPtr(_pWorld)), true);
  }

	
  @Override public void update(float _fDeltaTime) {
      IxveVio3DNativeJNI.TSRSelectionPass_update(nativePtr, this, _fDeltaTime);
  }

	
  @Override public void submitRendering(SWIGTYPE_p_vectorT_TSRSceneEntity_p_t _renderables) {
      IxveVio3DNativeJNI.TSRSelectionPass_submitRendering(nativePtr, this, SWIGTYPE_p_vectorT_TSRSceneEntity_p_t.getCPtr(_renderables));
   }

   // ! Событие ресайза
  @Override public void onResize(long _uiNewWidth, long _uiNewHeight) {
      IxveVio3DNativeJNI.TSRSelectionPass_onResize(nativePtr, this, _uiNewWidth, _uiNewHeight);
    }
	
	
   // ! Выданть ИД в точке    
  public int readPixel(long _uiX, long _uiY) {
    return IxveVio3DNativeJNI.TSRSelectionPass_readPixel(nativePtr, this, _uiX, _uiY);
    }

	
   //! Считать пиксели листинка ИД
  public boolean readPixels(int _uiX, int _uiY, int _uiWidth, int _uiHeight, int[] _pauiPixels) {
      // The rectangle and the caller's int array go to native code as given, and the boolean
      // result is returned unchanged.
      return IxveVio3DNativeJNI.TSRSelectionPass_readPixels(nativePtr, this, _uiX, _uiY, _uiWidth, _uiHeight, _pauiPixels);
   }

	
   // ! получить экземпляр
  static public TSRSelectionPass getInstance() {
    long cPtr = IxveVio3DNativeJNI.TSRSelectionPass_getInstance();
    return (cPtr == 0) ? null : new TSRSelectionPass(cPtr, false);
  }
	
	
  public void setM_SelectionImage(SWIGTYPE_p_TSRImage value) {
    IxveVio3DNativeJNI.TSRSelectionPass_m_SelectionImage_set(nativePtr, this, SWIGTYPE_p_TSRImage.getCPtr(value));
  }
	
	
  public SWIGTYPE_p_TSRImage getM_SelectionImage() {
    // The image wrapper is built with ownership and without a 0 check, so releasing it frees the
    // native object this call returned.
    return new SWIGTYPE_p_TSRImage(IxveVio3DNativeJNI.TSRSelectionPass_m_SelectionImage_get(nativePtr, this), true);
  }


	
  public SWIGTYPE_p_TSRRenderTarget getRenderTarget() {
    long cPtr = IxveVio3DNativeJNI.TSRSelectionPass_getRenderTarget(nativePtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_TSRRenderTarget(cPtr, false);
    }
  
}
