package com.ixvevio.charting3d.interop;

/**
 * Constants of the native module. The module exports none that Java uses.
 */
public interface IxveVio3DNativeConstants {
}
