// Stand-in for react-native-svg's SVGLength (an npm package, not served as a Maven artifact): a
// length given as a number (pixels before scaling) or a string ("10", "50%").
package com.horcrux.svg;

import com.facebook.react.bridge.Dynamic;
import com.facebook.react.bridge.ReadableType;

public class SVGLength {
    public final double value;
    public final boolean percentage;

    SVGLength(double value, boolean percentage) {
        this.value = value;
        this.percentage = percentage;
    }

    /** A number as it is, a string as from(String); null for anything else. */
    public static SVGLength invoke(Dynamic dynamic) {
        if (dynamic == null || dynamic.isNull()) {
            return null;
        }
        if (dynamic.getType() == ReadableType.Number) {
            return new SVGLength(dynamic.asDouble(), false);
        }
        if (dynamic.getType() == ReadableType.String) {
            return CampaignStorageManager$storage$2(dynamic.asString());
        }
        return null;
    }

    public static SVGLength invoke(Double value) {
        return value == null ? null : new SVGLength(value, false);
    }

    /** "50%" is a percentage, "10" (or "10px") a length; null for text that is no number. */
    public static SVGLength CampaignStorageManager$storage$2(String text) {
        if (text == null) {
            return null;
        }
        String trimmed = text.trim();
        boolean percentage = trimmed.endsWith("%");
        if (percentage) {
            trimmed = trimmed.substring(0, trimmed.length() - 1);
        } else if (trimmed.endsWith("px")) {
            trimmed = trimmed.substring(0, trimmed.length() - 2);
        }
        try {
            return new SVGLength(Double.parseDouble(trimmed), percentage);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
