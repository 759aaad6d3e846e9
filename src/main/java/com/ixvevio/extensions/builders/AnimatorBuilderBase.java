/*
 * Builds Android Animators that animate one renderable series through a fluent, self-typed builder
 * chain. The base class holds the settings shared by every builder (values, duration, start delay,
 * interpolator, type evaluator), and the setters write those fields and return the concrete
 * builder. Each series family has a nested builder that picks a render-pass-data transformation
 * matching its data class, while the opacity builder animates without one. build() hands the
 * collected settings to AnimationsHelper. start() suspends the series' updates, builds the
 * animator, releases the suspension when the animation begins, and posts the actual start to the
 * UI thread.
 */
package com.ixvevio.extensions.builders;

import android.animation.Animator;
import android.animation.FloatEvaluator;
import android.animation.TimeInterpolator;
import android.animation.TypeEvaluator;
import android.view.animation.LinearInterpolator;

import com.ixvevio.charting.visuals.animations.AnimationsHelper;
import com.ixvevio.charting.visuals.animations.IRenderPassDataTransformation;
import com.ixvevio.charting.visuals.animations.ScaleHlTransformation;
import com.ixvevio.charting.visuals.animations.ScaleOhlcTransformation;
import com.ixvevio.charting.visuals.animations.ScaleStackedXyTransformation;
import com.ixvevio.charting.visuals.animations.ScaleXyTransformation;
import com.ixvevio.charting.visuals.animations.ScaleXyyTransformation;
import com.ixvevio.charting.visuals.animations.ScaleXyzTransformation;
import com.ixvevio.charting.visuals.animations.SweepXyTransformation;
import com.ixvevio.charting.visuals.animations.SweepXyyTransformation;
import com.ixvevio.charting.visuals.animations.TranslateHlTransformation;
import com.ixvevio.charting.visuals.animations.TranslateOhlcTransformation;
import com.ixvevio.charting.visuals.animations.TranslateStackedXyTransformation;
import com.ixvevio.charting.visuals.animations.TranslateXTransformation;
import com.ixvevio.charting.visuals.animations.TranslateXyTransformation;
import com.ixvevio.charting.visuals.animations.TranslateXyyTransformation;
import com.ixvevio.charting.visuals.animations.WaveHlTransformation;
import com.ixvevio.charting.visuals.animations.WaveOhlcTransformation;
import com.ixvevio.charting.visuals.animations.WaveStackedXyTransformation;
import com.ixvevio.charting.visuals.animations.WaveXyTransformation;
import com.ixvevio.charting.visuals.animations.WaveXyyTransformation;
import com.ixvevio.charting.visuals.renderableSeries.FastFixedErrorBarsRenderableSeries;
import com.ixvevio.charting.visuals.renderableSeries.HlRenderableSeriesBase;
import com.ixvevio.charting.visuals.renderableSeries.IRenderableSeries;
import com.ixvevio.charting.visuals.renderableSeries.OhlcRenderableSeriesBase;
import com.ixvevio.charting.visuals.renderableSeries.XyRenderableSeriesBase;
import com.ixvevio.charting.visuals.renderableSeries.XyyRenderableSeriesBase;
import com.ixvevio.charting.visuals.renderableSeries.XyzRenderableSeriesBase;
import com.ixvevio.charting.visuals.renderableSeries.data.HlRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.data.OhlcRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.data.StackedSeriesRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.data.XSeriesRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.data.XyRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.data.XyyRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.data.XyzRenderPassData;
import com.ixvevio.core.framework.IUpdateSuspender;
import com.ixvevio.core.utility.Dispatcher;

/**
 * TBuilder is the concrete builder type itself, so setters declared here return the subclass and a
 * chain such as withDuration(500).withSweepTransformation() still compiles, because the second
 * call is declared only on the subclass.
 */
public abstract class AnimatorBuilderBase<TBuilder extends AnimatorBuilderBase<TBuilder>>
{
    /**
     * Target series; final and set only in the constructor, it is both suspended in start() and
     * passed to AnimationsHelper in build().
     */
    final IRenderableSeries renderableSeries;
    /**
     * Default animated range from 0 to 1; withValues replaces the array reference as given, so any
     * length, including empty, reaches AnimationsHelper unchanged.
     */
    float[] values = new float[] {0, 1};
    /**
     * Default duration handed to AnimationsHelper as is; startDelay below defaults to no delay.
     */
    long duration = 1000L;
    long startDelay = 0L;
    /**
     * Each builder gets its own LinearInterpolator instance unless withInterpolator swaps it.
     */
    TimeInterpolator interpolator = new LinearInterpolator();
    /**
     * Evaluator used between the values entries, FloatEvaluator by default; typed on Number so it
     * accepts the float values.
     */
    TypeEvaluator<Number> typeEvaluator = new FloatEvaluator();

    public AnimatorBuilderBase(IRenderableSeries renderableSeries)
    {
        this.renderableSeries = renderableSeries;
    }

    /**
     * Every concrete builder returns this here; the setters rely on it to return the subclass type
     * without an unchecked cast.
     */
    protected abstract TBuilder getThis();

    /**
     * Setters do no validation and may be called in any order or repeatedly; the last call wins,
     * and settings are read only when build() runs.
     */
    public final TBuilder withDuration(long duration)
    {
        this.duration = duration;
        return getThis();
    }

    public final TBuilder withStartDelay(long startDelay)
    {
        this.startDelay = startDelay;
        return getThis();
    }

    public final TBuilder withInterpolator(TimeInterpolator interpolator)
    {
        this.interpolator = interpolator;
        return getThis();
    }

    public final TBuilder withTypeEvaluator(TypeEvaluator<Number> typeEvaluator)
    {
        this.typeEvaluator = typeEvaluator;
        return getThis();
    }

    /**
     * Varargs, so withValues() with no arguments stores an empty array and withValues(1f) a
     * single-element one.
     */
    public final TBuilder withValues(float... values)
    {
        this.values = values;
        return getThis();
    }

    /**
     * Each subclass turns the collected fields into an Animator; called by start(), or directly
     * when the caller wants to run the Animator itself.
     */
    public abstract Animator build();

    /**
     * Order matters: updates are suspended before build(), so the series stays suspended from this
     * call until the animator actually starts on the UI thread.
     */
    public void start()
    {
        final IUpdateSuspender suspender = renderableSeries.suspendUpdates();
        // Built on the calling thread; only cancel() and start() are deferred to the UI thread.
        final Animator animator = build();

        animator.addListener(new Animator.AnimatorListener()
        {
            @Override
            public void onAnimationStart(Animator animation)
            {
                // Releasing the suspension at animation start lets the series redraw with the
                // transformation already applied from the first frame; end, cancel and repeat need
                // no action.
                suspender.dispose();
            }

            @Override
            public void onAnimationEnd(Animator animation)
            {

            }

            @Override
            public void onAnimationCancel(Animator animation)
            {

            }

            @Override
            public void onAnimationRepeat(Animator animation)
            {

            }

        });

        // Animator start and cancel are posted to the UI thread, so start() may be called from any
        // thread and returns before the animation begins.
        Dispatcher.postOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                // Cancelling first stops a run of this same Animator that is still going, so the
                // following start() begins from the first value.
                animator.cancel();
                animator.start();
            }
        });
    }

    /**
     * Maps each transformation kind to the Xy variant over XyRenderPassData; the constructor is
     * package-private, so instances come from code in this package.
     */
    public static class XyAnimatorBuilder
            extends RenderPassDataAnimatorBuilder<XyAnimatorBuilder>
    {
        XyAnimatorBuilder(XyRenderableSeriesBase renderableSeries)
        {
            super(renderableSeries);
        }

        @Override
        public XyAnimatorBuilder withScaleTransformation(double zeroLine)
        {
            transformation = new ScaleXyTransformation<>(XyRenderPassData.class, zeroLine);
            return this;
        }

        @Override
        public XyAnimatorBuilder withWaveTransformation(double zeroLine, float durationOfStepData)
        {
            transformation = new WaveXyTransformation<>(XyRenderPassData.class, zeroLine, durationOfStepData);
            return this;
        }

        @Override
        public XyAnimatorBuilder withSweepTransformation()
        {
            transformation = new SweepXyTransformation<>(XyRenderPassData.class);
            return this;
        }

        @Override
        public XyAnimatorBuilder withTranslateYTransformation(float offset)
        {
            transformation = new TranslateXyTransformation<>(XyRenderPassData.class, offset);
            return this;
        }

        @Override
        protected XyAnimatorBuilder getThis()
        {
            return this;
        }
    }

    /**
     * Same pattern as the Xy builder, but every transformation uses the Xyy classes and
     * XyyRenderPassData.
     */
    public static class XyyAnimatorBuilder
            extends RenderPassDataAnimatorBuilder<XyyAnimatorBuilder>
    {
        XyyAnimatorBuilder(XyyRenderableSeriesBase renderableSeries)
        {
            super(renderableSeries);
        }

        @Override
        public XyyAnimatorBuilder withScaleTransformation(double zeroLine)
        {
            transformation = new ScaleXyyTransformation<>(XyyRenderPassData.class, zeroLine);
            return this;
        }

        @Override
        public XyyAnimatorBuilder withWaveTransformation(double zeroLine, float durationOfStepData)
        {
            transformation = new WaveXyyTransformation<>(XyyRenderPassData.class, zeroLine, durationOfStepData);
            return this;
        }

        @Override
        public XyyAnimatorBuilder withSweepTransformation()
        {
            transformation = new SweepXyyTransformation<>(XyyRenderPassData.class);
            return this;
        }

        @Override
        public XyyAnimatorBuilder withTranslateYTransformation(float offset)
        {
            transformation = new TranslateXyyTransformation<>(XyyRenderPassData.class, offset);
            return this;
        }

        @Override
        protected XyyAnimatorBuilder getThis()
        {
            return this;
        }
    }

    /**
     * Scale has an Xyz-specific class, while wave, sweep and translate-Y reuse the Xy
     * transformation classes, parameterized here with XyzRenderPassData.
     */
    public static class XyzAnimatorBuilder
            extends RenderPassDataAnimatorBuilder<XyzAnimatorBuilder>
    {
        XyzAnimatorBuilder(XyzRenderableSeriesBase renderableSeries)
        {
            super(renderableSeries);
        }

        @Override
        public XyzAnimatorBuilder withScaleTransformation(double zeroLine)
        {
            transformation = new ScaleXyzTransformation<>(XyzRenderPassData.class, zeroLine);
            return this;
        }

        @Override
        public XyzAnimatorBuilder withWaveTransformation(double zeroLine, float durationOfStepData)
        {
            transformation = new WaveXyTransformation<>(XyzRenderPassData.class, zeroLine, durationOfStepData);
            return this;
        }

        @Override
        public XyzAnimatorBuilder withSweepTransformation()
        {
            transformation = new SweepXyTransformation<>(XyzRenderPassData.class);
            return this;
        }

        @Override
        public XyzAnimatorBuilder withTranslateYTransformation(float offset)
        {
            transformation = new TranslateXyTransformation<>(XyzRenderPassData.class, offset);
            return this;
        }

        @Override
        protected XyzAnimatorBuilder getThis()
        {
            return this;
        }
    }

    /**
     * High-low series support scale, wave and translate-Y through the Hl classes; sweep is
     * rejected.
     */
    public static class HlAnimatorBuilder
            extends RenderPassDataAnimatorBuilder<HlAnimatorBuilder>
    {
        HlAnimatorBuilder(HlRenderableSeriesBase renderableSeries)
        {
            super(renderableSeries);
        }

        @Override
        public HlAnimatorBuilder withScaleTransformation(double zeroLine)
        {
            transformation = new ScaleHlTransformation<>(HlRenderPassData.class, zeroLine);
            return this;
        }

        @Override
        public HlAnimatorBuilder withWaveTransformation(double zeroLine, float durationOfStepData)
        {
            transformation = new WaveHlTransformation<>(HlRenderPassData.class, zeroLine, durationOfStepData);
            return this;
        }

        /**
         * Throws at the point of the call, so a chain that includes withSweepTransformation never
         * reaches build() or start() for this builder.
         */
        @Override
        public HlAnimatorBuilder withSweepTransformation()
        {
            throw new UnsupportedOperationException("Sweep transformation isn't supported with " +
                    "HlRenderableSeriesBase and inheritors");
        }

        @Override
        public HlAnimatorBuilder withTranslateYTransformation(float offset)
        {
            transformation = new TranslateHlTransformation<>(HlRenderPassData.class, offset);
            return this;
        }

        @Override
        protected HlAnimatorBuilder getThis()
        {
            return this;
        }
    }

    /**
     * Fixed error bars use the Hl transformations over HlRenderPassData, and unlike the Hl builder
     * they accept sweep, through SweepXyTransformation over HlRenderPassData.
     */
    public static class FixedErrorBarsAnimatorBuilder
            extends RenderPassDataAnimatorBuilder<FixedErrorBarsAnimatorBuilder>
    {
        FixedErrorBarsAnimatorBuilder(FastFixedErrorBarsRenderableSeries renderableSeries)
        {
            super(renderableSeries);
        }

        @Override
        public FixedErrorBarsAnimatorBuilder withScaleTransformation(double zeroLine)
        {
            transformation = new ScaleHlTransformation<>(HlRenderPassData.class, zeroLine);
            return this;
        }

        @Override
        public FixedErrorBarsAnimatorBuilder withWaveTransformation(double zeroLine, float durationOfStepData)
        {
            transformation = new WaveHlTransformation<>(HlRenderPassData.class, zeroLine, durationOfStepData);
            return this;
        }

        @Override
        public FixedErrorBarsAnimatorBuilder withSweepTransformation()
        {
            transformation = new SweepXyTransformation<>(HlRenderPassData.class);
            return this;
        }

        @Override
        public FixedErrorBarsAnimatorBuilder withTranslateYTransformation(float offset)
        {
            transformation = new TranslateHlTransformation<>(HlRenderPassData.class, offset);
            return this;
        }

        @Override
        protected FixedErrorBarsAnimatorBuilder getThis()
        {
            return this;
        }
    }

    /**
     * OHLC series use the Ohlc transformation classes over OhlcRenderPassData; sweep is rejected
     * like in the Hl builder.
     */
    public static class OhlcAnimatorBuilder
            extends RenderPassDataAnimatorBuilder<OhlcAnimatorBuilder>
    {
        OhlcAnimatorBuilder(OhlcRenderableSeriesBase renderableSeries)
        {
            super(renderableSeries);
        }

        @Override
        public OhlcAnimatorBuilder withScaleTransformation(double zeroLine)
        {
            transformation = new ScaleOhlcTransformation<>(OhlcRenderPassData.class, zeroLine);
            return this;
        }

        @Override
        public OhlcAnimatorBuilder withWaveTransformation(double zeroLine, float durationOfStepData)
        {
            transformation = new WaveOhlcTransformation<>(OhlcRenderPassData.class, zeroLine, durationOfStepData);
            return this;
        }

        /**
         * No sweep variant is created for OHLC data; the exception is raised immediately.
         */
        @Override
        public OhlcAnimatorBuilder withSweepTransformation()
        {
            throw new UnsupportedOperationException("Sweep transformation isn't supported with " +
                    "OhlcRenderableSeriesBase and inheritors");
        }

        @Override
        public OhlcAnimatorBuilder withTranslateYTransformation(float offset)
        {
            transformation = new TranslateOhlcTransformation<>(OhlcRenderPassData.class, offset);
            return this;
        }

        @Override
        protected OhlcAnimatorBuilder getThis()
        {
            return this;
        }
    }

    /**
     * Accepts any IRenderableSeries rather than a specific base class; all transformations use
     * StackedSeriesRenderPassData.
     */
    public static class StackedXyAnimatorBuilder
            extends RenderPassDataAnimatorBuilder<StackedXyAnimatorBuilder>
    {
        StackedXyAnimatorBuilder(IRenderableSeries renderableSeries)
        {
            super(renderableSeries);
        }

        @Override
        public StackedXyAnimatorBuilder withScaleTransformation(double zeroLine)
        {
            transformation = new ScaleStackedXyTransformation<>(StackedSeriesRenderPassData.class, zeroLine);
            return this;
        }

        @Override
        public StackedXyAnimatorBuilder withWaveTransformation(double zeroLine, float durationOfStepData)
        {
            transformation = new WaveStackedXyTransformation<>(StackedSeriesRenderPassData.class,
                    zeroLine, durationOfStepData);
            return this;
        }

        @Override
        public StackedXyAnimatorBuilder withSweepTransformation()
        {
            // Stacked series reject sweep in the same way as the Hl and OHLC builders.
            throw new UnsupportedOperationException("Sweep transformation isn't supported with " +
                    "Stacked Series and inheritors");
        }

        @Override
        public StackedXyAnimatorBuilder withTranslateYTransformation(float offset)
        {
            transformation = new TranslateStackedXyTransformation<>(StackedSeriesRenderPassData.class, offset);
            return this;
        }

        @Override
        protected StackedXyAnimatorBuilder getThis()
        {
            return this;
        }
    }

    /**
     * Extends the base class directly, so no transformation methods exist; only the shared
     * settings feed the animator.
     */
    public static class OpacityAnimatorBuilder
            extends AnimatorBuilderBase<OpacityAnimatorBuilder>
    {
        OpacityAnimatorBuilder(IRenderableSeries renderableSeries)
        {
            super(renderableSeries);
        }

        @Override
        protected OpacityAnimatorBuilder getThis()
        {
            return this;
        }

        @Override
        public Animator build()
        {
            // Uses createOpacityAnimator instead of createAnimator, passing the same shared
            // settings but no transformation.
            return AnimationsHelper.createOpacityAnimator(renderableSeries, duration, startDelay, interpolator, typeEvaluator, values);
        }
    }

    /**
     * Holds the chosen render-pass-data transformation and adds default-argument overloads that
     * forward to the abstract per-family methods.
     */
    public abstract static class RenderPassDataAnimatorBuilder<TBuilder extends AnimatorBuilderBase<TBuilder>>
            extends AnimatorBuilderBase<TBuilder>
    {
        /**
         * Null until one of the with...Transformation methods runs; each call overwrites it, so
         * only the last chosen transformation reaches build().
         */
        IRenderPassDataTransformation transformation;

        RenderPassDataAnimatorBuilder(IRenderableSeries renderableSeries)
        {
            super(renderableSeries);
        }

        /**
         * Defaults the zero line to 0, so withScaleTransformation() equals
         * withScaleTransformation(0).
         */
        public final TBuilder withScaleTransformation()
        {
            return withScaleTransformation(0);
        }

        public final TBuilder withWaveTransformation()
        {
            return withWaveTransformation(0, 0.5f);
        }

        public final TBuilder withWaveTransformation(double zeroLine)
        {
            return withWaveTransformation(zeroLine, 0.5f);
        }

        /**
         * Keeps the zero line at 0 and forwards the given step duration.
         */
        public final TBuilder withWaveTransformation(float durationOfStepData)
        {
            return withWaveTransformation(0, durationOfStepData);
        }

        /**
         * Each family supplies its own data-class-specific transformation, or throws where it is
         * not supported.
         */
        public abstract TBuilder withScaleTransformation(double zeroLine);
        public abstract TBuilder withWaveTransformation(double zeroLine, float durationOfStepData);
        public abstract TBuilder withSweepTransformation();
        public abstract TBuilder withTranslateYTransformation(float offset);

        /**
         * Shared by every render-pass builder because it works on XSeriesRenderPassData, so no
         * family overrides it; it returns getThis() because this generic class has no concrete
         * type to return.
         */
        public TBuilder withTranslateXTransformation(float offset)
        {
            transformation = new TranslateXTransformation<>(XSeriesRenderPassData.class, offset);
            return getThis();
        }

        /**
         * Combines the current transformation with the shared settings; calling build() again
         * after changing settings yields an animator with the new values.
         */
        @Override
        public Animator build()
        {
            return AnimationsHelper.createAnimator(renderableSeries, transformation, duration,
                    startDelay, interpolator, typeEvaluator, values);
        }
    }
}
