/*
 * Wraps a native object with a name and persistence operations: XML save and load, binary save and
 * load, reload, and a query for the object type. Each save and load method has one overload that
 * takes an opaque element or stream wrapper, passed only as its raw pointer. The other overload
 * takes no argument and leaves the target to the native side. Ownership and deletion follow the
 * same flag-and-zero scheme as the other wrappers.
 */
package com.ixvevio.charting3d.interop;

public class TSRExposedObject {
    /**
     * There is no public constructor, so instances come only from code that supplies a pointer and
     * an ownership flag through the protected one.
     */
    protected transient boolean swigCMemOwn;
    private transient long nativePointer;

    protected TSRExposedObject(long cPtr, boolean cMemoryOwn) {
        swigCMemOwn = cMemoryOwn;
        nativePointer = cPtr;
    }

    protected static long getCPtr(TSRExposedObject obj) {
        return ((obj == null) ? 0L : obj.nativePointer);
    }

    protected void finalize() {
        delete();
    }

    public synchronized void delete() {
        // Clears ownership before the native delete, so a repeat call or finalize never frees
        // twice.
        if (nativePointer != 0L) {
            if (swigCMemOwn) {
                swigCMemOwn = false;
                IxveVio3DNativeJNI.delete_TSRExposedObject(nativePointer);
            }
            nativePointer = 0L;
        }
    }

    public void setName(String _strName) {
        IxveVio3DNativeJNI.TSRExposedObject_setName(nativePointer, this, _strName);
    }

    public String getName() {
        return IxveVio3DNativeJNI.TSRExposedObject_getName(nativePointer, this);
    }

    public void onRTU() {
        IxveVio3DNativeJNI.TSRExposedObject_onRTU(nativePointer, this);
    }

    public void save(SWIGTYPE_p_XMLElement _pXmlElement) {
        // Only the element's raw pointer is passed, not the element wrapper itself. A null element
        // becomes 0 if its getCPtr treats null that way.
        IxveVio3DNativeJNI.TSRExposedObject_save__SWIG_0(nativePointer, this, SWIGTYPE_p_XMLElement.getCPtr(_pXmlElement));
    }

    public void save() {
        IxveVio3DNativeJNI.TSRExposedObject_save__SWIG_1(nativePointer, this);
    }

    public void load(SWIGTYPE_p_XMLElement _pXmlElement) {
        IxveVio3DNativeJNI.TSRExposedObject_load__SWIG_0(nativePointer, this, SWIGTYPE_p_XMLElement.getCPtr(_pXmlElement));
    }

    public void load() {
        IxveVio3DNativeJNI.TSRExposedObject_load__SWIG_1(nativePointer, this);
    }

    public void saveBinary(SWIGTYPE_p_TSRFileStream _pFileStream) {
        IxveVio3DNativeJNI.TSRExposedObject_saveBinary__SWIG_0(nativePointer, this, SWIGTYPE_p_TSRFileStream.getCPtr(_pFileStream));
    }

    public void saveBinary() {
        IxveVio3DNativeJNI.TSRExposedObject_saveBinary__SWIG_1(nativePointer, this);
    }

    public void loadBinary(SWIGTYPE_p_TSRFileStream _pFileStream) {
        IxveVio3DNativeJNI.TSRExposedObject_loadBinary__SWIG_0(nativePointer, this, SWIGTYPE_p_TSRFileStream.getCPtr(_pFileStream));
    }

    public void loadBinary() {
        IxveVio3DNativeJNI.TSRExposedObject_loadBinary__SWIG_1(nativePointer, this);
    }

    public void reload() {
        IxveVio3DNativeJNI.TSRExposedObject_reload(nativePointer, this);
    }

    public SWIGTYPE_p_TSRObjectType getObjectType() {
        // The type comes back as an opaque non-owning wrapper. Null means the native side returned
        // 0.
        long cPtr = IxveVio3DNativeJNI.TSRExposedObject_getObjectType(nativePointer, this);
        return (cPtr == 0) ? null : new SWIGTYPE_p_TSRObjectType(cPtr, false);
    }

}
