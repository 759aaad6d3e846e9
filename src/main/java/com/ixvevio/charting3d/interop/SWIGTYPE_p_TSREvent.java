package com.ixvevio.charting3d.interop;

/**
 * Opaque, non-owning handle to a native TSREvent. Zero means no object.
 */
public class SWIGTYPE_p_TSREvent {
  private transient long nativePtr;

  /**
   * futureUse is ignored; the handle only stores the address.
   */
  protected SWIGTYPE_p_TSREvent(long cPtr, boolean futureUse) {
    nativePtr = cPtr;
  }

  protected SWIGTYPE_p_TSREvent() {
    nativePtr = 0;
  }

  /**
   * A null handle becomes 0.
   */
  protected static long getCPtr(SWIGTYPE_p_TSREvent obj) {
    return (obj == null) ? 0 : obj.nativePtr;
  }
}
