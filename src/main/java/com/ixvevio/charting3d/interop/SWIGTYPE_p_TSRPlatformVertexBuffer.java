package com.ixvevio.charting3d.interop;

/**
 * Opaque, non-owning handle to a native TSRPlatformVertexBuffer. Zero means no object.
 */
public class SWIGTYPE_p_TSRPlatformVertexBuffer {
  private transient long nativePtr;

  /**
   * futureUse is ignored; only the address is kept.
   */
  protected SWIGTYPE_p_TSRPlatformVertexBuffer(long cPtr, boolean futureUse) {
    nativePtr = cPtr;
  }

  protected SWIGTYPE_p_TSRPlatformVertexBuffer() {
    nativePtr = 0;
  }

  /**
   * A null handle is passed to native code as 0.
   */
  protected static long getCPtr(SWIGTYPE_p_TSRPlatformVertexBuffer obj) {
    return (obj == null) ? 0 : obj.nativePtr;
  }
}
