/*
 * Java handle for a native line mesh built from a thickness, a strip flag and an antialias flag.
 * Vertices can be set one at a time, as a native vertex block, or in bulk through the setData
 * overloads, then drawn with or without a shader effect. Every method forwards swigCPtr to
 * IxveVio3DNativeJNI, and delete frees the native mesh only when swigCMemOwn is set.
 */
package com.ixvevio.charting3d.interop;

public class SCRTLinesMesh {
  private transient long swigCPtr;
  /**
   * True only for meshes created through the public constructor; wrappers built with false never
   * free native memory.
   */
  protected transient boolean swigCMemOwn;

  protected SCRTLinesMesh(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(SCRTLinesMesh obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      // The flag is cleared before the native delete and the address zeroed after it, so finalize
      // calling delete again does nothing.
      if (swigCMemOwn) {
        swigCMemOwn = false;
        IxveVio3DNativeJNI.delete_SCRTLinesMesh(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public SCRTLinesMesh(float lineThickness, boolean isStrips, boolean isAntialias) {
    // The three options are fixed at construction, and this wrapper owns the new native mesh.
    this(IxveVio3DNativeJNI.new_SCRTLinesMesh(lineThickness, isStrips, isAntialias), true);
  }

  public void setVertexColor(int color) {
    IxveVio3DNativeJNI.SCRTLinesMesh_setVertexColor(swigCPtr, this, color);
  }

  public void setVertex3(float x, float y, float z) {
    // setVertex3 and setVertex4 differ only in whether a fourth component w is passed; z is given
    // in both.
    IxveVio3DNativeJNI.SCRTLinesMesh_setVertex3(swigCPtr, this, x, y, z);
  }

  public void setVertex4(float x, float y, float z, float w) {
    IxveVio3DNativeJNI.SCRTLinesMesh_setVertex4(swigCPtr, this, x, y, z, w);
  }

  public void setVertices(SWIGTYPE_p_sIMLineVertex pVertices, int iVertCount, boolean hasTransparentColors) {
    // Only the address of the vertex block is passed, together with iVertCount as given.
    IxveVio3DNativeJNI.SCRTLinesMesh_setVertices(swigCPtr, this, SWIGTYPE_p_sIMLineVertex.getCPtr(pVertices), iVertCount, hasTransparentColors);
  }

  public void setTexture(TSRTexture texture) {
    IxveVio3DNativeJNI.SCRTLinesMesh_setTexture(swigCPtr, this, TSRTexture.getCPtr(texture), texture);
  }

  public void setData(int entityId, SWIGTYPE_p_double xCoordinates, SWIGTYPE_p_double yCoordinates, SWIGTYPE_p_double zCoordinates, int[] colors, int pointCount, boolean hasTransparentColors) {
    // This overload takes native double buffers and an int[] of colours. Java chooses among the
    // three setData overloads by argument type: int[] against int picks this one or the next, and
    // float[] arrays pick the third.
    IxveVio3DNativeJNI.SCRTLinesMesh_setData__SWIG_0(swigCPtr, this, entityId, SWIGTYPE_p_double.getCPtr(xCoordinates), SWIGTYPE_p_double.getCPtr(yCoordinates), SWIGTYPE_p_double.getCPtr(zCoordinates), colors, pointCount, hasTransparentColors);
  }

  public void setData(int entityId, SWIGTYPE_p_double xCoordinates, SWIGTYPE_p_double yCoordinates, SWIGTYPE_p_double zCoordinates, int color, int pointCount, boolean hasTransparentColors) {
    // This overload matches the previous one except for a single int colour; with one colour
    // argument, this overload is the one Java chooses.
    IxveVio3DNativeJNI.SCRTLinesMesh_setData__SWIG_1(swigCPtr, this, entityId, SWIGTYPE_p_double.getCPtr(xCoordinates), SWIGTYPE_p_double.getCPtr(yCoordinates), SWIGTYPE_p_double.getCPtr(zCoordinates), color, pointCount, hasTransparentColors);
  }

  public void setData(int entityId, float[] xCoordinates, float[] yCoordinates, float[] zCoordinates, int[] colors, int pointCount, boolean hasTransparentColors) {
    // This overload takes Java float arrays, which go to native code with pointCount and no
    // Java-side length check.
    IxveVio3DNativeJNI.SCRTLinesMesh_setData__SWIG_2(swigCPtr, this, entityId, xCoordinates, yCoordinates, zCoordinates, colors, pointCount, hasTransparentColors);
  }

  public void setStrokeThickness(float strokeThickness) {
    IxveVio3DNativeJNI.SCRTLinesMesh_setStrokeThickness(swigCPtr, this, strokeThickness);
  }

  public void setSelectionId(long selectionId) {
    // The selection id is a Java long and is forwarded unchanged.
    IxveVio3DNativeJNI.SCRTLinesMesh_setSelectionId(swigCPtr, this, selectionId);
  }

  public void setOpacity(float opacity) {
    IxveVio3DNativeJNI.SCRTLinesMesh_setOpacity(swigCPtr, this, opacity);
  }

  public void freeze() {
    IxveVio3DNativeJNI.SCRTLinesMesh_freeze(swigCPtr, this);
  }

  public void draw() {
    // The no-argument draw and draw(TSRShaderEffect) reach separate native entry points; the
    // second also passes the effect's wrapper so it stays reachable during the call.
    IxveVio3DNativeJNI.SCRTLinesMesh_draw__SWIG_0(swigCPtr, this);
  }

  public void draw(TSRShaderEffect _pShaderEffect) {
    IxveVio3DNativeJNI.SCRTLinesMesh_draw__SWIG_1(swigCPtr, this, TSRShaderEffect.getCPtr(_pShaderEffect), _pShaderEffect);
  }

}
