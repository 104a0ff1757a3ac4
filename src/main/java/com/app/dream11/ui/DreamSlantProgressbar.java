/*
 * A slanted progress bar. The view itself draws the background with backgroundPaint, and a child
 * SlantView inflated in init is the filled part. setProgress posts updateProgress, which turns a
 * percentage into a pixel width. It then paints the child with a gradient from startColor toward a
 * colour blended for that percentage, applies the angle and animates the child's width from 0 to
 * the target.
 */
package com.app.dream11.ui;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.app.dream11Pro.R;

public class DreamSlantProgressbar extends SlantView {
    private static int ANIMATION_DURATION;
    private int startColor;
    private int endColor;
    private int backgroundColor;
    private int angle;
    private SlantView progressView;
    private Paint progressPaint = new Paint(1);
    private Paint backgroundPaint = new Paint(1);
    private ValueAnimator animator;

    public DreamSlantProgressbar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // The order matters: init reads backgroundColor and angle, which readAttributes sets.
        this.readAttributes(context, attributeSet);
        this.init(context);
    }

    private void init(Context context) {
        this.progressView = (SlantView) LayoutInflater.from((Context) context).inflate((int) 2131558524, (ViewGroup) this, (boolean) false);
        this.addView(this.progressView);
        this.backgroundPaint.setColor(this.backgroundColor);
        this.setAngle(this.angle);
        this.setPaint(this.backgroundPaint);
    }

    private void readAttributes(Context context, AttributeSet attributeSet) {
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.DreamSlantProgressbar);
        try {
            this.startColor = typedArray.getColor(2, ContextCompat.getColor((Context) context, (int) 2131100203));
            this.endColor = typedArray.getColor(1, ContextCompat.getColor((Context) context, (int) 2131100199));
            this.backgroundColor = typedArray.getColor(0, ContextCompat.getColor((Context) context, (int) 2131100688));
            this.angle = typedArray.getInteger(3, 0);
        } catch (Exception exception) {
            exception.printStackTrace();
        } finally {
            typedArray.recycle();
        }
    }

    public void setProgress(int n) {
        // The update is posted to the view's queue so it runs later on the UI thread. calcWidth
        // reads getMeasuredWidth, which is 0 until the view has been measured.
        this.post(() -> this.updateProgress(n));
    }

    public void updateProgress(int n) {
        int n2 = this.calcWidth(n);
        this.applyGradient(n2, n);
        this.applyAngle();
        this.animateProgress(n2);
    }

    private void applyGradient(int n, int n2) {
        Shader shader = this.createGradient(n, n2);
        this.progressPaint.setStrokeWidth(this.getResources().getDimension(2131166212));
        this.progressPaint.setShader(shader);
        this.progressView.setPaint(this.progressPaint);
    }

    private void applyAngle() {
        this.progressView.setAngle(this.angle);
    }

    private int calcWidth(int n) {
        // Multiplying before dividing keeps integer precision: a width of 400 and 25 percent give
        // 100 pixels. A value above 100 gives a width past the view's own.
        return this.getMeasuredWidth() * n / 100;
    }

    private Shader createGradient(int n, int n2) {
        int n3 = this.getColorForPercent(n2);
        // The halves use integer division before the float cast, so a height of 41 gives 20. The
        // gradient line runs from (h/2, h/2) to (w/2, w/2) for target width w, and CLAMP holds the
        // end colours outside it.
        float f = (float) (this.getMeasuredHeight() / 2);
        float f2 = (float) (this.getMeasuredHeight() / 2);
        float f3 = (float) (n / 2);
        float f4 = (float) (n / 2);
        return new LinearGradient(f, f2, f3, f4, this.startColor, n3, Shader.TileMode.CLAMP);
    }

    public int getColorForPercent(float percent) {
        // The percent is scaled to a 0 to 1 fraction for ArgbEvaluator, so 50 blends halfway from
        // startColor to endColor.
        Object evaluate = new ArgbEvaluator().evaluate(percent / 100, this.startColor, this.endColor);
        return (Integer) evaluate;
    }

    private void animateProgress(int n) {
        // Each call starts a new animator from 0, so the bar grows again from empty even if it was
        // already partly filled.
        this.animator = ValueAnimator.ofInt(0, n);
        this.animator.setDuration(ANIMATION_DURATION);
        this.animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int n = (Integer) valueAnimator.getAnimatedValue();
                DreamSlantProgressbar.this.setProgressWidth(n);
            }
        });
        this.animator.start();
    }

    @Override
    protected void onMeasure(int n, int n2) {
        super.onMeasure(n, n2);
    }

    private void setProgressWidth(int n) {
        ViewGroup.LayoutParams layoutParams = this.progressView.getLayoutParams();
        // Setting the layout params again requests a new layout on every animation frame.
        layoutParams.width = n;
        this.progressView.setLayoutParams(layoutParams);
    }

    public static void setProgress(DreamSlantProgressbar progressbar, int n) {
        if (progressbar != null) {
            progressbar.setProgress(n);
        }
    }

    static {
        ANIMATION_DURATION = 200;
    }

}
