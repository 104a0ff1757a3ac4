/*
 * A TabLayout that sets one typeface on the text views of each tab added through addTab(Tab). The
 * constructor resolves the font once and caches the result in mTypeface.
 */
package com.app.dream11.chat.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.tabs.TabLayout;

import common.TypefaceCache;
import common.R;

public class CustomTabLayout extends TabLayout {

    String font;
    private Typeface mTypeface;

    public CustomTabLayout(Context context) {
        super(context);
        // font is always null here, so TypefaceCache falls back to the regular font.
        mTypeface = TypefaceCache.get(getContext(), font);
    }

    public CustomTabLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomTabLayout);
        try {
            font = typedArray.getString(R.styleable.CustomTabLayout_tab_font);
            // The check also rejects the literal text null. When no usable font name is given,
            // tab_weight picks one: 3 gives medium, 2 gives condensedBold and 1 gives
            // regularSemiCondensed.
            if (font == null || font.equalsIgnoreCase("null")) {
                final int textWeight = typedArray.getInt(R.styleable.CustomTabLayout_tab_weight, 0);
                switch (textWeight) {
                    case 3:
                        font = context.getString(R.string.medium);
                        break;
                    case 2:
                        font = context.getString(R.string.condensedBold);
                        break;
                    case 1:
                        font = context.getString(R.string.regularSemiCondensed);
                        break;
                }
            }
        } finally {
            // Recycling in finally returns the TypedArray even if reading an attribute throws.
            typedArray.recycle();
        }
        // Any other weight, including the default 0, leaves font null at this point, so it falls
        // back to regularSemiCondensed. For example, a layout that sets neither attribute ends up
        // with regularSemiCondensed.
        if (font == null || font.equalsIgnoreCase("null"))
            font = context.getString(R.string.regularSemiCondensed);
        mTypeface = TypefaceCache.get(getContext(), font);
    }

    @Override
    public void addTab(@NonNull Tab tab) {
        super.addTab(tab);
        // Apply the custom typeface to the text views of the newly added tab
        final ViewGroup viewGroup = (ViewGroup) ((ViewGroup) getChildAt(0)).getChildAt(tab.getPosition());
        int tabChildrenCount = viewGroup.getChildCount();
        for (int i = 0; i < tabChildrenCount; i++) {
            final View view = viewGroup.getChildAt(i);
            if (view instanceof TextView)
                ((TextView) view).setTypeface(mTypeface);
        }
    }
}
