/*
 * Wraps another drawable and keeps it spinning around the centre of its bounds. draw rotates the
 * canvas, draws the wrapped drawable and then schedules run 20 ms later. run advances the angle
 * and invalidates, which leads to the next draw. The scheduled flag keeps at most one callback
 * pending, however often draw is called.
 */
package o;

import com.facebook.drawee.drawable.ForwardingDrawable;
import com.facebook.common.internal.Preconditions;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

public class AutoRotateDrawable extends ForwardingDrawable implements Runnable {
  float angle;
  private int period;
  private boolean clockwise;
  private boolean scheduled;

  public AutoRotateDrawable (Drawable drawable, int period) {
    this(drawable, period, true);
  }

  public AutoRotateDrawable (Drawable drawable, int period, boolean clockwise) {
    super(Preconditions.checkNotNull(drawable));
    angle = 0.0f;
    scheduled = false;
    this.period = period;
    this.clockwise = clockwise;
  }

  @Override
  public void draw(Canvas canvas) {
    int saveCount = canvas.save();
    Rect bounds = getBounds();
    // Counter-clockwise turning mirrors the angle, so 90 degrees of progress becomes a rotation of
    // 270. The pivot is the integer midpoint of the bounds.
    canvas.rotate(
        clockwise ? angle : 360f - angle,
        bounds.left + (bounds.right - bounds.left)/2,
        bounds.top + (bounds.bottom - bounds.top)/2
        );

    super.draw(canvas);
    canvas.restoreToCount(saveCount);

    scheduleNext();
  }

  @Override
  public void run () {
    // The flag must be cleared before invalidating, or the draw that follows could not schedule
    // the next step.
    scheduled = false;
    angle += degreesPerFrame();
    invalidateSelf();
  }

  private void scheduleNext () {
    if (!scheduled) {
      scheduled = true;
      scheduleSelf(this, SystemClock.uptimeMillis() + 20);
    }
  }

  private int degreesPerFrame () {
    // Converts the period in milliseconds into degrees per 20 ms step, truncated to an int. For
    // example, 1000 gives 20/1000*360 = 7.2, which becomes 7. Any period above 7200 gives 0, so
    // the drawable stops turning.
    return (int)(20f / period * 360f);
  }

}
