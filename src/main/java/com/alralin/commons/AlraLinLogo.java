/*
 * An image view that, in each of its three constructors, starts loading a remote logo into itself
 * with Glide, so the image appears once the load finishes with no further call from whatever
 * creates the view.
 */
package com.alralin.commons;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.alralin.commons.constants.Constants;

import kotlin.jvm.internal.Intrinsics;

public final class AlraLinLogo extends AppCompatImageView {

    public AlraLinLogo(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        loadImage(context);
    }

    public AlraLinLogo(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        loadImage(context);
    }

    public AlraLinLogo(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        loadImage(context);
    }

    private final void loadImage(Context context) {
        // A query value taken from Constants is appended to the request address, so the URL, which
        // Glide uses as its cache key, changes whenever that value changes.
        Glide.with(context).load("https://www.paylogo.example/public/imgs/logo2x.png?t=" + Constants.INSTANCE.getCURRENT_DATE()).into((ImageView) this);
    }
}
