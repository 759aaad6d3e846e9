/*
 * Assembles a ModifierGroup3D of 3D chart modifiers. The group builder keeps one group and a
 * Context; its factory methods return inner modifier builders, each of which creates its own
 * modifier, lets the caller set options, and on build() adds that modifier to the group through
 * withModifier and returns the group builder so the chain continues at group level. The finished
 * group comes from the outer build(). A modifier whose builder's build() is never called never
 * joins the group.
 */
package com.ixvevio.extensions3d.builders;

import android.content.Context;

import com.ixvevio.charting.modifiers.SourceMode;
import com.ixvevio.charting.visuals.legend.IxveVioLegend;
import com.ixvevio.charting3d.common.math.Vector3;
import com.ixvevio.charting3d.modifiers.ChartModifierBase3D;
import com.ixvevio.charting3d.modifiers.CrosshairMode;
import com.ixvevio.charting3d.modifiers.FreeLookModifier3D;
import com.ixvevio.charting3d.modifiers.IChartModifier3D;
import com.ixvevio.charting3d.modifiers.LegendModifier3D;
import com.ixvevio.charting3d.modifiers.MasterSlaveTouchModifierBase3D;
import com.ixvevio.charting3d.modifiers.ModifierGroup3D;
import com.ixvevio.charting3d.modifiers.OrbitModifier3D;
import com.ixvevio.charting3d.modifiers.PinchZoomModifier3D;
import com.ixvevio.charting3d.modifiers.ProjectionMode;
import com.ixvevio.charting3d.modifiers.TooltipModifier3D;
import com.ixvevio.charting3d.modifiers.VertexSelectionModifier3D;
import com.ixvevio.charting3d.modifiers.ZoomExtentsModifier3D;

@SuppressWarnings("UnusedReturnValue")
public class ModifierGroup3DBuilder {
    /**
     * Used only by the legend builder's no-argument constructor to create a legend modifier.
     */
    private final Context context;
    private final ModifierGroup3D modifierGroup;

    ModifierGroup3DBuilder(final Context context) {
        this.context = context;
        // One group per builder; build() returns this same object every time, so calls made after
        // build() still change it.
        this.modifierGroup = new ModifierGroup3D();
    }

    public ModifierGroup3D build() {
        return this.modifierGroup;
    }

    /**
     * Sets the flag on the group object itself; each child modifier builder has its own
     * withReceiveHandledEvents for per-modifier control.
     */
    public ModifierGroup3DBuilder withReceiveHandledEvents(boolean receiveHandledEvents) {
        this.modifierGroup.setReceiveHandledEvents(receiveHandledEvents);
        return this;
    }

    public ModifierGroup3DBuilder withMotionEventsGroup(String eventsGroup) {
        this.modifierGroup.setMotionEventGroup(eventsGroup);
        return this;
    }

    /**
     * Appends any IChartModifier3D to the group's child list in call order; the inner builders
     * also land here from their build().
     */
    public ModifierGroup3DBuilder withModifier(final IChartModifier3D chartModifier) {
        this.modifierGroup.getChildModifiers().add(chartModifier);

        return this;
    }

    /**
     * Each factory call makes a new builder holding a fresh modifier; nothing joins the group
     * until that builder's build() runs.
     */
    public ZoomExtentsModifier3DBuilder withZoomExtentsModifier3D() {
        return new ZoomExtentsModifier3DBuilder();
    }

    public PinchZoomModifier3DBuilder withPinchZoomModifier3D() {
        return new PinchZoomModifier3DBuilder();
    }

    public OrbitModifier3DBuilder withOrbitModifier3D() {
        return new OrbitModifier3DBuilder();
    }

    public FreeLookModifier3DBuilder withFreeLookModifier3D() {
        return new FreeLookModifier3DBuilder();
    }

    public LegendModifierBuilder3D withLegendModifier() {
        return new LegendModifierBuilder3D();
    }

    /**
     * Wraps a legend supplied by the caller instead of creating one from the stored Context.
     */
    public LegendModifierBuilder3D withLegendModifier(final IxveVioLegend ixveVioLegend) {
        return new LegendModifierBuilder3D(ixveVioLegend);
    }

    public TooltipModifierBuilder3D withTooltipModifier() {
        return new TooltipModifierBuilder3D();
    }

    public VertexSelectionModifierBuilder3D withVertexSelectionModifier() {
        return new VertexSelectionModifierBuilder3D();
    }

    /**
     * An inner, non-static class so that build() can reach the enclosing group builder's
     * withModifier; instances therefore need a ModifierGroup3DBuilder to exist.
     */
    public abstract class Modifier3DBuilderBase<TModifier extends ChartModifierBase3D, TBuilder extends Modifier3DBuilderBase<TModifier, TBuilder>> {
        /**
         * The modifier being configured, created by the subclass constructor and kept by this
         * builder until build() passes it to the group.
         */
        protected final TModifier modifier;

        protected Modifier3DBuilderBase(final TModifier modifier) {
            this.modifier = modifier;
        }

        public TBuilder withReceiveHandledEvents(boolean receiveHandledEvents) {
            this.modifier.setReceiveHandledEvents(receiveHandledEvents);
            return getThis();
        }

        public TBuilder withIsEnabled(boolean isEnabled) {
            this.modifier.setIsEnabled(isEnabled);
            return getThis();
        }

        /**
         * Each concrete builder returns this, giving the shared setters the subclass return type.
         */
        protected abstract TBuilder getThis();

        /**
         * Adds the modifier to the enclosing group and returns the group builder, not the
         * modifier, so the chain switches back to group level here.
         */
        public ModifierGroup3DBuilder build() {
            return withModifier(this.modifier);
        }
    }

    /**
     * Adds the pointer-count setter for modifiers based on MasterSlaveTouchModifierBase3D; of the
     * builders here only the tooltip builder extends it.
     */
    public abstract class MasterSlaveTouchModifierBuilder<TModifier extends MasterSlaveTouchModifierBase3D, TBuilder extends MasterSlaveTouchModifierBuilder<TModifier, TBuilder>> extends Modifier3DBuilderBase<TModifier, TBuilder> {
        protected MasterSlaveTouchModifierBuilder(final TModifier modifier) {
            super(modifier);
        }

        public TBuilder withExecuteOnPointerCount(int executeOnPointerCount) {
            this.modifier.setExecuteOnPointerCount(executeOnPointerCount);
            return getThis();
        }
    }

    public class ZoomExtentsModifier3DBuilder extends Modifier3DBuilderBase<ZoomExtentsModifier3D, ZoomExtentsModifier3DBuilder> {
        /**
         * Private, like every concrete builder constructor here, so instances come only from the
         * matching factory method above.
         */
        private ZoomExtentsModifier3DBuilder() {
            super(new ZoomExtentsModifier3D());
        }

        public ZoomExtentsModifier3DBuilder withAnimationDuration(long animationDuration) {
            modifier.setAnimationDuration(animationDuration);
            return this;
        }

        public ZoomExtentsModifier3DBuilder withResetTarget(Vector3 resetTarget) {
            modifier.setResetTarget(resetTarget);
            return this;
        }

        /**
         * Wraps the three floats in a new Vector3 and delegates to the Vector3 overload.
         */
        public ZoomExtentsModifier3DBuilder withResetTarget(float x, float y, float z) {
            return withResetTarget(new Vector3(x,y,z));
        }

        public ZoomExtentsModifier3DBuilder withResetPosition(Vector3 resetPosition) {
            modifier.setResetPosition(resetPosition);
            return this;
        }

        public ZoomExtentsModifier3DBuilder withResetPosition(float x, float y, float z) {
            return withResetPosition(new Vector3(x,y,z));
        }

        @Override
        protected ZoomExtentsModifier3DBuilder getThis() {
            return this;
        }
    }

    /**
     * Like the vertex selection builder, adds no setters of its own.
     */
    public class PinchZoomModifier3DBuilder extends Modifier3DBuilderBase<PinchZoomModifier3D, PinchZoomModifier3DBuilder> {
        private PinchZoomModifier3DBuilder() {
            super(new PinchZoomModifier3D());
        }

        @Override
        protected PinchZoomModifier3DBuilder getThis() {
            return this;
        }
    }

    public class OrbitModifier3DBuilder extends Modifier3DBuilderBase<OrbitModifier3D, OrbitModifier3DBuilder> {
        private OrbitModifier3DBuilder() {
            super(new OrbitModifier3D());
        }

        /**
         * The orbit builder extends the plain base rather than the master-slave builder, so it
         * declares its own pointer-count setter that writes to the modifier directly.
         */
        public OrbitModifier3DBuilder withExecuteOnPointerCount(int executeOnPointerCount) {
            modifier.setExecuteOnPointerCount(executeOnPointerCount);
            return this;
        }

        public OrbitModifier3DBuilder withDegreesPerPixelSensitivity(float degreesPerPixelSensitivity) {
            modifier.setDegreesPerPixelSensitivity(degreesPerPixelSensitivity);
            return this;
        }

        @Override
        protected OrbitModifier3DBuilder getThis() {
            return this;
        }
    }

    public class FreeLookModifier3DBuilder extends Modifier3DBuilderBase<FreeLookModifier3D, FreeLookModifier3DBuilder> {
        private FreeLookModifier3DBuilder() {
            super(new FreeLookModifier3D());
        }

        /**
         * Same pointer-count setter as the orbit builder, declared here for the same reason.
         */
        public FreeLookModifier3DBuilder withExecuteOnPointerCount(int executeOnPointerCount) {
            modifier.setExecuteOnPointerCount(executeOnPointerCount);
            return this;
        }

        public FreeLookModifier3DBuilder withDegreesPerPixelSensitivity(float degreesPerPixelSensitivity) {
            modifier.setDegreesPerPixelSensitivity(degreesPerPixelSensitivity);
            return this;
        }

        @Override
        protected FreeLookModifier3DBuilder getThis() {
            return this;
        }
    }

    /**
     * The public factories offer two ways in: one creates a legend from the group's context, the
     * other wraps a given IxveVioLegend. Both routes go through the third constructor.
     */
    public class LegendModifierBuilder3D extends Modifier3DBuilderBase<LegendModifier3D, LegendModifierBuilder3D> {
        private LegendModifierBuilder3D() {
            this(new LegendModifier3D(context));
        }

        private LegendModifierBuilder3D(final IxveVioLegend ixveVioLegend) {
            this(new LegendModifier3D(ixveVioLegend));
        }

        private LegendModifierBuilder3D(final LegendModifier3D legendModifier) {
            super(legendModifier);

            // Every legend modifier made by this builder starts with its legend shown; none of the
            // builder's setters change that.
            legendModifier.setShowLegend(true);
        }

        public LegendModifierBuilder3D withShowCheckBoxes(final boolean showCheckBoxes) {
            modifier.setShowCheckboxes(showCheckBoxes);
            return this;
        }

        public LegendModifierBuilder3D withShowSeriesMarkers(final boolean showSeriesMarkers) {
            modifier.setShowSeriesMarkers(showSeriesMarkers);
            return this;
        }

        public LegendModifierBuilder3D withSourceMode(final SourceMode sourceMode) {
            modifier.setSourceMode(sourceMode);
            return this;
        }

        public LegendModifierBuilder3D withOrientation(int orientation) {
            modifier.setOrientation(orientation);
            return this;
        }

        /**
         * Both values go to setLegendPosition in one call, gravity first, then offset.
         */
        public LegendModifierBuilder3D withPosition(int gravity, int offset) {
            modifier.setLegendPosition(gravity, offset);
            return this;
        }

        @Override
        protected LegendModifierBuilder3D getThis() {
            return this;
        }
    }

    /**
     * Gets withExecuteOnPointerCount from MasterSlaveTouchModifierBuilder in addition to its own
     * projection and crosshair setters.
     */
    public class TooltipModifierBuilder3D extends MasterSlaveTouchModifierBuilder<TooltipModifier3D, TooltipModifierBuilder3D> {
        private TooltipModifierBuilder3D() {
            super(new TooltipModifier3D());
        }

        @Override
        protected TooltipModifierBuilder3D getThis() {
            return this;
        }

        public TooltipModifierBuilder3D withProjectionMode(final ProjectionMode projectionMode) {
            this.modifier.setProjectionMode(projectionMode);
            return this;
        }

        public TooltipModifierBuilder3D withCrosshairMode(final CrosshairMode crosshairMode) {
            this.modifier.setCrosshairMode(crosshairMode);
            return this;
        }

        public TooltipModifierBuilder3D withShowAxisLabels(final boolean showAxisLabels) {
            this.modifier.setShowAxisLabels(showAxisLabels);
            return this;
        }

        public TooltipModifierBuilder3D withCrosshairPlanesFill(final int crosshairPlanesFill) {
            this.modifier.setCrosshairPlanesFill(crosshairPlanesFill);
            return this;
        }

        public TooltipModifierBuilder3D withLineProjectionMode(final int lineProjectionMode) {
            this.modifier.setLineProjectionMode(lineProjectionMode);
            return this;
        }
    }

    /**
     * Offers only the receive-handled-events and enabled setters inherited from the base.
     */
    public class VertexSelectionModifierBuilder3D extends Modifier3DBuilderBase<VertexSelectionModifier3D, VertexSelectionModifierBuilder3D> {
        private VertexSelectionModifierBuilder3D() {
            super(new VertexSelectionModifier3D());
        }

        @Override
        protected VertexSelectionModifierBuilder3D getThis() {
            return this;
        }
    }
}
