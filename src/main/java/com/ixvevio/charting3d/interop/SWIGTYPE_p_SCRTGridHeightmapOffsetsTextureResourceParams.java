/*
 * Carries a native resource-params address between calls without ownership, accessors or cleanup.
 */
package com.ixvevio.charting3d.interop;

public class SWIGTYPE_p_SCRTGridHeightmapOffsetsTextureResourceParams {
  private transient long nativePtr;

  /**
   * The second argument is ignored; only the address is kept.
   */
  protected SWIGTYPE_p_SCRTGridHeightmapOffsetsTextureResourceParams(long cPtr, boolean futureUse) {
    nativePtr = cPtr;
  }

  protected SWIGTYPE_p_SCRTGridHeightmapOffsetsTextureResourceParams() {
    nativePtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_SCRTGridHeightmapOffsetsTextureResourceParams obj) {
    return (obj == null) ? 0 : obj.nativePtr;
  }
}
