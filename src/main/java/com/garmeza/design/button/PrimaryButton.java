package com.garmeza.design.button;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The design system's primary (call-to-action) button, as the mobile-verify sheet lays it out: a
 * D11Button whose look comes from its layout attributes.
 */
public class PrimaryButton extends D11Button {
    public PrimaryButton(Context context) {
        super(context);
    }

    public PrimaryButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PrimaryButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
