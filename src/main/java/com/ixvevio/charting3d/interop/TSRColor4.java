/*
 * Wraps a four-component float color that lives in native memory and is reached only through
 * IxveVio3DNativeJNI calls keyed by nativePointer. Every public constructor allocates a native
 * color that this wrapper owns. The arithmetic methods and the named-color getters return wrappers
 * around pointers they do not own. delete frees owned memory once and zeroes the pointer, and
 * finalize calls delete as a fallback. The accessors therefore depend on the pointer still being
 * set.
 */
package com.ixvevio.charting3d.interop;

public class TSRColor4 {
    /**
     * True only when this wrapper must free the native object. It is cleared before the native
     * delete, so a second delete or a later finalize never frees it again.
     */
    protected transient boolean swigCMemOwn;
    /**
     * Address of the native object; 0 once delete has run.
     */
    private transient long nativePointer;

    protected TSRColor4(long cPtr, boolean cMemoryOwn) {
        swigCMemOwn = cMemoryOwn;
        nativePointer = cPtr;
    }

    /**
     * Gives 0 for a null wrapper. Passing null to a method that takes a color therefore hands the
     * native side a null pointer instead of failing here.
     */
    protected static long getCPtr(TSRColor4 obj) {
        return ((obj == null) ? 0L : obj.nativePointer);
    }

    protected void finalize() {
        delete();
    }

    /**
     * Synchronized so an explicit call and finalize cannot both reach the native delete. A
     * non-owning wrapper only has its pointer zeroed, and the native object stays alive.
     */
    public synchronized void delete() {
        if (nativePointer != 0L) {
            if (swigCMemOwn) {
                swigCMemOwn = false;
                IxveVio3DNativeJNI.delete_TSRColor4(nativePointer);
            }
            nativePointer = 0L;
        }
    }

    public void setR(float value) {
        // Each accessor passes both the raw pointer and this, and the second argument keeps the
        // wrapper reachable while the native call runs.
        IxveVio3DNativeJNI.TSRColor4_r_set(nativePointer, this, value);
    }

    public float getR() {
        return IxveVio3DNativeJNI.TSRColor4_r_get(nativePointer, this);
    }

    public void setG(float value) {
        IxveVio3DNativeJNI.TSRColor4_g_set(nativePointer, this, value);
    }

    public float getG() {
        return IxveVio3DNativeJNI.TSRColor4_g_get(nativePointer, this);
    }

    public void setB(float value) {
        IxveVio3DNativeJNI.TSRColor4_b_set(nativePointer, this, value);
    }

    public float getB() {
        return IxveVio3DNativeJNI.TSRColor4_b_get(nativePointer, this);
    }

    public void setA(float value) {
        IxveVio3DNativeJNI.TSRColor4_a_set(nativePointer, this, value);
    }

    public float getA() {
        return IxveVio3DNativeJNI.TSRColor4_a_get(nativePointer, this);
    }

    public void setC(float[] value) {
        IxveVio3DNativeJNI.TSRColor4_c_set(nativePointer, this, value);
    }

    public float[] getC() {
        return IxveVio3DNativeJNI.TSRColor4_c_get(nativePointer, this);
    }

    /**
     * All five public constructors wrap a freshly created native object with ownership set to
     * true, so delete or finalize will free it.
     */
    public TSRColor4() {
        this(IxveVio3DNativeJNI.new_TSRColor4__SWIG_0(), true);
    }

    public TSRColor4(float inR, float inG, float inB, float inA) {
        this(IxveVio3DNativeJNI.new_TSRColor4__SWIG_1(inR, inG, inB, inA), true);
    }

    public TSRColor4(TSRColor3 in, float alpha) {
        // A null in becomes pointer 0 through getCPtr, and the native constructor decides what
        // happens with that.
        this(IxveVio3DNativeJNI.new_TSRColor4__SWIG_2(TSRColor3.getCPtr(in), in, alpha), true);
    }

    public TSRColor4(TSRColor3 in) {
        this(IxveVio3DNativeJNI.new_TSRColor4__SWIG_3(TSRColor3.getCPtr(in), in), true);
    }

    public TSRColor4(long color) {
        this(IxveVio3DNativeJNI.new_TSRColor4__SWIG_4(color), true);
    }

    public void assign(float inR, float inG, float inB, float inA) {
        IxveVio3DNativeJNI.TSRColor4_assign(nativePointer, this, inR, inG, inB, inA);
    }

    public void assignRGB(int inR, int inG, int inB, int inA) {
        IxveVio3DNativeJNI.TSRColor4_assignRGB(nativePointer, this, inR, inG, inB, inA);
    }

    public long makeWord() {
        return IxveVio3DNativeJNI.TSRColor4_makeWord(nativePointer, this);
    }

    public long makeRGBAWord() {
        return IxveVio3DNativeJNI.TSRColor4_makeRGBAWord(nativePointer, this);
    }

    public long makeWordSafe() {
        return IxveVio3DNativeJNI.TSRColor4_makeWordSafe(nativePointer, this);
    }

    public void saturate() {
        IxveVio3DNativeJNI.TSRColor4_saturate(nativePointer, this);
    }

    public TSRColor4 incrementBy(TSRColor4 _in) {
        // The result wraps the pointer the native call returns with ownership false. Deleting it
        // only zeroes its own pointer and never frees that memory.
        return new TSRColor4(IxveVio3DNativeJNI.TSRColor4_incrementBy(nativePointer, this, TSRColor4.getCPtr(_in), _in), false);
    }

    public TSRColor4 decrementBy(TSRColor4 _in) {
        return new TSRColor4(IxveVio3DNativeJNI.TSRColor4_decrementBy(nativePointer, this, TSRColor4.getCPtr(_in), _in), false);
    }

    public TSRColor4 multiplyBy(TSRColor4 _in) {
        return new TSRColor4(IxveVio3DNativeJNI.TSRColor4_multiplyBy__SWIG_0(nativePointer, this, TSRColor4.getCPtr(_in), _in), false);
    }

    public TSRColor4 divideBy(TSRColor4 _in) {
        return new TSRColor4(IxveVio3DNativeJNI.TSRColor4_divideBy__SWIG_0(nativePointer, this, TSRColor4.getCPtr(_in), _in), false);
    }

    /**
     * Same non-owning result as the color overloads, but the operand is a plain float.
     */
    public TSRColor4 multiplyBy(float _fFactor) {
        return new TSRColor4(IxveVio3DNativeJNI.TSRColor4_multiplyBy__SWIG_1(nativePointer, this, _fFactor), false);
    }

    public TSRColor4 divideBy(float _fFactor) {
        return new TSRColor4(IxveVio3DNativeJNI.TSRColor4_divideBy__SWIG_1(nativePointer, this, _fFactor), false);
    }

    public void modulate(TSRColor4 _colorA, TSRColor4 _colorB) {
        // Both operands go through getCPtr, so a null color arrives on the native side as pointer
        // 0.
        IxveVio3DNativeJNI.TSRColor4_modulate(nativePointer, this, TSRColor4.getCPtr(_colorA), _colorA, TSRColor4.getCPtr(_colorB), _colorB);
    }

    public static TSRColor4 getBlack() {
        // Each named-color getter returns null when the native side reports address 0, and
        // otherwise a non-owning wrapper. Calling delete on it leaves the native color intact.
        long cPtr = IxveVio3DNativeJNI.TSRColor4_Black_get();
        return (cPtr == 0) ? null : new TSRColor4(cPtr, false);
    }

    public static TSRColor4 getGray() {
        long cPtr = IxveVio3DNativeJNI.TSRColor4_Gray_get();
        return (cPtr == 0) ? null : new TSRColor4(cPtr, false);
    }

    public static TSRColor4 getWhite() {
        long cPtr = IxveVio3DNativeJNI.TSRColor4_White_get();
        return (cPtr == 0) ? null : new TSRColor4(cPtr, false);
    }

    public static TSRColor4 getRed() {
        long cPtr = IxveVio3DNativeJNI.TSRColor4_Red_get();
        return (cPtr == 0) ? null : new TSRColor4(cPtr, false);
    }

    public static TSRColor4 getGreen() {
        long cPtr = IxveVio3DNativeJNI.TSRColor4_Green_get();
        return (cPtr == 0) ? null : new TSRColor4(cPtr, false);
    }

    public static TSRColor4 getBlue() {
        long cPtr = IxveVio3DNativeJNI.TSRColor4_Blue_get();
        return (cPtr == 0) ? null : new TSRColor4(cPtr, false);
    }

    public static TSRColor4 getMagenta() {
        long cPtr = IxveVio3DNativeJNI.TSRColor4_Magenta_get();
        return (cPtr == 0) ? null : new TSRColor4(cPtr, false);
    }

    public static TSRColor4 getCyan() {
        long cPtr = IxveVio3DNativeJNI.TSRColor4_Cyan_get();
        return (cPtr == 0) ? null : new TSRColor4(cPtr, false);
    }

    public static TSRColor4 getYellow() {
        long cPtr = IxveVio3DNativeJNI.TSRColor4_Yellow_get();
        return (cPtr == 0) ? null : new TSRColor4(cPtr, false);
    }

}
