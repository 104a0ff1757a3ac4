package com.garmeza.design.button;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * The design system's button, as the chat reaction rows lay it out: a text button styled by its
 * layout attributes.
 */
public class D11Button extends AppCompatButton {
    public D11Button(Context context) {
        super(context);
    }

    public D11Button(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public D11Button(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
