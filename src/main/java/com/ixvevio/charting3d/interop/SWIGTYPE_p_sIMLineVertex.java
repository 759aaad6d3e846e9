package com.ixvevio.charting3d.interop;

/**
 * Opaque, non-owning handle to a native sIMLineVertex. Zero means no object.
 */
public class SWIGTYPE_p_sIMLineVertex {
  private transient long nativePtr;

  /**
   * Wraps the address as given; the flag has no effect on the stored value.
   */
  protected SWIGTYPE_p_sIMLineVertex(long cPtr, boolean futureUse) {
    nativePtr = cPtr;
  }

  protected SWIGTYPE_p_sIMLineVertex() {
    nativePtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_sIMLineVertex obj) {
    return (obj == null) ? 0 : obj.nativePtr;
  }
}
