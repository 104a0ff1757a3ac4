package com.app.dream11.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;

import o.DateTimeHelper;

/**
 * The app's text view. The bindings that hold it set its text, colour, tag, visibility and
 * listeners, all plain TextView members, besides its font and a chat date header below;
 * LinkableCustomTextView and CountDownTimerTextView build on it through its constructors.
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

    /**
     * Shows a chat date header for the timestamp: "Today", "Yesterday" or the day's date; a null
     * timestamp leaves the header empty.
     */
    public static void setDateHeader(CustomTextView view, Long timestamp) {
        view.setText(timestamp == null ? "" : DateTimeHelper.relativeDay(timestamp, "Today", "Yesterday"));
    }
}
