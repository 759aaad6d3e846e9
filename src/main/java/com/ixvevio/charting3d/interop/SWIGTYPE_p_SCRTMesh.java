/*
 * Opaque holder for a native mesh address, passed through calls and never freed here.
 */
package com.ixvevio.charting3d.interop;

public class SWIGTYPE_p_SCRTMesh {
  private transient long nativePtr;

  protected SWIGTYPE_p_SCRTMesh(long cPtr, boolean futureUse) {
    nativePtr = cPtr;
  }

  protected SWIGTYPE_p_SCRTMesh() {
    nativePtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_SCRTMesh obj) {
    return (obj == null) ? 0 : obj.nativePtr;
  }
}
