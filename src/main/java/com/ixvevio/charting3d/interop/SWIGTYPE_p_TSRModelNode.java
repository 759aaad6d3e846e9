package com.ixvevio.charting3d.interop;

/**
 * Opaque, non-owning handle to a native TSRModelNode. Zero means no object.
 */
public class SWIGTYPE_p_TSRModelNode {
  private transient long nativePtr;

  /**
   * futureUse is ignored; the handle only stores the address.
   */
  protected SWIGTYPE_p_TSRModelNode(long cPtr, boolean futureUse) {
    nativePtr = cPtr;
  }

  protected SWIGTYPE_p_TSRModelNode() {
    nativePtr = 0;
  }

  /**
   * A null handle is passed on as 0.
   */
  protected static long getCPtr(SWIGTYPE_p_TSRModelNode obj) {
    return (obj == null) ? 0 : obj.nativePtr;
  }
}
