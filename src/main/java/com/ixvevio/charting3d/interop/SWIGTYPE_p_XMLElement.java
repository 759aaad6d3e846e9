package com.ixvevio.charting3d.interop;

/**
 * Opaque, non-owning handle to a native XMLElement. Zero means no object.
 */
public class SWIGTYPE_p_XMLElement {
  private transient long nativePtr;

  protected SWIGTYPE_p_XMLElement(long cPtr, boolean futureUse) {
    nativePtr = cPtr;
  }

  protected SWIGTYPE_p_XMLElement() {
    nativePtr = 0;
  }

  /**
   * Null and an empty handle both yield 0, so 0 stands for no object.
   */
  protected static long getCPtr(SWIGTYPE_p_XMLElement obj) {
    return (obj == null) ? 0 : obj.nativePtr;
  }
}
