package com.app.dream11.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import o.EditTextKeyListener;

/**
 * The app's text input. Its holders only read and set its text, focus and listeners, all plain
 * EditText members; PrefixEditTextView builds on it through its constructors, so it adds nothing
 * of its own here.
 */
public class CustomEditTextView extends AppCompatEditText {
    private EditTextKeyListener editTextListener;

    public CustomEditTextView(Context context) {
        super(context);
    }

    public CustomEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomEditTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The chat input bar's binding hands the field its key listener (its view model's).
     */
    public static void setOnEditTextListener(CustomEditTextView view, EditTextKeyListener listener) {
        view.editTextListener = listener;
    }
}
