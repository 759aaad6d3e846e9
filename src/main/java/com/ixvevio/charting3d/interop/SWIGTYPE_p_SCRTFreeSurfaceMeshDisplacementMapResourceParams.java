/*
 * Carries a native resource-params address between native calls; it has no accessors and never
 * frees the address.
 */
package com.ixvevio.charting3d.interop;

public class SWIGTYPE_p_SCRTFreeSurfaceMeshDisplacementMapResourceParams {
  private transient long nativePtr;

  /**
   * The second argument is ignored, and the wrapper only stores the address.
   */
  protected SWIGTYPE_p_SCRTFreeSurfaceMeshDisplacementMapResourceParams(long cPtr, boolean futureUse) {
    nativePtr = cPtr;
  }

  protected SWIGTYPE_p_SCRTFreeSurfaceMeshDisplacementMapResourceParams() {
    nativePtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_SCRTFreeSurfaceMeshDisplacementMapResourceParams obj) {
    return (obj == null) ? 0 : obj.nativePtr;
  }
}
