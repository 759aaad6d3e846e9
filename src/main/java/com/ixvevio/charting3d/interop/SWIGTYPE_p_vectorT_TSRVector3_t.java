/*
 * Stores one opaque native address so it can be handed between native calls without Java reading
 * it.
 */
package com.ixvevio.charting3d.interop;

@SuppressWarnings("unused")
public class SWIGTYPE_p_vectorT_TSRVector3_t {
  private transient long nativePtr;

  /**
   * The address is stored as given, with no check that it is nonzero.
   */
  protected SWIGTYPE_p_vectorT_TSRVector3_t(long cPtr, boolean futureUse) {
    nativePtr = cPtr;
  }

  protected SWIGTYPE_p_vectorT_TSRVector3_t() {
    nativePtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_vectorT_TSRVector3_t obj) {
    return (obj == null) ? 0 : obj.nativePtr;
  }
}
