package com.app.dream11.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;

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

    /**
     * Sets the text's font from the app's font resource of that name; an unknown or missing name
     * leaves the font as it is.
     */
    public static void setTypeface(TextView view, String fontName) {
        if (fontName == null) {
            return;
        }
        Context context = view.getContext();
        int id = context.getResources().getIdentifier(fontName, "font", context.getPackageName());
        if (id != 0) {
            view.setTypeface(ResourcesCompat.getFont(context, id));
        }
    }
}
