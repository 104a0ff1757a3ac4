package com.app.dream11.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputEditText;

/**
 * The app's text input inside a material text field (TextInputLayout). Its holders build on it
 * through its constructors and use the plain edit text members, so it adds nothing of its own.
 */
public class CustomTextInputEditText extends TextInputEditText {

    public CustomTextInputEditText(Context context) {
        super(context);
    }

    public CustomTextInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
