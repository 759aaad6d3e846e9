package com.ixvevio.charting3d.interop;

/**
 * Opaque, non-owning handle to a native TSRShaderMacro. Zero means no object.
 */
public class SWIGTYPE_p_TSRShaderMacro {
  /**
   * Transient, so Java serialization skips the address and a deserialized handle holds 0.
   */
  private transient long nativePtr;

  protected SWIGTYPE_p_TSRShaderMacro(long cPtr, boolean futureUse) {
    nativePtr = cPtr;
  }

  protected SWIGTYPE_p_TSRShaderMacro() {
    nativePtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_TSRShaderMacro obj) {
    return (obj == null) ? 0 : obj.nativePtr;
  }
}
