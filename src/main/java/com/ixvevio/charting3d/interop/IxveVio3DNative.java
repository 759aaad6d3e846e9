/*
 * Exposes a native 3D rendering and math library to Java as static calls, each forwarding directly
 * to the matching native method on IxveVio3DNativeJNI. Object arguments go across as their native
 * address from getCPtr, and most are also passed as the Java object itself. Returned addresses are
 * wrapped in new Java proxy objects, and most pointer-returning calls turn a zero address into
 * null. The drawing calls form begin, emit and end sequences. The emitting calls take no handle,
 * so the current primitive, colour and selection state between begin and end lives on the native
 * side. Render states are changed through matching push and pop calls, and selection IDs are
 * encoded, decoded and read back from screen coordinates.
 */
package com.ixvevio.charting3d.interop;

import java.math.BigInteger;

/**
 * Holds no fields and only static methods. Implementing the constants interface lets callers reach
 * its constants through this class's name as well.
 */
@SuppressWarnings("ALL")
public class IxveVio3DNative implements IxveVio3DNativeConstants {
  /**
   * Equality is decided by the native code, not by Java reference identity. Passing each proxy
   * beside its address keeps the Java object reachable for the whole native call. Java overload
   * resolution picks among the equalsNative variants by the arguments' static types, and each
   * variant maps to its own numbered JNI entry point.
   */
  public static boolean equalsNative(TSRColor3 a, TSRColor3 b) {
    return IxveVio3DNativeJNI.equalsNative__SWIG_0(TSRColor3.getCPtr(a), a, TSRColor3.getCPtr(b), b);
  }

  /**
   * Same pattern as the colour overload: the comparison is decided natively on the two addresses,
   * and the result comes back unchanged.
   */
  public static boolean equalsNative(TSRVector2 a, TSRVector2 b) {
    return IxveVio3DNativeJNI.equalsNative__SWIG_1(TSRVector2.getCPtr(a), a, TSRVector2.getCPtr(b), b);
  }

  /**
   * The exact native comparison; vector4Equality below is the variant that takes an explicit
   * tolerance.
   */
  public static boolean equalsNative(TSRVector4 a, TSRVector4 b) {
    return IxveVio3DNativeJNI.equalsNative__SWIG_2(TSRVector4.getCPtr(a), a, TSRVector4.getCPtr(b), b);
  }

  /**
   * The epsilon is forwarded unchanged, and the native side decides how it is applied to the
   * components.
   */
  public static boolean vector4Equality(TSRVector4 a, TSRVector4 b, float epsilon) {
    return IxveVio3DNativeJNI.vector4Equality(TSRVector4.getCPtr(a), a, TSRVector4.getCPtr(b), b, epsilon);
  }

  /**
   * The mask is an opaque pointer type, so only its address crosses. The result is a new
   * TSRVector4 proxy created with the flag true, unlike the borrowed handles elsewhere in this
   * class, which are created with false.
   */
  public static TSRVector4 vector4SelectWithMask(TSRVector4 _v1, TSRVector4 _v2, SWIGTYPE_p_unsigned_int _puiControlMask) {
    return new TSRVector4(IxveVio3DNativeJNI.vector4SelectWithMask(TSRVector4.getCPtr(_v1), _v1, TSRVector4.getCPtr(_v2), _v2, SWIGTYPE_p_unsigned_int.getCPtr(_puiControlMask)), true);
  }

  /**
   * vector4Max, vector4Min, vector4Floor and vector4Round each wrap the native result in a fresh
   * TSRVector4 with the flag true. No zero-address check is made before wrapping.
   */
  public static TSRVector4 vector4Max(TSRVector4 _a, TSRVector4 _b) {
    return new TSRVector4(IxveVio3DNativeJNI.vector4Max(TSRVector4.getCPtr(_a), _a, TSRVector4.getCPtr(_b), _b), true);
  }

  public static TSRVector4 vector4Min(TSRVector4 _a, TSRVector4 _b) {
    return new TSRVector4(IxveVio3DNativeJNI.vector4Min(TSRVector4.getCPtr(_a), _a, TSRVector4.getCPtr(_b), _b), true);
  }

  public static TSRVector4 vector4Floor(TSRVector4 _a) {
    return new TSRVector4(IxveVio3DNativeJNI.vector4Floor(TSRVector4.getCPtr(_a), _a), true);
  }

  public static TSRVector4 vector4Round(TSRVector4 _a) {
    return new TSRVector4(IxveVio3DNativeJNI.vector4Round(TSRVector4.getCPtr(_a), _a), true);
  }

  /**
   * Returns nothing. Both matrices go by address, so any result can only appear as a change made
   * in place to native memory.
   */
  public static void incrementBy(TSRMatrix4 _matA, TSRMatrix4 _matB) {
    IxveVio3DNativeJNI.incrementBy(TSRMatrix4.getCPtr(_matA), _matA, TSRMatrix4.getCPtr(_matB), _matB);
  }

  /**
   * The boolean is the only status returned. dst is passed by address so the native side can write
   * into it, and a caller should check the return before relying on dst.
   */
  public static boolean tSRMatrix4Invert(TSRMatrix4 src, TSRMatrix4 dst) {
    return IxveVio3DNativeJNI.tSRMatrix4Invert(TSRMatrix4.getCPtr(src), src, TSRMatrix4.getCPtr(dst), dst);
  }

  /**
   * TSRVector3 overload of equalsNative, routed to its own numbered JNI entry.
   */
  public static boolean equalsNative(TSRVector3 a, TSRVector3 b) {
    return IxveVio3DNativeJNI.equalsNative__SWIG_3(TSRVector3.getCPtr(a), a, TSRVector3.getCPtr(b), b);
  }

  /**
   * The tolerance counterpart for TSRVector3, forwarding epsilon just as vector4Equality does.
   */
  public static boolean vector3Equality(TSRVector3 a, TSRVector3 b, float epsilon) {
    return IxveVio3DNativeJNI.vector3Equality(TSRVector3.getCPtr(a), a, TSRVector3.getCPtr(b), b, epsilon);
  }

  /**
   * These three rules return a boolean for a pair, not an int. They cannot be used directly as a
   * java.util.Comparator, so an adapter must derive a three-way result from two calls.
   */
  public static boolean vector3SortRuleOnX(TSRVector3 vertex1, TSRVector3 vertex2) {
    return IxveVio3DNativeJNI.vector3SortRuleOnX(TSRVector3.getCPtr(vertex1), vertex1, TSRVector3.getCPtr(vertex2), vertex2);
  }

  public static boolean vector3SortRuleOnY(TSRVector3 vertex1, TSRVector3 vertex2) {
    return IxveVio3DNativeJNI.vector3SortRuleOnY(TSRVector3.getCPtr(vertex1), vertex1, TSRVector3.getCPtr(vertex2), vertex2);
  }

  public static boolean vector3SortRuleOnZ(TSRVector3 vertex1, TSRVector3 vertex2) {
    return IxveVio3DNativeJNI.vector3SortRuleOnZ(TSRVector3.getCPtr(vertex1), vertex1, TSRVector3.getCPtr(vertex2), vertex2);
  }

  /**
   * Returns the float computed natively from the two vectors; nothing is normalised or checked on
   * the Java side.
   */
  public static float getVectorsAngle(TSRVector3 n1, TSRVector3 n2) {
    return IxveVio3DNativeJNI.getVectorsAngle(TSRVector3.getCPtr(n1), n1, TSRVector3.getCPtr(n2), n2);
  }

  /**
   * Takes Vector3_d operands but a TSRVector3 reference, and maps to the first numbered JNI entry.
   * The two-argument overload below drops the reference and uses the second.
   */
  public static float getVectorsAngleSigned(Vector3_d v1, Vector3_d v2, TSRVector3 Reference) {
    return IxveVio3DNativeJNI.getVectorsAngleSigned__SWIG_0(Vector3_d.getCPtr(v1), v1, Vector3_d.getCPtr(v2), v2, TSRVector3.getCPtr(Reference), Reference);
  }

  public static float getVectorsAngleSigned(Vector3_d v1, Vector3_d v2) {
    return IxveVio3DNativeJNI.getVectorsAngleSigned__SWIG_1(Vector3_d.getCPtr(v1), v1, Vector3_d.getCPtr(v2), v2);
  }

  /**
   * Void with three vectors passed by address. Any outputs can only reach the caller through
   * changes the native side makes to the objects' memory.
   */
  public static void computePlaneSpace(TSRVector3 n, TSRVector3 p, TSRVector3 q) {
    IxveVio3DNativeJNI.computePlaneSpace(TSRVector3.getCPtr(n), n, TSRVector3.getCPtr(p), p, TSRVector3.getCPtr(q), q);
  }

  /**
   * points and texCoords are single proxies passed by address. How many elements the native side
   * reads from those addresses is not visible here, and Java cannot check it. Tangent and Binormal
   * are passed the same way.
   */
  public static void computeTextureSpace(TSRVector3 points, TSRVector2 texCoords, TSRVector3 Tangent, TSRVector3 Binormal) {
    IxveVio3DNativeJNI.computeTextureSpace(TSRVector3.getCPtr(points), points, TSRVector2.getCPtr(texCoords), texCoords, TSRVector3.getCPtr(Tangent), Tangent, TSRVector3.getCPtr(Binormal), Binormal);
  }

  /**
   * vector3Max, vector3Min and vector3Floor return fresh TSRVector3 proxies created with the flag
   * true, following the TSRVector4 helpers above.
   */
  public static TSRVector3 vector3Max(TSRVector3 A, TSRVector3 B) {
    return new TSRVector3(IxveVio3DNativeJNI.vector3Max(TSRVector3.getCPtr(A), A, TSRVector3.getCPtr(B), B), true);
  }

  public static TSRVector3 vector3Min(TSRVector3 A, TSRVector3 B) {
    return new TSRVector3(IxveVio3DNativeJNI.vector3Min(TSRVector3.getCPtr(A), A, TSRVector3.getCPtr(B), B), true);
  }

  public static TSRVector3 vector3Floor(TSRVector3 A) {
    return new TSRVector3(IxveVio3DNativeJNI.vector3Floor(TSRVector3.getCPtr(A), A), true);
  }

  /**
   * TSRPlane overload of equalsNative.
   */
  public static boolean equalsNative(TSRPlane a, TSRPlane b) {
    return IxveVio3DNativeJNI.equalsNative__SWIG_4(TSRPlane.getCPtr(a), a, TSRPlane.getCPtr(b), b);
  }

  /**
   * Setter and getter for a native global array, passed straight through as a long array in both
   * directions.
   */
  public static void setG_TwisterDataTypeSize(long[] value) {
    IxveVio3DNativeJNI.g_TwisterDataTypeSize_set(value);
  }

  public static long[] getG_TwisterDataTypeSize() {
    return IxveVio3DNativeJNI.g_TwisterDataTypeSize_get();
  }

  /**
   * Wraps a pointer-to-pointer with the flag false and no zero check. Each call yields a new proxy
   * around whatever address the native side returns.
   */
  public static SWIGTYPE_p_p_TSRTextureManager textureManager() {
    return new SWIGTYPE_p_p_TSRTextureManager(IxveVio3DNativeJNI.textureManager(), false);
  }

  /**
   * The flags are forwarded as an int. The no-argument overload below uses a separate JNI entry,
   * so any default is chosen natively.
   */
  public static void init(int _uiPipelineFlags) {
    IxveVio3DNativeJNI.init__SWIG_0(_uiPipelineFlags);
  }

  public static void init() {
    IxveVio3DNativeJNI.init__SWIG_1();
  }

  /**
   * Forwards to the native shutdown. Proxies obtained earlier with the flag false still hold their
   * old addresses afterwards.
   */
  public static void shutdown() {
    IxveVio3DNativeJNI.shutdown();
  }

  /**
   * Opens an immediate-mode batch. The vertex, texCoord and color calls that follow carry no
   * handle, so they apply to whatever batch the native side currently has open.
   */
  public static void begin(int renderMode) {
    IxveVio3DNativeJNI.begin(renderMode);
  }

  /**
   * Closes the batch begun by begin. This overload draws with the given effect, and the one below
   * has its own JNI entry without an effect.
   */
  public static void end(TSRShaderEffect _pEffect) {
    IxveVio3DNativeJNI.end__SWIG_0(TSRShaderEffect.getCPtr(_pEffect), _pEffect);
  }

  public static void end() {
    IxveVio3DNativeJNI.end__SWIG_1();
  }

  /**
   * Immediate vertex input. The fv variants pass a float array with no length, so the native side
   * decides how many elements to read.
   */
  public static void vertex4f(float _fX, float _fY, float _fZ, float _fW) {
    IxveVio3DNativeJNI.vertex4f(_fX, _fY, _fZ, _fW);
  }

  public static void vertex4fv(float[] _pData) {
    IxveVio3DNativeJNI.vertex4fv(_pData);
  }

  public static void vertex3f(float _fX, float _fY, float _fZ) {
    IxveVio3DNativeJNI.vertex3f(_fX, _fY, _fZ);
  }

  public static void vertex3fv(float[] _pData) {
    IxveVio3DNativeJNI.vertex3fv(_pData);
  }

  public static void vertex2f(float _fX, float _fY) {
    IxveVio3DNativeJNI.vertex2f(_fX, _fY);
  }

  public static void vertex2fv(float[] _pafData) {
    IxveVio3DNativeJNI.vertex2fv(_pafData);
  }

  /**
   * Texture coordinates for the current batch, in scalar and array forms like the vertex calls.
   */
  public static void texCoord2f(float _fU, float _fV) {
    IxveVio3DNativeJNI.texCoord2f(_fU, _fV);
  }

  public static void texCoord2fv(float[] _pafData) {
    IxveVio3DNativeJNI.texCoord2fv(_pafData);
  }

  /**
   * Colour input in three- and four-component forms. The array variants again carry no length.
   */
  public static void color3f(float _fR, float _fG, float _fB) {
    IxveVio3DNativeJNI.color3f(_fR, _fG, _fB);
  }

  public static void color3fv(float[] _pafData) {
    IxveVio3DNativeJNI.color3fv(_pafData);
  }

  public static void color4f(float r, float g, float b, float a) {
    IxveVio3DNativeJNI.color4f(r, g, b, a);
  }

  public static void color4fv(float[] _pafData) {
    IxveVio3DNativeJNI.color4fv(_pafData);
  }

  /**
   * The colour is packed into a Java int, which is signed. Any value with the top bit set is
   * negative, for example 0xFF0000FF is -16776961, and it is forwarded bit for bit.
   */
  public static void colorARGB(int _uiColor) {
    IxveVio3DNativeJNI.colorARGB(_uiColor);
  }

  /**
   * A second immediate-mode family mirroring begin/end, with its own JNI entries. It adds
   * litNormal3f/litNormal3fv and should be closed with endLit, not end.
   */
  public static void beginLit(int renderMode) {
    IxveVio3DNativeJNI.beginLit(renderMode);
  }

  /**
   * Closes a lit batch, with an effect or, through the overload below, without one.
   */
  public static void endLit(TSRShaderEffect _pEffect) {
    IxveVio3DNativeJNI.endLit__SWIG_0(TSRShaderEffect.getCPtr(_pEffect), _pEffect);
  }

  public static void endLit() {
    IxveVio3DNativeJNI.endLit__SWIG_1();
  }

  /**
   * Lit vertex input, in the same scalar and array forms as the unlit calls.
   */
  public static void litVertex4f(float _fX, float _fY, float _fZ, float _fW) {
    IxveVio3DNativeJNI.litVertex4f(_fX, _fY, _fZ, _fW);
  }

  public static void litVertex4fv(float[] _pData) {
    IxveVio3DNativeJNI.litVertex4fv(_pData);
  }

  public static void litVertex3f(float _fX, float _fY, float _fZ) {
    IxveVio3DNativeJNI.litVertex3f(_fX, _fY, _fZ);
  }

  public static void litVertex3fv(float[] _pData) {
    IxveVio3DNativeJNI.litVertex3fv(_pData);
  }

  public static void litVertex2f(float _fX, float _fY) {
    IxveVio3DNativeJNI.litVertex2f(_fX, _fY);
  }

  public static void litVertex2fv(float[] _pafData) {
    IxveVio3DNativeJNI.litVertex2fv(_pafData);
  }

  /**
   * Normal input exists only in the lit family; the unlit calls have no normal entry.
   */
  public static void litNormal3f(float _fX, float _fY, float _fZ) {
    IxveVio3DNativeJNI.litNormal3f(_fX, _fY, _fZ);
  }

  public static void litNormal3fv(float[] _pData) {
    IxveVio3DNativeJNI.litNormal3fv(_pData);
  }

  /**
   * Lit texture-coordinate and colour input follow the same shapes as their unlit counterparts.
   */
  public static void litTexCoord2f(float _fU, float _fV) {
    IxveVio3DNativeJNI.litTexCoord2f(_fU, _fV);
  }

  public static void litTexCoord2fv(float[] _pafData) {
    IxveVio3DNativeJNI.litTexCoord2fv(_pafData);
  }

  public static void litColor3f(float _fR, float _fG, float _fB) {
    IxveVio3DNativeJNI.litColor3f(_fR, _fG, _fB);
  }

  public static void litColor3fv(float[] _pafData) {
    IxveVio3DNativeJNI.litColor3fv(_pafData);
  }

  public static void litColor4f(float r, float g, float b, float a) {
    IxveVio3DNativeJNI.litColor4f(r, g, b, a);
  }

  public static void litColor4fv(float[] _pafData) {
    IxveVio3DNativeJNI.litColor4fv(_pafData);
  }

  /**
   * Packed lit colour, forwarded bit for bit like colorARGB.
   */
  public static void litColorARGB(int _uiColor) {
    IxveVio3DNativeJNI.litColorARGB(_uiColor);
  }

  /**
   * Both line openers take the same thickness and anti-alias arguments but use different JNI
   * entries, and both are closed by endLines.
   */
  public static void beginLines(float _fThickness, boolean bAntiAliased) {
    IxveVio3DNativeJNI.beginLines(_fThickness, bAntiAliased);
  }

  public static void beginLineStrips(float _fThickness, boolean bAntiAliased) {
    IxveVio3DNativeJNI.beginLineStrips(_fThickness, bAntiAliased);
  }

  public static void endLines() {
    IxveVio3DNativeJNI.endLines();
  }

  /**
   * Line vertices and colours for the open line batch, in the same scalar, array and packed-int
   * forms as the other families.
   */
  public static void lineVertex3f(float _fX, float _fY, float _fZ) {
    IxveVio3DNativeJNI.lineVertex3f(_fX, _fY, _fZ);
  }

  public static void lineVertex3fv(float[] _pData) {
    IxveVio3DNativeJNI.lineVertex3fv(_pData);
  }

  public static void lineColorARGB(int _uiColor) {
    IxveVio3DNativeJNI.lineColorARGB(_uiColor);
  }

  public static void lineColor3f(float _fR, float _fG, float _fB) {
    IxveVio3DNativeJNI.lineColor3f(_fR, _fG, _fB);
  }

  public static void lineColor3fv(float[] _pfColor) {
    IxveVio3DNativeJNI.lineColor3fv(_pfColor);
  }

  public static void lineColor4fv(float[] _pfColor) {
    IxveVio3DNativeJNI.lineColor4fv(_pfColor);
  }

  public static void lineColor4f(float r, float g, float b, float a) {
    IxveVio3DNativeJNI.lineColor4f(r, g, b, a);
  }

  /**
   * Returns null on a zero address. Otherwise it wraps the mesh with the flag true, unlike the
   * mesh, texture and shader getters below that pass false.
   */
  public static TSRIndexedMesh createLinesMesh() {
    long cPtr = IxveVio3DNativeJNI.createLinesMesh();
    return (cPtr == 0) ? null : new TSRIndexedMesh(cPtr, true);
  }

  /**
   * Opens a point batch with a size argument. It is closed by endPoints, and setPointsSize below
   * is a separate setter.
   */
  public static void beginPoints(float _fPointSize) {
    IxveVio3DNativeJNI.beginPoints(_fPointSize);
  }

  public static void pointVertex3fv(float[] _pfVertex) {
    IxveVio3DNativeJNI.pointVertex3fv(_pfVertex);
  }

  public static void pointVertex3f(float _fX, float _fY, float _fZ) {
    IxveVio3DNativeJNI.pointVertex3f(_fX, _fY, _fZ);
  }

  /**
   * iVertCount is the only bound on how far the native side reads from the vertex address, so it
   * must not exceed the vertices actually behind that pointer.
   */
  public static void pointVertices(sIMVertex pVertices, int iVertCount) {
    IxveVio3DNativeJNI.pointVertices(sIMVertex.getCPtr(pVertices), pVertices, iVertCount);
  }

  public static void endPoints() {
    IxveVio3DNativeJNI.endPoints();
  }

  /**
   * renderFullScreenQuad, renderUnitQuad and renderFullScreenTexturedQuad each draw with the
   * supplied effect. Only the textured variant also passes a TSRVector4, sent by address.
   */
  public static void renderFullScreenQuad(TSRShaderEffect _pFullScreenEffect) {
    IxveVio3DNativeJNI.renderFullScreenQuad(TSRShaderEffect.getCPtr(_pFullScreenEffect), _pFullScreenEffect);
  }

  public static void renderUnitQuad(TSRShaderEffect _pFullScreenEffect) {
    IxveVio3DNativeJNI.renderUnitQuad(TSRShaderEffect.getCPtr(_pFullScreenEffect), _pFullScreenEffect);
  }

  public static void renderFullScreenTexturedQuad(TSRShaderEffect _pFullScreenEffect, TSRVector4 _uvMinMax) {
    IxveVio3DNativeJNI.renderFullScreenTexturedQuad(TSRShaderEffect.getCPtr(_pFullScreenEffect), _pFullScreenEffect, TSRVector4.getCPtr(_uvMinMax), _uvMinMax);
  }

  /**
   * Draws the given texture as a background; only its address and proxy are forwarded.
   */
  public static void renderBackgroundTexture(TSRTexture _texture) {
    IxveVio3DNativeJNI.renderBackgroundTexture(TSRTexture.getCPtr(_texture), _texture);
  }

  /**
   * Emits one corner of a billboard from view right/up vectors, a size, a position and a colour.
   * The corner index is a long, and billBoardQuad below takes the same inputs without an index.
   */
  public static void billBoardCornerVertex(TSRVector3 _vViewRight, TSRVector3 _vViewUp, float _fBillBoardSize, TSRVector3 _vPartPos, long _uiCornerIndex, TSRColor3 _vColor) {
    IxveVio3DNativeJNI.billBoardCornerVertex(TSRVector3.getCPtr(_vViewRight), _vViewRight, TSRVector3.getCPtr(_vViewUp), _vViewUp, _fBillBoardSize, TSRVector3.getCPtr(_vPartPos), _vPartPos, _uiCornerIndex, TSRColor3.getCPtr(_vColor), _vColor);
  }

  public static void billBoardQuad(TSRVector3 _vViewRight, TSRVector3 _vViewUp, float _fBillBoardSize, TSRVector3 _vPartPos, TSRColor3 _vColor) {
    IxveVio3DNativeJNI.billBoardQuad(TSRVector3.getCPtr(_vViewRight), _vViewRight, TSRVector3.getCPtr(_vViewUp), _vViewUp, _fBillBoardSize, TSRVector3.getCPtr(_vPartPos), _vPartPos, TSRColor3.getCPtr(_vColor), _vColor);
  }

  /**
   * createMesh passes the flag true while createLitMesh below passes false, although both return
   * TSRMesh. Keep this in mind when deciding which meshes need explicit release.
   */
  public static TSRMesh createMesh() {
    long cPtr = IxveVio3DNativeJNI.createMesh();
    return (cPtr == 0) ? null : new TSRMesh(cPtr, true);
  }

  public static TSRMesh createLitMesh() {
    long cPtr = IxveVio3DNativeJNI.createLitMesh();
    return (cPtr == 0) ? null : new TSRMesh(cPtr, false);
  }

  /**
   * The solid-mesh factories return an opaque pointer type created with the flag false, and null
   * when the address is zero.
   */
  public static SWIGTYPE_p_SCRTSolidMesh createSolidMesh() {
    long cPtr = IxveVio3DNativeJNI.createSolidMesh();
    return (cPtr == 0) ? null : new SWIGTYPE_p_SCRTSolidMesh(cPtr, false);
  }

  public static SWIGTYPE_p_SCRTSolidMesh createSolidLitMesh() {
    long cPtr = IxveVio3DNativeJNI.createSolidLitMesh();
    return (cPtr == 0) ? null : new SWIGTYPE_p_SCRTSolidMesh(cPtr, false);
  }

  public static void setPointsSize(float _fSize) {
    IxveVio3DNativeJNI.setPointsSize(_fSize);
  }

  /**
   * Every shader getter from here on wraps the native address with the flag false and returns null
   * for zero. Each call builds a new proxy, so two results for the same shader compare unequal
   * with ==; compare getCPtr values instead.
   */
  public static TSRShaderEffect getPointsShader(boolean _bUseClipPlanes) {
    long cPtr = IxveVio3DNativeJNI.getPointsShader(_bUseClipPlanes);
    return (cPtr == 0) ? null : new TSRShaderEffect(cPtr, false);
  }

  public static TSRShaderEffect getPointsSelectionShader() {
    long cPtr = IxveVio3DNativeJNI.getPointsSelectionShader();
    return (cPtr == 0) ? null : new TSRShaderEffect(cPtr, false);
  }

  public static TSRShaderEffect getPixelPointsShader(boolean _bUseClipPlanes) {
    long cPtr = IxveVio3DNativeJNI.getPixelPointsShader(_bUseClipPlanes);
    return (cPtr == 0) ? null : new TSRShaderEffect(cPtr, false);
  }

  public static TSRShaderEffect getLinesShader() {
    long cPtr = IxveVio3DNativeJNI.getLinesShader();
    return (cPtr == 0) ? null : new TSRShaderEffect(cPtr, false);
  }

  public static TSRShaderEffect getAntiAliasLinesShader() {
    long cPtr = IxveVio3DNativeJNI.getAntiAliasLinesShader();
    return (cPtr == 0) ? null : new TSRShaderEffect(cPtr, false);
  }

  public static TSRShaderEffect getColumnsShader() {
    long cPtr = IxveVio3DNativeJNI.getColumnsShader();
    return (cPtr == 0) ? null : new TSRShaderEffect(cPtr, false);
  }

  public static TSRShaderEffect getColumnsSelectionShader() {
    long cPtr = IxveVio3DNativeJNI.getColumnsSelectionShader();
    return (cPtr == 0) ? null : new TSRShaderEffect(cPtr, false);
  }

  public static TSRShaderEffect getInstanceColumnsHeightMapShader() {
    long cPtr = IxveVio3DNativeJNI.getInstanceColumnsHeightMapShader();
    return (cPtr == 0) ? null : new TSRShaderEffect(cPtr, false);
  }

  public static TSRShaderEffect getColumnsHeightMapShader() {
    long cPtr = IxveVio3DNativeJNI.getColumnsHeightMapShader();
    return (cPtr == 0) ? null : new TSRShaderEffect(cPtr, false);
  }

  /**
   * Getters taking a boolean pick a shader variant natively from that flag. The flag is the only
   * input, and each call returns a new proxy.
   */
  public static TSRShaderEffect getGridMeshShader(boolean _bUseClipPlanes) {
    long cPtr = IxveVio3DNativeJNI.getGridMeshShader(_bUseClipPlanes);
    return (cPtr == 0) ? null : new TSRShaderEffect(cPtr, false);
  }

  public static TSRShaderEffect getGridMeshContoursShader(boolean _bUseClipPlanes) {
    long cPtr = IxveVio3DNativeJNI.getGridMeshContoursShader(_bUseClipPlanes);
    return (cPtr == 0) ? null : new TSRShaderEffect(cPtr, false);
  }

  public static TSRShaderEffect getGridMeshSelectionShader() {
    long cPtr = IxveVio3DNativeJNI.getGridMeshSelectionShader();
    return (cPtr == 0) ? null : new TSRShaderEffect(cPtr, false);
  }

  public static TSRShaderEffect getGridMeshDepthShader() {
    long cPtr = IxveVio3DNativeJNI.getGridMeshDepthShader();
    return (cPtr == 0) ? null : new TSRShaderEffect(cPtr, false);
  }

  public static TSRShaderEffect getGridMeshSkirtShader(boolean _bUseClipPlanes) {
    long cPtr = IxveVio3DNativeJNI.getGridMeshSkirtShader(_bUseClipPlanes);
    return (cPtr == 0) ? null : new TSRShaderEffect(cPtr, false);
  }

  public static TSRShaderEffect getFreeSurfaceShader(boolean _bUseClipPlanes) {
    long cPtr = IxveVio3DNativeJNI.getFreeSurfaceShader(_bUseClipPlanes);
    return (cPtr == 0) ? null : new TSRShaderEffect(cPtr, false);
  }

  public static TSRShaderEffect getFreeSurfaceSelectionShader() {
    long cPtr = IxveVio3DNativeJNI.getFreeSurfaceSelectionShader();
    return (cPtr == 0) ? null : new TSRShaderEffect(cPtr, false);
  }

  public static TSRShaderEffect getFreeSurfaceDepthShader() {
    long cPtr = IxveVio3DNativeJNI.getFreeSurfaceDepthShader();
    return (cPtr == 0) ? null : new TSRShaderEffect(cPtr, false);
  }

  public static TSRShaderEffect getModelsTexturedColorShader() {
    long cPtr = IxveVio3DNativeJNI.getModelsTexturedColorShader();
    return (cPtr == 0) ? null : new TSRShaderEffect(cPtr, false);
  }

  public static TSRShaderEffect getModelsTexturedLitColorShader() {
    long cPtr = IxveVio3DNativeJNI.getModelsTexturedLitColorShader();
    return (cPtr == 0) ? null : new TSRShaderEffect(cPtr, false);
  }

  public static TSRShaderEffect getModelsLitShader() {
    long cPtr = IxveVio3DNativeJNI.getModelsLitShader();
    return (cPtr == 0) ? null : new TSRShaderEffect(cPtr, false);
  }

  /**
   * Here the boolean is the selection flag, not the clip-plane flag used by the getters above.
   */
  public static TSRShaderEffect getWaterFallSolidShader(boolean _bForSelection) {
    long cPtr = IxveVio3DNativeJNI.getWaterFallSolidShader(_bForSelection);
    return (cPtr == 0) ? null : new TSRShaderEffect(cPtr, false);
  }

  public static TSRShaderEffect getWaterFallStrokeShader() {
    long cPtr = IxveVio3DNativeJNI.getWaterFallStrokeShader();
    return (cPtr == 0) ? null : new TSRShaderEffect(cPtr, false);
  }

  public static TSRShaderEffect getWaterFallTexturedStrokeShader() {
    long cPtr = IxveVio3DNativeJNI.getWaterFallTexturedStrokeShader();
    return (cPtr == 0) ? null : new TSRShaderEffect(cPtr, false);
  }

  public static TSRShaderEffect getWaterFallMarkersShader() {
    long cPtr = IxveVio3DNativeJNI.getWaterFallMarkersShader();
    return (cPtr == 0) ? null : new TSRShaderEffect(cPtr, false);
  }

  public static TSRShaderEffect getSelectionShader() {
    long cPtr = IxveVio3DNativeJNI.getSelectionShader();
    return (cPtr == 0) ? null : new TSRShaderEffect(cPtr, false);
  }

  public static TSRShaderEffect getModelsInstanceShader() {
    long cPtr = IxveVio3DNativeJNI.getModelsInstanceShader();
    return (cPtr == 0) ? null : new TSRShaderEffect(cPtr, false);
  }

  public static TSRShaderEffect getModelsSelectionShader() {
    long cPtr = IxveVio3DNativeJNI.getModelsSelectionShader();
    return (cPtr == 0) ? null : new TSRShaderEffect(cPtr, false);
  }

  public static TSRShaderEffect getModelsSelectionInstanceShader() {
    long cPtr = IxveVio3DNativeJNI.getModelsSelectionInstanceShader();
    return (cPtr == 0) ? null : new TSRShaderEffect(cPtr, false);
  }

  /**
   * selectionColor, lineSelectionColor, instanceSelectionColor and setSelectionColorConstant take
   * a signed long. litMeshSelectionColor takes a BigInteger, so its IDs may exceed Long.MAX_VALUE.
   */
  public static void selectionColor(long _selectionId) {
    IxveVio3DNativeJNI.selectionColor(_selectionId);
  }

  public static void lineSelectionColor(long _selectionId) {
    IxveVio3DNativeJNI.lineSelectionColor(_selectionId);
  }

  public static void litMeshSelectionColor(BigInteger _selectionId) {
    IxveVio3DNativeJNI.litMeshSelectionColor(_selectionId);
  }

  public static void instanceSelectionColor(long _selectionId) {
    IxveVio3DNativeJNI.instanceSelectionColor(_selectionId);
  }

  public static void setSelectionColorConstant(long _selectionId) {
    IxveVio3DNativeJNI.setSelectionColorConstant(_selectionId);
  }

  /**
   * Setter and getter pair for a native flag; the getter reads back whatever the setter last
   * stored natively.
   */
  public static void setIsEnabledSelectionPass(boolean isEnabledSelectionPass) {
    IxveVio3DNativeJNI.setIsEnabledSelectionPass(isEnabledSelectionPass);
  }

  public static boolean getIsEnabledSelectionPass() {
    return IxveVio3DNativeJNI.getIsEnabledSelectionPass();
  }

  /**
   * Reads an ID for a screen position, returned as a long. getSelectionInfo below wraps its result
   * with the flag true and no zero check.
   */
  public static long getSelectionID(int _uiScreenX, int _uiScreenY) {
    return IxveVio3DNativeJNI.getSelectionID(_uiScreenX, _uiScreenY);
  }

  public static SCRTSelectionInfo getSelectionInfo(int _uiScreenX, int _uiScreenY) {
    return new SCRTSelectionInfo(IxveVio3DNativeJNI.getSelectionInfo(_uiScreenX, _uiScreenY), true);
  }

  /**
   * Results go into a native vector passed only by address. Nothing is returned in Java, and
   * entries appear only through that vector.
   */
  public static void gatherSelectionInfoRect(int _uiScreenX, int _uiScreenY, int _uiWidth, int _uiHeight, SWIGTYPE_p_std__vectorT_SCRTSelectionInfo_t _results) {
    IxveVio3DNativeJNI.gatherSelectionInfoRect(_uiScreenX, _uiScreenY, _uiWidth, _uiHeight, SWIGTYPE_p_std__vectorT_SCRTSelectionInfo_t.getCPtr(_results));
  }

  /**
   * The short arrays are the output slots, since Java passes primitives by value. The order here
   * is Z then X, the reverse of encodeHeightmapIndices and of the four-argument decodeSelectionId,
   * so swapping them silently transposes indices.
   */
  public static boolean getHeightmapIndices(int _uiScreenX, int _uiScreenY, short[] _usIndexZ, short[] _usIndexX) {
    return IxveVio3DNativeJNI.getHeightmapIndices(_uiScreenX, _uiScreenY, _usIndexZ, _usIndexX);
  }

  /**
   * Combines two ints into one long natively. decodeSelectionId and splitSelectionId below take
   * the same three arguments but call different JNI entries.
   */
  public static long encodeSelectionId(int _uiSelHigh, int _uiSelLow) {
    return IxveVio3DNativeJNI.encodeSelectionId(_uiSelHigh, _uiSelLow);
  }

  /**
   * Writes its results into the int arrays, because Java cannot return two primitives through
   * parameters any other way.
   */
  public static void decodeSelectionId(long _ullSelValue, int[] _uiOutSelHigh, int[] _uiOutSelLow) {
    IxveVio3DNativeJNI.decodeSelectionId__SWIG_0(_ullSelValue, _uiOutSelHigh, _uiOutSelLow);
  }

  /**
   * Takes X before Z and returns one int. Java short spans -32768 to 32767, so a larger index
   * cannot be passed without wrapping.
   */
  public static int encodeHeightmapIndices(short _usIndexX, short _usIndexZ) {
    return IxveVio3DNativeJNI.encodeHeightmapIndices(_usIndexX, _usIndexZ);
  }

  /**
   * This overload splits the long into one int and two shorts, X before Z, each written into its
   * array.
   */
  public static void decodeSelectionId(long _ullSelValue, int[] _uiOutSelHigh, short[] _usOutHeightmapIndexX, short[] _usOutHeightmapIndexZ) {
    IxveVio3DNativeJNI.decodeSelectionId__SWIG_1(_ullSelValue, _uiOutSelHigh, _usOutHeightmapIndexX, _usOutHeightmapIndexZ);
  }

  public static void splitSelectionId(long _ullSelValue, int[] _uiSelHigh, int[] _uiSelLow) {
    IxveVio3DNativeJNI.splitSelectionId(_ullSelValue, _uiSelHigh, _uiSelLow);
  }

  /**
   * The vertex-declaration getters return opaque pointers with the flag false, or null when the
   * native address is zero.
   */
  public static SWIGTYPE_p_TSRVertexDeclaration getDefaultVertexDeclaration() {
    long cPtr = IxveVio3DNativeJNI.getDefaultVertexDeclaration();
    return (cPtr == 0) ? null : new SWIGTYPE_p_TSRVertexDeclaration(cPtr, false);
  }

  public static SWIGTYPE_p_TSRVertexDeclaration getLinesVertexDeclaration() {
    long cPtr = IxveVio3DNativeJNI.getLinesVertexDeclaration();
    return (cPtr == 0) ? null : new SWIGTYPE_p_TSRVertexDeclaration(cPtr, false);
  }

  public static SWIGTYPE_p_TSRVertexDeclaration getCompoundLinesVertexDeclaration() {
    long cPtr = IxveVio3DNativeJNI.getCompoundLinesVertexDeclaration();
    return (cPtr == 0) ? null : new SWIGTYPE_p_TSRVertexDeclaration(cPtr, false);
  }

  public static SWIGTYPE_p_TSRVertexDeclaration getCompoundPointsVertexDeclaration() {
    long cPtr = IxveVio3DNativeJNI.getCompoundPointsVertexDeclaration();
    return (cPtr == 0) ? null : new SWIGTYPE_p_TSRVertexDeclaration(cPtr, false);
  }

  public static SWIGTYPE_p_TSRVertexDeclaration getLitVertexDeclaration() {
    long cPtr = IxveVio3DNativeJNI.getLitVertexDeclaration();
    return (cPtr == 0) ? null : new SWIGTYPE_p_TSRVertexDeclaration(cPtr, false);
  }

  /**
   * Template textures and meshes are looked up by an int and wrapped with the flag false, so the
   * caller receives a borrowed handle.
   */
  public static TSRTexture getTemplateTexture(int _texture) {
    long cPtr = IxveVio3DNativeJNI.getTemplateTexture(_texture);
    return (cPtr == 0) ? null : new TSRTexture(cPtr, false);
  }

  public static TSRIndexedMesh getTemplateMesh(int _meshID) {
    long cPtr = IxveVio3DNativeJNI.getTemplateMesh(_meshID);
    return (cPtr == 0) ? null : new TSRIndexedMesh(cPtr, false);
  }

  public static TSRIndexedMesh getLinesQuadMesh() {
    long cPtr = IxveVio3DNativeJNI.getLinesQuadMesh();
    return (cPtr == 0) ? null : new TSRIndexedMesh(cPtr, false);
  }

  public static TSRIndexedMesh getPointsQuadMesh() {
    long cPtr = IxveVio3DNativeJNI.getPointsQuadMesh();
    return (cPtr == 0) ? null : new TSRIndexedMesh(cPtr, false);
  }

  /**
   * Instanced drawing runs beginInstances, then per-instance colour, position/size or vertex
   * calls, then endInstances with the mesh and effect. No handle links these calls, so they act on
   * the native side's open instance batch.
   */
  public static void beginInstances() {
    IxveVio3DNativeJNI.beginInstances();
  }

  public static void instanceColorARGB(int _uiColor) {
    IxveVio3DNativeJNI.instanceColorARGB(_uiColor);
  }

  public static void instancePositionSize(TSRVector3 _vPosition, float _fSize) {
    IxveVio3DNativeJNI.instancePositionSize(TSRVector3.getCPtr(_vPosition), _vPosition, _fSize);
  }

  public static void instancePositionSizes(TSRVector3 _vPosition, float _fSizeX, float _fSizeZ) {
    IxveVio3DNativeJNI.instancePositionSizes(TSRVector3.getCPtr(_vPosition), _vPosition, _fSizeX, _fSizeZ);
  }

  /**
   * vertCount bounds the native read from the vertices address, just as in pointVertices.
   */
  public static void instanceVertices(sIMVertex vertices, int vertCount) {
    IxveVio3DNativeJNI.instanceVertices(sIMVertex.getCPtr(vertices), vertices, vertCount);
  }

  /**
   * The mesh and effect arrive only here. The boolean is forwarded unchanged to choose how the
   * native side iterates the collected instances.
   */
  public static void endInstances(TSRIndexedMesh _pMesh, TSRShaderEffect _pEffect, boolean _bLoopOnInstances) {
    IxveVio3DNativeJNI.endInstances(TSRIndexedMesh.getCPtr(_pMesh), _pMesh, TSRShaderEffect.getCPtr(_pEffect), _pEffect, _bLoopOnInstances);
  }

  /**
   * Wraps the result with the flag false, although the method is a creator like createLinesMesh,
   * which passes true.
   */
  public static SCRTInstancesMesh createInstancesMesh(TSRIndexedMesh _pPerInstanceMesh) {
    long cPtr = IxveVio3DNativeJNI.createInstancesMesh(TSRIndexedMesh.getCPtr(_pPerInstanceMesh), _pPerInstanceMesh);
    return (cPtr == 0) ? null : new SCRTInstancesMesh(cPtr, false);
  }

  /**
   * The setters from here to setDefaultMaterial store values natively for later draws. They return
   * nothing, so they must run before the draw that uses them.
   */
  public static void setHeightmapTexture(TSRTexture _pHeightmapTexture) {
    IxveVio3DNativeJNI.setHeightmapTexture(TSRTexture.getCPtr(_pHeightmapTexture), _pHeightmapTexture);
  }

  public static void setHeightmapOffsetsTexture(TSRTexture _pHeightmapOffsetsTexture) {
    IxveVio3DNativeJNI.setHeightmapOffsetsTexture(TSRTexture.getCPtr(_pHeightmapOffsetsTexture), _pHeightmapOffsetsTexture);
  }

  public static void setIndexingTexture(TSRTexture _pIndexingTexture) {
    IxveVio3DNativeJNI.setIndexingTexture(TSRTexture.getCPtr(_pIndexingTexture), _pIndexingTexture);
  }

  public static void setCellInfoTexture(TSRTexture _pCellInfoTexture) {
    IxveVio3DNativeJNI.setCellInfoTexture(TSRTexture.getCPtr(_pCellInfoTexture), _pCellInfoTexture);
  }

  public static void setTextureDimensions(int _iWidth, int _iHeight) {
    IxveVio3DNativeJNI.setTextureDimensions(_iWidth, _iHeight);
  }

  public static void setGradientYMinMax(float _fMin, float _fMax) {
    IxveVio3DNativeJNI.setGradientYMinMax(_fMin, _fMax);
  }

  /**
   * Parameter structs and vectors are passed by address, so the native side reads the object's
   * memory at call time.
   */
  public static void setGradientParams(SCRTGradientParams _cValue) {
    IxveVio3DNativeJNI.setGradientParams(SCRTGradientParams.getCPtr(_cValue), _cValue);
  }

  public static void setHeightmapMeshSize(float _fSizeX, float _fSizeY) {
    IxveVio3DNativeJNI.setHeightmapMeshSize(_fSizeX, _fSizeY);
  }

  public static void setHeightmapOffsetScale(TSRVector4 _vPositionScaleOffset, TSRVector4 _vTexcoordScaleOffset) {
    IxveVio3DNativeJNI.setHeightmapOffsetScale(TSRVector4.getCPtr(_vPositionScaleOffset), _vPositionScaleOffset, TSRVector4.getCPtr(_vTexcoordScaleOffset), _vTexcoordScaleOffset);
  }

  public static void setPackedFloatParams(TSRVector4 _vPackedFloatParams) {
    IxveVio3DNativeJNI.setPackedFloatParams(TSRVector4.getCPtr(_vPackedFloatParams), _vPackedFloatParams);
  }

  public static void setWorldXZOffsetSize(TSRVector4 _vWorldXZOffsetSize) {
    IxveVio3DNativeJNI.setWorldXZOffsetSize(TSRVector4.getCPtr(_vWorldXZOffsetSize), _vWorldXZOffsetSize);
  }

  public static void setHeightmapHeightsScaleAndOffset(float _fScale, float _fOffset) {
    IxveVio3DNativeJNI.setHeightmapHeightsScaleAndOffset(_fScale, _fOffset);
  }

  public static void setGridParams(SCRTGridParams _vValue) {
    IxveVio3DNativeJNI.setGridParams(SCRTGridParams.getCPtr(_vValue), _vValue);
  }

  public static void setLitAmbientColorConstant(TSRVector3 _value) {
    IxveVio3DNativeJNI.setLitAmbientColorConstant(TSRVector3.getCPtr(_value), _value);
  }

  public static void setDefaultMaterial() {
    IxveVio3DNativeJNI.setDefaultMaterial();
  }

  /**
   * Blend, rasterizer and depth-stencil getters return proxies with the flag false, and null on a
   * zero address. They supply the values for the push methods below.
   */
  public static TSRBlendState getWallBlendState() {
    long cPtr = IxveVio3DNativeJNI.getWallBlendState();
    return (cPtr == 0) ? null : new TSRBlendState(cPtr, false);
  }

  public static TSRBlendState getWallBlendStateKeepSelectionBuffer() {
    long cPtr = IxveVio3DNativeJNI.getWallBlendStateKeepSelectionBuffer();
    return (cPtr == 0) ? null : new TSRBlendState(cPtr, false);
  }

  public static TSRBlendState getTextBlendState() {
    long cPtr = IxveVio3DNativeJNI.getTextBlendState();
    return (cPtr == 0) ? null : new TSRBlendState(cPtr, false);
  }

  public static TSRRasterizerState getBackfaceCullRasterizerState() {
    long cPtr = IxveVio3DNativeJNI.getBackfaceCullRasterizerState();
    return (cPtr == 0) ? null : new TSRRasterizerState(cPtr, false);
  }

  public static TSRRasterizerState getCoplanarLinesRasterizerState() {
    long cPtr = IxveVio3DNativeJNI.getCoplanarLinesRasterizerState();
    return (cPtr == 0) ? null : new TSRRasterizerState(cPtr, false);
  }

  public static TSRDepthStencilState getDefaultDepthStencilState() {
    long cPtr = IxveVio3DNativeJNI.getDefaultDepthStencilState();
    return (cPtr == 0) ? null : new TSRDepthStencilState(cPtr, false);
  }

  public static TSRDepthStencilState getDepthTestDisabledWriteEnabledState() {
    long cPtr = IxveVio3DNativeJNI.getDepthTestDisabledWriteEnabledState();
    return (cPtr == 0) ? null : new TSRDepthStencilState(cPtr, false);
  }

  public static TSRDepthStencilState getDepthTestEnabledWriteDisabledState() {
    long cPtr = IxveVio3DNativeJNI.getDepthTestEnabledWriteDisabledState();
    return (cPtr == 0) ? null : new TSRDepthStencilState(cPtr, false);
  }

  public static TSRDepthStencilState getDepthTestDisabledWriteDisabledState() {
    long cPtr = IxveVio3DNativeJNI.getDepthTestDisabledWriteDisabledState();
    return (cPtr == 0) ? null : new TSRDepthStencilState(cPtr, false);
  }

  /**
   * Each push has a matching pop that takes no argument, so the native side alone decides which
   * state a pop removes. Keeping every push paired with a pop in reverse order keeps them aligned.
   */
  public static void pushDepthStencilState(TSRDepthStencilState depthStencilState) {
    IxveVio3DNativeJNI.pushDepthStencilState(TSRDepthStencilState.getCPtr(depthStencilState), depthStencilState);
  }

  public static void pushBlendState(TSRBlendState blendState) {
    IxveVio3DNativeJNI.pushBlendState(TSRBlendState.getCPtr(blendState), blendState);
  }

  public static void pushRasterizerState(TSRRasterizerState rasterizerState) {
    IxveVio3DNativeJNI.pushRasterizerState(TSRRasterizerState.getCPtr(rasterizerState), rasterizerState);
  }

  public static void popBlendState() {
    IxveVio3DNativeJNI.popBlendState();
  }

  public static void popDepthStencilState() {
    IxveVio3DNativeJNI.popDepthStencilState();
  }

  public static void popRasterizerState() {
    IxveVio3DNativeJNI.popRasterizerState();
  }

  /**
   * These return the currently active states. Unlike the getters above they wrap the address
   * without checking for zero, so a non-null proxy is always returned.
   */
  public static TSRBlendState getBlendState() {
    return new TSRBlendState(IxveVio3DNativeJNI.getBlendState(), false);
  }

  public static TSRDepthStencilState getDepthStencilState() {
    return new TSRDepthStencilState(IxveVio3DNativeJNI.getDepthStencilState(), false);
  }

  public static TSRRasterizerState getRasterizerState() {
    return new TSRRasterizerState(IxveVio3DNativeJNI.getRasterizerState(), false);
  }

  /**
   * The size arguments are longs and the heights array carries no length, so the native side
   * relates the two. A zero address gives null, and otherwise the texture is wrapped with the flag
   * false.
   */
  public static TSRTexture createHeightmapTexture(long _uiSizeI, long _uiSizeJ, float[] _pafHeights, TSRVector4 _vPackedFloatParams) {
    long cPtr = IxveVio3DNativeJNI.createHeightmapTexture(_uiSizeI, _uiSizeJ, _pafHeights, TSRVector4.getCPtr(_vPackedFloatParams), _vPackedFloatParams);
    return (cPtr == 0) ? null : new TSRTexture(cPtr, false);
  }

  public static TSRTexture createHeightmapOffsetsTexture(long _uiSizeI, long _uiSizeJ, float[] _pafOffsets) {
    long cPtr = IxveVio3DNativeJNI.createHeightmapOffsetsTexture(_uiSizeI, _uiSizeJ, _pafOffsets);
    return (cPtr == 0) ? null : new TSRTexture(cPtr, false);
  }

  /**
   * Both update methods report through a boolean and write into the existing texture rather than
   * creating a new one.
   */
  public static boolean updateHeightmapTexture(TSRTexture _pTexture, float[] _pafHeights, TSRVector4 _vPackedFloatParams) {
    return IxveVio3DNativeJNI.updateHeightmapTexture(TSRTexture.getCPtr(_pTexture), _pTexture, _pafHeights, TSRVector4.getCPtr(_vPackedFloatParams), _vPackedFloatParams);
  }

  public static boolean updateHeightmapOffsetTexture(TSRTexture _pTexture, float[] _pafXZOffsets) {
    return IxveVio3DNativeJNI.updateHeightmapOffsetTexture(TSRTexture.getCPtr(_pTexture), _pTexture, _pafXZOffsets);
  }

  /**
   * The gradient stops are an opaque native vector passed only by address, together with the size.
   */
  public static TSRTexture createGradientTexture(long _uiSizeI, SWIGTYPE_p_std__vectorT_TSRGradientStop_t _aGraidentStops) {
    long cPtr = IxveVio3DNativeJNI.createGradientTexture(_uiSizeI, SWIGTYPE_p_std__vectorT_TSRGradientStop_t.getCPtr(_aGraidentStops));
    return (cPtr == 0) ? null : new TSRTexture(cPtr, false);
  }

  /**
   * Takes the colour as an int array rather than an int, which lets the native side write back
   * into it, and also returns an int.
   */
  public static int argbToAbgr(int[] _uiColor) {
    return IxveVio3DNativeJNI.argbToAbgr(_uiColor);
  }

  /**
   * Sampler getters follow the null-on-zero, flag-false pattern of the state getters.
   */
  public static TSRSamplerState getClampSampler() {
    long cPtr = IxveVio3DNativeJNI.getClampSampler();
    return (cPtr == 0) ? null : new TSRSamplerState(cPtr, false);
  }

  public static TSRSamplerState getPointClampSampler() {
    long cPtr = IxveVio3DNativeJNI.getPointClampSampler();
    return (cPtr == 0) ? null : new TSRSamplerState(cPtr, false);
  }

  /**
   * Scene bracketing with no arguments or return value; any pairing is enforced natively.
   */
  public static void beginScene() {
    IxveVio3DNativeJNI.beginScene();
  }

  public static void endScene() {
    IxveVio3DNativeJNI.endScene();
  }

  /**
   * Equality for resource parameter structs. The overloads for opaque pointer types below pass
   * only the two addresses, with no Java objects alongside.
   */
  public static boolean equalsNative(SCRTFreeSurfaceMeshResourceParams a, SCRTFreeSurfaceMeshResourceParams b) {
    return IxveVio3DNativeJNI.equalsNative__SWIG_5(SCRTFreeSurfaceMeshResourceParams.getCPtr(a), a, SCRTFreeSurfaceMeshResourceParams.getCPtr(b), b);
  }

  public static boolean equalsNative(SWIGTYPE_p_SCRTFreeSurfaceMeshDisplacementMapResourceParams a, SWIGTYPE_p_SCRTFreeSurfaceMeshDisplacementMapResourceParams b) {
    return IxveVio3DNativeJNI.equalsNative__SWIG_6(SWIGTYPE_p_SCRTFreeSurfaceMeshDisplacementMapResourceParams.getCPtr(a), SWIGTYPE_p_SCRTFreeSurfaceMeshDisplacementMapResourceParams.getCPtr(b));
  }

  public static boolean equalsNative(SCRTGridMeshResourceParams a, SCRTGridMeshResourceParams b) {
    return IxveVio3DNativeJNI.equalsNative__SWIG_7(SCRTGridMeshResourceParams.getCPtr(a), a, SCRTGridMeshResourceParams.getCPtr(b), b);
  }

  public static boolean equalsNative(SWIGTYPE_p_SCRTGridHeightmapTextureResourceParams a, SWIGTYPE_p_SCRTGridHeightmapTextureResourceParams b) {
    return IxveVio3DNativeJNI.equalsNative__SWIG_8(SWIGTYPE_p_SCRTGridHeightmapTextureResourceParams.getCPtr(a), SWIGTYPE_p_SCRTGridHeightmapTextureResourceParams.getCPtr(b));
  }

  public static boolean equalsNative(SWIGTYPE_p_SCRTGridHeightmapOffsetsTextureResourceParams a, SWIGTYPE_p_SCRTGridHeightmapOffsetsTextureResourceParams b) {
    return IxveVio3DNativeJNI.equalsNative__SWIG_9(SWIGTYPE_p_SCRTGridHeightmapOffsetsTextureResourceParams.getCPtr(a), SWIGTYPE_p_SCRTGridHeightmapOffsetsTextureResourceParams.getCPtr(b));
  }

}
