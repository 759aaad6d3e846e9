/*
 * Holds rasterizer settings for native rendering code, and each getter or setter reads or writes
 * one field of the native descriptor at this object's address. Fill mode, cull mode and depth bias
 * are ints; depth bias clamp, slope-scaled bias, line width and point size are floats; the on/off
 * flags are bytes. TSRRasterizerState takes a filled descriptor in its constructor and in its
 * create method. The default constructor allocates an owned native descriptor, and native code
 * sets its starting field values.
 */
package com.ixvevio.charting3d.interop;

public class TSRRasterizerDescriptor {
  /**
   * Native address of the descriptor; it is 0 after delete.
   */
  private transient long nativePtr;
  protected transient boolean swigCMemOwn;
  
  protected TSRRasterizerDescriptor(long cPtr, boolean cMemoryOwn)
  {
    swigCMemOwn = cMemoryOwn;
    nativePtr = cPtr;
  }

  protected static long getCPtr(TSRRasterizerDescriptor obj)
  {
    return (obj == null) ? 0 : obj.nativePtr;
  }
 
  protected void finalize()
  {
    delete();
  }

  public synchronized void delete()
  {
    // An owning descriptor frees its native memory once. Repeat calls, and calls on a non-owning
    // descriptor, only clear the address.
    if(nativePtr != 0)
    {
      if(swigCMemOwn)
      {
        swigCMemOwn = false;
        IxveVio3DNativeJNI.delete_TSRRasterizerDescriptor(nativePtr);
      }
      nativePtr = 0;
    }
  }

  public TSRRasterizerDescriptor() {
    this(IxveVio3DNativeJNI.new_TSRRasterizerDescriptor(), true);
  }

  /**
   * Values pass through unchecked, so any range checking is left to native code.
   */
  public void setFillMode(int value) {
    IxveVio3DNativeJNI.TSRRasterizerDescriptor_FillMode_set(nativePtr, this, value);
  }

  public int getFillMode() {
    return IxveVio3DNativeJNI.TSRRasterizerDescriptor_FillMode_get(nativePtr, this);
  }

  public void setCullMode(int value) {
    IxveVio3DNativeJNI.TSRRasterizerDescriptor_CullMode_set(nativePtr, this, value);
  }

  public int getCullMode() {
    return IxveVio3DNativeJNI.TSRRasterizerDescriptor_CullMode_get(nativePtr, this);
  }

  /**
   * Flags are bytes and any byte value is forwarded as it is; nothing converts a boolean.
   */
  public void setFrontIsCounterClockwise(byte value) {
    IxveVio3DNativeJNI.TSRRasterizerDescriptor_FrontIsCounterClockwise_set(nativePtr, this, value);
  }

  public byte getFrontIsCounterClockwise() {
    return IxveVio3DNativeJNI.TSRRasterizerDescriptor_FrontIsCounterClockwise_get(nativePtr, this);
  }

  public void setDepthBias(int value) {
    IxveVio3DNativeJNI.TSRRasterizerDescriptor_DepthBias_set(nativePtr, this, value);
  }

  public int getDepthBias() {
    return IxveVio3DNativeJNI.TSRRasterizerDescriptor_DepthBias_get(nativePtr, this);
  }

  /**
   * Floats pass straight through, so NaN or negative values reach native code unchanged.
   */
  public void setDepthBiasClamp(float value) {
    IxveVio3DNativeJNI.TSRRasterizerDescriptor_DepthBiasClamp_set(nativePtr, this, value);
  }

  public float getDepthBiasClamp() {
    return IxveVio3DNativeJNI.TSRRasterizerDescriptor_DepthBiasClamp_get(nativePtr, this);
  }

  public void setSlopeScaledDepthBias(float value) {
    IxveVio3DNativeJNI.TSRRasterizerDescriptor_SlopeScaledDepthBias_set(nativePtr, this, value);
  }

  public float getSlopeScaledDepthBias() {
    return IxveVio3DNativeJNI.TSRRasterizerDescriptor_SlopeScaledDepthBias_get(nativePtr, this);
  }

  public void setDepthClipEnable(byte value) {
    IxveVio3DNativeJNI.TSRRasterizerDescriptor_DepthClipEnable_set(nativePtr, this, value);
  }

  public byte getDepthClipEnable() {
    return IxveVio3DNativeJNI.TSRRasterizerDescriptor_DepthClipEnable_get(nativePtr, this);
  }

  public void setScissorEnable(byte value) {
    IxveVio3DNativeJNI.TSRRasterizerDescriptor_ScissorEnable_set(nativePtr, this, value);
  }

  public byte getScissorEnable() {
    return IxveVio3DNativeJNI.TSRRasterizerDescriptor_ScissorEnable_get(nativePtr, this);
  }

  public void setMultisampleEnable(byte value) {
    IxveVio3DNativeJNI.TSRRasterizerDescriptor_MultisampleEnable_set(nativePtr, this, value);
  }

  public byte getMultisampleEnable() {
    return IxveVio3DNativeJNI.TSRRasterizerDescriptor_MultisampleEnable_get(nativePtr, this);
  }

  public void setAntialiasedLineEnable(byte value) {
    IxveVio3DNativeJNI.TSRRasterizerDescriptor_AntialiasedLineEnable_set(nativePtr, this, value);
  }

  public byte getAntialiasedLineEnable() {
    return IxveVio3DNativeJNI.TSRRasterizerDescriptor_AntialiasedLineEnable_get(nativePtr, this);
  }

  public void setLineWidth(float value) {
    IxveVio3DNativeJNI.TSRRasterizerDescriptor_LineWidth_set(nativePtr, this, value);
  }

  public float getLineWidth() {
    return IxveVio3DNativeJNI.TSRRasterizerDescriptor_LineWidth_get(nativePtr, this);
  }

  public void setPointSize(float value) {
    IxveVio3DNativeJNI.TSRRasterizerDescriptor_PointSize_set(nativePtr, this, value);
  }

  public float getPointSize() {
    return IxveVio3DNativeJNI.TSRRasterizerDescriptor_PointSize_get(nativePtr, this);
  }

}
