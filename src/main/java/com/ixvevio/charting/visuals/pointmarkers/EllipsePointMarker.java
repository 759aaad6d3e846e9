package com.ixvevio.charting.visuals.pointmarkers;

/**
 * Defines a PointMarker that is rendered as an ellipse
 */
public class EllipsePointMarker extends SpritePointMarker {

  /**
   * initializes a new instance of the {@link EllipsePointMarker} class
   */
  public EllipsePointMarker() {
    // The ellipse shape comes from EllipseDrawer, drawn once into a cached sprite.
    super(new EllipseDrawer());
  }
}
