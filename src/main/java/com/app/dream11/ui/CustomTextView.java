package com.app.dream11.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The app's text view. The bindings that hold it only set its text, colour, tag, visibility and
 * listeners, all plain TextView members; LinkableCustomTextView and CountDownTimerTextView build
 * on it through its constructors, so it adds nothing of its own here.
 */
public class CustomTextView extends AppCompatTextView {
    public CustomTextView(Context context) {
        super(context);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
