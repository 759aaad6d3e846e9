package com.ixvevio.charting.visuals.pointmarkers;

/**
 * Defines a PointMarker that is rendered as a cross
 */
public class CrossPointMarker extends SpritePointMarker {

  /**
   * Creates an instance of the <see cref="CrossPointMarker"/> class.
   */
  public CrossPointMarker() {
    // The cross shape comes from CrossDrawer, drawn once into a cached sprite.
    super(new CrossDrawer());
  }
}
