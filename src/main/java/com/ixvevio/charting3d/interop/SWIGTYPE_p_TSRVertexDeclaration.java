package com.ixvevio.charting3d.interop;

/**
 * Opaque, non-owning handle to a native TSRVertexDeclaration. Zero means no object.
 */
public class SWIGTYPE_p_TSRVertexDeclaration {
  private transient long nativePtr;

  /**
   * Stores cPtr as is; no cleanup is defined here, so dropping the handle leaves the native object
   * alone.
   */
  protected SWIGTYPE_p_TSRVertexDeclaration(long cPtr, boolean futureUse) {
    nativePtr = cPtr;
  }

  protected SWIGTYPE_p_TSRVertexDeclaration() {
    nativePtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_TSRVertexDeclaration obj) {
    return (obj == null) ? 0 : obj.nativePtr;
  }
}
