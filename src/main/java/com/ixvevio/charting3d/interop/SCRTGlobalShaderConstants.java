/*
 * Exposes engine-wide shader settings through static methods: a material setter, a diffuse-texture
 * constant getter, and get/set pairs for two flag values held as long. No static method uses an
 * instance's nativePtr, so an instance from the public constructor is only a handle that delete or
 * finalization frees.
 */
package com.ixvevio.charting3d.interop;

public class SCRTGlobalShaderConstants {
  protected transient boolean swigCMemOwn;
  private transient long nativePtr;

  protected SCRTGlobalShaderConstants(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    nativePtr = cPtr;
  }

  protected static long getCPtr(SCRTGlobalShaderConstants obj) {
    return (obj == null) ? 0 : obj.nativePtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (nativePtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        IxveVio3DNativeJNI.delete_SCRTGlobalShaderConstants(nativePtr);
      }
      nativePtr = 0;
    }
  }

  public static void setMaterial(TSRMaterial pMaterial) {
    // Static, so the material applies to shared native state rather than to any instance.
    IxveVio3DNativeJNI.SCRTGlobalShaderConstants_setMaterial(TSRMaterial.getCPtr(pMaterial), pMaterial);
  }

  public static TSRShaderConstant getDiffuseTexture() {
    long cPtr = IxveVio3DNativeJNI.SCRTGlobalShaderConstants_getDiffuseTexture();
    // The returned constant does not own its native memory, and it is null when native code
    // returns 0.
    return (cPtr == 0) ? null : new TSRShaderConstant(cPtr, false);
  }

  /**
   * Changes a value shared by every caller, since the bridge call takes no instance address.
   */
  public static void setSHADER_FLAG_LIGHTING(long value) {
    IxveVio3DNativeJNI.SCRTGlobalShaderConstants_SHADER_FLAG_LIGHTING_set(value);
  }

  public static long getSHADER_FLAG_LIGHTING() {
    return IxveVio3DNativeJNI.SCRTGlobalShaderConstants_SHADER_FLAG_LIGHTING_get();
  }

  public static void setSHADER_FLAG_VERTEXCOLORS(long value) {
    IxveVio3DNativeJNI.SCRTGlobalShaderConstants_SHADER_FLAG_VERTEXCOLORS_set(value);
  }

  public static long getSHADER_FLAG_VERTEXCOLORS() {
    return IxveVio3DNativeJNI.SCRTGlobalShaderConstants_SHADER_FLAG_VERTEXCOLORS_get();
  }

  /**
   * Allocates and owns a native object that none of the static methods of this class read.
   */
  public SCRTGlobalShaderConstants() {
    this(IxveVio3DNativeJNI.new_SCRTGlobalShaderConstants(), true);
  }

}
