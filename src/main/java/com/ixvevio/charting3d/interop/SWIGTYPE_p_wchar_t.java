/*
 * Keeps a raw native address as an opaque handle with no ownership and no accessors.
 */
package com.ixvevio.charting3d.interop;

@SuppressWarnings("unused")
public class SWIGTYPE_p_wchar_t {
  private transient long nativePtr;

  protected SWIGTYPE_p_wchar_t(long cPtr, boolean futureUse) {
    nativePtr = cPtr;
  }

  protected SWIGTYPE_p_wchar_t() {
    nativePtr = 0;
  }

  /**
   * Null maps to 0 rather than throwing.
   */
  protected static long getCPtr(SWIGTYPE_p_wchar_t obj) {
    return (obj == null) ? 0 : obj.nativePtr;
  }
}
