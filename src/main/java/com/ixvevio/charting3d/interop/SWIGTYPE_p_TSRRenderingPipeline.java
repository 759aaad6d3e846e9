package com.ixvevio.charting3d.interop;

/**
 * Opaque, non-owning handle to a native TSRRenderingPipeline. Zero means no object.
 */
public class SWIGTYPE_p_TSRRenderingPipeline {
  private transient long nativePtr;

  /**
   * futureUse is ignored; the handle only stores the address.
   */
  protected SWIGTYPE_p_TSRRenderingPipeline(long cPtr, boolean futureUse) {
    nativePtr = cPtr;
  }

  protected SWIGTYPE_p_TSRRenderingPipeline() {
    nativePtr = 0;
  }

  /**
   * A null handle is passed to native code as 0.
   */
  protected static long getCPtr(SWIGTYPE_p_TSRRenderingPipeline obj) {
    return (obj == null) ? 0 : obj.nativePtr;
  }
}
