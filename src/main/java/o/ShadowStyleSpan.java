/*
 * Draws a shadow under styled text. When the paint is prepared for the covered text,
 * updateDrawState sets a shadow layer from the stored blur radius, x and y offsets, and color.
 */
package o;

import com.facebook.react.views.text.ReactSpan;
import android.text.TextPaint;
import android.text.style.CharacterStyle;

public class ShadowStyleSpan extends CharacterStyle implements ReactSpan {
    private final float dx;
    private final float dy;
    private final int color;
    private final float radius;

    /**
     * Arguments are x offset, y offset, radius and color, an order unlike setShadowLayer's
     * radius-first order.
     */
    public ShadowStyleSpan(float f, float f2, float f3, int i) {
        this.dx = f;
        this.dy = f2;
        this.radius = f3;
        this.color = i;
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        textPaint.setShadowLayer(this.radius, this.dx, this.dy, this.color);
    }
}
