/*
 * Wraps a native sampler descriptor through JNI. The Java object holds only an address and an
 * ownership flag. Every getter and setter reads or writes the native field directly, so nothing is
 * cached on the Java side. The public constructor allocates a new native descriptor and owns it.
 * The protected constructor adopts an existing address with whatever ownership the caller states.
 * delete frees the native memory at most once and is also run from finalize.
 */
package com.ixvevio.charting3d.interop;

public class TSRSamplerDescriptor {
  /**
   * Native address of the wrapped descriptor; 0 means no object is attached, either never set or
   * already released by delete.
   */
  private transient long nativePtr;
  /**
   * True only while this wrapper must free the native descriptor; it is cleared before the free,
   * so a repeated delete cannot free twice.
   */
  protected transient boolean swigCMemOwn;
  
  protected TSRSamplerDescriptor(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    nativePtr = cPtr;
  }
  
  /**
   * Turns a possibly null descriptor into an address, so a null argument reaches native code as
   * address 0.
   */
  protected static long getCPtr(TSRSamplerDescriptor obj) {
    return (obj == null) ? 0 : obj.nativePtr;
  }
  
  @Override protected void finalize() {
    delete();
  }
  
  /**
   * The first call frees the native object if this wrapper owns it, and every call leaves
   * nativePtr at 0, so a second call or a later finalize does nothing. A non-owning wrapper only
   * forgets the address.
   */
  public synchronized void delete() {
    if(nativePtr!= 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        IxveVio3DNativeJNI.delete_TSRSamplerDescriptor(nativePtr);
      }
      nativePtr = 0;
    } 
  }
	
	
  public void setM_MinFilter(int value) {
    // Passing this next to the address keeps the wrapper reachable during the native call, so
    // finalize cannot free the descriptor while the setter runs.
    IxveVio3DNativeJNI.TSRSamplerDescriptor_m_MinFilter_set(nativePtr, this, value);
  }
	
	
  public int getM_MinFilter() {
    return IxveVio3DNativeJNI.TSRSamplerDescriptor_m_MinFilter_get(nativePtr, this);
  }
	
	
  public void setM_MagFilter(int value) {
    IxveVio3DNativeJNI.TSRSamplerDescriptor_m_MagFilter_set(nativePtr, this, value);
  }
	
	
  public int getM_MagFilter() {
    return IxveVio3DNativeJNI.TSRSamplerDescriptor_m_MagFilter_get(nativePtr, this);
  }
	
	
  public void setM_MipFilter(int value) {
    IxveVio3DNativeJNI.TSRSamplerDescriptor_m_MipFilter_set(nativePtr, this, value);
  }
	
	
  public int getM_MipFilter() {
    return IxveVio3DNativeJNI.TSRSamplerDescriptor_m_MipFilter_get(nativePtr, this);
  }
	
	
  public void setM_AddressModeU(int value) {
    IxveVio3DNativeJNI.TSRSamplerDescriptor_m_AddressModeU_set(nativePtr, this, value);
  }
	
	
  public int getM_AddressModeU() {
    return IxveVio3DNativeJNI.TSRSamplerDescriptor_m_AddressModeU_get(nativePtr, this);
  }
	
	
  public void setM_AddressModeV(int value) {
    IxveVio3DNativeJNI.TSRSamplerDescriptor_m_AddressModeV_set(nativePtr, this, value);
  }
	
	
  public int getM_AddressModeV() {
    return IxveVio3DNativeJNI.TSRSamplerDescriptor_m_AddressModeV_get(nativePtr, this);
  }
	
	
  public void setM_AddressModeW(int value) {
    IxveVio3DNativeJNI.TSRSamplerDescriptor_m_AddressModeW_set(nativePtr, this, value);
  }
	
	
  public int getM_AddressModeW() {
    return IxveVio3DNativeJNI.TSRSamplerDescriptor_m_AddressModeW_get(nativePtr, this);
  }
	
	
  public void setM_fMipMapLodBias(float value) {
    IxveVio3DNativeJNI.TSRSamplerDescriptor_m_fMipMapLodBias_set(nativePtr, this, value);
  }
	
	
  public float getM_fMipMapLodBias() {
    return IxveVio3DNativeJNI.TSRSamplerDescriptor_m_fMipMapLodBias_get(nativePtr, this);
  }
	
	
  public void setM_uiMaxAnisotropy(int value) {
    IxveVio3DNativeJNI.TSRSamplerDescriptor_m_uiMaxAnisotropy_set(nativePtr, this, value);
  }
	
	
  public int getM_uiMaxAnisotropy() {
    return IxveVio3DNativeJNI.TSRSamplerDescriptor_m_uiMaxAnisotropy_get(nativePtr, this);
  }
	
	
  public void setM_CompareFunc(int value) {
    IxveVio3DNativeJNI.TSRSamplerDescriptor_m_CompareFunc_set(nativePtr, this, value);
  }
	
	
  public int getM_CompareFunc() {
    return IxveVio3DNativeJNI.TSRSamplerDescriptor_m_CompareFunc_get(nativePtr, this);
  }
	
	
  public void setM_BorderColor(TSRColor4 value) {
    IxveVio3DNativeJNI.TSRSamplerDescriptor_m_BorderColor_set(nativePtr, this, TSRColor4.getCPtr(value), value);
  }
	
	
  public TSRColor4 getM_BorderColor() {
    // The TSRColor4 is built without ownership, so deleting it frees nothing; a 0 address gives
    // null instead of a wrapper.
    long cPtr = IxveVio3DNativeJNI.TSRSamplerDescriptor_m_BorderColor_get(nativePtr, this);
    return (cPtr == 0) ? null : new TSRColor4(cPtr, false);
  }
	
	
  public void setM_fMinLod(float value) {
    IxveVio3DNativeJNI.TSRSamplerDescriptor_m_fMinLod_set(nativePtr, this, value);
  }
	
	
  public float getM_fMinLod() {
    return IxveVio3DNativeJNI.TSRSamplerDescriptor_m_fMinLod_get(nativePtr, this);
  }
	
	
  public void setM_fMaxLod(float value) {
    IxveVio3DNativeJNI.TSRSamplerDescriptor_m_fMaxLod_set(nativePtr, this, value);
  }
	
	
  public float getM_fMaxLod() {
    return IxveVio3DNativeJNI.TSRSamplerDescriptor_m_fMaxLod_get(nativePtr, this);
  }
	

  public TSRSamplerDescriptor() {
    // The fresh native descriptor is owned, so delete or finalization releases it.
    this(IxveVio3DNativeJNI.new_TSRSamplerDescriptor(), true);
  }
}
