/*
 * A link span that sends deep-link URLs to a Listener instead of opening them, while other URLs
 * take the default URLSpan route. It also controls whether the link text is underlined.
 */
package com.app.dream11.ui;

import android.text.TextPaint;
import android.text.style.URLSpan;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import util.UrlUtils;

public final class DreamUrlSpan extends URLSpan {
    private final Listener listener;
    private final boolean underline;

    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "widget");
        try {
            // If isDeepLink throws, the catch falls back to the default handling. A deep link with
            // no listener does nothing on click.
            if (UrlUtils.isDeepLink(this.getURL())) {
                if (this.listener != null) {
                    Listener urlClickListener = this.listener;
                    String string = this.getURL();
                    Intrinsics.checkNotNullExpressionValue(string, "url");
                    urlClickListener.onUrlClicked(string);
                }
            } else {
                super.onClick(view);
            }
        } catch (Exception exception) {
            super.onClick(view);
        }
    }

    /**
     * Calls the listener with the URL whether or not it is a deep link, and does nothing when no
     * listener is set.
     */
    public final void notifyUrlClick() {
        if (this.listener != null) {
            Listener urlClickListener = this.listener;
            String string = this.getURL();
            Intrinsics.checkNotNullExpressionValue(string, "url");
            urlClickListener.onUrlClicked(string);
        }
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        Intrinsics.checkNotNullParameter(textPaint, "ds");
        super.updateDrawState(textPaint);
        // Runs after super, so this setting replaces the underline that URLSpan applies.
        textPaint.setUnderlineText(this.underline);
    }

    public DreamUrlSpan(String string, View view, boolean bl, Listener urlClickListener) {
        super(string);
        Intrinsics.checkNotNullParameter(string, "url");
        Intrinsics.checkNotNullParameter(view, "view");
        this.underline = bl;
        this.listener = urlClickListener;
    }

    /**
     * A long press on the link (the movement method reports it); does nothing when no listener is
     * set.
     */
    public final void onLongClick() {
        if (this.listener != null) {
            this.listener.onUrlLongClicked(this.getURL());
        }
    }

    /**
     * Receives the span's URL for clicks and for long presses.
     */
    public static interface Listener {
         void onUrlClicked(String string);

         void onUrlLongClicked(String string);
    }

}
