/*
 * A horizontal ProgressBar whose init sets a fixed background colour and a gradient clip drawable
 * from resources. Static helpers set the background, drawable, colour or progress on any
 * ProgressBar and do nothing when it is null.
 */
package com.app.dream11.ui;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import com.app.dream11Pro.R;

public class GradientProgressBar extends ProgressBar {
    public GradientProgressBar(Context context) {
        super(context);
        this.init(context);
    }

    public GradientProgressBar(Context context, AttributeSet attributeSet) {
        // The horizontal widget style is passed as the default style, so the bar is horizontal
        // even without a style in XML. The one-argument constructor passes no such style.
        super(context, attributeSet, android.R.style.Widget_ProgressBar_Horizontal);
        this.init(context);
    }

    public GradientProgressBar(Context context, AttributeSet attributeSet, int n) {
        // The int argument is not forwarded; the horizontal style takes its place.
        super(context, attributeSet, android.R.style.Widget_ProgressBar_Horizontal);
        this.init(context);
    }

    private void init(Context context) {
        this.setBackgroundColor(context.getResources().getColor(2131100875));
        this.setProgressDrawable(context.getResources().getDrawable(R.drawable.gradient_progress_clip));
    }

    public static void setBackgroundColor(ProgressBar progressBar, int n) {
        if (progressBar != null) {
            progressBar.setBackgroundColor(n);
        }
    }

    public static void setProgressDrawable(ProgressBar progressBar, int n) {
        if (progressBar != null) {
            Drawable drawable = ContextCompat.getDrawable(progressBar.getContext(), n);
            progressBar.setProgressDrawable(drawable);
        }
    }

    public static void setProgressColor(ProgressBar progressBar, int n) {
        if (progressBar != null) {
            // A plain ColorDrawable replaces the whole progress drawable, including the gradient
            // set in init.
            ColorDrawable colorDrawable = new ColorDrawable(n);
            progressBar.setProgressDrawable(colorDrawable);
        }
    }

    public static void setProgress(ProgressBar progressBar, int n) {
        if (progressBar != null) {
            // The animated setProgress(int, boolean) exists from API 24; older versions jump
            // straight to the value.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                progressBar.setProgress(n, true);
            } else {
                progressBar.setProgress(n);
            }
        }
    }
}
