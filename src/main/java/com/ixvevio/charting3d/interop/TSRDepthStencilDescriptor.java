/*
 * Wraps a native depth-stencil descriptor: a set of depth and stencil fields plus two nested
 * per-face operation descriptors. The public constructor allocates and owns the native record.
 * Each setter writes straight through to it and each getter reads back from it, with no copy held
 * in Java. getFrontFace and getBackFace hand out non-owning TSRDepthStencilOpDescriptor wrappers.
 * TSRDepthStencilState takes the filled descriptor to build a state.
 */
package com.ixvevio.charting3d.interop;

public class TSRDepthStencilDescriptor {
    /**
     * Decides whether delete frees the native record. It is false for wrappers handed out by other
     * wrappers' getters.
     */
    protected transient boolean swigCMemOwn;
    private transient long nativePointer;

    protected TSRDepthStencilDescriptor(long cPtr, boolean cMemoryOwn) {
        swigCMemOwn = cMemoryOwn;
        nativePointer = cPtr;
    }

    protected static long getCPtr(TSRDepthStencilDescriptor obj) {
        return ((obj == null) ? 0L : obj.nativePointer);
    }

    protected void finalize() {
        delete();
    }

    /**
     * Repeat calls do nothing further: ownership is cleared before the native delete, and the
     * pointer is zeroed in both branches. Repeated calls and the finalize fallback cannot free
     * twice.
     */
    public synchronized void delete() {
        if (nativePointer != 0L) {
            if (swigCMemOwn) {
                swigCMemOwn = false;
                IxveVio3DNativeJNI.delete_TSRDepthStencilDescriptor(nativePointer);
            }
            nativePointer = 0L;
        }
    }

    public TSRDepthStencilDescriptor() {
        this(IxveVio3DNativeJNI.new_TSRDepthStencilDescriptor(), true);
    }

    /**
     * The enable flags travel as a single byte and the masks and functions as int or short. Values
     * pass to the native field unchanged, with no range check on the Java side.
     */
    public void setDepthEnable(byte value) {
        IxveVio3DNativeJNI.TSRDepthStencilDescriptor_DepthEnable_set(nativePointer, this, value);
    }

    public byte getDepthEnable() {
        return IxveVio3DNativeJNI.TSRDepthStencilDescriptor_DepthEnable_get(nativePointer, this);
    }

    public void setDepthWriteMask(int value) {
        IxveVio3DNativeJNI.TSRDepthStencilDescriptor_DepthWriteMask_set(nativePointer, this, value);
    }

    public int getDepthWriteMask() {
        return IxveVio3DNativeJNI.TSRDepthStencilDescriptor_DepthWriteMask_get(nativePointer, this);
    }

    public void setDepthFunc(int value) {
        IxveVio3DNativeJNI.TSRDepthStencilDescriptor_DepthFunc_set(nativePointer, this, value);
    }

    public int getDepthFunc() {
        return IxveVio3DNativeJNI.TSRDepthStencilDescriptor_DepthFunc_get(nativePointer, this);
    }

    public void setStencilEnable(byte value) {
        IxveVio3DNativeJNI.TSRDepthStencilDescriptor_StencilEnable_set(nativePointer, this, value);
    }

    public byte getStencilEnable() {
        return IxveVio3DNativeJNI.TSRDepthStencilDescriptor_StencilEnable_get(nativePointer, this);
    }

    public void setStencilReadMask(short value) {
        IxveVio3DNativeJNI.TSRDepthStencilDescriptor_StencilReadMask_set(nativePointer, this, value);
    }

    public short getStencilReadMask() {
        return IxveVio3DNativeJNI.TSRDepthStencilDescriptor_StencilReadMask_get(nativePointer, this);
    }

    public void setStencilWriteMask(short value) {
        IxveVio3DNativeJNI.TSRDepthStencilDescriptor_StencilWriteMask_set(nativePointer, this, value);
    }

    public short getStencilWriteMask() {
        return IxveVio3DNativeJNI.TSRDepthStencilDescriptor_StencilWriteMask_get(nativePointer, this);
    }

    public void setFrontFace(TSRDepthStencilOpDescriptor value) {
        // A null value is sent as pointer 0 through getCPtr.
        IxveVio3DNativeJNI.TSRDepthStencilDescriptor_FrontFace_set(nativePointer, this, TSRDepthStencilOpDescriptor.getCPtr(value), value);
    }

    public TSRDepthStencilOpDescriptor getFrontFace() {
        // The returned wrapper does not own the face record, so deleting it only zeroes its own
        // pointer. A null result means the native side returned address 0.
        long cPtr = IxveVio3DNativeJNI.TSRDepthStencilDescriptor_FrontFace_get(nativePointer, this);
        return (cPtr == 0) ? null : new TSRDepthStencilOpDescriptor(cPtr, false);
    }

    public void setBackFace(TSRDepthStencilOpDescriptor value) {
        IxveVio3DNativeJNI.TSRDepthStencilDescriptor_BackFace_set(nativePointer, this, TSRDepthStencilOpDescriptor.getCPtr(value), value);
    }

    public TSRDepthStencilOpDescriptor getBackFace() {
        long cPtr = IxveVio3DNativeJNI.TSRDepthStencilDescriptor_BackFace_get(nativePointer, this);
        return (cPtr == 0) ? null : new TSRDepthStencilOpDescriptor(cPtr, false);
    }

}
