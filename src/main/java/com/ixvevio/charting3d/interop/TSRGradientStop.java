/*
 * Wraps a native gradient stop holding a colour vector and an offset. The public constructor
 * creates and owns the native object, delete() or finalize() frees it once, and the field
 * accessors forward the stored handle.
 */
package com.ixvevio.charting3d.interop;

public class TSRGradientStop
{
    private transient long swigNativeHandle;
    protected transient boolean swigCMemOwn;

    protected TSRGradientStop(long cPtr, boolean cMemoryOwn)
    {
        this.swigCMemOwn = cMemoryOwn;
        this.swigNativeHandle = cPtr;
    }

    protected static long getCPtr(TSRGradientStop obj)
    {    
        return obj == null ? 0 : obj.swigNativeHandle;
    }
 
    protected void finalize() {
        delete();
    }

    /**
     * Ownership is cleared before the native free and the handle is then zeroed, so repeat calls
     * and a later finalize() do nothing.
     */
    public synchronized void delete() {
        if (this.swigNativeHandle != 0) {
            if (this.swigCMemOwn) {
                this.swigCMemOwn = false;
                IxveVio3DNativeJNI.delete_TSRGradientStop(swigNativeHandle);
            }

            this.swigNativeHandle = 0L;
        }
    }

    /**
     * A null colour is sent as handle 0 together with the null object.
     */
    public void setM_vColor(TSRVector4 value) {
        IxveVio3DNativeJNI.TSRGradientStop_m_vColor_set(swigNativeHandle, this, TSRVector4.getCPtr(value), value);
    }
  
    /**
     * Returns null when native code gives 0; otherwise it returns a non-owning TSRVector4, whose
     * delete() never frees the stop's colour.
     */
    public TSRVector4 getM_vColor() {
        long cPtr = IxveVio3DNativeJNI.TSRGradientStop_m_vColor_get(swigNativeHandle, this);
        return (cPtr == 0) ? null : new TSRVector4(cPtr, false);
    }
  
    public void setM_fOffset(float value) {
        IxveVio3DNativeJNI.TSRGradientStop_m_fOffset_set(swigNativeHandle, this, value);
    }
  
    public float getM_fOffset() {
        return IxveVio3DNativeJNI.TSRGradientStop_m_fOffset_get(swigNativeHandle, this);
    }
  
    public TSRGradientStop() {
        this(IxveVio3DNativeJNI.new_TSRGradientStop(), true);
    }
}
