/*
 * Draws one filled circle centred in its padded area and animates it with a repeating pulse. The
 * owner builds the pulse with createAnimations, then calls start, cancelAndReset or isStarted. If
 * any of those three runs before createAnimations, it throws an uninitialized-property exception.
 * The radius sets both the drawn circle and the measured size of the view.
 */
package com.garmeza.design.button.loadingbutton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;

import o.DisplayMetricsExtensionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class DotView extends View {
  private final Paint paint = new Paint();
  private float radius = 12f;
  private AnimationSet scaleUpAnimationSet;

  /**
   * Added to the measured width only, from dpToPx(4) rounded, so dots laid side by side get a
   * horizontal gap.
   */
  private final int extraWidth = Math.round(DisplayMetricsExtensionsKt.dpToPx(4));

  public DotView(Context context, float radius, int color) {
    super(context);
    Intrinsics.checkNotNullParameter(context, "context");
    this.radius = radius;

    setDotColor(color);
  }

  public final void setRadius(float radius) {
    this.radius = radius;
  }

  private final void setDotColor(int color) {
    paint.setColor(color);
  }

  @Override
  protected void onDraw(Canvas canvas) {
    Intrinsics.checkNotNullParameter(canvas, "canvas");
    super.onDraw(canvas);

    int width = getWidth();
    int height = getHeight();
    int paddingLeft = getPaddingLeft();
    int paddingRight = getPaddingRight();
    int paddingTop = getPaddingTop();
    int paddingBottom = getPaddingBottom();
    int availableWidth = width - (paddingLeft + paddingRight);
    int availableHeight = height - (paddingTop + paddingBottom);
    // Centre of the area inside the padding: a 40-wide view with left padding 4 and right padding
    // 0 gives 4 + 36/2 = 22.
    int actualWidth = paddingLeft + availableWidth / 2;
    int actualHeight = paddingTop + availableHeight / 2;
    canvas.drawCircle(actualWidth, actualHeight, radius, paint);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    // Overrides whatever super.onMeasure chose and ignores the measure specs. Radius 12 gives 24,
    // so the view is 24 high and extraWidth + 24 wide. The cast truncates, so radius 6.7 gives 13.
    int size = (int) (radius * 2);
    setMeasuredDimension(extraWidth + size, size);
  }

  public final void createAnimations(long animationDuration) {

    // Scales from half size to full around the view's centre, repeating forever and reversing each
    // cycle, so the dot grows and then shrinks.
    Animation scale = new ScaleAnimation(
            0.5f, 1f,
            0.5f, 1f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
    );
    scale.setRepeatCount(-1);
    scale.setRepeatMode(Animation.REVERSE);
    Animation alpha = new AlphaAnimation(0.3f, 1f);
    alpha.setRepeatCount(-1);
    alpha.setRepeatMode(Animation.REVERSE);

    // The set shares one interpolator and one duration between scale and alpha, so fade and growth
    // stay in step; fill-after keeps the last frame when it stops.
    AnimationSet animationSet = new AnimationSet(true);
    animationSet.addAnimation(scale);
    animationSet.addAnimation(alpha);
    animationSet.setDuration(animationDuration);
    animationSet.setFillAfter(true);

    scaleUpAnimationSet = animationSet;
  }

  public final void start(long startTime) {
    AnimationSet animationSet = scaleUpAnimationSet;
    if (animationSet == null) {
      Intrinsics.throwUninitializedPropertyAccessException("scaleUpAnimationSet");
      animationSet = null;
    }

    animationSet.setStartTime(startTime);
    AnimationSet current = scaleUpAnimationSet;
    if (current == null) {
      Intrinsics.throwUninitializedPropertyAccessException("scaleUpAnimationSet");
      current = null;
    }

    // The preset start time lets the caller shift each dot's cycle by choosing startTime.
    setAnimation((Animation) current);
  }

  public final void cancelAndReset() {
    AnimationSet animationSet = scaleUpAnimationSet;
    if (animationSet == null) {
      Intrinsics.throwUninitializedPropertyAccessException("scaleUpAnimationSet");
      animationSet = null;
    }

    animationSet.cancel();
    Animation animation = scaleUpAnimationSet;
    if (animation == null) {
      Intrinsics.throwUninitializedPropertyAccessException("scaleUpAnimationSet");
      animation = null;
    }

    animation.reset();
  }

  public final boolean isStarted() {
    AnimationSet animationSet = scaleUpAnimationSet;
    if (animationSet == null) {
      Intrinsics.throwUninitializedPropertyAccessException("scaleUpAnimationSet");
      animationSet = null;
    }

    // True once the set has begun running; the reset in cancelAndReset clears it again.
    return animationSet.hasStarted();
  }
}
