/*
 * Holds a native address for a line renderer type that Java code only passes around, with no
 * accessors and no cleanup.
 */
package com.ixvevio.charting3d.interop;

public class SWIGTYPE_p_SCRTAxisPlaneLineRenderer {
  private transient long nativePtr;

  protected SWIGTYPE_p_SCRTAxisPlaneLineRenderer(long cPtr, boolean futureUse) {
    nativePtr = cPtr;
  }

  protected SWIGTYPE_p_SCRTAxisPlaneLineRenderer() {
    nativePtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_SCRTAxisPlaneLineRenderer obj) {
    return (obj == null) ? 0 : obj.nativePtr;
  }
}
