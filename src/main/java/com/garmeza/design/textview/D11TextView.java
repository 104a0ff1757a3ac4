package com.garmeza.design.textview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The design system's text view. The bindings that hold it only set its text, colour, tag,
 * visibility and listeners, all plain TextView members, so it adds nothing of its own here.
 */
public class D11TextView extends AppCompatTextView {
    public D11TextView(Context context) {
        super(context);
    }

    public D11TextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public D11TextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
