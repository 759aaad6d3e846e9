package com.ixvevio.charting.visuals.pointmarkers;

/**
 * Defines a PointMarker that is rendered as a triangle
 */
public class TrianglePointMarker extends SpritePointMarker {

  /**
   * initializes a new instance of the {@link TrianglePointMarker} class
   */
  public TrianglePointMarker() {
    // The triangle shape comes from TriangleDrawer, drawn once into a cached sprite.
    super(new TriangleDrawer());
  }
}
