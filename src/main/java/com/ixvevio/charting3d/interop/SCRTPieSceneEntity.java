/*
 * Wraps a native pie scene entity whose shape is made of sections. clearSections removes them,
 * createSection adds one from inner and outer radii on X and Z, a percentage, a start angle, a
 * thickness and a colour, and getSectionsCount reports how many there are. Rendering and mesh
 * access are forwarded natively, and native lifetime follows the same ownership flag as the other
 * scene entities.
 */
package com.ixvevio.charting3d.interop;

public class SCRTPieSceneEntity extends SCRTSceneEntity {

  private transient long nativePointer;

  protected SCRTPieSceneEntity(long cPtr, boolean cMemoryOwn) {
    super(IxveVio3DNativeJNI.SCRTPieSceneEntity_SWIGUpcast(cPtr), cMemoryOwn);
    nativePointer = cPtr;
  }

  protected static long getCPtr(SCRTPieSceneEntity obj) {
    return (obj == null) ? 0 : obj.nativePointer;
  }

  @Override
  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  @Override
  public synchronized void delete() {
    // Frees only when owned, clearing the flag first, then zeroes the address before the base
    // class releases its own.
    if (nativePointer != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        IxveVio3DNativeJNI.delete_SCRTPieSceneEntity(nativePointer);
      }
      nativePointer = 0;
    }
    super.delete();
  }

  @Override
  public SWIGTYPE_p_TSRObjectType getObjectType() {
    long cPtr = IxveVio3DNativeJNI.SCRTPieSceneEntity_getObjectType(nativePointer, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_TSRObjectType(cPtr, false);
  }

  public static String getObjectTypeName() {
    return IxveVio3DNativeJNI.SCRTPieSceneEntity_getObjectTypeName();
  }

  public static void forceLink() {
    IxveVio3DNativeJNI.SCRTPieSceneEntity_forceLink();
  }

  public static SWIGTYPE_p_TSRObjectType staticClass() {
    long cPtr = IxveVio3DNativeJNI.SCRTPieSceneEntity_staticClass();
    return (cPtr == 0) ? null : new SWIGTYPE_p_TSRObjectType(cPtr, false);
  }

  public SCRTPieSceneEntity() {
    // Creates an owned native pie entity.
    this(IxveVio3DNativeJNI.new_SCRTPieSceneEntity(), true);
  }

  @Override
  public void render() {
    IxveVio3DNativeJNI.SCRTPieSceneEntity_render(nativePointer, this);
  }

  @Override
  public void renderRaw() {
    IxveVio3DNativeJNI.SCRTPieSceneEntity_renderRaw(nativePointer, this);
  }

  @Override
  public SWIGTYPE_p_SCRTMesh getMesh() {
    long cPtr = IxveVio3DNativeJNI.SCRTPieSceneEntity_getMesh(nativePointer, this);
    // Non-owning wrapper; null when the native mesh address is zero.
    return (cPtr == 0) ? null : new SWIGTYPE_p_SCRTMesh(cPtr, false);
  }

  public void clearSections() {
    IxveVio3DNativeJNI.SCRTPieSceneEntity_clearSections(nativePointer, this);
  }

  public void createSection(float _fInnerRadiusX, float _fOuterRadiusX, float _fInnerRadiusZ, float _fOuterRadiusZ, float _fPercentage, float _fStartAngle, float _fThickness, TSRColor4 _vColor) {
    // The numbers pass through unchanged, and a null colour is sent as address zero.
    IxveVio3DNativeJNI.SCRTPieSceneEntity_createSection(nativePointer, this, _fInnerRadiusX, _fOuterRadiusX, _fInnerRadiusZ, _fOuterRadiusZ, _fPercentage, _fStartAngle, _fThickness, TSRColor4.getCPtr(_vColor), _vColor);
  }

  public int getSectionsCount() {
    return IxveVio3DNativeJNI.SCRTPieSceneEntity_getSectionsCount(nativePointer, this);
  }
}
