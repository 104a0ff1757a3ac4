package o;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;

import androidx.core.content.ContextCompat;

/**
 * Builder for text styling with fluent API.
 * Used to configure text appearance properties like size, color, typeface, etc.
 *
 */
public class TextStyleBuilder {

    /**
     * Static hook that routes a typeface to applyTypeface, which ignores null.
     */
    public static void deliverTypeface(TextStyleBuilder gll, Typeface typeface) {
        gll.applyTypeface(typeface);
    }

    public CharSequence title = "";
    public CharSequence subtitle = "";
    public float lineHeight = 0.96f;
    public int height = 44;
    public Typeface primaryTypeface;
    public Typeface typeface;
    public Rect padding;
    /**
     * -1 means no resource id. resolveColor and resolveSize then fall back to the stored value.
     */
    public int backgroundColorResId = -1;
    public int strokeColorResId = -1;
    public int dividerColorResId = -1;
    public int textColorResId = -1;
    public int shadowColorResId = -1;
    public int textSizeResId = -1;
    public int iconSizeResId = -1;

    // Store actual color values
    public Integer backgroundColorValue = null;
    public Integer strokeColorValue = null;
    public Integer dividerColorValue = null;
    public Integer textColorValue = null;
    public Integer shadowColorValue = null;

    /**
     * Sizes are in dp and are converted to pixels by resolveSize.
     */
    public float textSize = 20f;
    public float iconSize = 18f;
    public boolean bold = false;
    public boolean visible = true;
    public float backgroundAlpha = 0.54f;
    public float opacity = 1f;
    public TextElement element;

    /**
     * A null typeface from an async font request is dropped, so any earlier typeface stays.
     */
    private void applyPrimaryTypeface(Typeface typeface) {
        if (typeface != null) {
            primaryTypeface(typeface);
        }
    }

    private void applyTypeface(Typeface typeface) {
        if (typeface != null) {
            typeface(typeface);
        }
    }

    public TextStyleBuilder(Rect padding, CharSequence title, CharSequence subtitle) {
        this(title, subtitle);
        // A null padding becomes an empty Rect, so padding is never null after this constructor.
        if (padding == null) {
            this.padding = new Rect(0, 0, 0, 0);
        } else {
            this.padding = padding;
        }
    }

    public static TextStyleBuilder create(Rect padding, CharSequence title, CharSequence subtitle) {
        return new TextStyleBuilder(padding, title, subtitle);
    }

    /**
     * Sets the typeface (font family) for the text.
     *
     * @param font the typeface to apply
     * @return this builder for fluent chaining
     */
    public TextStyleBuilder typeface(Typeface font) {
        if (font == null) return this;
        this.typeface = font;
        return this;
    }

    /**
     * Applies a text element configuration.
     * Loads the fonts and styles based on the element specifications.
     *
     * @param text_element the text element containing font and style information
     * @param activity the activity context for loading fonts
     * @return this builder for fluent chaining
     */
    public TextStyleBuilder applyElement(TextElement text_element,  Activity activity){

        this.element = text_element;

        // Only an element with exactly two items is styled per item: item 0 drives the title and
        // item 1 the subtitle. Any other element only gets the element-level colours below.
        if (text_element != null && text_element.type.items.size() == 2 ){

            TextItem text_item_0 = text_element.type.items.get(0);

            if (text_item_0.kind.equals("TEXT")){
                // The title text is replaced by what FontStyleText returns.
                this.title = FontStyleText.load(text_item_0.text,text_item_0.fontStyle);

                if (ColorUtils.isColor(text_item_0.style.colorHex)){
                    textColor(Color.parseColor(text_item_0.style.colorHex));
                }

                if (ColorUtils.isColor(text_item_0.style.colorHex)) {
                    // A 9-character hex is #AARRGGBB, so characters 1 and 2 hold alpha. For
                    // example, "#80FFFFFF" gives 0x80 = 128, and 128 / 255 ≈ 0.50 opacity.
                    if (text_item_0.style.colorHex.length() == 9) {
                        int alphaInInt = Integer.parseInt(text_item_0.style.colorHex.substring(1, 3), 16);
                        float alpha   = ((float) alphaInInt ) / 255;
                        opacity(alpha);
                    }
                }

                // 0 means no size was given, so the default 20 is kept.
                if (text_item_0.style.textSize != 0f){
                    this.textSize(text_item_0.style.textSize);
                }

                sdk.FontConfig request = text_item_0.toFontConfig();

                if (request.isValid()) {
                    final TextStyleBuilder gll = this;
                    // The font arrives through a callback and may be applied after this method has
                    // returned.
                    sdk.FontLoader.loadTypeface(activity, request, typeface -> gll.applyTypeface(typeface));
                }

            }


            TextItem text_item_1 = text_element.type.items.get(1);

            if (text_item_1.kind.equals("TEXT")) {
                this.subtitle = FontStyleText.load(text_item_1.text,text_item_1.fontStyle);

                if (ColorUtils.isColor(text_item_1.style.colorHex)){
                    // The subtitle colour is stored as the shadow colour. Its alpha goes to
                    // backgroundAlpha and its size to iconSize.
                    shadowColor(Color.parseColor(text_item_1.style.colorHex));
                }

                if (ColorUtils.isColor(text_item_1.style.colorHex)) {
                    if (text_item_1.style.colorHex.length() == 9) {
                        int alphaInInt = Integer.parseInt(text_item_1.style.colorHex.substring(1, 3), 16);
                        float alpha   = ((float) alphaInInt ) / 255;
                        backgroundAlpha(alpha);
                    }
                }

                if (text_item_1.style.textSize != 0f){
                    iconSize(text_item_1.style.textSize);
                }

                sdk.FontConfig request = text_item_1.toFontConfig();
                if (request.isValid()) {
                    final TextStyleBuilder gll = this;
                    // The subtitle font is applied as the primary typeface.
                    sdk.FontLoader.loadTypeface(activity, request, typeface -> gll.applyPrimaryTypeface(typeface));
                }
            }

        }

        // The element-level text colour becomes the background colour, and the element background
        // colour becomes the stroke colour.
        if (text_element != null && ColorUtils.isColor(text_element.type.style.textColorHex)) {
            backgroundColor(Color.parseColor(text_element.type.style.textColorHex));
        }

        if (text_element != null && ColorUtils.isColor(text_element.type.style.backgroundColorHex)) {
            strokeColor(Color.parseColor(text_element.type.style.backgroundColorHex));
        }

        return this;
    }

    public Integer getTextColor(Context context) {
        return resolveColor(context, textColorValue, textColorResId);
    }

    public TextStyleBuilder textColor(int value) {
        this.textColorValue = value;
        return this;
    }

    /**
     * Sets the text size in device-independent pixels (dp).
     *
     * @param value the text size in dp (0 to Float.MAX_VALUE)
     * @return this builder for fluent chaining, or unchanged instance if value is negative
     */
    public TextStyleBuilder textSize(float value) {
        // Negative values are ignored; 0 is accepted.
        if (value < 0) return this;
        this.textSize = value;
        return this;
    }

    /**
     * Sets the text shadow color.
     *
     * @param value the color value to apply
     * @return this builder for fluent chaining
     */
    public TextStyleBuilder shadowColor(int value) {
        this.shadowColorValue = value;
        return this;
    }

    public Integer getShadowColor(Context context) {
        return resolveColor(context, shadowColorValue, shadowColorResId);
    }

    /**
     * Sets the background alpha/transparency.
     *
     * @param value the alpha value (0f to 1f, where 0 is transparent and 1 is opaque)
     * @return this builder for fluent chaining, or unchanged instance if value is out of range
     */
    public TextStyleBuilder backgroundAlpha(final float value) {
        // Values outside 0 to 1 are ignored and the previous value is kept.
        if (value < 0f || value > 1f) return this;
        this.backgroundAlpha = value;
        return this;
    }

    /**
     * Sets the background color.
     *
     * @param value the color value to apply
     * @return this builder for fluent chaining
     */
    public TextStyleBuilder backgroundColor(int value) {
        this.backgroundColorValue = value;
        return this;
    }

    public Integer getBackgroundColor(Context context) {
        return resolveColor(context, backgroundColorValue, backgroundColorResId);
    }

    /**
     * Sets the stroke/border color.
     *
     * @param value the color value to apply
     * @return this builder for fluent chaining
     */
    public TextStyleBuilder strokeColor(int value) {
        this.strokeColorValue = value;
        return this;
    }

    public Integer getStrokeColor(Context context) {
        return resolveColor(context, strokeColorValue, strokeColorResId);
    }

    public Integer getDividerColor(Context context) {
        return resolveColor(context, dividerColorValue, dividerColorResId);
    }

    /**
     * Sets the icon size in device-independent pixels (dp).
     *
     * @param value the icon size in dp (0 to Float.MAX_VALUE)
     * @return this builder for fluent chaining, or unchanged instance if value is negative
     */
    public TextStyleBuilder iconSize(float value) {
        if (value < 0) return this;
        this.iconSize = value;
        return this;
    }

    public int getIconSize(Context context) {
        return resolveSize(context, iconSize, iconSizeResId);
    }

    /**
     * Sets the height of the text container.
     *
     * @param value the height
     * @return this builder for fluent chaining
     */
    public TextStyleBuilder height(int value) {
        this.height = value;
        return this;
    }

    /**
     * Sets the opacity of the title text.
     *
     * @param value the opacity value (0f to 1f)
     * @return this builder for fluent chaining, or unchanged instance if out of range
     */
    public TextStyleBuilder opacity(final float value) {
        // Values outside 0 to 1 are ignored and the previous value is kept.
        if (value < 0f || value > 1f) return this;
        this.opacity = value;
        return this;
    }

    /**
     * Sets the primary typeface for text rendering.
     *
     * @param typeface the primary typeface to apply
     * @return this builder for fluent chaining
     */
    public TextStyleBuilder primaryTypeface(Typeface typeface) {
        if (typeface == null) return this;
        this.primaryTypeface = typeface;
        return this;
    }

    /**
     * A set resource id takes precedence over a stored value. With neither set, the result is
     * null.
     */
    public static Integer resolveColor(final Context context,
                                       final Integer value,
                                       final int resId) {
        if (resId != -1) {
            return ContextCompat.getColor(context, resId);
        }
        return value;
    }

    public TextStyleBuilder build(){
        return this;
    }

    public Rect getPadding() {
        // Never returns null.
        return padding == null ? new Rect(0, 0, 0, 0) : padding;
    }

    public int getTextSize(final Context context) {
        return resolveSize(context, textSize, textSizeResId);
    }

    /**
     * A set resource id takes precedence. Otherwise the dp value is converted to pixels for this
     * context.
     */
    public static int resolveSize(final Context context, final float defaultDp, final int resId){
        return resId != -1 ? context.getResources().getDimensionPixelSize(resId) : (int) ViewUtils.dpToPx(defaultDp);
    }

    /**
     * Runs synchronously on the calling thread.
     */
    public void execute(Runnable runnable){
        runnable.run();
    }

    /**
     * Builder constructor with title and subtitle.
     *
     * @param title the primary text title
     * @param subtitle the secondary text subtitle
     */
    public TextStyleBuilder(CharSequence title, CharSequence subtitle) {
        // A null title is stored as an empty string.
        if (title == null) {
            this.title = "";
        } else {
            this.title = title;
        }
        this.subtitle = subtitle;
    }

}
