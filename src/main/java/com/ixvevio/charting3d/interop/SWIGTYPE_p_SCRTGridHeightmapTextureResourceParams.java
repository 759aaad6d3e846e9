/*
 * Carries a native heightmap texture params address between calls; it never frees it.
 */
package com.ixvevio.charting3d.interop;

public class SWIGTYPE_p_SCRTGridHeightmapTextureResourceParams {
  private transient long nativePtr;

  protected SWIGTYPE_p_SCRTGridHeightmapTextureResourceParams(long cPtr, boolean futureUse) {
    nativePtr = cPtr;
  }

  protected SWIGTYPE_p_SCRTGridHeightmapTextureResourceParams() {
    // The no-argument form stores address 0.
    nativePtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_SCRTGridHeightmapTextureResourceParams obj) {
    return (obj == null) ? 0 : obj.nativePtr;
  }
}
