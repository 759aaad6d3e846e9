/*
 * Creates a native rasterizer state, either with no descriptor or from a TSRRasterizerDescriptor.
 * create can later build it again from a descriptor.
 */
package com.ixvevio.charting3d.interop;

public class TSRRasterizerState {
  private transient long nativePtr;
  protected transient boolean swigCMemOwn;
  
  protected TSRRasterizerState(long cPtr, boolean cMemoryOwn)
  {
    swigCMemOwn = cMemoryOwn;
    nativePtr = cPtr;
  }

  protected static long getCPtr(TSRRasterizerState obj)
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
        IxveVio3DNativeJNI.delete_TSRRasterizerState(nativePtr);
      }
      nativePtr = 0;
    }
  }

  public TSRRasterizerState() {
    this(IxveVio3DNativeJNI.new_TSRRasterizerState__SWIG_0(), true);
  }

  public TSRRasterizerState(TSRRasterizerDescriptor _rasterizerDesc) {
    // The descriptor is passed by address alongside its Java object; a null or deleted descriptor
    // sends 0.
    this(IxveVio3DNativeJNI.new_TSRRasterizerState__SWIG_1(TSRRasterizerDescriptor.getCPtr(_rasterizerDesc), _rasterizerDesc), true);
  }

  public void create(TSRRasterizerDescriptor _rasterizerDesc) {
    // create works on the existing native state at this object's address and makes no new wrapper.
    IxveVio3DNativeJNI.TSRRasterizerState_create(nativePtr, this, TSRRasterizerDescriptor.getCPtr(_rasterizerDesc), _rasterizerDesc);
  }

}
