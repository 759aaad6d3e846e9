/*
 * Checks the licence when given a ViewGroup and, for a trial licence, an invalid licence or one
 * without the 3D feature, draws a warning text watermark and a powered-by logo over that view.
 * validate first clears the view's overlay, then builds a message chosen by licence type and trial
 * days remaining. It hands the message to createWatermarkDrawable, which returns null when the
 * message is empty. The resulting WatermarkTextDrawable wraps and vertically centres the text each
 * time it draws. In edit mode the watermark becomes the view background instead of an overlay
 * entry, and no logo is added.
 */
package com.ixvevio.charting3d.visuals;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;

import com.ixvevio.core.licensing.Credentials;
import com.ixvevio.core.licensing.ILicenseProvider;
import com.ixvevio.core.licensing.LicenseType;
import com.ixvevio.core.utility.LogoUtil;
import com.ixvevio.drawing.utility.ColorUtil;

import java.util.Locale;

/**
 * Licence state comes from the Credentials base class through getLicenseType, isLicenseValid,
 * hasFeature and getLicenseDaysRemaining.
 */
final class SurfaceLicenseValidator extends Credentials implements ILicenseProvider {
    @Override
    public void validate(final Object parent) {
        // Parents that are not ViewGroups have no overlay to draw into, so they are ignored
        // without any change.
        if (!(parent instanceof ViewGroup)) {
            return;
        }

        boolean drawLogo = false;

        final ViewGroup viewGroup = (ViewGroup) parent;
        final boolean isInEditMode = viewGroup.isInEditMode();
        final ViewGroupOverlay ixveVioViewOverlay = viewGroup.getOverlay();

        // Clearing first makes each call replace the previous watermark and logo; without it,
        // repeated validation would stack duplicate drawables on the overlay.
        ixveVioViewOverlay.clear();

        final LicenseType licenseType = getLicenseType();

        // A trial licence enters this branch even when it is valid and has the 3D feature.
        if (licenseType == LicenseType.LicenseTypeTrial
                || !isLicenseValid()
                || !hasFeature(FEATURE_3D)) {
            final StringBuilder message = new StringBuilder();

            final int daysRemaining = getLicenseDaysRemaining();

            // With 1 day left the text reads "1 day", and with 3 left it reads "3 days". A trial
            // with 7 or more days that is valid with 3D falls through to the switch, matches no
            // case, and leaves the message empty.
            if (licenseType == LicenseType.LicenseTypeTrial && daysRemaining < 7) {
                message.append(String.format(Locale.getDefault(), "You have %d day%s remaining of the trial.\n",
                        daysRemaining, (daysRemaining == 1 ? "" : "s")));
            } else if (isLicenseValid() && !hasFeature(FEATURE_3D)) {
                message.append("Sorry! You have set a License Key which does not support 3D Charts.\n");
                message.append("3D Charts are only available in the 3D or SDK editions of IxveVio.\n");
                message.append("Please contact support with your OrderID if you believe this to be incorrect.\n");
            } else {
                // The switch has no default, so any licence type not listed leaves the message
                // empty.
                switch (licenseType) {
                    case LicenseTypeNoLicense:
                        message.append("Sorry! You have not set a License Key .\n");
                        message.append("You can request a free trial key from www.charts.example/licensing-android or purchase at store.charts.example.\n");
                        break;
                    case LicenseTypeInvalidLicense:
                        message.append("Sorry! Your license token appears to be invalid.\n");
                        message.append("Please contact support with your OrderID if you believe this to be incorrect.\n");
                        break;
                    case LicenseTypeSubscriptionExpired:
                        message.append("Sorry! Your support subscription has expired.\n");
                        message.append("This license key is only valid on earlier versions of IxveVio.\n");
                        message.append("Please contact sales@charts.example if you would like to renew your subscription.\n");
                        break;
                    case LicenseTypeTrialExpired:
                        message.append("Sorry! Your trial of IxveVio has expired.\n");
                        message.append("Please contact sales if you require an extension.\n");
                        break;
                }
            }

            // Returns null for an empty message, so then only the logo below is shown.
            final Drawable drawable = createWatermarkDrawable(message, viewGroup.getContext());

            if (drawable != null) {
                // In edit mode the watermark replaces the view's background rather than going on
                // the overlay.
                if (isInEditMode) {
                    viewGroup.setBackground(drawable);
                } else {
                    ixveVioViewOverlay.add(drawable);
                }
            }

            // Set whenever this branch runs, even when the message was empty and no watermark was
            // made.
            drawLogo = true;
        }

        // The logo is never added in edit mode.
        if (drawLogo && !isInEditMode) {
            ixveVioViewOverlay.add(LogoUtil.getPoweredByIxveVioLogoDrawable());
        }
    }

    /**
     * Builds the watermark paint from an 18sp size, converted to pixels for the current display.
     * For example, at a scaled density of 2 the text is 36 pixels. An empty message yields null.
     */
    private static Drawable createWatermarkDrawable(
            final StringBuilder message,
            final Context context) {
        if (message.length() > 0) {
            final TextPaint textPaint = new TextPaint();

            final Resources resources = context.getResources();
            final DisplayMetrics displayMetrics = resources.getDisplayMetrics();

            final float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, displayMetrics);

            // Alpha 0xAF keeps the text partly transparent, and the black shadow with radius 6 and
            // no offset outlines it so it stays readable on any chart colour.
            textPaint.setColor(ColorUtil.argb(0xAf, 0xFF, 0x7D, 0x7D));
            textPaint.setTextSize(textSize);
            textPaint.setAntiAlias(true);
            textPaint.setFakeBoldText(true);
            textPaint.setShadowLayer(6, 0, 0, Color.BLACK);
            textPaint.setStyle(Paint.Style.FILL);
            textPaint.setTextAlign(Paint.Align.LEFT);


            final String text = message.toString();
            return new WatermarkTextDrawable(text, textPaint);
        }

        return null;
    }

    /**
     * Holds the message and the paint it shares with its callers. setAlpha and setColorFilter
     * change that paint directly, so they affect every later draw.
     */
    private static final class WatermarkTextDrawable extends Drawable {
        private final String text;
        private final TextPaint paint;

        public WatermarkTextDrawable(
                final String text,
                final TextPaint paint) {
            this.text = text;
            this.paint = paint;
        }

        @Override
        public void draw(final Canvas canvas) {
            // The layout is rebuilt on every draw using the current canvas width, so line wrapping
            // follows size changes at the cost of a new layout per frame.
            @SuppressWarnings("deprecation")
            final StaticLayout layout = new StaticLayout(text, paint, canvas.getWidth(),
                    Layout.Alignment.ALIGN_CENTER, 1f, 1f, false);

            // Centres the text block vertically. For example, with a canvas height of 800 and a
            // layout height of 120, y = 400 - 60 = 340, so the text spans 340 to 460.
            final float canvasCenterY = canvas.getHeight() / 2f;
            final float halfTextHeight = layout.getHeight() / 2f;
            final float y = canvasCenterY - halfTextHeight;
            // save and restore keep the translation from leaking into anything drawn later on the
            // same canvas.
            canvas.save();
            canvas.translate(0, y);
            layout.draw(canvas);
            canvas.restore();
        }

        @Override
        public void setAlpha(final int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(final ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // The text covers only part of the bounds and the paint has partial alpha, so the
            // result is reported as translucent.
            return PixelFormat.TRANSLUCENT;
        }
    }

}
