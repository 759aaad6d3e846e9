/*
 * Fluent builders that set up 3D renderable series for a chart. Each concrete builder creates one
 * series object in its constructor. Every with-method writes one property straight onto that
 * object through its setter and returns the builder, so calls can be chained. A self-referencing
 * type parameter lets the shared methods here and in the contour-mesh base return the concrete
 * builder type, so a chain can mix shared and series-specific steps in any order. The thickness
 * methods turn a value given in an Android complex unit into pixels, using
 * TypedValue.applyDimension and the builder's DisplayMetrics. Setters run at once, so a later call
 * for the same property replaces an earlier one.
 */
package com.ixvevio.extensions3d.builders;

import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.ixvevio.charting3d.common.math.Vector3;
import com.ixvevio.charting3d.model.dataSeries.IDataSeries3D;
import com.ixvevio.charting3d.visuals.axes.AxisDirection3D;
import com.ixvevio.charting3d.visuals.pointMarkers.BasePointMarker3D;
import com.ixvevio.charting3d.visuals.renderableSeries.BaseRenderableSeries3D;
import com.ixvevio.charting3d.visuals.renderableSeries.ContourMeshRenderableSeries3DBase;
import com.ixvevio.charting3d.visuals.renderableSeries.columns.ColumnRenderableSeries3D;
import com.ixvevio.charting3d.visuals.renderableSeries.columns.ColumnSpacingMode;
import com.ixvevio.charting3d.visuals.renderableSeries.data.DrawMeshAs;
import com.ixvevio.charting3d.visuals.renderableSeries.data.MeshColorPalette;
import com.ixvevio.charting3d.visuals.renderableSeries.data.MeshPaletteMode;
import com.ixvevio.charting3d.visuals.renderableSeries.freeSurface.FreeSurfacePaletteMinMaxMode;
import com.ixvevio.charting3d.visuals.renderableSeries.freeSurface.FreeSurfaceRenderableSeries3D;
import com.ixvevio.charting3d.visuals.renderableSeries.hitTest.ISeriesInfo3DProvider;
import com.ixvevio.charting3d.visuals.renderableSeries.impulse.ImpulseRenderableSeries3D;
import com.ixvevio.charting3d.visuals.renderableSeries.metadataProviders.IMetadataProvider3D;
import com.ixvevio.charting3d.visuals.renderableSeries.pointLine.PointLineRenderableSeries3D;
import com.ixvevio.charting3d.visuals.renderableSeries.scatter.ScatterRenderableSeries3D;
import com.ixvevio.charting3d.visuals.renderableSeries.surfaceMesh.MeshResolution;
import com.ixvevio.charting3d.visuals.renderableSeries.surfaceMesh.SurfaceMeshRenderableSeries3D;
import com.ixvevio.charting3d.visuals.renderableSeries.waterfall.WaterfallClipMode;
import com.ixvevio.charting3d.visuals.renderableSeries.waterfall.WaterfallRenderableSeries3D;
import com.ixvevio.charting3d.visuals.rendering.IxveVioMeshTemplate;
import com.ixvevio.core.common.Size;
import com.ixvevio.extensions.builders.base.RenderableSeriesCoreBuilder;

/**
 * TBuilder is bound to the builder's own type so that getThis(), which each concrete subclass
 * overrides to return this, hands callers the subclass type rather than this base type. T is
 * limited to BaseRenderableSeries3D so the shared setters below resolve on the wrapped series.
 */
public abstract class RenderableSeries3DBuilder<T extends BaseRenderableSeries3D,
        TBuilder extends RenderableSeries3DBuilder<T, TBuilder>>
        extends RenderableSeriesCoreBuilder<T, TBuilder> {
    /**
     * Package-private, so builders can only be constructed from code in this package. The series
     * and the display metrics go to the core builder, which supplies the renderableSeries and
     * displayMetrics fields used by every method below.
     */
    RenderableSeries3DBuilder(T renderableSeries, DisplayMetrics displayMetrics) {
        super(renderableSeries, displayMetrics);
    }

    /**
     * Overrides the core builder's opacity step so that the value goes to the 3D series setter.
     * The float is passed through unchanged, with no clamping in the builder.
     */
    @Override
    public TBuilder withOpacity(float opacity) {
        renderableSeries.setOpacity(opacity);
        return getThis();
    }

    /**
     * The data series reaches the setter as given, with no null check in the builder.
     */
    public TBuilder withDataSeries(IDataSeries3D dataSeries) {
        renderableSeries.setDataSeries(dataSeries);
        return getThis();
    }

    /**
     * The metadata provider is handed to the series as is; the builder keeps no copy of it.
     */
    public TBuilder withMetadataProvider(IMetadataProvider3D metadataProvider) {
        renderableSeries.setMetadataProvider(metadataProvider);
        return getThis();
    }

    /**
     * The point marker is shared by every 3D builder, so a scatter chart gets its marker through
     * this step.
     */
    public TBuilder withPointMarker(BasePointMarker3D pointMarker) {
        renderableSeries.setPointMarker(pointMarker);
        return getThis();
    }

    /**
     * Shininess and specular strength are forwarded as raw floats. Any range rule for them lies in
     * the series setters, not here.
     */
    public TBuilder withShininess(float shininess) {
        renderableSeries.setShininess(shininess);
        return getThis();
    }

    public TBuilder withSpecularStrength(float specularStrength) {
        renderableSeries.setSpecularStrength(specularStrength);
        return getThis();
    }

    /**
     * Diffuse, specular and selected-vertex colours are plain int values passed unchanged to the
     * series.
     */
    public TBuilder withDiffuseColor(int diffuseColor) {
        renderableSeries.setDiffuseColor(diffuseColor);
        return getThis();
    }

    public TBuilder withSpecularColor(int specularColor) {
        renderableSeries.setSpecularColor(specularColor);
        return getThis();
    }

    public TBuilder withSelectedVertexColor(int selectedVertexColor) {
        renderableSeries.setSelectedVertexColor(selectedVertexColor);
        return getThis();
    }

    /**
     * The series-info provider is forwarded without checks, like the other shared steps.
     */
    public TBuilder withSeriesInfoProvider(ISeriesInfo3DProvider seriesInfoProvider) {
        renderableSeries.setSeriesInfoProvider(seriesInfoProvider);
        return getThis();
    }

    /**
     * Builder for a waterfall series, creating a fresh WaterfallRenderableSeries3D for each
     * builder. It adds stroke, clip mode, slice thickness and five palette mappings: Y and Z for
     * fill, Y and Z for stroke, and one for the selected state.
     */
    public static class WaterfallRenderableSeries3DBuilder
            extends RenderableSeries3DBuilder<WaterfallRenderableSeries3D,
            WaterfallRenderableSeries3DBuilder> {
        WaterfallRenderableSeries3DBuilder(DisplayMetrics displayMetrics) {
            super(new WaterfallRenderableSeries3D(), displayMetrics);
        }

        @Override
        protected WaterfallRenderableSeries3DBuilder getThis() {
            return this;
        }

        /**
         * Most methods in this class return this directly instead of calling getThis(). Both give
         * the same object, because getThis() is overridden to return this.
         */
        public WaterfallRenderableSeries3DBuilder withStroke(int stroke) {
            renderableSeries.setStroke(stroke);
            return this;
        }

        /**
         * Uses density-independent pixels as the default unit. For example, 2 on a screen with
         * density 1.5 becomes 3 pixels before it reaches the series.
         */
        public WaterfallRenderableSeries3DBuilder withStrokeThicknes(float strokeThickness) {
            return withStrokeThickness(strokeThickness, TypedValue.COMPLEX_UNIT_DIP);
        }

        /**
         * The parameter is reassigned with the converted value, so the setter always gets pixels.
         * With COMPLEX_UNIT_PX a value of 2 stays 2. With COMPLEX_UNIT_DIP at density 3.0 it
         * becomes 6.
         */
        public WaterfallRenderableSeries3DBuilder withStrokeThickness(float strokeThickness, int complexUnit) {
            strokeThickness = TypedValue.applyDimension(complexUnit, strokeThickness, displayMetrics);
            renderableSeries.setStrokeThickness(strokeThickness);
            return getThis();
        }

        public WaterfallRenderableSeries3DBuilder withClipMode(WaterfallClipMode clipMode) {
            renderableSeries.setClipMode(clipMode);
            return this;
        }

        /**
         * The Y and Z colour mappings are separate palettes, each handed over as given; the
         * builder does not combine them.
         */
        public WaterfallRenderableSeries3DBuilder withYColorMapping(MeshColorPalette yColorMapping) {
            renderableSeries.setYColorMapping(yColorMapping);
            return this;
        }

        public WaterfallRenderableSeries3DBuilder withZColorMapping(MeshColorPalette zColorMapping) {
            renderableSeries.setZColorMapping(zColorMapping);
            return this;
        }

        public WaterfallRenderableSeries3DBuilder withSelectedColorMapping(MeshColorPalette selectedColorMapping) {
            renderableSeries.setSelectedColorMapping(selectedColorMapping);
            return this;
        }

        public WaterfallRenderableSeries3DBuilder withYStrokeColorMapping(MeshColorPalette yStrokeColorMapping) {
            renderableSeries.setYStrokeColorMapping(yStrokeColorMapping);
            return this;
        }

        public WaterfallRenderableSeries3DBuilder withZStrokeColorMapping(MeshColorPalette zStrokeColorMapping) {
            renderableSeries.setZStrokeColorMapping(zStrokeColorMapping);
            return this;
        }

        /**
         * Slice thickness is forwarded without unit conversion, unlike the stroke thickness above.
         */
        public WaterfallRenderableSeries3DBuilder withSliceThickness(float sliceThickness) {
            renderableSeries.setSliceThickness(sliceThickness);
            return this;
        }
    }

    /**
     * Builder for a surface mesh series. It gets stroke, contour, palette and lighting steps from
     * the contour-mesh base, and adds skirt drawing, minimum and maximum, mesh resolution, height
     * scale factor and Y offset.
     */
    public static class SurfaceMeshRenderableSeries3DBuilder
            extends ContourMeshRenderableSeries3DBaseBuilder<SurfaceMeshRenderableSeries3D,
            SurfaceMeshRenderableSeries3DBuilder> {
        SurfaceMeshRenderableSeries3DBuilder(DisplayMetrics displayMetrics) {
            super(new SurfaceMeshRenderableSeries3D(), displayMetrics);
        }

        @Override
        protected SurfaceMeshRenderableSeries3DBuilder getThis() {
            return this;
        }

        public SurfaceMeshRenderableSeries3DBuilder withDrawSkirt(boolean drawSkirt) {
            renderableSeries.setDrawSkirt(drawSkirt);
            return this;
        }

        /**
         * Minimum and maximum are set by separate calls. Nothing here checks that the minimum
         * stays below the maximum.
         */
        public SurfaceMeshRenderableSeries3DBuilder withMinimum(double minimum) {
            renderableSeries.setMinimum(minimum);
            return this;
        }

        public SurfaceMeshRenderableSeries3DBuilder withMaximum(double maximum) {
            renderableSeries.setMaximum(maximum);
            return this;
        }

        public SurfaceMeshRenderableSeries3DBuilder withMeshResolution(MeshResolution meshResolution) {
            renderableSeries.setMeshResolution(meshResolution);
            return this;
        }

        /**
         * Height scale factor and Y offset are forwarded as plain floats with no unit conversion.
         */
        public SurfaceMeshRenderableSeries3DBuilder withHeightScaleFactor(float heightScaleFactor) {
            renderableSeries.setHeightScaleFactor(heightScaleFactor);
            return this;
        }

        public SurfaceMeshRenderableSeries3DBuilder withYOffset(float yOffset) {
            renderableSeries.setYOffset(yOffset);
            return this;
        }
    }

    /**
     * Builder for a free-surface series, also built on the contour-mesh base. It adds the contour
     * axis, the palette range mode and bounds, the palette factor settings and back-side drawing.
     */
    public static class FreeSurfaceRenderableSeries3DBuilder
            extends ContourMeshRenderableSeries3DBaseBuilder<FreeSurfaceRenderableSeries3D,
            FreeSurfaceRenderableSeries3DBuilder> {
        FreeSurfaceRenderableSeries3DBuilder(DisplayMetrics displayMetrics) {
            super(new FreeSurfaceRenderableSeries3D(), displayMetrics);
        }

        @Override
        protected FreeSurfaceRenderableSeries3DBuilder getThis() {
            return this;
        }

        public FreeSurfaceRenderableSeries3DBuilder withContourAxis(AxisDirection3D contourAxis) {
            renderableSeries.setContourAxis(contourAxis);
            return this;
        }

        /**
         * Sets the mode for the palette range; the explicit bounds below are set separately.
         */
        public FreeSurfaceRenderableSeries3DBuilder withPaletteMinMaxMode(FreeSurfacePaletteMinMaxMode paletteMinMaxMode) {
            renderableSeries.setPaletteMinMaxMode(paletteMinMaxMode);
            return this;
        }

        /**
         * Palette minimum and maximum take Vector3 values. Of the factor methods, the axial one
         * takes a Vector3, while the radial, azimuthal and polar ones each take a single float.
         */
        public FreeSurfaceRenderableSeries3DBuilder withPaletteMinimum(Vector3 paletteMinimum) {
            renderableSeries.setPaletteMinimum(paletteMinimum);
            return this;
        }

        public FreeSurfaceRenderableSeries3DBuilder withPaletteMaximum(Vector3 paletteMaximum) {
            renderableSeries.setPaletteMaximum(paletteMaximum);
            return this;
        }

        public FreeSurfaceRenderableSeries3DBuilder withPaletteRadialFactor(float paletteRadialFactor) {
            renderableSeries.setPaletteRadialFactor(paletteRadialFactor);
            return this;
        }

        /**
         * withPaleteeAxialFactor forwards to setPaletteAxialFactor on the series.
         */
        public FreeSurfaceRenderableSeries3DBuilder withPaleteeAxialFactor(Vector3 paleteeAxialFactor) {
            renderableSeries.setPaletteAxialFactor(paleteeAxialFactor);
            return this;
        }

        public FreeSurfaceRenderableSeries3DBuilder withPaletteAzimuthalFactor(float paletteAzimuthalFactor) {
            renderableSeries.setPaletteAzimuthalFactor(paletteAzimuthalFactor);
            return this;
        }

        public FreeSurfaceRenderableSeries3DBuilder withPalettePolarFactor(float palettePolarFactor) {
            renderableSeries.setPalettePolarFactor(palettePolarFactor);
            return this;
        }

        /**
         * Back-side drawing is a plain boolean flag forwarded to the series.
         */
        public FreeSurfaceRenderableSeries3DBuilder withDrawBackSide(boolean drawBackSide) {
            renderableSeries.setDrawBackSide(drawBackSide);
            return this;
        }
    }

    /**
     * Shared abstract base for the surface-mesh and free-surface builders. T is limited to
     * ContourMeshRenderableSeries3DBase so the contour and palette setters resolve. getThis() is
     * not overridden here; each concrete subclass supplies it, so the class stays abstract.
     */
    public abstract static class ContourMeshRenderableSeries3DBaseBuilder<T extends ContourMeshRenderableSeries3DBase,
            TBuilder extends ContourMeshRenderableSeries3DBaseBuilder<T, TBuilder>>
            extends RenderableSeries3DBuilder<T, TBuilder> {
        ContourMeshRenderableSeries3DBaseBuilder(T renderableSeries, DisplayMetrics displayMetrics) {
            super(renderableSeries, displayMetrics);
        }

        /**
         * Returns getThis() so that the concrete subclass type comes back and series-specific
         * steps can follow in the chain.
         */
        public TBuilder withStroke(int stroke) {
            renderableSeries.setStroke(stroke);
            return getThis();
        }

        /**
         * Uses density-independent pixels as the default unit, the same convention as the
         * waterfall and point-line builders.
         */
        public TBuilder withStrokeThicknes(float strokeThickness) {
            return withStrokeThickness(strokeThickness, TypedValue.COMPLEX_UNIT_DIP);
        }

        /**
         * Converts to pixels through applyDimension with the builder's display metrics. For
         * example, 1.5 dip at density 2.0 is stored as 3 pixels.
         */
        public TBuilder withStrokeThickness(float strokeThickness, int complexUnit) {
            strokeThickness = TypedValue.applyDimension(complexUnit, strokeThickness, displayMetrics);
            renderableSeries.setStrokeThickness(strokeThickness);
            return getThis();
        }

        /**
         * Contour lines use the same default unit. The two-argument overload below does the
         * conversion, so both stroke widths reach the series in pixels.
         */
        public TBuilder withContourStrokeThickness(float contourStrokeThickness) {
            return withContourStrokeThickness(contourStrokeThickness, TypedValue.COMPLEX_UNIT_DIP);
        }

        public TBuilder withContourStrokeThickness(float contourStrokeThickness, int complexUnit) {
            contourStrokeThickness = TypedValue.applyDimension(complexUnit, contourStrokeThickness, displayMetrics);
            renderableSeries.setContourStrokeThickness(contourStrokeThickness);
            return getThis();
        }

        public TBuilder withDrawMeshAs(DrawMeshAs drawMeshAs) {
            renderableSeries.setDrawMeshAs(drawMeshAs);
            return getThis();
        }

        /**
         * The contour stroke colour is an int forwarded unchanged, separate from the mesh stroke
         * colour set by withStroke.
         */
        public TBuilder withContourStroke(int contourStroke) {
            renderableSeries.setContourStroke(contourStroke);
            return getThis();
        }

        /**
         * Contour offset and interval are forwarded as raw floats, with no unit conversion and no
         * check against zero or negative values.
         */
        public TBuilder withContourOffset(float contourOffset) {
            renderableSeries.setContourOffset(contourOffset);
            return getThis();
        }

        public TBuilder withContourInterval(float contourInterval) {
            renderableSeries.setContourInterval(contourInterval);
            return getThis();
        }

        /**
         * The palette, its Size and the palette mode are three separate setters; the builder does
         * not check that they agree.
         */
        public TBuilder withMeshColorPalette(MeshColorPalette meshColorPalette) {
            renderableSeries.setMeshColorPalette(meshColorPalette);
            return getThis();
        }

        public TBuilder withMeshColorPaletteSize(Size meshColorPaletteSize) {
            renderableSeries.setMeshColorPaletteSize(meshColorPaletteSize);
            return getThis();
        }

        public TBuilder withMeshPaletteMode(MeshPaletteMode meshPaletteMode) {
            renderableSeries.setMeshPaletteMode(meshPaletteMode);
            return getThis();
        }

        /**
         * Lighting factor and highlight are forwarded as raw floats, with no range check in the
         * builder.
         */
        public TBuilder withLightingFactor(float lightingFactor) {
            renderableSeries.setLightingFactor(lightingFactor);
            return getThis();
        }

        public TBuilder withHighlight(float highlight) {
            renderableSeries.setHighlight(highlight);
            return getThis();
        }
    }

    /**
     * Builder for an impulse series, with stroke colour and stroke thickness added to the shared
     * steps.
     */
    public static class ImpulseRenderableSeries3DBuilder
            extends RenderableSeries3DBuilder<ImpulseRenderableSeries3D,
            ImpulseRenderableSeries3DBuilder> {
        ImpulseRenderableSeries3DBuilder(DisplayMetrics displayMetrics) {
            super(new ImpulseRenderableSeries3D(), displayMetrics);
        }

        @Override
        protected ImpulseRenderableSeries3DBuilder getThis() {
            return this;
        }

        public ImpulseRenderableSeries3DBuilder withStroke(int stroke) {
            renderableSeries.setStroke(stroke);
            return getThis();
        }

        /**
         * Unlike the other stroke-thickness methods, this one passes the value straight to the
         * series with no applyDimension step, and no overload takes a unit.
         */
        public ImpulseRenderableSeries3DBuilder withStrokeThicknes(float strokeThickness) {
            renderableSeries.setStrokeThickness(strokeThickness);
            return getThis();
        }
    }

    /**
     * Builder for a column series, adding fill colour, data-point widths, column shape, spacing
     * mode and fixed size.
     */
    public static class ColumnRenderableSeries3DBuilder
            extends RenderableSeries3DBuilder<ColumnRenderableSeries3D,
            ColumnRenderableSeries3DBuilder> {
        ColumnRenderableSeries3DBuilder(DisplayMetrics displayMetrics) {
            super(new ColumnRenderableSeries3D(), displayMetrics);
        }

        @Override
        protected ColumnRenderableSeries3DBuilder getThis() {
            return this;
        }

        public ColumnRenderableSeries3DBuilder withFill(int fillColor) {
            renderableSeries.setFill(fillColor);
            return getThis();
        }

        /**
         * The three width methods (X, Z and the plain one) each forward one double to their own
         * setter, with no checks in the builder.
         */
        public ColumnRenderableSeries3DBuilder withDataPointWidthX(double dataPointWidthX) {
            renderableSeries.setDataPointWidthX(dataPointWidthX);
            return getThis();
        }

        public ColumnRenderableSeries3DBuilder withDataPointWidthZ(double dataPointWidthZ) {
            renderableSeries.setDataPointWidthZ(dataPointWidthZ);
            return getThis();
        }

        public ColumnRenderableSeries3DBuilder withDataPointWidth(double dataPointWidth) {
            renderableSeries.setDataPointWidth(dataPointWidth);
            return getThis();
        }

        /**
         * The column shape is a mesh template handed to the series as given.
         */
        public ColumnRenderableSeries3DBuilder withColumnShape(IxveVioMeshTemplate columnShape) {
            renderableSeries.setColumnShape(columnShape);
            return getThis();
        }

        /**
         * Spacing mode and fixed size are set by separate calls, in whatever order the caller
         * chains them.
         */
        public ColumnRenderableSeries3DBuilder withColumnSpacingMode(ColumnSpacingMode columnSpacingMode) {
            renderableSeries.setColumnSpacingMode(columnSpacingMode);
            return getThis();
        }

        public ColumnRenderableSeries3DBuilder withColumnFixedSize(float columnFixedSize) {
            renderableSeries.setColumnFixedSize(columnFixedSize);
            return getThis();
        }
    }

    /**
     * Builder for a scatter series. It adds nothing beyond the shared steps, so its appearance
     * comes from the point marker, colours and lighting values set above.
     */
    public static class ScatterRenderableSeries3DBuilder
            extends RenderableSeries3DBuilder<ScatterRenderableSeries3D,
            ScatterRenderableSeries3DBuilder> {
        ScatterRenderableSeries3DBuilder(DisplayMetrics displayMetrics) {
            super(new ScatterRenderableSeries3D(), displayMetrics);
        }

        @Override
        protected ScatterRenderableSeries3DBuilder getThis() {
            return this;
        }
    }

    /**
     * Builder for a point-line series, adding stroke colour, stroke thickness with unit
     * conversion, antialiasing and line-strip flags.
     */
    public static class PointLineRenderableSeries3DBuilder
            extends RenderableSeries3DBuilder<PointLineRenderableSeries3D,
            PointLineRenderableSeries3DBuilder> {
        PointLineRenderableSeries3DBuilder(DisplayMetrics displayMetrics) {
            super(new PointLineRenderableSeries3D(), displayMetrics);
        }

        @Override
        protected PointLineRenderableSeries3DBuilder getThis() {
            return this;
        }

        public PointLineRenderableSeries3DBuilder withStroke(int stroke) {
            renderableSeries.setStroke(stroke);
            return getThis();
        }

        /**
         * Uses density-independent pixels as the default unit, converted to pixels by the overload
         * below.
         */
        public PointLineRenderableSeries3DBuilder withStrokeThicknes(float strokeThickness) {
            return withStrokeThickness(strokeThickness, TypedValue.COMPLEX_UNIT_DIP);
        }

        /**
         * The same conversion as in the other builders: the value is reassigned to pixels before
         * the setter runs.
         */
        public PointLineRenderableSeries3DBuilder withStrokeThickness(float strokeThickness, int complexUnit) {
            strokeThickness = TypedValue.applyDimension(complexUnit, strokeThickness, displayMetrics);
            renderableSeries.setStrokeThickness(strokeThickness);
            return getThis();
        }

        /**
         * Antialiasing and line strips are boolean flags forwarded unchanged to the series.
         */
        public PointLineRenderableSeries3DBuilder withIsAntialiased(boolean antialiased) {
            renderableSeries.setIsAntialiased(antialiased);
            return getThis();
        }

        public PointLineRenderableSeries3DBuilder withIsLineStrips(boolean lineStrips) {
            renderableSeries.setIsLineStrips(lineStrips);
            return getThis();
        }
    }
}
