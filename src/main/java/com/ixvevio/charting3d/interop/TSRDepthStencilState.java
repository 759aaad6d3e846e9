/*
 * Wraps a native depth-stencil state built from a TSRDepthStencilDescriptor. The descriptor is
 * supplied either at construction or later through create on a default-constructed instance. Both
 * public constructors own the native object, and delete frees it at most once.
 */
package com.ixvevio.charting3d.interop;

public class TSRDepthStencilState {
    protected transient boolean swigCMemOwn;
    private transient long nativePointer;

    protected TSRDepthStencilState(long cPtr, boolean cMemoryOwn) {
        swigCMemOwn = cMemoryOwn;
        nativePointer = cPtr;
    }

    protected static long getCPtr(TSRDepthStencilState obj) {
        return ((obj == null) ? 0L : obj.nativePointer);
    }

    protected void finalize() {
        delete();
    }

    public synchronized void delete() {
        if (nativePointer != 0L) {
            if (swigCMemOwn) {
                swigCMemOwn = false;
                IxveVio3DNativeJNI.delete_TSRDepthStencilState(nativePointer);
            }
            nativePointer = 0L;
        }
    }

    public TSRDepthStencilState() {
        this(IxveVio3DNativeJNI.new_TSRDepthStencilState__SWIG_0(), true);
    }

    public TSRDepthStencilState(TSRDepthStencilDescriptor _depthStencilDesc) {
        // The descriptor goes by pointer from getCPtr, so a null descriptor arrives on the native
        // side as 0.
        this(IxveVio3DNativeJNI.new_TSRDepthStencilState__SWIG_1(TSRDepthStencilDescriptor.getCPtr(_depthStencilDesc), _depthStencilDesc), true);
    }

    /**
     * Reads whatever the descriptor's setters have written so far, so fill in the descriptor
     * before this call.
     */
    public void create(TSRDepthStencilDescriptor _depthStencilDesc) {
        IxveVio3DNativeJNI.TSRDepthStencilState_create(nativePointer, this, TSRDepthStencilDescriptor.getCPtr(_depthStencilDesc), _depthStencilDesc);
    }

}
