/*
 * Reads a text appearance style resource into fields and applies them to a TextPaint, loading the
 * font family either at once or through a callback. The constructor reads size, color, style,
 * typeface style, font family, shadow and letter spacing from two styleable arrays. getFont, both
 * fetchFont overloads and getTypeface share the cached typeface field and the fontLoaded flag.
 * Once fontLoaded is true, no further resource load is tried. updateDrawState goes through
 * applyFont, which loads synchronously when isFontReady allows it. Otherwise it puts a fallback
 * typeface on the paint at once and the real one when the callback arrives.
 */
package o;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextPaint;

import androidx.core.content.res.ResourcesCompat;
import com.google.android.material.resources.TextAppearanceFontCallback;
import com.google.android.material.R;
import com.google.android.material.resources.MaterialResources;
import com.google.android.material.resources.TypefaceUtils;
import com.google.android.material.resources.TextAppearanceConfig;

public class TextAppearance {
    private ColorStateList textColor;
    private float textSize;
    private Typeface typeface;

    /**
     * These static accessors let the anonymous font callback in fetchFont read the typeface field
     * and set fontLoaded. setFontLoaded returns the value it stored.
     */
    static Typeface typefaceOf(TextAppearance textAppearance) {
        return textAppearance.typeface;
    }

    static boolean setFontLoaded(TextAppearance textAppearance, boolean loaded) {
        textAppearance.fontLoaded = loaded;
        return loaded;
    }
    /**
     * This holds 0 when the family attribute has no resource. In that case fetchFont treats
     * loading as finished at once and only the name-based fallback applies.
     */
    private final int fontFamilyResId;

    public final float letterSpacing;
    public final boolean hasLetterSpacing;
    public final String fontFamily;
    public final ColorStateList shadowColor;
    public final float shadowDx;
    public final float shadowDy;
    public final float shadowRadius;
    public final int textStyle;
    public final int typefaceStyle;
    /**
     * This is set after any finished load attempt, successful or not. After that, getFont returns
     * the cached typeface without trying the resource again.
     */
    private boolean fontLoaded = false;

    public TextAppearance(Context context, int i) {
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(i, R.styleable.TextAppearance);
        setTextSize(obtainStyledAttributes.getDimension(R.styleable.TextAppearance_android_textSize, 0.0f));
        setTextColor(MaterialResources.getColorStateList(context, obtainStyledAttributes, R.styleable.TextAppearance_android_textColor));
        MaterialResources.getColorStateList(context, obtainStyledAttributes, R.styleable.TextAppearance_android_textColorHint);
        MaterialResources.getColorStateList(context, obtainStyledAttributes, R.styleable.TextAppearance_android_textColorLink);
        this.textStyle = obtainStyledAttributes.getInt(R.styleable.TextAppearance_android_textStyle, 0);
        // The typeface style defaults to 1, which resolveTypeface maps to sans serif when no
        // family name yields a typeface.
        this.typefaceStyle = obtainStyledAttributes.getInt(R.styleable.TextAppearance_android_typeface, 1);
        // This prefers the app fontFamily attribute and falls back to android:fontFamily. The
        // resource id and the family string are both read from the chosen index.
        int fontFamilyIndex = MaterialResources.getIndexWithValue(obtainStyledAttributes, R.styleable.TextAppearance_fontFamily, R.styleable.TextAppearance_android_fontFamily);
        this.fontFamilyResId = obtainStyledAttributes.getResourceId(fontFamilyIndex, 0);
        this.fontFamily = obtainStyledAttributes.getString(fontFamilyIndex);
        obtainStyledAttributes.getBoolean(R.styleable.TextAppearance_textAllCaps, false);
        this.shadowColor = MaterialResources.getColorStateList(context, obtainStyledAttributes, R.styleable.TextAppearance_android_shadowColor);
        this.shadowDx = obtainStyledAttributes.getFloat(R.styleable.TextAppearance_android_shadowDx, 0.0f);
        this.shadowDy = obtainStyledAttributes.getFloat(R.styleable.TextAppearance_android_shadowDy, 0.0f);
        this.shadowRadius = obtainStyledAttributes.getFloat(R.styleable.TextAppearance_android_shadowRadius, 0.0f);
        // Each TypedArray is recycled right after its last read and must not be read from after
        // that.
        obtainStyledAttributes.recycle();
        TypedArray obtainStyledAttributes2 = context.obtainStyledAttributes(i, R.styleable.MaterialTextAppearance);
        // hasLetterSpacing records whether the attribute was set at all. Without it, applyTypeface
        // leaves the paint's spacing alone instead of forcing 0.
        this.hasLetterSpacing = obtainStyledAttributes2.hasValue(R.styleable.MaterialTextAppearance_android_letterSpacing);
        this.letterSpacing = obtainStyledAttributes2.getFloat(R.styleable.MaterialTextAppearance_android_letterSpacing, 0.0f);
        obtainStyledAttributes2.recycle();
    }

    /**
     * This is the synchronous load. Unless the context is restricted, it tries the resource font
     * and restyles it with textStyle. Exceptions are swallowed, and resolveTypeface then fills any
     * gap, so the method always ends with the fallback pass.
     */
    public Typeface getFont(Context context) {
        if (this.fontLoaded) {
            return this.typeface;
        }
        if (!context.isRestricted()) {
            try {
                this.typeface = ResourcesCompat.getFont(context, this.fontFamilyResId);
                if (this.typeface != null) {
                    this.typeface = Typeface.create(this.typeface, this.textStyle);
                }
            } catch (Exception unused) {
            }
        }
        resolveTypeface();
        // The font is marked loaded even when the resource lookup failed, so later calls return
        // the fallback without retrying.
        this.fontLoaded = true;
        return this.typeface;
    }

    /**
     * This is the asynchronous load. Before any request, the typeface is primed by a full
     * synchronous load or by the fallback. The callback's boolean is true when the answer was
     * ready without waiting and false when it came from the ResourcesCompat loader.
     */
    public void fetchFont(Context context, TextAppearanceFontCallback callback) {
        if (isFontReady(context)) {
            getFont(context);
        } else {
            resolveTypeface();
        }
        // With no font resource there is nothing to fetch, so the fallback is final and is
        // reported immediately.
        if (this.fontFamilyResId == 0) {
            this.fontLoaded = true;
        }
        if (this.fontLoaded) {
            callback.onFontRetrieved(this.typeface, true);
            return;
        }
        try {
            // A null handler makes ResourcesCompat deliver the callback on the main thread.
            ResourcesCompat.getFont(context, this.fontFamilyResId, new ResourcesCompat.FontCallback() {
                @Override
                public void onFontRetrieved(Typeface typeface) {
                    // The loaded font is restyled with textStyle and replaces the fallback cached
                    // earlier.
                    TextAppearance.this.typeface = Typeface.create(typeface, TextAppearance.this.textStyle);
                    TextAppearance.setFontLoaded(TextAppearance.this, true);
                    callback.onFontRetrieved(TextAppearance.typefaceOf(TextAppearance.this), false);
                }

                @Override
                public void onFontRetrievalFailed(int i) {
                    // A failed retrieval still ends loading, which leaves the fallback typeface
                    // cached.
                    TextAppearance.setFontLoaded(TextAppearance.this, true);
                    callback.onFontRetrievalFailed(i);
                }
            }, null);
        } catch (Resources.NotFoundException e) {
            // Errors thrown before the request starts also end loading, so nothing retries. A
            // missing resource and any other exception are reported to the callback with different
            // codes.
            this.fontLoaded = true;
            callback.onFontRetrievalFailed(1);
        } catch (Exception e2) {
            this.fontLoaded = true;
            callback.onFontRetrievalFailed(-3);
        }
    }

    /**
     * The current typeface goes on the paint immediately, and whatever font the inner fetch
     * reports is applied over it. A failure leaves the first typeface on the paint.
     */
    public void fetchFont(final Context context, final TextPaint textPaint, final TextAppearanceFontCallback callback) {
        applyTypeface(context, textPaint, getTypeface());
        fetchFont(context, new TextAppearanceFontCallback() {
            @Override
            public void onFontRetrievalFailed(int i) {
                callback.onFontRetrievalFailed(i);
            }

            @Override
            public void onFontRetrieved(Typeface typeface, boolean z) {
                TextAppearance.this.applyTypeface(context, textPaint, typeface);
                callback.onFontRetrieved(typeface, z);
            }
        });
    }

    /**
     * This never loads the font resource. It only fills an empty typeface from the family name or
     * the typeface style.
     */
    public Typeface getTypeface() {
        resolveTypeface();
        return this.typeface;
    }

    /**
     * This is the fallback chain. A cached typeface is kept as is; otherwise the family name is
     * tried. If that still leaves none, typefaceStyle picks a built-in face, for example 3 gives
     * monospace and any value outside 1 to 3 gives the default face, which is then restyled with
     * textStyle.
     */
    private void resolveTypeface() {
        if (this.typeface == null) {
            if (this.fontFamily != null) {
                this.typeface = Typeface.create(this.fontFamily, this.textStyle);
            }
        }
        if (this.typeface == null) {
            switch (this.typefaceStyle) {
                case 1:
                    this.typeface = Typeface.SANS_SERIF;
                    break;
                case 2:
                    this.typeface = Typeface.SERIF;
                    break;
                case 3:
                    this.typeface = Typeface.MONOSPACE;
                    break;
                default:
                    this.typeface = Typeface.DEFAULT;
                    break;
            }
            this.typeface = Typeface.create(this.typeface, this.textStyle);
        }
    }

    /**
     * The color is taken from textColor for the paint's drawableState, falling back to that list's
     * default color, and is opaque black when there is no textColor. A missing shadowColor gives
     * color 0, a fully transparent shadow layer.
     */
    public void updateDrawState(Context context, TextPaint textPaint, TextAppearanceFontCallback callback) {
        int i;
        applyFont(context, textPaint, callback);
        if (this.textColor != null) {
            i = this.textColor.getColorForState(textPaint.drawableState, this.textColor.getDefaultColor());
        } else {
            i = -16777216;
        }
        textPaint.setColor(i);
        float f = this.shadowRadius;
        float f2 = this.shadowDx;
        float f3 = this.shadowDy;
        int i2 = 0;
        if (this.shadowColor != null) {
            i2 = this.shadowColor.getColorForState(textPaint.drawableState, this.shadowColor.getDefaultColor());
        }
        textPaint.setShadowLayer(f, f2, f3, i2);
    }

    /**
     * When isFontReady is true, the paint gets the font synchronously. Otherwise it gets the
     * fallback now and the loaded font later through fetchFont.
     */
    public void applyFont(Context context, TextPaint textPaint, TextAppearanceFontCallback callback) {
        if (isFontReady(context)) {
            applyTypeface(context, textPaint, getFont(context));
        } else {
            fetchFont(context, textPaint, callback);
        }
    }

    /**
     * The weight-adjusted copy is used only when TypefaceUtils returns one; a null result keeps
     * the given typeface.
     */
    public void applyTypeface(Context context, TextPaint textPaint, Typeface typeface2) {
        Typeface adjustedTypeface = TypefaceUtils.maybeCopyWithFontWeightAdjustment(context, typeface2);
        if (adjustedTypeface != null) {
            typeface2 = adjustedTypeface;
        }
        textPaint.setTypeface(typeface2);
        // Style bits the typeface itself cannot provide are faked on the paint.
        int style = this.textStyle & (typeface2.getStyle() ^ -1);
        // For example, textStyle 3 (bold italic) on a typeface whose style is 1 (bold) leaves 2.
        // That gives no fake bold but a -0.25 skew for italic.
        textPaint.setFakeBoldText((style & 1) != 0);
        textPaint.setTextSkewX((style & 2) != 0 ? -0.25f : 0.0f);
        // The stored text size is set on every apply and overrides whatever size the paint had.
        textPaint.setTextSize(this.textSize);
        if (this.hasLetterSpacing) {
            textPaint.setLetterSpacing(this.letterSpacing);
        }
    }

    public ColorStateList getTextColor() {
        return this.textColor;
    }

    public void setTextColor(ColorStateList colorStateList) {
        this.textColor = colorStateList;
    }

    public float getTextSize() {
        return this.textSize;
    }

    public void setTextSize(float f) {
        this.textSize = f;
    }

    /**
     * This returns true when the global config asks for synchronous loading, or when a font
     * resource exists and ResourcesCompat already has it cached. With no font resource it returns
     * false, which sends applyFont down the fetch path; that path then finishes immediately.
     */
    private boolean isFontReady(Context context) {
        if (TextAppearanceConfig.shouldLoadFontSynchronously()) {
            return true;
        }
        int i = this.fontFamilyResId;
        boolean z = false;
        if (i != 0) {
            if (ResourcesCompat.getCachedFont(context, i) != null) {
                z = true;
            }
            return z;
        }
        return false;
    }
}
