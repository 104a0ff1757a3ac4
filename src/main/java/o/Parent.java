/*
 * Converts a theme query result into a ThemeConfig, filling each missing field with a fixed
 * fallback. It also builds the fallback config used when the response has no theme at all. Each
 * field is checked on its own, so a theme carrying only a header colour still gets the default
 * name, logo and other colours.
 */
package o;

import kotlin.jvm.internal.Intrinsics;
import com.alralin.commons.theming.ThemeConfig;
import com.alralin.graphql.api.GetThemeQuery;

public final class Parent {
    public static final ThemeConfig toThemeConfig(GetThemeQuery.Data data) {
        String logoSrc;
        // The receiver must not be null; this check throws before any field is read.
        Intrinsics.checkNotNullParameter(data, "<this>");
        GetThemeQuery.Theme theme = data.getTheme();
        if (theme != null) {
            String brandName = theme.getBrandName();
            if (brandName == null) {
                brandName = "BRIGHT WALLET";
            }
            GetThemeQuery.Logo logo = theme.getLogo();
            // The fallback logo is used both when the theme has no logo object and when the logo's
            // source is null.
            String src = (logo == null || (logoSrc = logo.getSrc()) == null) ? "https://www.brightwallet.example/public/imgs/logo2x.png" : logoSrc;
            String headerColor = theme.getHeaderColor();
            if (headerColor == null) {
                headerColor = "#ad0000";
            }
            String headerTextColor = theme.getHeaderTextColor();
            if (headerTextColor == null) {
                headerTextColor = "#FFFFFF";
            }
            String buttonPrimaryColor = theme.getButtonPrimaryColor();
            if (buttonPrimaryColor == null) {
                buttonPrimaryColor = "#1c82f8";
            }
            String buttonPrimaryTextColor = theme.getButtonPrimaryTextColor();
            if (buttonPrimaryTextColor == null) {
                buttonPrimaryTextColor = "#FFFFFF";
            }
            return new ThemeConfig(brandName, src, headerColor, headerTextColor, buttonPrimaryColor, buttonPrimaryTextColor);
        }
        return defaultThemeConfig();
    }

    public static final ThemeConfig defaultThemeConfig() {
        // Unlike toThemeConfig, this passes null for both button colours instead of its own
        // fallback values.
        return new ThemeConfig("BRIGHT WALLET", "https://www.brightwallet.example/public/imgs/logo2x.png", "#ad0000", "#FFFFFF", null, null, 48, null);
    }
}
