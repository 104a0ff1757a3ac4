/*
 * Holds the survey theme as static fields, so every instance and caller shares one set of colours,
 * text styles, sizes and four-value spacing arrays. parseJson overwrites those fields from a JSON
 * config and must run before the UI reads them; fields it never sets keep their defaults or stay
 * null. The static helpers turn resolved colours into drawables and tints: resolveColor maps a
 * possibly null colour string to an int, falling back to a colour resource. The createXxxDrawable
 * helpers load a drawable resource, cast it to GradientDrawable or LayerDrawable, and restyle it.
 * setProgressBackgroundTint also reads progressBackground, tying it to parseJson having run.
 */
package o;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.util.TypedValue;
import android.widget.CheckBox;
import android.widget.ProgressBar;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.widget.CompoundButtonCompat;

import java.util.Iterator;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * StudyTheme provides theming and styling utilities for the study UI.
 */
public class StudyTheme {
    /**
     * Colour fields only ever receive strings that passed isHexColor, either "#RRGGBB" or
     * "#AARRGGBB"; until parseJson sets them they are null, which resolveColor treats as "use the
     * default resource".
     */
    public static String disabledButtonText;
    public static String disabledButtonBackground;
    public static String backgroundColor;
    public static String titleColor;
    public static String descriptionColor;
    public static String optionTextColor;
    public static String asteriskColor;
    public static String optionBackground;
    public static String buttonBackground;
    public static String buttonText;
    public static int backgroundRadius;
    public static int buttonWidth;
    public static String optionBorder;
    /**
     * Each spacing array has four entries; parseJson overwrites them by index, so a two-element
     * JSON array replaces only the first two values and keeps the rest.
     */
    public static float[] buttonMargin = {20.0f, 0.0f, 0.0f, 0.0f};
    public static float[] buttonPadding = {10.0f, 25.0f, 10.0f, 25.0f};
    public static float[] optionMargin = {12.0f, 0.0f, 0.0f, 0.0f};
    public static float[] optionPadding = {6.0f, 0.0f, 6.0f, 6.0f};

    public static float[] titleMargin = {0.0f, 0.0f, 0.0f, 0.0f};
    public static float[] descriptionMargin = {5.0f, 0.0f, 8.0f, 0.0f};

    public static float[] progressMargin = {20.0f, 60.0f, 10.0f, 60.0f};
    public static float[] backgroundPadding = {24.0f, 20.0f, 20.0f, 20.0f};
    public static float[] contentMargin = {0.0f, 0.0f, 20.0f, 0.0f};
    public static float[] closeButtonMargin = {4.0f, 4.0f, 0.0f, 0.0f};
    public static String progressValue;
    public static String progressBackground;
    /**
     * The TextStyle fields stay null unless the matching "study...Style" key is present.
     */
    public static TextStyle titleStyle;
    public static TextStyle descriptionStyle;
    public static TextStyle optionStyle;
    public static TextStyle buttonStyle;
    /**
     * For "#80FF0000" the length is 9, so the alpha is 0x80 = 128. A 7-character colour has no
     * alpha pair and counts as fully opaque (255), and anything invalid, including null, gives 0.
     */
    public static int getAlpha(String color) {
        if (!isHexColor(color)) {
            return 0;
        }
        return color.length() == 9 ? Integer.parseInt(color.substring(1, 3), 16) : 255;
    }

    public static boolean isHexColor(String color) {
        if (color == null) {
            return false;
        }
        // Exactly 6 or 8 hex digits after '#' are accepted, so "#FFF", "#GG0000" or a colour name
        // are rejected.
        return Pattern.compile("^#([A-Fa-f0-9]{6}|[A-Fa-f0-9]{8})$")
                .matcher(color)
                .matches();
    }

    /**
     * Reads the theme colours, text styles, sizes, margins and paddings from the JSON object.
     */
    public void parseJson(JSONObject object) {
        // First pass: every key is tried as a colour. Values that fail the hex check, such as
        // numbers or nested objects, are ignored here, as are hex values under keys not listed
        // below.
        Iterator<String> keys = object.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            try {
                String value = object.getString(key);
                if (isHexColor(value)) {
                    switch (key) {
                        case "background":
                            backgroundColor = value;
                            break;
                        case "title":
                            titleColor = value;
                            break;
                        case "description":
                            descriptionColor = value;
                            break;
                        case "optionText":
                            optionTextColor = value;
                            break;
                        case "optionBackground":
                            optionBackground = value;
                            break;
                        case "optionBorder":
                            optionBorder = value;
                            break;
                        case "buttonBackground":
                            buttonBackground = value;
                            break;
                        case "buttonText":
                            buttonText = value;
                            break;
                        case "progressValue":
                            progressValue = value;
                            break;
                        case "progressBackground":
                            progressBackground = value;
                            break;
                        case "asteriskColor":
                            asteriskColor = value;
                            break;
                        case "disabledButtonBackground":
                            disabledButtonBackground = value;
                            break;
                        case "disabledButtonText":
                            disabledButtonText = value;
                            break;
                    }
                }
            } catch (JSONException e) {
                // A JSONException affects only the current key; the loop moves on to the next one.
                e.printStackTrace();
            }
        }

        // Second pass is wrapped in one try block, so the first exception stops every later step
        // here while keeping the assignments already made.
        try {
            if (object.has("studyTitleStyle")) {
                titleStyle = new TextStyle(object.getJSONObject("studyTitleStyle"));
            }
            if (object.has("studyDescriptionStyle")) {
                descriptionStyle = new TextStyle(object.getJSONObject("studyDescriptionStyle"));
            }
            if (object.has("studyOptionStyle")) {
                optionStyle = new TextStyle(object.getJSONObject("studyOptionStyle"));
            }

            // Fall back to the plain option colours where the option style leaves them empty
            if (optionStyle != null) {
                if (optionStyle.background.isEmpty()) {
                    optionStyle.background = optionBackground;
                }
                if (optionStyle.textColor.isEmpty()) {
                    optionStyle.textColor = optionTextColor;
                }
            }

            if (object.has("studyButtonStyle")) {
                buttonStyle = new TextStyle(object.getJSONObject("studyButtonStyle"));
            }

            // Unlike the arrays, these are reset to 0 on every parse when the key is missing or
            // not numeric.
            backgroundRadius = object.optInt("backgroundRadius", 0);
            buttonWidth = object.optInt("buttonWidth", 0);

            // A JSON array with more than four entries throws ArrayIndexOutOfBoundsException at
            // index 4. The outer catch takes it, which skips all later keys in this block.
            if (object.has("buttonMargin")) {
                JSONArray margin = object.getJSONArray("buttonMargin");
                for (int i = 0; i < margin.length(); i++) {
                    buttonMargin[i] = (float) margin.getDouble(i);
                }
            }

            if (object.has("buttonPadding")) {
                JSONArray padding = object.getJSONArray("buttonPadding");
                for (int i = 0; i < padding.length(); i++) {
                    buttonPadding[i] = (float) padding.getDouble(i);
                }
            }

            if (object.has("optionMargin")) {
                JSONArray margin = object.getJSONArray("optionMargin");
                for (int i = 0; i < margin.length(); i++) {
                    optionMargin[i] = (float) margin.getDouble(i);
                }
            }

            if (object.has("optionPadding")) {
                JSONArray padding = object.getJSONArray("optionPadding");
                for (int i = 0; i < padding.length(); i++) {
                    optionPadding[i] = (float) padding.getDouble(i);
                }
            }

            if (object.has("descriptionMargin")) {
                JSONArray margin = object.getJSONArray("descriptionMargin");
                for (int i = 0; i < margin.length(); i++) {
                    descriptionMargin[i] = (float) margin.getDouble(i);
                }
            }

            if (object.has("titleMargin")) {
                JSONArray margin = object.getJSONArray("titleMargin");
                for (int i = 0; i < margin.length(); i++) {
                    titleMargin[i] = (float) margin.getDouble(i);
                }
            }

            if (object.has("progressMargin")) {
                JSONArray margin = object.getJSONArray("progressMargin");
                for (int i = 0; i < margin.length(); i++) {
                    progressMargin[i] = (float) margin.getDouble(i);
                }
            }
            if (object.has("backgroundPadding")) {
                JSONArray padding = object.getJSONArray("backgroundPadding");
                for (int i = 0; i < padding.length(); i++) {
                    backgroundPadding[i] = (float) padding.getDouble(i);
                }
            }

            if (object.has("contentMargin")) {
                JSONArray margin = object.getJSONArray("contentMargin");
                for (int i = 0; i < margin.length(); i++) {
                    contentMargin[i] = (float) margin.getDouble(i);
                }
            }

            if (object.has("closeButtonMargin")) {
                JSONArray margin = object.getJSONArray("closeButtonMargin");
                for (int i = 0; i < margin.length(); i++) {
                    closeButtonMargin[i] = (float) margin.getDouble(i);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * With a null string the resource colour is formatted back to text and parsed again; for
     * example 0xFF6200EE becomes "#ff6200ee" and returns the same int. A non-null string that
     * Color.parseColor cannot read throws IllegalArgumentException.
     */
    public static int resolveColor(Context context, String colorString, int defaultColorResId) {
        if (colorString == null) {
            int defaultColor = ContextCompat.getColor(context, defaultColorResId);
            colorString = String.format("#%08x", defaultColor);
        }
        return Color.parseColor(colorString);
    }

    public static Drawable createDrawable(Context context, int drawableResId, int strokeColor, int strokeSizeDp, int backgroundColor) {
        return createDrawable(context, drawableResId, strokeColor, strokeSizeDp, backgroundColor, null);
    }

    /**
     * The stroke width is converted from dp to whole pixels with TypedValue. mutate() lets the
     * stroke and fill changes stay on this drawable instead of other users of the same resource.
     * If the resource is missing, a bare GradientDrawable is returned with only the optional
     * radius applied. A resource that is not a GradientDrawable fails the cast.
     */
    public static Drawable createDrawable(Context context, int drawableResId, int strokeColor, int strokeSizeDp, int backgroundColor, Integer cornerRadiusDp) {
        Drawable originalDrawable = AppCompatResources.getDrawable(context, drawableResId);
        GradientDrawable gradientDrawable;
        int strokeSizePx = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                strokeSizeDp,
                context.getResources().getDisplayMetrics()
        );

        if (originalDrawable != null) {
            gradientDrawable = (GradientDrawable) originalDrawable.mutate();
            gradientDrawable.setStroke(strokeSizePx, strokeColor);
            gradientDrawable.setColor(backgroundColor);
        } else {
            gradientDrawable = new GradientDrawable();
        }

        // A null radius keeps whatever corners the resource defines.
        if (cornerRadiusDp != null) {
            gradientDrawable.setCornerRadius(DisplayMetricsExtensionsKt.dpToPx(cornerRadiusDp));
        }

        return gradientDrawable;
    }

    public static Drawable createRadioDrawable(Context context, int drawableResId, int color) {
        // The resource must be a LayerDrawable whose layers carry the inner_circle and
        // outer_circle ids. If either layer is missing, the drawable is returned unstyled. The
        // outer stroke width of 2 is passed in raw pixels, with no dp conversion.
        LayerDrawable layerDrawable = (LayerDrawable) AppCompatResources.getDrawable(context, drawableResId).mutate();
        int innerId = R.id.inner_circle;
        int outerId = R.id.outer_circle;

        Drawable innerDrawable = layerDrawable.findDrawableByLayerId(innerId);
        Drawable outerDrawable = layerDrawable.findDrawableByLayerId(outerId);

        if (innerDrawable != null && outerDrawable != null) {
            // SRC_IN keeps the inner layer's shape but replaces its pixels with the given colour.
            innerDrawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
            ((GradientDrawable) outerDrawable).setStroke(2, color);
        }

        return layerDrawable;
    }

    public static void setProgressTint(ProgressBar progressBar, int color) {
        progressBar.setProgressTintList(ColorStateList.valueOf(color));
    }

    /**
     * Unlike createDrawable, no mutate() is called here, so the radius is set on the drawable
     * exactly as AppCompatResources returned it.
     */
    public static Drawable createCornerDrawable(Context context, int drawableResId, Integer cornerRadiusDp) {
        Drawable originalDrawable = AppCompatResources.getDrawable(context, drawableResId);
        GradientDrawable gradientDrawable;

        if (originalDrawable != null) {
            gradientDrawable = (GradientDrawable) originalDrawable;
        } else {
            gradientDrawable = new GradientDrawable();
        }

        if (cornerRadiusDp != null) {
            gradientDrawable.setCornerRadius(DisplayMetricsExtensionsKt.dpToPx(cornerRadiusDp));
        }

        return gradientDrawable;
    }

    public static Drawable createStyledDrawable(
            Context context,
            int drawableResId,
            int cornerRadiusDp,
            int backgroundColor,
            int borderWidthDp,
            int borderColor
    ) {
        // newDrawable() from the constant state followed by mutate() yields a separate instance to
        // restyle. The GradientDrawable created on the next line is returned only when this copy
        // is null.
        Drawable original = AppCompatResources.getDrawable(context, drawableResId).getConstantState().newDrawable().mutate();
        GradientDrawable drawable = new GradientDrawable();

        float cornerRadiusPx = DisplayMetricsExtensionsKt.dpToPx(cornerRadiusDp);

        if (original != null) {
            drawable = (GradientDrawable) original;
            drawable.setColor(backgroundColor);
            // The pixel radius is truncated to an int before being applied.
            drawable.setCornerRadius((int) cornerRadiusPx);
            drawable.setStroke((int) DisplayMetricsExtensionsKt.dpToPx(borderWidthDp), borderColor);
        }

        return drawable;
    }

    public static Drawable tintDrawable(Context context, int drawableResId, int color) {
        Drawable drawable = AppCompatResources.getDrawable(context, drawableResId);
        if (drawable != null) {
            // The tint is applied through the DrawableCompat wrapper of the mutated drawable, and
            // the mutated drawable itself is returned.
            Drawable wrapped = DrawableCompat.wrap(drawable.mutate());
            DrawableCompat.setTint(wrapped, color);
            return drawable;
        }

        return new GradientDrawable(); // fallback
    }

    /**
     * Same as createDrawable, except that only the stroke changes, so the resource's own fill
     * stays as it is.
     */
    public static Drawable createStrokedDrawable(
            Context context,
            int drawableResId,
            int strokeColor,
            int strokeSizeDp
    ) {
        Drawable originalDrawable = AppCompatResources.getDrawable(context, drawableResId);
        GradientDrawable gradientDrawable;

        int strokeSizePx = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                strokeSizeDp,
                context.getResources().getDisplayMetrics()
        );

        if (originalDrawable != null) {
            gradientDrawable = (GradientDrawable) originalDrawable.mutate();
            gradientDrawable.setStroke(strokeSizePx, strokeColor);
        } else {
            gradientDrawable = new GradientDrawable();
        }

        return gradientDrawable;
    }

    public static void setProgressBackgroundTint(ProgressBar progressBar, int color) {
        progressBar.setProgressBackgroundTintList(ColorStateList.valueOf(color));
        // SRC mode is switched on only when the theme supplied progressBackground, so the themed
        // track colour replaces the drawable's pixels; otherwise the bar keeps its existing tint
        // mode.
        if (progressBackground != null) {
            progressBar.setProgressBackgroundTintMode(PorterDuff.Mode.SRC);
        }
    }

    public static void setCheckBoxTint(CheckBox checkBox, int tintColor) {
        // The negated attribute means "not checked". Both states get the same colour, so the box
        // looks the same tint whether ticked or not.
        int[][] states = new int[][]{
                new int[]{-android.R.attr.state_checked}, // unchecked
                new int[]{android.R.attr.state_checked}   // checked
        };

        int[] colors = new int[]{
                tintColor,
                tintColor
        };

        ColorStateList tintList = new ColorStateList(states, colors);
        CompoundButtonCompat.setButtonTintList(checkBox, tintList);
    }
}
