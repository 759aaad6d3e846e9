/*
 * Describes blending for one render target, read and written directly in a native descriptor. It
 * holds a byte enable flag, int source and destination factors and an operation, a second such int
 * trio for alpha, and a short write mask. The default constructor allocates an owned native object
 * whose starting values come from native code.
 */
package com.ixvevio.charting3d.interop;

public class TSRRenderTargetBlendDescriptor {
  private transient long nativePtr;
  protected transient boolean swigCMemOwn;
  
  protected TSRRenderTargetBlendDescriptor(long cPtr, boolean cMemoryOwn)
  {
    swigCMemOwn = cMemoryOwn;
    nativePtr = cPtr;
  }

  protected static long getCPtr(TSRRenderTargetBlendDescriptor obj)
  {
    return (obj == null) ? 0 : obj.nativePtr;
  }
 
  protected void finalize()
  {
    delete();
  }

  /**
   * Frees the native descriptor only when this wrapper owns it; a second call finds address 0 and
   * returns.
   */
  public synchronized void delete()
  {
    if(nativePtr != 0)
    {
      if(swigCMemOwn)
      {
        swigCMemOwn = false;
        IxveVio3DNativeJNI.delete_TSRRenderTargetBlendDescriptor(nativePtr);
      }
      nativePtr = 0;
    }
  }

  /**
   * The enable flag is a byte, so callers pass a byte value rather than a boolean, and no
   * conversion happens here.
   */
  public void setBlendEnable(byte value) {
    IxveVio3DNativeJNI.TSRRenderTargetBlendDescriptor_BlendEnable_set(nativePtr, this, value);
  }

  public byte getBlendEnable() {
    return IxveVio3DNativeJNI.TSRRenderTargetBlendDescriptor_BlendEnable_get(nativePtr, this);
  }

  /**
   * Factor and operation codes are forwarded unchecked as ints.
   */
  public void setSrcBlend(int value) {
    IxveVio3DNativeJNI.TSRRenderTargetBlendDescriptor_SrcBlend_set(nativePtr, this, value);
  }

  public int getSrcBlend() {
    return IxveVio3DNativeJNI.TSRRenderTargetBlendDescriptor_SrcBlend_get(nativePtr, this);
  }

  public void setDestBlend(int value) {
    IxveVio3DNativeJNI.TSRRenderTargetBlendDescriptor_DestBlend_set(nativePtr, this, value);
  }

  public int getDestBlend() {
    return IxveVio3DNativeJNI.TSRRenderTargetBlendDescriptor_DestBlend_get(nativePtr, this);
  }

  public void setBlendOp(int value) {
    IxveVio3DNativeJNI.TSRRenderTargetBlendDescriptor_BlendOp_set(nativePtr, this, value);
  }

  public int getBlendOp() {
    return IxveVio3DNativeJNI.TSRRenderTargetBlendDescriptor_BlendOp_get(nativePtr, this);
  }

  /**
   * The alpha factors and operation are separate fields, so each one must be set on its own.
   */
  public void setSrcBlendAlpha(int value) {
    IxveVio3DNativeJNI.TSRRenderTargetBlendDescriptor_SrcBlendAlpha_set(nativePtr, this, value);
  }

  public int getSrcBlendAlpha() {
    return IxveVio3DNativeJNI.TSRRenderTargetBlendDescriptor_SrcBlendAlpha_get(nativePtr, this);
  }

  public void setDestBlendAlpha(int value) {
    IxveVio3DNativeJNI.TSRRenderTargetBlendDescriptor_DestBlendAlpha_set(nativePtr, this, value);
  }

  public int getDestBlendAlpha() {
    return IxveVio3DNativeJNI.TSRRenderTargetBlendDescriptor_DestBlendAlpha_get(nativePtr, this);
  }

  public void setBlendOpAlpha(int value) {
    IxveVio3DNativeJNI.TSRRenderTargetBlendDescriptor_BlendOpAlpha_set(nativePtr, this, value);
  }

  public int getBlendOpAlpha() {
    return IxveVio3DNativeJNI.TSRRenderTargetBlendDescriptor_BlendOpAlpha_get(nativePtr, this);
  }

  /**
   * The mask travels as a Java short, a signed 16-bit value from -32768 to 32767, and is forwarded
   * unchanged.
   */
  public void setRenderTargetWriteMask(short value) {
    IxveVio3DNativeJNI.TSRRenderTargetBlendDescriptor_RenderTargetWriteMask_set(nativePtr, this, value);
  }

  public short getRenderTargetWriteMask() {
    return IxveVio3DNativeJNI.TSRRenderTargetBlendDescriptor_RenderTargetWriteMask_get(nativePtr, this);
  }

  public TSRRenderTargetBlendDescriptor() {
    this(IxveVio3DNativeJNI.new_TSRRenderTargetBlendDescriptor(), true);
  }

}
