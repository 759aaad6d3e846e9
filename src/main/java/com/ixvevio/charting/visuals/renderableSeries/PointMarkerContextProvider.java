package com.ixvevio.charting.visuals.renderableSeries;

import com.ixvevio.charting.visuals.pointmarkers.IPointMarker;
import com.ixvevio.drawing.common.IAssetManager2D;
import com.ixvevio.drawing.common.IDrawingContext;

/**
 * The drawing contexts the series hand to their drawing manager: one for point markers, made for
 * each draw, and shared ones for lines, bars and column fills and strokes.
 */
public final class PointMarkerContextProvider {
    /**
     * These contexts carry no state; only their identity sets them apart, and each is shared by
     * every series.
     */
    private static final IDrawingContext LINE = new IDrawingContext() {
    };
    private static final IDrawingContext COLUMN_FILL = new IDrawingContext() {
    };
    private static final IDrawingContext COLUMN_STROKE = new IDrawingContext() {
    };

    /**
     * A holder of static members only, so it is never instantiated.
     */
    private PointMarkerContextProvider() {
    }

    /**
     * Draws the marker at each point, with the assets and opacity given.
     */
    public static final class PointMarkerDrawingContext implements IDrawingContext {
        /**
         * The fields are final; a new draw takes a new context rather than changing this one.
         */
        public final IAssetManager2D assetManager;
        public final IPointMarker pointMarker;
        public final float opacity;

        /**
         * Package-private, so code outside this package gets one only through
         * createDrawingContext.
         */
        PointMarkerDrawingContext(IAssetManager2D assetManager, IPointMarker pointMarker, float opacity) {
            this.assetManager = assetManager;
            this.pointMarker = pointMarker;
            this.opacity = opacity;
        }
    }

    /**
     * Returns a new object on every call, unlike the shared contexts, because it holds the marker
     * and opacity of one draw.
     */
    public static IDrawingContext createDrawingContext(IAssetManager2D assetManager, IPointMarker pointMarker, float opacity) {
        return new PointMarkerDrawingContext(assetManager, pointMarker, opacity);
    }

    /**
     * Lines, as for OHLC bars.
     */
    public static IDrawingContext getDrawingContext() {
        return LINE;
    }

    public static IDrawingContext getLineDrawingContext() {
        return LINE;
    }

    public static IDrawingContext getColumnFillDrawingContext() {
        return COLUMN_FILL;
    }

    public static IDrawingContext getColumnStrokeDrawingContext() {
        return COLUMN_STROKE;
    }
}
