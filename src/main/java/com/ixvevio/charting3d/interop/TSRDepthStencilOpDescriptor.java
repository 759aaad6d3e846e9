/*
 * Wraps a native record of four int-coded stencil settings for one face, read and written field by
 * field through IxveVio3DNativeJNI. Instances built with the public constructor own their record.
 * Those returned by TSRDepthStencilDescriptor's face getters do not own the memory the native
 * getter pointed them at.
 */
package com.ixvevio.charting3d.interop;

public class TSRDepthStencilOpDescriptor {
    protected transient boolean swigCMemOwn;
    private transient long nativePointer;

    protected TSRDepthStencilOpDescriptor(long cPtr, boolean cMemoryOwn) {
        swigCMemOwn = cMemoryOwn;
        nativePointer = cPtr;
    }

    /**
     * Used by TSRDepthStencilDescriptor when a face is set. A null wrapper yields 0.
     */
    protected static long getCPtr(TSRDepthStencilOpDescriptor obj) {
        return ((obj == null) ? 0L : obj.nativePointer);
    }

    protected void finalize() {
        delete();
    }

    /**
     * Only an owning wrapper reaches the native delete. Either way the pointer becomes 0, and the
     * accessors would then hand 0 to the native side.
     */
    public synchronized void delete() {
        if (nativePointer != 0L) {
            if (swigCMemOwn) {
                swigCMemOwn = false;
                IxveVio3DNativeJNI.delete_TSRDepthStencilOpDescriptor(nativePointer);
            }
            nativePointer = 0L;
        }
    }

    /**
     * The operation and function values are plain ints passed through unchanged.
     */
    public void setStencilFailOp(int value) {
        IxveVio3DNativeJNI.TSRDepthStencilOpDescriptor_StencilFailOp_set(nativePointer, this, value);
    }

    public int getStencilFailOp() {
        return IxveVio3DNativeJNI.TSRDepthStencilOpDescriptor_StencilFailOp_get(nativePointer, this);
    }

    public void setStencilDepthFailOp(int value) {
        IxveVio3DNativeJNI.TSRDepthStencilOpDescriptor_StencilDepthFailOp_set(nativePointer, this, value);
    }

    public int getStencilDepthFailOp() {
        return IxveVio3DNativeJNI.TSRDepthStencilOpDescriptor_StencilDepthFailOp_get(nativePointer, this);
    }

    public void setStencilPassOp(int value) {
        IxveVio3DNativeJNI.TSRDepthStencilOpDescriptor_StencilPassOp_set(nativePointer, this, value);
    }

    public int getStencilPassOp() {
        return IxveVio3DNativeJNI.TSRDepthStencilOpDescriptor_StencilPassOp_get(nativePointer, this);
    }

    public void setStencilFunc(int value) {
        IxveVio3DNativeJNI.TSRDepthStencilOpDescriptor_StencilFunc_set(nativePointer, this, value);
    }

    public int getStencilFunc() {
        return IxveVio3DNativeJNI.TSRDepthStencilOpDescriptor_StencilFunc_get(nativePointer, this);
    }

    public TSRDepthStencilOpDescriptor() {
        this(IxveVio3DNativeJNI.new_TSRDepthStencilOpDescriptor(), true);
    }

}
