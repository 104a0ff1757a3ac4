/*
 * Applies an optional IBGTheme to Android views: fonts, text styles, text and hint colors, and
 * backgrounds. Each public method ignores a null view or a null theme. A theme color equal to
 * DEFAULT_COLOR (0) is treated as unset, so fully transparent black is never applied from a theme.
 * The three text-style methods share applyStyle and differ only in which theme font, color and
 * style they pass. Call-to-action buttons take their text color from SettingsManager instead of
 * the theme.
 */
package com.instabug.library.util;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.instabug.library.BuildFieldsProvider;
import com.instabug.library.model.IBGTheme;
import com.instabug.library.settings.SettingsManager;

import kotlin.Unit;

public final class ThemeApplier {
    public static final int DEFAULT_COLOR = 0;
    public static final ThemeApplier INSTANCE = new ThemeApplier();

    private ThemeApplier() {
    }

    public static final void applyCtaStyle(Button button, IBGTheme theme) {
        if (button == null) {
            return;
        }
        int ctaTextColorOrDefault = SettingsManager.getInstance().getPrimaryColor();
        // A value of -1 from the settings leaves the button's current text color in place.
        if (ctaTextColorOrDefault != -1) {
            button.setTextColor(ctaTextColorOrDefault);
        }
        if (theme != null) {
            Typeface ctaTextFont = theme.getCtaTextFont();
            if (ctaTextFont != null) {
                button.setTypeface(ctaTextFont, theme.getCtaTextStyle());
            } else {
                // Without a theme font the current typeface is kept and only the theme's CTA style
                // is applied.
                button.setTypeface(button.getTypeface(), theme.getCtaTextStyle());
            }
        }
    }

    public static final void applyEditTextStyle(EditText view, IBGTheme theme) {
        if (view == null) {
            return;
        }
        if (theme != null) {
            Typeface primaryTextFont = theme.getPrimaryTextFont();
            Typeface typeface = primaryTextFont != null ? primaryTextFont : view.getTypeface();
            view.setTypeface(typeface, theme.getPrimaryTextStyle());
            if (theme.getSecondaryTextColor() != 0) {
                view.setHintTextColor(theme.getSecondaryTextColor());
                // SRC_IN recolors every opaque pixel of the background drawable with the secondary
                // color, so it matches the hint color.
                view.getBackground().setColorFilter(new PorterDuffColorFilter(theme.getSecondaryTextColor(), PorterDuff.Mode.SRC_IN));
            }
            if (theme.getPrimaryTextColor() != 0) {
                view.setTextColor(theme.getPrimaryTextColor());
            }
        }
    }

    public static final void applyPrimaryTextStyle(TextView textView, IBGTheme theme) {
        if (theme != null) {
            ThemeApplier themeApplier = INSTANCE;
            themeApplier.applyStyle(textView, theme.getPrimaryTextFont(), theme.getPrimaryTextColor(), theme.getPrimaryTextStyle());
        }
    }

    public static final void applySecondaryTextStyle(TextView textView, IBGTheme theme) {
        if (theme != null) {
            ThemeApplier themeApplier = INSTANCE;
            themeApplier.applyStyle(textView, theme.getSecondaryTextFont(), theme.getSecondaryTextColor(), theme.getSecondaryTextStyle());
        }
    }

    /**
     * Uses the primary font and style with the title color, so titles differ from primary text
     * only in color.
     */
    public static final void applyTitleStyle(TextView textView, IBGTheme theme) {
        if (theme != null) {
            ThemeApplier themeApplier = INSTANCE;
            themeApplier.applyStyle(textView, theme.getPrimaryTextFont(), theme.getTitleTextColor(), theme.getPrimaryTextStyle());
        }
    }

    public static final void setScreenBackground(View view, IBGTheme theme) {
        if (view == null) {
            return;
        }
        if (theme != null) {
            // A zero background color turns the theme into null, so the view keeps its existing
            // background.
            if (!(theme.getBackgroundColor() != DEFAULT_COLOR)) {
                theme = null;
            }
            if (theme != null) {
                view.setBackgroundColor(theme.getBackgroundColor());
            }
        }
    }

    public static final void setViewBackground(View view, Drawable drawable) {
        if (view == null) {
            return;
        }
        // A null drawable leaves the view untouched instead of clearing its background.
        if (!(drawable != null)) {
            view = null;
        }
        if (view != null) {
            // View.setBackground exists only from API level 16, so older builds use the deprecated
            // setBackgroundDrawable.
            if (BuildFieldsProvider.INSTANCE.provideBuildVersion() >= 16) {
                view.setBackground(drawable);
            } else {
                view.setBackgroundDrawable(drawable);
            }
        }
    }

    /**
     * Shared by the three text-style methods. With a null typeface the view keeps its current one
     * but the style is still applied; for example, bold is applied on the unchanged font.
     */
    private final void applyStyle(TextView view, Typeface typeface, int color, int style) {
        if (view == null) {
            return;
        }
        boolean useCurrentTypeface = true;
        if (typeface != null) {
            view.setTypeface(typeface, style);
            Unit unit = Unit.INSTANCE;
            useCurrentTypeface = false;
        }
        if (useCurrentTypeface) {
            view.setTypeface(view.getTypeface(), style);
        }
        // Color 0 means unset, so the view keeps its current text color.
        if (color != 0) {
            view.setTextColor(color);
        }
    }
}
