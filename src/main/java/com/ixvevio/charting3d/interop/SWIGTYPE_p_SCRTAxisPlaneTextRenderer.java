/*
 * Holds a native address for a text renderer type that Java only passes between calls, with no
 * ownership or cleanup.
 */
package com.ixvevio.charting3d.interop;

public class SWIGTYPE_p_SCRTAxisPlaneTextRenderer {
  private transient long nativePtr;

  protected SWIGTYPE_p_SCRTAxisPlaneTextRenderer(long cPtr, boolean futureUse) {
    nativePtr = cPtr;
  }

  protected SWIGTYPE_p_SCRTAxisPlaneTextRenderer() {
    nativePtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_SCRTAxisPlaneTextRenderer obj) {
    return (obj == null) ? 0 : obj.nativePtr;
  }
}
