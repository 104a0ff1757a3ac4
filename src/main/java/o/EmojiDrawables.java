package o;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;

/**
 * Drawables of one emoji, as the stories emoji slider draws its particles.
 */
public final class EmojiDrawables {
    private EmojiDrawables() {
    }

    /**
     * The emoji drawn at the given text size (px) and tilted by angle degrees about its centre;
     * its bounds start as a size-by-size square at the origin.
     */
    public static Drawable create(Context context, String emoji, float size, float angle) {
        Drawable drawable = new EmojiDrawable(emoji, size, angle);
        drawable.setBounds(0, 0, Math.round(size), Math.round(size));
        return drawable;
    }

    private static final class EmojiDrawable extends Drawable {
        private final String emoji;
        private final float angle;
        private final TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);

        EmojiDrawable(String emoji, float size, float angle) {
            this.emoji = emoji;
            this.angle = angle;
            paint.setTextSize(size);
            paint.setTextAlign(TextPaint.Align.CENTER);
        }

        @Override
        public void draw(Canvas canvas) {
            Rect bounds = getBounds();
            canvas.save();
            canvas.rotate(angle, bounds.exactCenterX(), bounds.exactCenterY());
            // The baseline sits so that the glyph's ascent and descent are centred vertically.
            float baseline = bounds.exactCenterY() - (paint.ascent() + paint.descent()) / 2f;
            canvas.drawText(emoji, bounds.exactCenterX(), baseline, paint);
            canvas.restore();
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
