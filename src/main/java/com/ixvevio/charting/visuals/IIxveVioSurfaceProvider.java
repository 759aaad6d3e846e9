/*
 * Contract for objects that can return the IIxveVioSurface they belong to.
 */
package com.ixvevio.charting.visuals;

public interface IIxveVioSurfaceProvider
{
    IIxveVioSurface getParentSurface();
}
