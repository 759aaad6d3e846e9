package com.ixvevio.charting3d.interop;

/**
 * Opaque, non-owning handle to a native TSRPlatformTexture. Zero means no object.
 */
public class SWIGTYPE_p_TSRPlatformTexture {
  private transient long nativePtr;

  /**
   * futureUse is ignored; the handle only stores the address.
   */
  protected SWIGTYPE_p_TSRPlatformTexture(long cPtr, boolean futureUse) {
    nativePtr = cPtr;
  }

  protected SWIGTYPE_p_TSRPlatformTexture() {
    nativePtr = 0;
  }

  /**
   * A null handle is passed to native code as 0.
   */
  protected static long getCPtr(SWIGTYPE_p_TSRPlatformTexture obj) {
    return (obj == null) ? 0 : obj.nativePtr;
  }
}
