package com.ixvevio.charting3d.interop;

/**
 * Opaque, non-owning handle to a native TSRShaderMacroResolver. Zero means no object.
 */
public class SWIGTYPE_p_TSRShaderMacroResolver {
  private transient long nativePtr;

  /**
   * The boolean argument is ignored; the handle only stores the address it is given.
   */
  protected SWIGTYPE_p_TSRShaderMacroResolver(long cPtr, boolean futureUse) {
    nativePtr = cPtr;
  }

  protected SWIGTYPE_p_TSRShaderMacroResolver() {
    nativePtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_TSRShaderMacroResolver obj) {
    return (obj == null) ? 0 : obj.nativePtr;
  }
}
