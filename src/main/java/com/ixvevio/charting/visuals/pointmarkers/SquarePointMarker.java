package com.ixvevio.charting.visuals.pointmarkers;

/**
 * Defines a PointMarker that is rendered as a square
 */
public class SquarePointMarker extends SpritePointMarker {

  /**
   * initializes a new instance of the <see cref="SquarePointMarker"/> class
   */
  public SquarePointMarker() {
    // The square shape comes from SquareDrawer, drawn once into a cached sprite.
    super(new SquareDrawer());
  }
}
