/*
 * Animates between two packed ARGB colors as a TypeEvaluator; it keeps no fields, so one shared
 * instance is exposed through getInstance.
 */
package o;

import android.animation.TypeEvaluator;

public class ColorEvaluator implements TypeEvaluator {
    private static final ColorEvaluator INSTANCE = new ColorEvaluator();

    @Override // android.animation.TypeEvaluator
    public Object evaluate(float f, Object startValue, Object endValue) {
        // Both values must be Integer colors; anything else fails the cast with
        // ClassCastException.
        return interpolate(f, (Integer) startValue, (Integer) endValue);
    }

    public static ColorEvaluator getInstance() {
        return INSTANCE;
    }

    // Blends the color channels in linear (gamma 2.2) space, alpha linearly.
    public Integer interpolate(float f, Integer startColor, Integer endColor) {
        float intValue = (startColor.intValue() >> 24) & 255;
        float f2 = 255.0f;
        float f3 = intValue / 255.0f;
        float intValue2 = ((startColor.intValue() >> 16) & 255) / 255.0f;
        float intValue3 = ((startColor.intValue() >> 8) & 255) / 255.0f;
        float intValue4 = (startColor.intValue() & 255) / 255.0f;
        float intValue5 = ((endColor.intValue() >> 16) & 255) / 255.0f;
        float intValue6 = ((endColor.intValue() >> 8) & 255) / 255.0f;
        float intValue7 = (endColor.intValue() & 255) / 255.0f;
        float pow = (float) Math.pow(intValue2, 2.2d);
        float pow2 = (float) Math.pow(intValue3, 2.2d);
        float pow3 = (float) Math.pow(intValue4, 2.2d);
        float pow4 = (float) Math.pow(intValue5, 2.2d);
        float pow5 = (float) Math.pow(intValue6, 2.2d);
        float pow6 = (float) Math.pow(intValue7, 2.2d);
        float f4 = f3 + (f * (((endColor.intValue() >> 24) & 255) / 255.0f - f3));
        // Each channel is mixed in decoded form, then raised to 1/2.2 to re-encode. Example, f =
        // 0.5 from 0xFF000000 to 0xFFFFFFFF: red decodes to 0 and 1, mixes to 0.5, re-encodes to
        // about 0.7297 and rounds to 186, so the result is 0xFFBABABA.
        float pow7 = (float) Math.pow(pow + (f * (pow4 - pow)), 0.45454545454545453d);
        float pow8 = (float) Math.pow(pow2 + (f * (pow5 - pow2)), 0.45454545454545453d);
        float pow9 = (float) Math.pow(pow3 + (f * (pow6 - pow3)), 0.45454545454545453d);
        // Channels are repacked as alpha<<24 | red<<16 | green<<8 | blue; an alpha of 255 makes
        // the int negative, as usual for ARGB.
        return Integer.valueOf((Math.round(f2 * pow7) << 16) | (Math.round(f4 * 255.0f) << 24) | (Math.round(pow8 * 255.0f) << 8) | Math.round(pow9 * 255.0f));
    }
}
