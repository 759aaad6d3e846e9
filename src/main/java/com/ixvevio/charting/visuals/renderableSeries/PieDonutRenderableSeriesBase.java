/*
 * Holds the shared state and update cycle of a pie or donut series: styling properties, the
 * segment list, a list of selected segments, and one render pass data object that is rebuilt only
 * when it is marked dirty. Property setters, segment listeners and layout updates set the volatile
 * dirty flag and ask the parent surface to redraw. onDraw then rebuilds the data under its write
 * lock and hands it to the subclass's internalDraw, while hitTest reads the same data under the
 * read lock. Invalidation does nothing until attachTo supplies the parent surface, and detach
 * removes it again.
 */
package com.ixvevio.charting.visuals.renderableSeries;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.view.animation.LinearInterpolator;

import com.ixvevio.charting.SizingMode;
import com.ixvevio.charting.model.PieSegmentCollection;
import com.ixvevio.charting.themes.IThemeProvider;
import com.ixvevio.charting.themes.ThemeManager;
import com.ixvevio.charting.utility.IReadWriteLock;
import com.ixvevio.charting.utility.ReadWriteLock;
import com.ixvevio.charting.utility.propertyHelpers.CollectionPropertyHelper;
import com.ixvevio.charting.visuals.ISciPieChartSurface;
import com.ixvevio.charting.visuals.PieChartLayoutState;
import com.ixvevio.charting.visuals.changeListener.IChartListenerService;
import com.ixvevio.charting.visuals.renderableSeries.data.IPieDonutRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.data.PieDonutRenderPassDataBase;
import com.ixvevio.charting.visuals.renderableSeries.data.PieSegmentRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.DefaultPieChartSeriesInfoProvider;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.IPieChartHitProvider;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.IPieSeriesInfoProvider;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.PieHitTestInfo;
import com.ixvevio.charting.visuals.renderableSeries.seriesAnimators.ISeriesAnimator;
import com.ixvevio.charting.visuals.renderableSeries.seriesAnimators.PieDonutSeriesSweepAnimator;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.common.Predicate;
import com.ixvevio.core.framework.InvalidatableElementCallback;
import com.ixvevio.core.framework.SmartProperty;
import com.ixvevio.core.framework.SmartPropertyBoolean;
import com.ixvevio.core.framework.SmartPropertyFloat;
import com.ixvevio.core.licensing.Credentials;
import com.ixvevio.core.licensing.ILicenseProvider;
import com.ixvevio.core.observable.CollectionChangedEventArgs;
import com.ixvevio.core.observable.ICollectionObserver;
import com.ixvevio.core.observable.ObservableCollection;
import com.ixvevio.core.utility.AttachableHelper;
import com.ixvevio.core.utility.Guard;
import com.ixvevio.core.utility.ListUtil;

import java.util.ArrayList;

public abstract class PieDonutRenderableSeriesBase extends RenderableSeriesCore implements IPieRenderableSeries
{
    /**
     * Full turn in degrees; the total of all segment values is spread over this before scale is
     * applied.
     */
    public static final int DEGREE_IN_CIRCLE = 360;

    /**
     * Redraw-only listener, used by properties that do not change the cached segment geometry,
     * such as the label flag and the series name.
     */
    protected final InvalidatableElementCallback invalidateElementListener = new InvalidatableElementCallback(this);
    protected final LayoutInvalidationListener invalidateLayoutListener = new LayoutInvalidationListener(this);

    // Properties
    protected final SmartPropertyBoolean drawLabelsProperty = new SmartPropertyBoolean(invalidateElementListener, true);
    /**
     * Start angle, spacing and scale are baked into the render pass data, so a change must mark it
     * dirty as well as redraw; the shared element listener would only redraw.
     */
    private final SmartPropertyFloat.IPropertyChangeListener renderPassDataListener = new SmartPropertyFloat.IPropertyChangeListener()
    {
        @Override
        public void onPropertyChanged(float oldValue, float newValue)
        {
            renderPassDataDirty = true;
            invalidateElement();
        }
    };
    protected final SmartPropertyFloat startAngleProperty = new SmartPropertyFloat(renderPassDataListener, 0);
    /**
     * Height and height sizing mode are read by updateLayoutPassData to grow the outer radius, so
     * they report through the layout listener rather than the render pass data listener.
     */
    protected final SmartPropertyFloat heightProperty = new SmartPropertyFloat(invalidateLayoutListener, 1);
    protected final SmartPropertyFloat selectedSegmentOffsetProperty = new SmartPropertyFloat(invalidateLayoutListener, 10);
    protected final SmartProperty<SizingMode> heightSizingModeProperty = new SmartProperty<SizingMode>(invalidateLayoutListener, SizingMode.Relative);
    protected final SmartPropertyFloat segmentSpacingProperty = new SmartPropertyFloat(renderPassDataListener, 5);
    /**
     * Multiplies every segment angle; 1 fills the full circle, and 0.5 turns values 1, 2, 1 into
     * 45, 90 and 45 degrees, half a circle in total.
     */
    protected final SmartPropertyFloat scaleProperty = new SmartPropertyFloat(renderPassDataListener, 1f);
    protected final SmartProperty<String> seriesNameProperty = new SmartProperty<>(invalidateElementListener);

    // Other
    protected float outerRadius;

    /**
     * Set in attachTo and cleared in detach; while it is null, invalidateElement and
     * invalidateLayout do nothing and getContext returns null.
     */
    private ISciPieChartSurface parentSurface;
    /**
     * One instance is reused for the life of the series: it is cleared and refilled on each
     * rebuild, and its lock keeps hitTest from reading a half-built state.
     */
    private final IPieDonutRenderPassData currentRenderPassData;
    private ISeriesAnimator seriesAnimator;

    /**
     * Written from listeners and read on draw, so it is volatile so that every thread sees the
     * latest value; it is cleared only after a rebuild has finished.
     */
    private volatile boolean renderPassDataDirty;

    private final IPieChartHitProvider hitProvider;
    /**
     * Set by LicenseValidator in the constructor and again in attachTo; onDraw skips drawing while
     * it is false.
     */
    private boolean licenseValid;

    /**
     * Mirror of the segments whose isSelected is true, kept up to date by attachSegment,
     * detachSegment and selectedChangeListener; changes are forwarded to the chart listener
     * service.
     */
    private final PieSegmentCollection selectedSegments = new PieSegmentCollection();

    /**
     * Copied from the layout state in updateLayoutPassData, then copied into the render pass data
     * on rebuild; subclasses also read it directly when drawing labels.
     */
    protected final PointF center = new PointF();

    /**
     * Moves per-segment listeners when segments enter or leave the collection: the attachTo
     * override ends in attachSegment and detach ends in detachSegment, through the helper methods
     * below as they are named.
     */
    private final CollectionPropertyHelper<IPieSegment> segmentsPropertyHelper = new CollectionPropertyHelper<IPieSegment>(this, 2)
    {
        @Override
        protected void attachTo(IPieSegment item, IServiceContainer parentDataSeriesServices)
        {
            detachSegmentItemFrom(item, parentDataSeriesServices);
        }

        @Override
        protected void detach(IPieSegment item)
        {
            removeSegmentItem(item);
        }

        protected void removeSegmentItem(IPieSegment item)
        {
            detachSegment(item);
        }

        protected void detachSegmentItemFrom(IPieSegment item, IServiceContainer parentDataSeriesServices)
        {
            attachSegment(item);
        }

        // The flag is set before the base call, so any redraw the base call triggers already sees
        // that the render pass data needs a rebuild.
        @Override
        protected void invalidatePropertyHolder()
        {
            renderPassDataDirty = true;
            super.invalidatePropertyHolder();
        }
    };

    /**
     * Fires when a segment's selection flag changes; it updates the series' own selected state,
     * keeps selectedSegments in step, and forces a rebuild because each render pass segment stores
     * its isSelected.
     */
    private final PieSegmentChangeListener selectedChangeListener = new PieSegmentChangeListener()
    {
        @Override
        public void onPieSegmentChanged(IPieSegment segment)
        {
            // The list still holds its state from before this change, so the current segment's
            // flag is OR-ed in to count a segment that has just been selected.
            setIsSelected(ListUtil.any(selectedSegments, isSelectedPredicate) || segment.getIsSelected());

            if (segment.getIsSelected())
            {
                selectedSegments.add(segment);
            }
            else
            {
                selectedSegments.remove(segment);
            }

            renderPassDataDirty = true;
            invalidateElement();
        }
    };

    /**
     * Any other segment change, such as value or style, invalidates the cached angles and styles,
     * so the data is rebuilt on the next draw.
     */
    private final PieSegmentChangeListener segmentChangeListener = new PieSegmentChangeListener()
    {
        @Override
        public void onPieSegmentChanged(IPieSegment segment)
        {
            renderPassDataDirty = true;
            invalidateElement();
        }
    };

    /**
     * Used with ListUtil.any to test whether any segment in selectedSegments is currently
     * selected.
     */
    private final Predicate<IPieSegment> isSelectedPredicate = new Predicate<IPieSegment>()
    {

        @Override
        public boolean select(IPieSegment item)
        {
            return isSegmentSelected(item);
        }

        public boolean isSegmentSelected(IPieSegment segment)
        {
            return segment.getIsSelected();
        }
    };

    /**
     * Both arguments are kept for the life of the series; subclasses pair a render pass data type
     * with the hit provider that reads it.
     */
    protected PieDonutRenderableSeriesBase(IPieDonutRenderPassData currentRenderPassData, IPieChartHitProvider hitProvider)
    {
        this.currentRenderPassData = currentRenderPassData;

        this.hitProvider = hitProvider;

        // Registering itself lets attached helpers look the series up through the service
        // container.
        services.registerService(IPieRenderableSeries.class, this);

        // Going through the setter from a null field passes an empty collection to the segments
        // helper, so segments added later get their listeners attached.
        setSegmentsCollection(new PieSegmentCollection());

        // The parent surface is still null here, so the invalidateElement calls made by these
        // setters have no effect.
        setSeriesInfoProvider(new DefaultPieChartSeriesInfoProvider());
        setSeriesAnimator(new PieDonutSeriesSweepAnimator());
        setPieSegmentLabelFormatter(new DefaultPieSegmentLabelFormatter());

        this.selectedSegments.addObserver(new ICollectionObserver<IPieSegment>()
        {
            @Override
            public void onCollectionChanged(ObservableCollection<IPieSegment> sender, CollectionChangedEventArgs<IPieSegment> args) throws Exception
            {
                // Passes each change to the selected list to the chart listener service under the
                // identifier 3, as the code has it.
                PieDonutRenderableSeriesBase.this.services.getService(IChartListenerService.class).onCollectionChanged(3, args);
            }
        });

        // The license check runs here so licenseValid is set before any draw; attachTo repeats it.
        new LicenseValidator().validate(this);
    }

    @Override
    public final boolean getDrawLabels()
    {
        return drawLabelsProperty.getValue();
    }

    @Override
    public final void setDrawLabels(boolean drawLabels)
    {
        drawLabelsProperty.setStrongValue(drawLabels);
    }

    @Override
    public final float getStartAngle()
    {
        return startAngleProperty.getValue();
    }

    @Override
    public final void setStartAngle(float startAngle)
    {
        startAngleProperty.setStrongValue(startAngle);
    }

    @Override
    public final float getHeight()
    {
        return heightProperty.getValue();
    }

    @Override
    public final void setHeight(float height)
    {
        heightProperty.setStrongValue(height);
    }

    @Override
    public final float getSelectedSegmentOffset()
    {
        return selectedSegmentOffsetProperty.getValue();
    }

    @Override
    public final void setSelectedSegmentOffset(float selectedSegmentOffset)
    {
        selectedSegmentOffsetProperty.setStrongValue(selectedSegmentOffset);
    }

    @Override
    public final SizingMode getHeightSizingMode()
    {
        return heightSizingModeProperty.getValue();
    }

    @Override
    public final void setHeightSizingMode(SizingMode heightSizingMode)
    {
        heightSizingModeProperty.setStrongValue(heightSizingMode);
    }

    @Override
    public final float getSegmentSpacing()
    {
        return segmentSpacingProperty.getValue();
    }

    @Override
    public final void setSegmentSpacing(float segmentSpacing)
    {
        segmentSpacingProperty.setStrongValue(segmentSpacing);
    }

    @Override
    public final float getScale()
    {
        return scaleProperty.getValue();
    }

    @Override
    public final void setScale(float scale)
    {
        scaleProperty.setStrongValue(scale);
    }

    @Override
    public final String getSeriesName()
    {
        return seriesNameProperty.getValue();
    }

    @Override
    public final void setSeriesName(String seriesName)
    {
        seriesNameProperty.setStrongValue(seriesName);
    }

    private PieSegmentCollection segmentsCollection;

    @Override
    public final PieSegmentCollection getSegmentsCollection()
    {
        return segmentsCollection;
    }

    @Override
    public final PieSegmentCollection getSelectedSegmentsCollection()
    {
        return selectedSegments;
    }

    /**
     * Passing the collection that is already set returns early; otherwise the helper receives the
     * old and new collections so it can move the segment listeners across.
     */
    public final void setSegmentsCollection(PieSegmentCollection segmentsCollection)
    {
        PieSegmentCollection oldVal = this.segmentsCollection;
        if (oldVal == segmentsCollection)
        {
            return;
        }

        this.segmentsCollection = segmentsCollection;

        segmentsPropertyHelper.onCollectionDrasticallyChanged(oldVal, this.segmentsCollection);
    }

    @Override
    public final boolean hasSegments()
    {
        // Handles a null collection as well as an empty one, so the checks that depend on it
        // simply report false.
        return segmentsCollection != null && segmentsCollection.size() > 0;
    }

    private IPieSeriesInfoProvider seriesInfoProvider;

    @Override
    public final IPieSeriesInfoProvider getSeriesInfoProvider()
    {
        return seriesInfoProvider;
    }

    /**
     * Same instance returns early; otherwise the old provider is detached before the new one is
     * attached, so only one provider is bound to the series at a time.
     */
    @Override
    public final void setSeriesInfoProvider(IPieSeriesInfoProvider seriesInfoProvider)
    {
        IPieSeriesInfoProvider oldVal = this.seriesInfoProvider;
        if (oldVal == seriesInfoProvider)
        {
            return;
        }

        AttachableHelper.tryDetachFrom(this, oldVal);

        this.seriesInfoProvider = seriesInfoProvider;

        AttachableHelper.tryAttachTo(this, seriesInfoProvider);

        invalidateElement();
    }

    private IPieSegmentLabelFormatter pieSegmentLabelFormatter;

    @Override
    public final IPieSegmentLabelFormatter getPieSegmentLabelFormatter()
    {
        return this.pieSegmentLabelFormatter;
    }

    @Override
    public void setPieSegmentLabelFormatter(IPieSegmentLabelFormatter labelFormatter)
    {
        IPieSegmentLabelFormatter oldVal = this.pieSegmentLabelFormatter;
        if (oldVal == labelFormatter)
        {
            return;
        }

        AttachableHelper.tryDetachFrom(this, oldVal);

        this.pieSegmentLabelFormatter = labelFormatter;

        AttachableHelper.tryAttachTo(this, this.pieSegmentLabelFormatter);

        invalidateElement();
    }

    protected final ISeriesAnimator getSeriesAnimator()
    {
        return seriesAnimator;
    }

    protected final void setSeriesAnimator(ISeriesAnimator seriesAnimator)
    {
        // Unlike the info provider and label formatter, the animator may not be null, because
        // animate calls it without a check.
        Guard.notNull(seriesAnimator, "SeriesAnimator should not be null.");

        ISeriesAnimator oldVal = this.seriesAnimator;
        if (oldVal == seriesAnimator)
        {
            return;
        }

        AttachableHelper.tryDetachFrom(this, oldVal);

        this.seriesAnimator = seriesAnimator;

        AttachableHelper.tryAttachTo(this, this.seriesAnimator);

        invalidateElement();
    }

    @Override
    public void invalidateElement()
    {
        if (parentSurface != null)
        {
            parentSurface.invalidateElement();
        }
    }

    @Override
    public void invalidateLayout()
    {
        if (parentSurface != null)
        {
            parentSurface.invalidateLayout();
        }
    }

    @Override
    public final Context getContext()
    {
        return parentSurface != null ? parentSurface.getContext() : null;
    }

    @Override
    public final ISciPieChartSurface getParentSurface()
    {
        return parentSurface;
    }

    @Override
    public final IPieDonutRenderPassData getCurrentRenderPassData()
    {
        return currentRenderPassData;
    }

    /**
     * Order matters: the license is checked, the base attach runs, and the parent surface is then
     * fetched, because theming and the attachable helpers below rely on it.
     */
    @Override
    public void attachTo(IServiceContainer services)
    {
        new LicenseValidator().validate(this);

        super.attachTo(services);

        parentSurface = services.getService(ISciPieChartSurface.class);

        // The theme provider may be null, in which case segments keep their current styles.
        IThemeProvider themeProvider = ThemeManager.getThemeProvider(parentSurface.getTheme());
        if (themeProvider != null)
        {
            applyThemeProvider(themeProvider);
        }

        // Helpers are attached only after the parent surface exists, so they can reach it through
        // the series.
        AttachableHelper.tryAttachTo(this, seriesAnimator);
        AttachableHelper.tryAttachTo(this, seriesInfoProvider);
        AttachableHelper.tryAttachTo(this, hitProvider);
        AttachableHelper.tryAttachTo(this, pieSegmentLabelFormatter);

        // Cached data from any earlier parent is dropped, and the dirty flag forces a full rebuild
        // on the first draw.
        disposeCachedData();
        renderPassDataDirty = true;
    }

    /**
     * Detaches helpers in the reverse of attachTo's order, then drops the parent surface so later
     * invalidation requests are ignored.
     */
    @Override
    public void detach()
    {
        AttachableHelper.tryDetachFrom(this, pieSegmentLabelFormatter);
        AttachableHelper.tryDetachFrom(this, hitProvider);
        AttachableHelper.tryDetachFrom(this, seriesInfoProvider);
        AttachableHelper.tryDetachFrom(this, seriesAnimator);

        parentSurface = null;

        super.detach();

        disposeCachedData();
    }

    protected void disposeCachedData()
    {
        currentRenderPassData.dispose();
    }

    /**
     * Applies the theme to each segment in turn; the series holds no theme state of its own.
     */
    @Override
    public void applyThemeProvider(IThemeProvider themeProvider)
    {
        int segmentCount = segmentsCollection.size();
        for (int i = 0; i < segmentCount; i++)
        {
            segmentsCollection.get(i).applyThemeProvider(themeProvider);
        }
    }

    /**
     * Adds this series' height to the radius in the shared layout state and keeps the total, so
     * each series that updates the same state pushes its radius further out. For example, Relative
     * height 1 with 150 pixels per relative unit and an incoming radius of 0 gives 150; with
     * Absolute sizing the same height adds only 1 pixel.
     */
    @Override
    public void updateLayoutPassData(PieChartLayoutState pieChartLayoutState)
    {
        center.set(pieChartLayoutState.center);

        final float height = getHeight();
        final SizingMode sizingMode = getHeightSizingMode();

        float h = height;

        if (sizingMode == SizingMode.Relative)
        {
            final float pixelToValue = pieChartLayoutState.pixelPerRelativeUnit;
            h = height * pixelToValue;
        }

        pieChartLayoutState.outerRadius = pieChartLayoutState.outerRadius + h;

        this.outerRadius = pieChartLayoutState.outerRadius;

        // Center and radius are both stored in the render pass data, so they must be rebuilt.
        renderPassDataDirty = true;
    }

    /**
     * Rebuilds first even when the series will not draw, so the data stays current for hit tests;
     * drawing then needs valid data, visible segments and a valid license.
     */
    @Override
    public final void onDraw(Canvas canvas)
    {
        updateRenderPassDataIfRequired();

        if (isValidForDrawing() && isLicensed())
        {
            internalDraw(canvas, currentRenderPassData);
        }
    }

    protected abstract void internalDraw(Canvas canvas, IPieDonutRenderPassData renderPassData);

    @Override
    public void animate(long duration)
    {
        animate(duration, new LinearInterpolator());
    }

    /**
     * Any running animation is cancelled before a new one starts, so two animations never drive
     * the animator at once.
     */
    @Override
    public void animate(long duration, TimeInterpolator interpolator)
    {
        seriesAnimator.cancelAnimation();
        seriesAnimator.animate(duration, interpolator);
    }

    @Override
    public boolean isValidForUpdate()
    {
        return hasSegments() && getIsVisible();
    }

    /**
     * Data validity is checked first; isValidForUpdate then adds the need for a non-empty segment
     * list and a visible series.
     */
    @Override
    public boolean isValidForDrawing()
    {
        return currentRenderPassData.isValid() && isValidForUpdate();
    }

    private boolean isLicensed()
    {
        return licenseValid;
    }

    /**
     * Rebuilds the render pass data in place under its write lock. If internalUpdateRenderPassData
     * throws, the lock is still released but the flag stays set, so the next draw tries again.
     */
    private void updateRenderPassDataIfRequired()
    {
        if (!isUpdateOfRenderPassDataRequired())
        {
            return;
        }

        final IReadWriteLock lock = currentRenderPassData.getLock();
        lock.writeLock();
        try
        {
            // The data is cleared first because internalUpdateRenderPassData appends segments
            // rather than replacing them.
            currentRenderPassData.clear();

            currentRenderPassData.onBeginDataUpdate();

            internalUpdateRenderPassData(currentRenderPassData);

            currentRenderPassData.onEndDataUpdate();
        }
        finally
        {
            lock.writeUnlock();
        }
        renderPassDataDirty = false;
    }

    protected boolean isUpdateOfRenderPassDataRequired()
    {
        return renderPassDataDirty;
    }

    /**
     * Sums segment values to find degrees per unit of value, then lays segments end to end from
     * the start angle. Values 1, 2, 1 give a sum of 4 and 90 degrees per unit; with start angle 0
     * and scale 1, the segments start at 0, 90 and 270 and sweep 90, 180 and 90. A zero sum makes
     * the ratio infinite in floating-point arithmetic.
     */
    protected void internalUpdateRenderPassData(IPieDonutRenderPassData renderPassDataToUpdate)
    {
        // The cast requires the render pass data given to the constructor to extend
        // PieDonutRenderPassDataBase.
        final PieDonutRenderPassDataBase renderPassData = (PieDonutRenderPassDataBase) renderPassDataToUpdate;

        final PieSegmentCollection segmentsCollection = getSegmentsCollection();

        // The segment collection's read lock keeps the values steady between the sum and the
        // per-segment loop, so the angles always add up consistently.
        ReadWriteLock lock = segmentsCollection.lock;
        lock.readLock();
        try
        {
            double sum = 0;
            for (int i = 0; i < segmentsCollection.size(); i++)
            {
                sum += segmentsCollection.get(i).getValue();
            }

            renderPassData.degreesPerValue = (float) (DEGREE_IN_CIRCLE / sum);
            renderPassData.startAngle = getStartAngle();
            renderPassData.center.set(center);
            renderPassData.outerRadius = outerRadius;
            renderPassData.segmentSpacing = getSegmentSpacing();

            float startAngle = renderPassData.startAngle;

            final ArrayList<PieSegmentRenderPassData> segmentsToRender = renderPassData.segments;
            final int count = segmentsCollection.size();
            for (int i = 0; i < count; i++)
            {
                final IPieSegment segment = segmentsCollection.get(i);
                // Scale shrinks each angle but not degreesPerValue, so with scale below 1 the
                // segments together cover less than a full circle.
                final float segmentAngle = (float) (segment.getValue() * renderPassData.degreesPerValue) * getScale();
                final PieSegmentRenderPassData renderPassSegment = new PieSegmentRenderPassData();
                renderPassSegment.startAngle = startAngle;
                renderPassSegment.segmentAngle = segmentAngle;
                renderPassSegment.titleStyle = segment.getTitleStyle();
                renderPassSegment.strokeStyle = segment.getStrokeStyle();
                renderPassSegment.fillStyle = segment.getFillStyle();
                renderPassSegment.isSelected = segment.getIsSelected();
                // The label formatter is called for every segment, so it must be set whenever
                // segments exist.
                renderPassSegment.formattedLabel = this.pieSegmentLabelFormatter.formatLabel(segment);

                segmentsToRender.add(renderPassSegment);

                // Each segment begins where the previous one ended, after scaling.
                startAngle += segmentAngle;
            }
        }
        finally
        {
            lock.readUnlock();
        }
    }


    /**
     * Leaves the result cleared when there are no segments or the data is invalid; otherwise the
     * hit provider fills it under the read lock, so a rebuild cannot run during the test.
     */
    @Override
    public final void hitTest(PieHitTestInfo hitTestResult, float x, float y)
    {
        Guard.notNull(hitTestResult, "hitTestResult");

        hitTestResult.clear();

        if (!hasSegments())
        {
            return;
        }

        IReadWriteLock lock = currentRenderPassData.getLock();
        lock.readLock();
        try
        {
            if (currentRenderPassData.isValid())
            {
                hitProvider.update(hitTestResult, x, y);
            }
        }
        finally
        {
            lock.readUnlock();
        }
    }

    /**
     * Removes both listeners and drops the segment from the selected list, so a removed segment no
     * longer affects the series' selection.
     */
    private void detachSegment(IPieSegment segment)
    {
        segment.removeIsSelectedChangeListener(selectedChangeListener);
        segment.removeChangeListener(segmentChangeListener);

        selectedSegments.remove(segment);
    }

    /**
     * Each listener is removed before it is added, so attaching the same segment twice still
     * leaves exactly one registration of each.
     */
    private void attachSegment(IPieSegment segment)
    {
        segment.removeIsSelectedChangeListener(selectedChangeListener);
        segment.addIsSelectedChangeListener(selectedChangeListener);

        segment.removeChangeListener(segmentChangeListener);
        segment.addChangeListener(segmentChangeListener);

        // A segment that was already selected when it was added is recorded straight away, because
        // its listener only reports later changes.
        if (segment.getIsSelected() && !selectedSegments.contains(segment))
        {
            selectedSegments.add(segment);
        }
    }

    /**
     * Reports the license state by writing licenseValid on the series it is given; targets of
     * other types are ignored.
     */
    private static final class LicenseValidator extends Credentials implements ILicenseProvider
    {
        @Override
        public void validate(Object target)
        {
            if (target instanceof PieDonutRenderableSeriesBase)
            {
                PieDonutRenderableSeriesBase series = ((PieDonutRenderableSeriesBase) target);
                series.licenseValid = isLicenseValid() && hasFeature(FEATURE_2D);
            }
        }
    }
}
