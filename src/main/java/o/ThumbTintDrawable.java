/*
 * Animates emoji particles on the Choreographer. doFrame moves each listed particle upward under
 * constant acceleration, drops the ones past the top edge, reposts itself while anything remains,
 * and invalidates. draw then renders the head particle and the list through drawParticle. doFrame
 * only updates the head particle's wobble and never removes it, so the head particle alone keeps
 * frames coming.
 */
package o;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.view.Choreographer;

import java.util.ArrayList;
import java.util.List;

public final class ThumbTintDrawable extends Drawable implements Choreographer.FrameCallback {
    public final int anchorOffset;
    public final android.graphics.Rect bounds = new android.graphics.Rect();
    public final Context context;
    public Particle headParticle;
    public boolean isAnimating;
    public Drawable currentDrawable;
    public long lastFrameTime;
    public final int maxSize;
    public final int minSize;
    public final List<Particle> particles;
    /**
     * Particles leaving the screen are collected here during iteration and removed after the loop,
     * which avoids a ConcurrentModificationException on the list.
     */
    public final List<Particle> particlesToRemove;
    public final TextPaint paint = new TextPaint(1);

    public ThumbTintDrawable(Context context) {
        this.context = context;
        this.minSize = context.getResources().getDimensionPixelSize(SliderResources.dimen.slider_particle_system_particle_min_size);
        this.maxSize = context.getResources().getDimensionPixelSize(SliderResources.dimen.slider_particle_system_particle_max_size);
        this.anchorOffset = context.getResources().getDimensionPixelSize(SliderResources.dimen.slider_particle_system_anchor_offset);
        this.particles = new ArrayList();
        this.particlesToRemove = new ArrayList();
    }

    public void doFrame(long j) {
        Particle particle = this.headParticle;
        if (particle != null) {
            // Wobble swings ±16 px around -anchorOffset. The value millis / 8 is read as degrees,
            // so one full cycle takes 2880 ms; at 90 degrees the wobble is 16 - anchorOffset.
            particle.wobble = (float) (Math.sin(Math.toRadians((double) (System.currentTimeMillis() / ((long) 8)))) * 16.0d - this.anchorOffset);
        }
        long currentTimeMillis = System.currentTimeMillis();
        // A zero lastFrameTime marks the first frame, which only records the time, so particles do
        // not jump by an arbitrarily large gap.
        if (this.lastFrameTime != 0) {
            float f = ((float) (currentTimeMillis - this.lastFrameTime)) / 1000.0f;
            for (Particle particle2 : this.particles) {
                // Speed grows by 1000 px/s every second. For a 16 ms frame, f = 0.016, so speed
                // rises by 16 and y drops by speed × 0.016.
                particle2.speed += 1000.0f * f;
                particle2.y -= particle2.speed * f;
                // A particle is dropped once it is more than twice its size above the top edge, or
                // when its size is negative.
                if (particle2.y < getBounds().top - (particle2.size * 2.0f) || particle2.size < 0.0f) {
                    this.particlesToRemove.add(particle2);
                }
            }
            if (!this.particlesToRemove.isEmpty()) {
                this.particles.removeAll(this.particlesToRemove);
                this.particlesToRemove.clear();
            }
        }
        this.lastFrameTime = currentTimeMillis;
        // The callback reposts itself while anything remains; otherwise it clears isAnimating, and
        // any new animation needs another frame callback to be posted.
        if (this.headParticle != null || !this.particles.isEmpty()) {
            Choreographer.getInstance().postFrameCallback(this);
        } else {
            this.isAnimating = false;
        }
        invalidateSelf();
    }

    public void draw(Canvas canvas) {
        Particle particle = this.headParticle;
        if (particle != null) {
            drawParticle(canvas, particle);
        }
        // The head particle is drawn first, then the list in order, so later particles paint over
        // earlier ones.
        int size = this.particles.size() - 1;
        if (size >= 0) {
            int i = 0;
            while (true) {
                int i2 = i + 1;
                drawParticle(canvas, this.particles.get(i));
                if (i2 > size) {
                    return;
                }
                i = i2;
            }
        }
    }

    // Every particle is rotated before drawing; steeper ones than ±30° are offset differently.
    public final void drawParticle(Canvas canvas, Particle particle) {
        // A new emoji drawable is created for every particle on every draw.
        this.currentDrawable = EmojiDrawables.create(this.context, particle.mainEmoji, particle.size, particle.angle);
        float f = particle.angle;
        // The canvas is saved here and restored after drawing, so translation and rotation do not
        // carry over to the next particles drawn on this canvas.
        int saveCount = canvas.save();
        // For steep angles the y offset is 150 above y, or 150 below when the angle is in (30,
        // 90]. The x offset is x minus half the bounds width, with a floor of 100: width 400 and x
        // 250 give 50, which is raised to 100.
        if (f < -30.0f || f > 30.0f) {
            int i = 150;
            if (f > 30.0f && f <= 90.0f) {
                i = -150;
            }
            float width = particle.x - (((float) this.bounds.width()) / 2.0f);
            if (width < 100.0f) {
                width = 100.0f;
            }
            canvas.rotate(particle.angle, this.bounds.exactCenterX(), particle.y);
            canvas.translate(width, (particle.y + particle.wobble) - ((float) i) - (particle.size / 2.0f));
            Drawable drawable = this.currentDrawable;
            if (drawable != null) {
                drawable.draw(canvas);
            }
            canvas.restoreToCount(saveCount);
            return;
        }
        // Shallow angles use a floor of 50, add 100 when the angle is negative, and always lift by
        // 150 plus half the size.
        float width2 = particle.x - (((float) this.bounds.width()) / 2.0f);
        if (width2 < 50.0f) {
            width2 = 50.0f;
        }
        float f2 = particle.angle;
        if (f2 < 0.0f) {
            width2 += (float) 100;
        }
        canvas.rotate(f2, this.bounds.centerX(), particle.y);
        canvas.translate(width2, (particle.y + particle.wobble) - ((float) 150) - (particle.size / 2.0f));
        Drawable drawable2 = this.currentDrawable;
        if (drawable2 != null) {
            drawable2.draw(canvas);
        }
        canvas.restoreToCount(saveCount);
    }

    protected void onBoundsChange(android.graphics.Rect rect) {
        super.onBoundsChange(rect);
        // The rect is copied because drawParticle reads this field for widths and rotation
        // centres.
        this.bounds.set(rect);
    }

    public void setAlpha(int i) {
        this.paint.setAlpha(i);
        invalidateSelf();
    }

    public void setColorFilter(ColorFilter colorFilter) {
        this.paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    /**
     * -3 is PixelFormat.TRANSLUCENT.
     */
    public int getOpacity() {
        return -3;
    }

    public static final class Particle {
        public final String mainEmoji;
        public float angle;
        public float size;
        public float speed;
        public float wobble;
        public float x;
        public float y;

        public Particle(String str) {
            this.mainEmoji = str;
        }
    }
}
