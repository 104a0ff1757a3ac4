package com.app.dream11.ui;

import android.text.TextPaint;
import android.text.style.URLSpan;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import util.UrlUtils;

/**
 * Link span that sends deep links to a listener and leaves other URLs to the default handler.
 */
public final class DreamUrlSpan extends URLSpan {
    private final UrlClickListener listener;
    private final boolean underline;

    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "widget");
        try {
            if (UrlUtils.isDeepLink(this.getURL())) {
                if (this.listener != null) {
                    UrlClickListener urlClickListener = this.listener;
                    String string = this.getURL();
                    Intrinsics.checkNotNullExpressionValue(string, "url");
                    // Deep links with no listener are silently dropped and are never passed to the
                    // default handler.
                    urlClickListener.onDeepLinkClick(string);
                }
            } else {
                super.onClick(view);
            }
        } catch (Exception exception) {
            // If the deep link check or the listener throws, the default URL handling runs
            // instead.
            super.onClick(view);
        }
    }

    /**
     * Lets callers report a click themselves; does nothing when no listener is set.
     */
    public final void notifyUrlClick() {
        if (this.listener != null) {
            UrlClickListener urlClickListener = this.listener;
            String string = this.getURL();
            Intrinsics.checkNotNullExpressionValue(string, "url");
            urlClickListener.onUrlClick(string);
        }
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        Intrinsics.checkNotNullParameter(textPaint, "ds");
        super.updateDrawState(textPaint);
        // Overrides the underline that the default span drawing applies.
        textPaint.setUnderlineText(this.underline);
    }

    public DreamUrlSpan(String string, View view, boolean bl, UrlClickListener urlClickListener) {
        super(string);
        Intrinsics.checkNotNullParameter(string, "url");
        Intrinsics.checkNotNullParameter(view, "view");
        this.underline = bl;
        this.listener = urlClickListener;
    }

    public static interface UrlClickListener {
         void onUrlClick(String string);

         void onDeepLinkClick(String string);
    }

}
