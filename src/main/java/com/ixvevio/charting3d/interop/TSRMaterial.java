/*
 * Wraps a native material holding a diffuse colour, a specular colour and a two-component specular
 * power and bumpiness vector. The public constructor creates and owns the native object. Setters
 * forward the argument's handle, and getters wrap the returned pointer without ownership. Either
 * delete() or finalize() frees the material once.
 */
package com.ixvevio.charting3d.interop;

public class TSRMaterial
{
    private transient long swigNativeHandle;
    protected transient boolean swigCMemOwn;

    protected TSRMaterial(long cPtr, boolean cMemoryOwn)
    {
        this.swigCMemOwn = cMemoryOwn;
        this.swigNativeHandle = cPtr;
    }

    protected static long getCPtr(TSRMaterial obj)
    {    
        return obj == null ? 0 : obj.swigNativeHandle;
    }
 
    protected void finalize() {
        delete();
    }

    /**
     * Clearing swigCMemOwn before the native call and then zeroing the handle makes delete()
     * idempotent; a wrapper that does not own its pointer only forgets it.
     */
    public synchronized void delete() {
        if (this.swigNativeHandle != 0) {
            if (this.swigCMemOwn) {
                this.swigCMemOwn = false;
                IxveVio3DNativeJNI.delete_TSRMaterial(swigNativeHandle);
            }

            this.swigNativeHandle = 0L;
        }
    }

    /**
     * A null colour is sent as handle 0 together with the null object.
     */
    public void setM_vDiffuseColor(TSRColor4 value) {
        IxveVio3DNativeJNI.TSRMaterial_m_vDiffuseColor_set(swigNativeHandle, this, TSRColor4.getCPtr(value), value);
    }
  
    /**
     * Returns null for a 0 pointer; otherwise the TSRColor4 is non-owning, so its delete() leaves
     * the material's storage alone.
     */
    public TSRColor4 getM_vDiffuseColor() {
        long cPtr = IxveVio3DNativeJNI.TSRMaterial_m_vDiffuseColor_get(swigNativeHandle, this);
        return (cPtr == 0) ? null : new TSRColor4(cPtr, false);
    }
  
    public void setM_vSpecularColor(TSRColor4 value) {
        IxveVio3DNativeJNI.TSRMaterial_m_vSpecularColor_set(swigNativeHandle, this, TSRColor4.getCPtr(value), value);
    }
  
    public TSRColor4 getM_vSpecularColor() {
        long cPtr = IxveVio3DNativeJNI.TSRMaterial_m_vSpecularColor_get(swigNativeHandle, this);
        return (cPtr == 0) ? null : new TSRColor4(cPtr, false);
    }
  
    /**
     * Same handle-plus-object convention as the colour setters, so a null vector also becomes
     * handle 0.
     */
    public void setM_vSpecularPowerBumpiness(TSRVector2 value) {
        IxveVio3DNativeJNI.TSRMaterial_m_vSpecularPowerBumpiness_set(swigNativeHandle, this, TSRVector2.getCPtr(value), value);
    }
  
    public TSRVector2 getM_vSpecularPowerBumpiness() {
        long cPtr = IxveVio3DNativeJNI.TSRMaterial_m_vSpecularPowerBumpiness_get(swigNativeHandle, this);
        return (cPtr == 0) ? null : new TSRVector2(cPtr, false);
    }
  
    public TSRMaterial() {
        this(IxveVio3DNativeJNI.new_TSRMaterial(), true);
    }
}
