/*
 * Describes one native texture layer record with a file name, a bitmap data pointer, a width and a
 * height, each read and written straight through native accessors. An owned instance from the
 * public constructor is freed by delete or finalize. Both of these zero the pointer, so later
 * deletes do nothing.
 */
package com.ixvevio.charting3d.interop;

public class TSRTextureLayer {
  private transient long nativePointer;
  protected transient boolean swigCMemOwn;

  protected TSRTextureLayer(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    nativePointer = cPtr;
  }

  protected static long getCPtr(TSRTextureLayer obj) {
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
        IxveVio3DNativeJNI.delete_TSRTextureLayer(nativePointer);
      }
      nativePointer = 0;
    }
  }

  public void setM_strFileName(String value) {
    IxveVio3DNativeJNI.TSRTextureLayer_m_strFileName_set(nativePointer, this, value);
  }

  public String getM_strFileName() {
    return IxveVio3DNativeJNI.TSRTextureLayer_m_strFileName_get(nativePointer, this);
  }

  /**
   * Only the raw pointer is passed here, not the wrapper object, unlike the struct setters
   * elsewhere; a null value stores 0.
   */
  public void setM_pucBitmapData(SWIGTYPE_p_unsigned_char value) {
    IxveVio3DNativeJNI.TSRTextureLayer_m_pucBitmapData_set(nativePointer, this, SWIGTYPE_p_unsigned_char.getCPtr(value));
  }

  /**
   * A zero pointer yields null; otherwise the result is a non-owning wrapper around the stored
   * address, whose delete frees nothing.
   */
  public SWIGTYPE_p_unsigned_char getM_pucBitmapData() {
    long cPtr = IxveVio3DNativeJNI.TSRTextureLayer_m_pucBitmapData_get(nativePointer, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_unsigned_char(cPtr, false);
  }

  public void setM_uiWidth(int value) {
    IxveVio3DNativeJNI.TSRTextureLayer_m_uiWidth_set(nativePointer, this, value);
  }

  public int getM_uiWidth() {
    return IxveVio3DNativeJNI.TSRTextureLayer_m_uiWidth_get(nativePointer, this);
  }

  public void setM_uiHeight(int value) {
    IxveVio3DNativeJNI.TSRTextureLayer_m_uiHeight_set(nativePointer, this, value);
  }

  public int getM_uiHeight() {
    return IxveVio3DNativeJNI.TSRTextureLayer_m_uiHeight_get(nativePointer, this);
  }

  public TSRTextureLayer() {
    this(IxveVio3DNativeJNI.new_TSRTextureLayer(), true);
  }

}
