/*
 * Holds an immutable set of theme values (three typefaces for primary, secondary and
 * call-to-action text, three text styles and five integer colors) built through the nested
 * Builder. Callers fill a Builder with either its void setters or its chainable *_2 setters, which
 * write the same fields, then call build(). build() runs the private constructor, which copies
 * every value out through the builder's getters. After that the theme's final fields no longer
 * follow the builder, so one builder can produce several themes with different settings.
 */
package com.instabug.library.model;

import android.graphics.Typeface;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Instabug theme configuration
 */
public final class IBGTheme {
    /**
     * Any typeface never set on the builder arrives here as null, so code reading these getters
     * has to handle null.
     */
    private final Typeface primaryTextFont;
    private final Typeface secondaryTextFont;
    private final Typeface ctaTextFont;

    /**
     * Style and color fields never set on the builder hold 0, the Java default for an int field.
     */
    private final @TextStyle int ctaTextStyle;
    private final @TextStyle int primaryTextStyle;
    private final int primaryTextColor;

    private final @TextStyle int secondaryTextStyle;
    private final int secondaryTextColor;

    private final int titleTextColor;
    private final int backgroundColor;
    private final int primaryColor;

    /**
     * Only reachable through Builder.build(); each value is read from the builder at that moment,
     * so the ints are copied while the Typeface fields point at the same objects the builder
     * holds.
     */
    private IBGTheme(Builder builder) {
        primaryTextFont = builder.getPrimaryTextFont();
        secondaryTextFont = builder.getSecondaryTextFont();
        ctaTextFont = builder.getCtaTextFont();

        ctaTextStyle = builder.getCtaTextStyle();
        primaryTextStyle = builder.getPrimaryTextStyle();
        primaryTextColor = builder.getPrimaryTextColor();

        secondaryTextStyle = builder.getSecondaryTextStyle();
        secondaryTextColor = builder.getSecondaryTextColor();

        titleTextColor = builder.getTitleTextColor();
        backgroundColor = builder.getBackgroundColor();
        primaryColor = builder.getPrimaryColor();
    }

    public Typeface getPrimaryTextFont() {
        return primaryTextFont;
    }

    public Typeface getSecondaryTextFont() {
        return secondaryTextFont;
    }

    public Typeface getCtaTextFont() {
        return ctaTextFont;
    }

    public @TextStyle
    int getCtaTextStyle() {
        return ctaTextStyle;
    }

    public @TextStyle
    int getPrimaryTextStyle() {
        return primaryTextStyle;
    }

    public int getPrimaryTextColor() {
        return primaryTextColor;
    }

    public @TextStyle
    int getSecondaryTextStyle() {
        return secondaryTextStyle;
    }

    public int getSecondaryTextColor() {
        return secondaryTextColor;
    }

    public int getTitleTextColor() {
        return titleTextColor;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public int getPrimaryColor() {
        return primaryColor;
    }

    /**
     * Marker annotation kept at runtime and allowed on parameters and type uses; it has no
     * members, so which int values count as a style is decided by whatever reads the theme, not
     * here.
     */
    @Retention(RetentionPolicy.RUNTIME)
    @Target({ElementType.PARAMETER, ElementType.TYPE_USE})
    public @interface TextStyle {
    }

    /**
     * Every field starts at null or 0 until a setter writes it, and no field is required: build()
     * succeeds on an empty builder.
     */
    public static final class Builder {
        private Typeface primaryTextFont;
        private Typeface secondaryTextFont;
        private Typeface ctaTextFont;

        private @TextStyle
        int ctaTextStyle;
        private @TextStyle
        int primaryTextStyle;
        private int primaryTextColor;

        private @TextStyle
        int secondaryTextStyle;
        private int secondaryTextColor;

        private int titleTextColor;
        private int backgroundColor;
        private int primaryColor;

        /**
         * These getters are what IBGTheme's constructor reads from; they return the builder's
         * current field values.
         */
        public final Typeface getPrimaryTextFont() {
            return this.primaryTextFont;
        }

        /**
         * The void setters cannot be chained because they return nothing; each has a *_2 twin
         * further down that writes the same field and returns this.
         */
        public final void setPrimaryTextFont(Typeface typeface) {
            this.primaryTextFont = typeface;
        }

        public final Typeface getSecondaryTextFont() {
            return this.secondaryTextFont;
        }

        public final void setSecondaryTextFont(Typeface typeface) {
            this.secondaryTextFont = typeface;
        }

        public final Typeface getCtaTextFont() {
            return this.ctaTextFont;
        }

        public final void setCtaTextFont(Typeface typeface) {
            this.ctaTextFont = typeface;
        }

        public final @TextStyle
        int getCtaTextStyle() {
            return this.ctaTextStyle;
        }

        public final void setCtaTextStyle(@TextStyle int ctaTextStyle) {
            this.ctaTextStyle = ctaTextStyle;
        }

        public final @TextStyle
        int getPrimaryTextStyle() {
            return this.primaryTextStyle;
        }

        public final void setPrimaryTextStyle(@TextStyle int primaryTextStyle) {
            this.primaryTextStyle = primaryTextStyle;
        }

        public final int getPrimaryTextColor() {
            return this.primaryTextColor;
        }

        public final void setPrimaryTextColor(int i) {
            this.primaryTextColor = i;
        }

        public final @TextStyle
        int getSecondaryTextStyle() {
            return this.secondaryTextStyle;
        }

        public final void setSecondaryTextStyle(@TextStyle int secondaryTextStyle) {
            this.secondaryTextStyle = secondaryTextStyle;
        }

        public final int getSecondaryTextColor() {
            return this.secondaryTextColor;
        }

        public final void setSecondaryTextColor(int i) {
            this.secondaryTextColor = i;
        }

        public final int getTitleTextColor() {
            return this.titleTextColor;
        }

        public final void setTitleTextColor(int i) {
            this.titleTextColor = i;
        }

        public final int getBackgroundColor() {
            return this.backgroundColor;
        }

        public final void setBackgroundColor(int i) {
            this.backgroundColor = i;
        }

        public final int getPrimaryColor() {
            return this.primaryColor;
        }

        public final void setPrimaryColor(int i) {
            this.primaryColor = i;
        }

        /**
         * Chainable variants: each assigns one field and returns this builder, so new
         * Builder().setPrimaryColor_2(c).setBackgroundColor_2(b).build() yields a theme with those
         * two colors and every other value at null or 0.
         */
        public final Builder setPrimaryTextFont_2(Typeface primaryTextFont) {
            this.primaryTextFont = primaryTextFont;

            return this;
        }

        public final Builder setSecondaryTextFont_2(Typeface secondaryTextFont) {
            this.secondaryTextFont = secondaryTextFont;

            return this;
        }

        public final Builder setCtaTextFont_2(Typeface ctaTextFont) {
            this.ctaTextFont = ctaTextFont;

            return this;
        }

        public final Builder setCtaTextStyle_2(@TextStyle int ctaTextStyle) {
            this.ctaTextStyle = ctaTextStyle;

            return this;
        }

        public final Builder setPrimaryTextStyle_2(@TextStyle int primaryTextStyle) {
            this.primaryTextStyle = primaryTextStyle;

            return this;
        }

        public final Builder setPrimaryTextColor_2(int primaryTextColor) {
            this.primaryTextColor = primaryTextColor;

            return this;
        }

        public final Builder setSecondaryTextStyle_2(@TextStyle int secondaryTextStyle) {
            this.secondaryTextStyle = secondaryTextStyle;

            return this;
        }

        public final Builder setSecondaryTextColor_2(int secondaryTextColor) {
            this.secondaryTextColor = secondaryTextColor;

            return this;
        }

        public final Builder setTitleTextColor_2(int titleTextColor) {
            this.titleTextColor = titleTextColor;

            return this;
        }

        public final Builder setBackgroundColor_2(int backgroundColor) {
            this.backgroundColor = backgroundColor;

            return this;
        }

        public final Builder setPrimaryColor_2(int primaryColor) {
            this.primaryColor = primaryColor;

            return this;
        }

        /**
         * Each call makes a new theme from the builder's state at that instant:
         * setPrimaryColor(1), build(), setPrimaryColor(2), build() gives two themes whose primary
         * colors are 1 and 2.
         */
        public final IBGTheme build() {
            return new IBGTheme(this);
        }
    }
}
