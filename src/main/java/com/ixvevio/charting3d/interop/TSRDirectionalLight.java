/*
 * Wraps a native light record holding a TSRVector4 direction and a TSRColor4 color. The public
 * constructor owns the record. The getters return non-owning wrappers around what the native side
 * returns. The setters pass the given wrapper's pointer for the native side to assign from.
 */
package com.ixvevio.charting3d.interop;

public class TSRDirectionalLight {
    protected transient boolean swigCMemOwn;
    private transient long nativePointer;

    protected TSRDirectionalLight(long cPtr, boolean cMemoryOwn) {
        swigCMemOwn = cMemoryOwn;
        nativePointer = cPtr;
    }

    protected static long getCPtr(TSRDirectionalLight obj) {
        return ((obj == null) ? 0L : obj.nativePointer);
    }

    protected void finalize() {
        delete();
    }

    public synchronized void delete() {
        if (nativePointer != 0L) {
            if (swigCMemOwn) {
                swigCMemOwn = false;
                IxveVio3DNativeJNI.delete_TSRDirectionalLight(nativePointer);
            }
            nativePointer = 0L;
        }
    }

    public void setM_Direction(TSRVector4 value) {
        // A null vector becomes pointer 0 through getCPtr.
        IxveVio3DNativeJNI.TSRDirectionalLight_m_Direction_set(nativePointer, this, TSRVector4.getCPtr(value), value);
    }

    public TSRVector4 getM_Direction() {
        // Null only if the native getter returns 0. Otherwise ownership is false, so delete on the
        // result never frees the memory behind it.
        long cPtr = IxveVio3DNativeJNI.TSRDirectionalLight_m_Direction_get(nativePointer, this);
        return (cPtr == 0) ? null : new TSRVector4(cPtr, false);
    }

    public void setM_Color(TSRColor4 value) {
        IxveVio3DNativeJNI.TSRDirectionalLight_m_Color_set(nativePointer, this, TSRColor4.getCPtr(value), value);
    }

    public TSRColor4 getM_Color() {
        long cPtr = IxveVio3DNativeJNI.TSRDirectionalLight_m_Color_get(nativePointer, this);
        return (cPtr == 0) ? null : new TSRColor4(cPtr, false);
    }

    public TSRDirectionalLight() {
        this(IxveVio3DNativeJNI.new_TSRDirectionalLight(), true);
    }

}
