/*
 * Android view that shows a colour-map gradient bar with minimum, middle and maximum labels, built
 * by inflating either a vertical or a horizontal layout. Setting the colour map rebuilds the bar's
 * background gradient. Setting the minimum, maximum or number format rewrites all three labels,
 * and the middle label shows their mean. Changing orientation re-inflates the children and then
 * reapplies the colour map, the label text and the recorded theme to the new views. The
 * constructors that take attributes read orientation from XML and then apply the default theme.
 */
package com.ixvevio.charting.visuals;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PaintDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvevio.charting.R;
import com.ixvevio.charting.themes.IThemeProvider;
import com.ixvevio.charting.themes.IThemeable;
import com.ixvevio.charting.themes.ThemeManager;
import com.ixvevio.charting.visuals.renderableSeries.ColorMap;
import com.ixvevio.core.framework.SmartProperty;
import com.ixvevio.core.framework.SmartPropertyDouble;
import com.ixvevio.drawing.common.FontStyle;

import java.text.DecimalFormat;
import java.text.Format;

public class IxveVioHeatmapColourMap extends RelativeLayout implements IThemeable
{
    /**
     * Two-decimal label format; for example 3.5 shows as 3.50.
     */
    private static final Format DEFAULT_TEXT_FORMAT = new DecimalFormat("0.00");

    /**
     * Reassigned on every initViews call, because re-inflation replaces the label views.
     */
    private TextView minimumTextView;
    private TextView middleTextView;
    private TextView maximumTextView;

    private View colorMapView;

    private int themeId = ThemeManager.DEFAULT_THEME;
    /**
     * Any value other than LinearLayout.HORIZONTAL selects the vertical layout and a bottom-to-top
     * gradient.
     */
    private int orientation = LinearLayout.VERTICAL;

    /**
     * Rebuilds the bar's background each time the colour map changes.
     */
    protected final SmartProperty<ColorMap> colorMapProperty = new SmartProperty<>(new SmartProperty.IPropertyChangeListener()
    {
        @Override
        public void onPropertyChanged(Object oldValue, Object newValue)
        {
            applyColorMap((ColorMap)newValue);
        }
    });
    /**
     * One listener serves both the double and the object properties, so min, max and format
     * changes all redraw the labels the same way.
     */
    private static class LabelTextUpdater implements SmartProperty.IPropertyChangeListener, SmartPropertyDouble.IPropertyChangeListener {

        private final IxveVioHeatmapColourMap owner;

        public LabelTextUpdater(IxveVioHeatmapColourMap owner) {
            this.owner = owner;
        }

        @Override
        public void onPropertyChanged(Object oldValue, Object newValue) {
            updateLabels();
        }

        @Override
        public void onPropertyChanged(double oldValue, double newValue) {
            updateLabels();
        }

        /**
         * Example: min 0 and max 10 with the default format give the labels 0.00, 10.00 and 5.00
         * for the middle.
         */
        private void updateLabels()
        {
            Format textFormat = owner.getTextFormat();
            double minimum = owner.getMinimum();
            double maximum = owner.getMaximum();

            owner.minimumTextView.setText(textFormat.format(minimum));
            owner.maximumTextView.setText(textFormat.format(maximum));
            owner.middleTextView.setText(textFormat.format( (minimum + maximum) / 2 ));
        }
    }

    /**
     * Must be declared above the properties that use it: field initializers run in order, so a
     * later declaration would hand them null.
     */
    private final LabelTextUpdater changeListener = new LabelTextUpdater(this);

    protected final SmartPropertyDouble maximumProperty = new SmartPropertyDouble(changeListener);
    protected final SmartPropertyDouble minimumProperty = new SmartPropertyDouble(changeListener);
    protected final SmartProperty<Format> textFormatProperty = new SmartProperty<>(changeListener, DEFAULT_TEXT_FORMAT);

    /**
     * With no attributes, no style is read and no theme is applied here.
     */
    public IxveVioHeatmapColourMap(Context context)
    {
        super(context);
        initViews(context);
    }

    public IxveVioHeatmapColourMap(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initViews(context);
        applyStyleAttributes(context, attrs, 0, 0);
    }

    public IxveVioHeatmapColourMap(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        initViews(context);
        applyStyleAttributes(context, attrs, defStyleAttr, 0);
    }

    public IxveVioHeatmapColourMap(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
        applyStyleAttributes(context, attrs, defStyleAttr, defStyleRes);
    }

    private void initViews(Context context)
    {
        // Clears previously inflated children so that re-inflating on an orientation change does
        // not stack two layouts.
        removeAllViews();

        String infService = Context.LAYOUT_INFLATER_SERVICE;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(infService);

        if(orientation != LinearLayout.HORIZONTAL)
        {
            inflater.inflate(R.layout.ixvevio_heatmap_colour_map_vertical_layout, this, true);
        }
        else
        {
            inflater.inflate(R.layout.ixvevio_heatmap_colour_map_horizontal_layout, this, true);
        }

        // Label and bar views are looked up again because the old ones were removed; both layouts
        // must define these ids.
        minimumTextView = (TextView) findViewById(R.id.minimumTextView);
        middleTextView = (TextView) findViewById(R.id.middleTextView);
        maximumTextView = (TextView) findViewById(R.id.maximumTextView);

        colorMapView = findViewById(R.id.colorMapView);

        // Puts the current map onto the newly inflated bar; a null map leaves the bar with no
        // background.
        applyColorMap(colorMapProperty.getValue());
    }

    private void applyColorMap(final ColorMap colorMap)
    {
        Drawable colorMapDrawable = null;

        if(colorMap != null)
        {
            final PaintDrawable paint = new PaintDrawable();

            // The factory builds the gradient only when the drawable is sized, using the actual
            // width and height.
            ShapeDrawable.ShaderFactory shaderFactory;
            if(orientation == LinearLayout.HORIZONTAL)
            {
                shaderFactory = new ShapeDrawable.ShaderFactory()
                {
                    @Override
                    public Shader resize(int width, int height)
                    {
                        // Horizontal bar: the gradient runs left to right across the full width.
                        return new LinearGradient(0, 0, width, 0,
                                colorMap.colors, colorMap.stops,
                                Shader.TileMode.CLAMP);
                    }
                };
            }
            else
            {
                shaderFactory = new ShapeDrawable.ShaderFactory()
                {
                    @Override
                    public Shader resize(int width, int height)
                    {
                        // Vertical bar: the gradient starts at the bottom edge (y = height) and
                        // ends at the top (y = 0).
                        return new LinearGradient(0, height, 0, 0,
                                colorMap.colors, colorMap.stops,
                                Shader.TileMode.CLAMP);
                    }
                };
            }

            paint.setShaderFactory(shaderFactory);
            paint.setShape(new RectShape());

            colorMapDrawable = paint;
        }

        if(colorMapView != null)
        {
            // A null drawable removes any earlier gradient background.
            colorMapView.setBackground(colorMapDrawable);
        }
    }

    /**
     * Only android:orientation is read, and the TypedArray is recycled in finally even if reading
     * throws.
     */
    private void applyStyleAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.IxveVioHeatmapColourMap, defStyleAttr, defStyleRes);
        try
        {
            // -1 when the attribute is not set
            int orientation = a.getInt(R.styleable.IxveVioHeatmapColourMap_android_orientation, -1);
            if(orientation >= 0)
            {
                setOrientation(orientation);
            }
        }
        finally
        {
            a.recycle();
        }

        // The theme is applied after orientation, so it styles the final set of label views.
        ThemeManager.applyDefaultTheme(this, context);
    }

    /**
     * An unchanged value returns early, avoiding a needless re-inflate.
     */
    public final void setOrientation(int orientation)
    {
        final int oldOrientation = this.orientation;
        if(oldOrientation == orientation)
        {
            return;
        }
        this.orientation = orientation;
        // Changing orientation rebuilds the child views, so label text and theme styling are
        // reapplied to the new label views.
        initViews(getContext());
        changeListener.updateLabels();
        ThemeManager.applyTheme(this, themeId, getContext());
    }

    public final void setColorMap(ColorMap colorMap)
    {
        colorMapProperty.setStrongValue(colorMap);
    }

    public final ColorMap getColorMap()
    {
        return colorMapProperty.getValue();
    }

    public final void setMinimum(double minimum)
    {
        minimumProperty.setStrongValue(minimum);
    }

    public final double getMinimum()
    {
        return minimumProperty.getValue();
    }

    public final void setMaximum(double maximum)
    {
        maximumProperty.setStrongValue(maximum);
    }

    public final double getMaximum()
    {
        return maximumProperty.getValue();
    }


    public final void setTextFormat(Format value)
    {
        textFormatProperty.setStrongValue(value);
    }

    public final Format getTextFormat()
    {
        return textFormatProperty.getValue();
    }

    /**
     * themeId is updated only by applyThemeProvider, which ThemeManager is expected to call back;
     * setTheme itself never assigns it.
     */
    public final void setTheme(int theme)
    {
        if(this.themeId == theme)
        {
            return;
        }
        ThemeManager.applyTheme(this, theme, getContext());
    }

    @Override
    public void applyThemeProvider(IThemeProvider themeProvider)
    {
        // The stored id lets setTheme skip repeats and lets setOrientation reapply the same theme
        // after re-inflating.
        this.themeId = themeProvider.getThemeId();

        FontStyle labelTextStyle = themeProvider.getDefaultLabelTextStyle();
        labelTextStyle.initTextView(minimumTextView);
        labelTextStyle.initTextView(middleTextView);
        labelTextStyle.initTextView(maximumTextView);

        // The bar uses the theme's legend background rather than a surface background.
        setBackgroundResource(themeProvider.getLegendBackground());
    }
}
