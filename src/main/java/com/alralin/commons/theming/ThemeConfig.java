package com.alralin.commons.theming;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The wallet screens' theme as the server's getTheme answer gives it (o.Parent.toThemeConfig):
 * brand name, logo address, header colours, and the primary button's colours where the theme
 * sets them.
 */
public final class ThemeConfig {
    private final String brandName;
    private final String logoUrl;
    private final String headerColor;
    private final String headerTextColor;
    private final String buttonPrimaryColor;
    private final String buttonPrimaryTextColor;

    public ThemeConfig(String brandName, String logoUrl, String headerColor, String headerTextColor, String buttonPrimaryColor, String buttonPrimaryTextColor) {
        this.brandName = brandName;
        this.logoUrl = logoUrl;
        this.headerColor = headerColor;
        this.headerTextColor = headerTextColor;
        this.buttonPrimaryColor = buttonPrimaryColor;
        this.buttonPrimaryTextColor = buttonPrimaryTextColor;
    }

    /** The form with defaults: bits 16 and 32 of mask leave the button colours unset (null). */
    public ThemeConfig(String brandName, String logoUrl, String headerColor, String headerTextColor, String buttonPrimaryColor, String buttonPrimaryTextColor, int mask, DefaultConstructorMarker marker) {
        this(brandName, logoUrl, headerColor, headerTextColor, (mask & 16) != 0 ? null : buttonPrimaryColor, (mask & 32) != 0 ? null : buttonPrimaryTextColor);
    }

    public String getBrandName() {
        return this.brandName;
    }

    public String getLogoUrl() {
        return this.logoUrl;
    }

    public String getHeaderColor() {
        return this.headerColor;
    }

    public String getHeaderTextColor() {
        return this.headerTextColor;
    }

    public String getButtonPrimaryColor() {
        return this.buttonPrimaryColor;
    }

    public String getButtonPrimaryTextColor() {
        return this.buttonPrimaryTextColor;
    }
}
