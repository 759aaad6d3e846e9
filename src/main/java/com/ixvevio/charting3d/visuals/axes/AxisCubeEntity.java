/*
 * Scene entity that wraps a native axis cube. It creates the native cube, keeps handles to its
 * cube descriptor and the three per-axis descriptors, and copies each IAxis3D's ticks, labels,
 * styles and flags into them in update. The constructor runs a nested licence check that sets
 * isLicensed; while that is false, update writes nothing and render draws nothing. Cube visibility
 * and plane label modes pass straight through to the native descriptor, converted by enum native
 * values. dispose deletes the native descriptor and entity before the base disposal.
 */
package com.ixvevio.charting3d.visuals.axes;

import android.view.View;

import com.ixvevio.charting.numerics.tickCoordinatesProviders.TickCoordinates;
import com.ixvevio.charting3d.common.utils.ColorUtil;
import com.ixvevio.charting3d.common.utils.StyleUtil;
import com.ixvevio.charting3d.common.utils.VectorUtil;
import com.ixvevio.charting3d.interop.SCRTAxisCubeDescriptor;
import com.ixvevio.charting3d.interop.SCRTAxisCubeEntity;
import com.ixvevio.charting3d.interop.SCRTAxisDescriptor;
import com.ixvevio.charting3d.interop.SCRTTextStyle;
import com.ixvevio.charting3d.interop.SCRTTickStyle;
import com.ixvevio.charting3d.interop.TSRVector4;
import com.ixvevio.charting3d.interop.Vectorf;
import com.ixvevio.charting3d.interop.Vectorwstr;
import com.ixvevio.charting3d.visuals.primitives.BaseSceneEntity;
import com.ixvevio.core.licensing.Credentials;
import com.ixvevio.core.licensing.ILicenseProvider;

import java.util.List;

public final class AxisCubeEntity extends BaseSceneEntity {
    /**
     * Handles into the native cube's descriptors are fetched once at construction and reused by
     * every update.
     */
    private final AxisCubeNativeDescriptors nativeDescriptors;

    private final SCRTAxisCubeEntity nativeCubeEntity;

    /**
     * Passed into each axis's native text style on every update.
     */
    private final float dpiScaling;
    /**
     * Written only by AxisCubeLicenseProvider during construction, and not checked again
     * afterwards.
     */
    private boolean isLicensed;

    public AxisCubeEntity(final float dpiScaling) {
        this.dpiScaling = dpiScaling;

        nativeCubeEntity = new SCRTAxisCubeEntity();
        nativeDescriptors = new AxisCubeNativeDescriptors(nativeCubeEntity.getDescriptor());

        // Registering the native cube as a child lets the base render include it.
        addChildEntityInternal(nativeCubeEntity);

        // Runs after the native objects exist, and its result is stored in isLicensed.
        new AxisCubeLicenseProvider()
                .validate(this);
    }

    public final void setIsAxisCubeVisible(final boolean isVisible) {
        nativeDescriptors.nativeDescriptor.setM_bIsAxisCubeVisible(isVisible);
    }

    public final boolean getIsAxisCubeVisible() {
        return nativeDescriptors.nativeDescriptor.getM_bIsAxisCubeVisible();
    }

    public final void setAxisPlaneVisibilityMode(final AxisPlaneVisibilityMode mode) {
        // The enum's nativeValue is stored, and the getter maps it back through fromNativeValue.
        nativeDescriptors.nativeDescriptor.setM_ePlaneVisibilityMode(mode.nativeValue);
    }

    public final AxisPlaneVisibilityMode getAxisPlaneVisibilityMode() {
        return AxisPlaneVisibilityMode.fromNativeValue(nativeDescriptors.nativeDescriptor.getM_ePlaneVisibilityMode());
    }

    public final void setZxAxisPlaneDrawLabelsMode(final AxisPlaneDrawLabelsMode mode) {
        nativeDescriptors.nativeDescriptor.setM_eZxPlaneDrawLabelsMode(mode.nativeValue);
    }

    public final AxisPlaneDrawLabelsMode getZxAxisPlaneDrawLabelsMode() {
        return AxisPlaneDrawLabelsMode.fromNativeValue(nativeDescriptors.nativeDescriptor.getM_eZxPlaneDrawLabelsMode());
    }

    public final void setXyAxisPlaneDrawLabelsMode(final AxisPlaneDrawLabelsMode mode) {
        nativeDescriptors.nativeDescriptor.setM_eXyPlaneDrawLabelsMode(mode.nativeValue);
    }

    public final AxisPlaneDrawLabelsMode getXyAxisPlaneDrawLabelsMode() {
        return AxisPlaneDrawLabelsMode.fromNativeValue(nativeDescriptors.nativeDescriptor.getM_eXyPlaneDrawLabelsMode());
    }

    public final void setZyAxisPlaneDrawLabelsMode(final AxisPlaneDrawLabelsMode mode) {
        nativeDescriptors.nativeDescriptor.setM_eZyPlaneDrawLabelsMode(mode.nativeValue);
    }

    public final AxisPlaneDrawLabelsMode getZyAxisPlaneDrawLabelsMode() {
        return AxisPlaneDrawLabelsMode.fromNativeValue(nativeDescriptors.nativeDescriptor.getM_eZyPlaneDrawLabelsMode());
    }

    public final void update(final IAxis3D xAxis, final IAxis3D yAxis, final IAxis3D zAxis) {
        // When not licensed, the native descriptors keep whatever values they already had.
        if (isLicensed) {
            updateAxisDescriptor(xAxis, nativeDescriptors.xAxisDescriptor, dpiScaling);
            updateAxisDescriptor(yAxis, nativeDescriptors.yAxisDescriptor, dpiScaling);
            updateAxisDescriptor(zAxis, nativeDescriptors.zAxisDescriptor, dpiScaling);
        }
    }

    @Override
    public final void render() {
        // Skipping the base render means no child entity, including the native cube, is drawn.
        if (isLicensed) {
            super.render();
        }
    }

    /**
     * Always copies tick coordinates, grid line and band styles, their enable flags, range size
     * and border settings. Title, labels, ticks and text style are copied only for a VISIBLE axis.
     */
    static void updateAxisDescriptor(
            final IAxis3D axis,
            final AxisNativeDescriptor nativeDescriptor,
            final float dpiScaling) {
        final TickCoordinates tickCoordinates = axis.getTickCoordinatesProvider().getTickCoordinates();

        VectorUtil.copy(tickCoordinates.getMajorTickCoordinates(), nativeDescriptor.majorTickCoordinates);
        VectorUtil.copy(tickCoordinates.getMinorTickCoordinates(), nativeDescriptor.minorTickCoordinates);

        // Grid line styles get a length of 0, while the tick styles below get the axis tick
        // lengths.
        StyleUtil.initFrom(axis.getAxisBandsStyle(), nativeDescriptor.bandColor);

        StyleUtil.initFrom(axis.getMajorGridLineStyle(), 0, nativeDescriptor.majorLineStyle);

        StyleUtil.initFrom(axis.getMinorGridLineStyle(), 0, nativeDescriptor.minorLineStyle);

        nativeDescriptor.descriptor.setM_bMajorLinesEnabled(axis.getDrawMajorGridLines());

        nativeDescriptor.descriptor.setM_bMinorLinesEnabled(axis.getDrawMinorGridLines());

        nativeDescriptor.descriptor.setM_bBandsEnabled(axis.getDrawMajorBands());

        // The range size is the axis viewport dimension, which is the truncated world dimension
        // along that axis.
        nativeDescriptor.descriptor.setM_fRangeSize(axis.getAxisViewportDimension());

        nativeDescriptor.descriptor.setM_fBorderThickness(axis.getPlaneBorderThickness());

        ColorUtil.initTsrVector4(axis.getPlaneBorderColor(), nativeDescriptor.borderColor);

        // A hidden axis, INVISIBLE or GONE, still shows its grid lines and bands but gets no
        // ticks, labels or title.
        if (axis.getVisibility() == View.VISIBLE) {
            final CharSequence title = axis.getAxisTitle();

            final List<CharSequence> tickLabels = axis.getLabelProvider().getFormattedTickLabels();

            // A null title is written as an empty string.
            final String axisTitle = title != null ? title.toString() : "";
            nativeDescriptor.descriptor.setM_strTitle(axisTitle);

            VectorUtil.copyTickLabels(tickLabels, nativeDescriptor.majorTickLabels, nativeDescriptor.majorExpTickLabels);

            nativeDescriptor.descriptor.setM_bMajorTicksEnabled(axis.getDrawMajorTicks());

            nativeDescriptor.descriptor.setM_bMinorTicksEnabled(axis.getDrawMinorTicks());

            nativeDescriptor.descriptor.setM_bLabelsEnabled(axis.getDrawLabels());

            StyleUtil.initFrom(axis.getMajorTickLineStyle(), axis.getMajorTickLineLength(), nativeDescriptor.majorTickStyle);

            StyleUtil.initFrom(axis.getMinorTickLineStyle(), axis.getMinorTickLineLength(), nativeDescriptor.minorTickStyle);

            final SCRTTextStyle textStyle = nativeDescriptor.textStyle;

            textStyle.setM_uiARGBColor(axis.getTextColor());

            textStyle.setM_fSize(axis.getTextSize());

            textStyle.setM_alignement(axis.getTickLabelAlignment().nativeAlignment);

            textStyle.setM_fDpiScaling(dpiScaling);

            textStyle.setM_strFont(axis.getTextFont());

            nativeDescriptor.descriptor.setM_fTextOffset(axis.getTickLabelOffset());

            nativeDescriptor.descriptor.setM_fTitleOffset(axis.getAxisTitleOffset());
        } else {
            // The label vectors keep their previous contents, but labels, ticks and title are
            // turned off.
            nativeDescriptor.descriptor.setM_bLabelsEnabled(false);

            nativeDescriptor.descriptor.setM_bMinorTicksEnabled(false);

            nativeDescriptor.descriptor.setM_bMajorTicksEnabled(false);

            nativeDescriptor.descriptor.setM_strTitle("");
        }
    }

    @Override
    public void dispose() {
        nativeDescriptors.nativeDescriptor.delete();

        nativeCubeEntity.delete();

        super.dispose();
    }

    /**
     * Groups the cube descriptor with wrappers for its three axis descriptors, so they are fetched
     * from native code only once.
     */
    private static final class AxisCubeNativeDescriptors {
        final SCRTAxisCubeDescriptor nativeDescriptor;

        final AxisNativeDescriptor xAxisDescriptor;
        final AxisNativeDescriptor yAxisDescriptor;
        final AxisNativeDescriptor zAxisDescriptor;

        private AxisCubeNativeDescriptors(final SCRTAxisCubeDescriptor nativeDescriptor) {
            this.nativeDescriptor = nativeDescriptor;

            xAxisDescriptor = new AxisNativeDescriptor(nativeDescriptor.getM_xAxisDesc());
            yAxisDescriptor = new AxisNativeDescriptor(nativeDescriptor.getM_yAxisDesc());
            zAxisDescriptor = new AxisNativeDescriptor(nativeDescriptor.getM_zAxisDesc());
        }
    }

    /**
     * Caches every sub-object handle of one native axis descriptor, so updateAxisDescriptor writes
     * into them without looking each one up per update.
     */
    static final class AxisNativeDescriptor {
        final SCRTAxisDescriptor descriptor;

        final Vectorf majorTickCoordinates;
        final Vectorf minorTickCoordinates;
        final Vectorwstr majorTickLabels;
        final Vectorwstr majorExpTickLabels;

        final SCRTTickStyle majorTickStyle;
        final SCRTTickStyle minorTickStyle;

        final SCRTTickStyle majorLineStyle;
        final SCRTTickStyle minorLineStyle;

        final SCRTTextStyle textStyle;

        final TSRVector4 bandColor;
        final TSRVector4 borderColor;

        AxisNativeDescriptor(final SCRTAxisDescriptor descriptor) {
            this.descriptor = descriptor;
            this.majorTickCoordinates = descriptor.getM_afMajors();
            this.minorTickCoordinates = descriptor.getM_afMinors();
            this.majorTickLabels = descriptor.getM_astrMajorLabels();
            this.majorExpTickLabels = descriptor.getM_astrMajorExpLabels();
            this.majorTickStyle = descriptor.getM_MajorTickStyle();
            this.minorTickStyle = descriptor.getM_MinorTickStyle();
            this.majorLineStyle = descriptor.getM_MajorLineStyle();
            this.minorLineStyle = descriptor.getM_MinorLineStyle();
            this.textStyle = descriptor.getM_TextStyle();
            this.bandColor = descriptor.getM_vBandColor();
            this.borderColor = descriptor.getM_vBorderColor();
        }
    }

    /**
     * Licensed only with a valid licence that includes the 3D feature; unlike the surface check,
     * trial status and days remaining play no part. Parents other than AxisCubeEntity are ignored.
     */
    private static final class AxisCubeLicenseProvider extends Credentials implements ILicenseProvider {
        @Override
        public void validate(final Object parent) {
            if (parent instanceof AxisCubeEntity) {
                final AxisCubeEntity axisCubeEntity = (AxisCubeEntity) parent;
                axisCubeEntity.isLicensed =
                        isLicenseValid() && hasFeature(FEATURE_3D);
            }
        }
    }
}
