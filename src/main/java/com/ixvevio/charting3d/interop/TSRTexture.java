/*
 * Wraps a native texture that is created either empty or from a file name, then filled by create
 * from a file or from a ByteBuffer with explicit size, mip count and format. Query methods report
 * size, format, info and load state. The pixel methods exchange data with locations given as plain
 * long values. Owned instances are freed by delete or finalize; wrappers built with ownership
 * false, such as those the texture manager returns, only lose their pointer on delete.
 */
package com.ixvevio.charting3d.interop;

import java.nio.ByteBuffer;

public class TSRTexture {
  private transient long nativePointer;
  protected transient boolean swigCMemOwn;

  protected TSRTexture(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    nativePointer = cPtr;
  }

  protected static long getCPtr(TSRTexture obj) {
    return (obj == null) ? 0 : obj.nativePointer;
  }

  @Override
  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (nativePointer != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        IxveVio3DNativeJNI.delete_TSRTexture(nativePointer);
      }
      nativePointer = 0;
    }
  }

  public TSRTexture() {
    this(IxveVio3DNativeJNI.new_TSRTexture__SWIG_0(), true);
  }

  public TSRTexture(String _pFilename) {
    this(IxveVio3DNativeJNI.new_TSRTexture__SWIG_1(_pFilename), true);
  }

  public void create(String _pFilename) {
    IxveVio3DNativeJNI.TSRTexture_create__SWIG_0(nativePointer, this, _pFilename);
  }

  /**
   * Width, height, mip count and format go as separate ints next to the ByteBuffer, while getWidth
   * and getHeight report sizes as long.
   */
  public void create(int _uiWidth, int _uiHeight, int _uiMipCount, int _format, ByteBuffer _pcData, boolean _bGenerateMips) {
    IxveVio3DNativeJNI.TSRTexture_create__SWIG_1(nativePointer, this, _uiWidth, _uiHeight, _uiMipCount, _format, _pcData, _bGenerateMips);
  }

  public long getWidth() {
    return IxveVio3DNativeJNI.TSRTexture_getWidth(nativePointer, this);
  }

  public long getHeight() {
    return IxveVio3DNativeJNI.TSRTexture_getHeight(nativePointer, this);
  }

  public int getFormat() {
    return IxveVio3DNativeJNI.TSRTexture_getFormat(nativePointer, this);
  }

  /**
   * The info wrapper is created with ownership false, so deleting it leaves the native data alone.
   */
  public SWIGTYPE_p_TSRTextureInfo getInfo() {
    return new SWIGTYPE_p_TSRTextureInfo(IxveVio3DNativeJNI.TSRTexture_getInfo(nativePointer, this), false);
  }

  public boolean isLoaded() {
    return IxveVio3DNativeJNI.TSRTexture_isLoaded(nativePointer, this);
  }

  /**
   * _pvData is a plain long handed to the native side as is, not a Java array, so no Java object
   * keeps that memory alive.
   */
  public void fillPixelData(int _uiWidth, int _uiHeight, int _eTextureFormat, long _pvData) {
    IxveVio3DNativeJNI.TSRTexture_fillPixelData(nativePointer, this, _uiWidth, _uiHeight, _eTextureFormat, _pvData);
  }

  public void readPixels(int _iX, int _iY, int _iWidth, int _iHeight, int _format, long _pDest) {
    IxveVio3DNativeJNI.TSRTexture_readPixels(nativePointer, this, _iX, _iY, _iWidth, _iHeight, _format, _pDest);
  }

  /**
   * The destination's pointer comes from getCPtr, so null becomes 0; the destination wrapper is
   * also passed to stay reachable during the copy.
   */
  public void copyToTexture(TSRTexture _pDest) {
    IxveVio3DNativeJNI.TSRTexture_copyToTexture(nativePointer, this, TSRTexture.getCPtr(_pDest), _pDest);
  }

  public void setSamplerState(TSRSamplerState _pSamplerState) {
    IxveVio3DNativeJNI.TSRTexture_setSamplerState(nativePointer, this, TSRSamplerState.getCPtr(_pSamplerState), _pSamplerState);
  }

}
