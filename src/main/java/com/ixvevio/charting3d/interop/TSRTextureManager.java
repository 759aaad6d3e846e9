/*
 * Wraps the native texture manager, reached mainly through getInstance, which returns a non-owning
 * wrapper so that deleting it never frees the native manager. Each lookup or factory method
 * returns a TSRTexture with ownership false, or null when the native side returns 0. These cover
 * the white, black and default-normal textures, aquire by resource name, and heightmap, offset,
 * gradient and array textures. Those textures are therefore never freed from Java. update and
 * getQueueLength forward to the native manager, and the heightmap update methods report the native
 * result as a boolean.
 */
package com.ixvevio.charting3d.interop;

public class TSRTextureManager {
  private transient long nativePointer;
  protected transient boolean swigCMemOwn;

  protected TSRTextureManager(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    nativePointer = cPtr;
  }

  protected static long getCPtr(TSRTextureManager obj) {
    return (obj == null) ? 0 : obj.nativePointer;
  }

  @Override
  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (nativePointer != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        IxveVio3DNativeJNI.delete_TSRTextureManager(nativePointer);
      }
      nativePointer = 0;
    }
  }

  /**
   * Unlike getInstance, this constructor creates an owned native manager that delete or finalize
   * will free.
   */
  public TSRTextureManager() {
    this(IxveVio3DNativeJNI.new_TSRTextureManager(), true);
  }

  public TSRTexture getWhite() {
    long cPtr = IxveVio3DNativeJNI.TSRTextureManager_getWhite(nativePointer, this);
    return (cPtr == 0) ? null : new TSRTexture(cPtr, false);
  }

  public TSRTexture getBlack() {
    long cPtr = IxveVio3DNativeJNI.TSRTextureManager_getBlack(nativePointer, this);
    return (cPtr == 0) ? null : new TSRTexture(cPtr, false);
  }

  public TSRTexture getDefaultNormal() {
    long cPtr = IxveVio3DNativeJNI.TSRTextureManager_getDefaultNormal(nativePointer, this);
    return (cPtr == 0) ? null : new TSRTexture(cPtr, false);
  }

  /**
   * The three aquire overloads call separate native entry points; the shorter ones pass no type
   * hint or load flag at all, leaving those choices to the native side.
   */
  public TSRTexture aquire(String _pResourceName, int _typeHint, boolean _bLoadImmediately) {
    long cPtr = IxveVio3DNativeJNI.TSRTextureManager_aquire__SWIG_0(nativePointer, this, _pResourceName, _typeHint, _bLoadImmediately);
    return (cPtr == 0) ? null : new TSRTexture(cPtr, false);
  }

  public TSRTexture aquire(String _pResourceName, int _typeHint) {
    long cPtr = IxveVio3DNativeJNI.TSRTextureManager_aquire__SWIG_1(nativePointer, this, _pResourceName, _typeHint);
    return (cPtr == 0) ? null : new TSRTexture(cPtr, false);
  }

  public TSRTexture aquire(String _pResourceName) {
    long cPtr = IxveVio3DNativeJNI.TSRTextureManager_aquire__SWIG_2(nativePointer, this, _pResourceName);
    return (cPtr == 0) ? null : new TSRTexture(cPtr, false);
  }

  /**
   * Returns a platform texture handle wrapped without ownership; a zero pointer gives null.
   */
  public SWIGTYPE_p_TSRPlatformTexture createInternalTexture(String _pcFileName) {
    long cPtr = IxveVio3DNativeJNI.TSRTextureManager_createInternalTexture__SWIG_0(nativePointer, this, _pcFileName);
    return (cPtr == 0) ? null : new SWIGTYPE_p_TSRPlatformTexture(cPtr, false);
  }

  public SWIGTYPE_p_TSRPlatformTexture createInternalTexture(SWIGTYPE_p_unsigned_char _pTextureData, int _uiDataSize) {
    long cPtr = IxveVio3DNativeJNI.TSRTextureManager_createInternalTexture__SWIG_1(nativePointer, this, SWIGTYPE_p_unsigned_char.getCPtr(_pTextureData), _uiDataSize);
    return (cPtr == 0) ? null : new SWIGTYPE_p_TSRPlatformTexture(cPtr, false);
  }

  public void update() {
    IxveVio3DNativeJNI.TSRTextureManager_update(nativePointer, this);
  }

  public long getQueueLength() {
    return IxveVio3DNativeJNI.TSRTextureManager_getQueueLength(nativePointer, this);
  }

  /**
   * A new wrapper object is built on every call, so results should not be compared by reference;
   * with ownership false, delete on one only clears that wrapper's pointer.
   */
  public static TSRTextureManager getInstance() {
    long cPtr = IxveVio3DNativeJNI.TSRTextureManager_getInstance();
    return (cPtr == 0) ? null : new TSRTextureManager(cPtr, false);
  }

  /**
   * The heights go as a float array together with the packed vector's pointer and wrapper; a null
   * vector becomes pointer 0. Sizes are long here but int in createArrayTexture.
   */
  public TSRTexture createHeightmapTexture(long _uiSizeI, long _uiSizeJ, float[] _pafHeights, TSRVector4 _vPackedFloatParams) {
    long cPtr = IxveVio3DNativeJNI.TSRTextureManager_createHeightmapTexture(nativePointer, this, _uiSizeI, _uiSizeJ, _pafHeights, TSRVector4.getCPtr(_vPackedFloatParams), _vPackedFloatParams);
    return (cPtr == 0) ? null : new TSRTexture(cPtr, false);
  }

  public TSRTexture createHeightmapOffsetsTexture(long _uiSizeI, long _uiSizeJ, float[] _pafXZOffsets) {
    long cPtr = IxveVio3DNativeJNI.TSRTextureManager_createHeightmapOffsetsTexture(nativePointer, this, _uiSizeI, _uiSizeJ, _pafXZOffsets);
    return (cPtr == 0) ? null : new TSRTexture(cPtr, false);
  }

  /**
   * Both the texture pointer and its wrapper are passed, so a null texture sends 0; the boolean is
   * the native side's answer, returned unchanged.
   */
  public boolean updateHeightmapTexture(TSRTexture _pTexture, float[] _pafHeights, TSRVector4 _vPackedFloatParams) {
    return IxveVio3DNativeJNI.TSRTextureManager_updateHeightmapTexture(nativePointer, this, TSRTexture.getCPtr(_pTexture), _pTexture, _pafHeights, TSRVector4.getCPtr(_vPackedFloatParams), _vPackedFloatParams);
  }

  public boolean updateHeightmapOffsetTexture(TSRTexture _pTexture, float[] _pafXZOffsets) {
    return IxveVio3DNativeJNI.TSRTextureManager_updateHeightmapOffsetTexture(nativePointer, this, TSRTexture.getCPtr(_pTexture), _pTexture, _pafXZOffsets);
  }

  public TSRTexture createGradientTexture(long _uiSize, boolean _bVertical, SWIGTYPE_p_std__vectorT_TSRGradientStop_t _aGraidentStops) {
    long cPtr = IxveVio3DNativeJNI.TSRTextureManager_createGradientTexture(nativePointer, this, _uiSize, _bVertical, SWIGTYPE_p_std__vectorT_TSRGradientStop_t.getCPtr(_aGraidentStops));
    return (cPtr == 0) ? null : new TSRTexture(cPtr, false);
  }

  /**
   * The layer vector is passed only as a raw pointer, so this call does not keep its wrapper
   * reachable.
   */
  public TSRTexture createArrayTexture(SWIGTYPE_p_vectorT_TSRTextureLayer_t _aLayers, int _uiWidth, int _uiHeight, boolean _bGenerateMipMaps) {
    long cPtr = IxveVio3DNativeJNI.TSRTextureManager_createArrayTexture(nativePointer, this, SWIGTYPE_p_vectorT_TSRTextureLayer_t.getCPtr(_aLayers), _uiWidth, _uiHeight, _bGenerateMipMaps);
    return (cPtr == 0) ? null : new TSRTexture(cPtr, false);
  }

}
