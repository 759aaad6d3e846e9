/*
 * Wraps a native sampler state that can be built empty or directly from a TSRSamplerDescriptor,
 * and create applies a descriptor to an existing state. Ownership and release follow the same
 * pattern as the descriptor wrapper, with delete freeing the native object at most once.
 */
package com.ixvevio.charting3d.interop;

public class TSRSamplerState {
  private transient long nativePtr;
  protected transient boolean swigCMemOwn;
  
  protected TSRSamplerState(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    nativePtr = cPtr;
  }
  
  protected static long getCPtr(TSRSamplerState obj) {
    return (obj == null) ? 0 : obj.nativePtr;
  }
  
  @Override protected void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    if(nativePtr!= 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        IxveVio3DNativeJNI.delete_TSRSamplerState(nativePtr);
      }
      nativePtr = 0;
    } 
  }
	
	

  public TSRSamplerState() {
    this(IxveVio3DNativeJNI.new_TSRSamplerState__SWIG_0(), true);
  }

	
  public TSRSamplerState(TSRSamplerDescriptor _samplerDescriptor) {
    // A null descriptor is passed as address 0; the new native state is owned by this wrapper.
    this(IxveVio3DNativeJNI.new_TSRSamplerState__SWIG_1(TSRSamplerDescriptor.getCPtr(_samplerDescriptor), _samplerDescriptor), true);
  }

	
  public void create(TSRSamplerDescriptor _samplerDescriptor) {
    IxveVio3DNativeJNI.TSRSamplerState_create(nativePtr, this, TSRSamplerDescriptor.getCPtr(_samplerDescriptor), _samplerDescriptor);
  }

}
