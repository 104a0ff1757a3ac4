package com.app.dream11.ui;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view drawn on a circle: its background is an oval whose fill and ring colours the
 * bindings set (setBgColorInt, setStrokeColor; colour values, not resource ids). The ring is 1dp.
 */
public class CircularTextView extends AppCompatTextView {
    private final GradientDrawable circle = new GradientDrawable();

    public CircularTextView(Context context) {
        this(context, null);
    }

    public CircularTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public CircularTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        circle.setShape(GradientDrawable.OVAL);
        setBackground(circle);
    }

    public static void setBgColorInt(CircularTextView view, int color) {
        view.circle.setColor(color);
    }

    public static void setStrokeColor(CircularTextView view, int color) {
        view.circle.setStroke(Math.round(view.getResources().getDisplayMetrics().density), color);
    }
}
