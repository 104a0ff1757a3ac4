/*
 * A WebView that forces a numeric password input type on input connections created within
 * inputWindowMillis (300 ms after reset) of the last requestInputType call. Any connection whose
 * type is plain TYPE_CLASS_TEXT also gets the web password variation. Every constructor calls
 * reset, so no request is pending at first.
 */
package com.alralin.webview;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.webkit.WebView;

/**
 * WebView that can override the input type of an input connection created
 * shortly after {@link #requestInputType()} was called.
 */
public final class AlraLinWebView extends WebView {
    private long lastInputTimeMillis;
    private int inputWindowMillis;
    private Integer pendingInputType;

    public AlraLinWebView(final Context context) {
        super(context);
        reset();
    }

    public AlraLinWebView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        reset();
    }

    public AlraLinWebView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        reset();
    }

    /**
     * The pending type is not cleared when it is used, so every connection created inside the
     * window receives it.
     */
    public final void reset() {
        pendingInputType = null;
        lastInputTimeMillis = 0L;
        inputWindowMillis = 300;
    }

    @Override
    public InputConnection onCreateInputConnection(final EditorInfo editorInfo) {
        // the requested input type only applies within the time window after it was requested
        if (pendingInputType != null && (System.currentTimeMillis() - lastInputTimeMillis) <= inputWindowMillis) {
            // Request at t=1000 and connection at t=1250 gives 250 ≤ 300, so the type is applied;
            // at t=1301 it is not.
            editorInfo.inputType = pendingInputType;
        }
        // Equality only matches plain text with no variation or flags, so the numeric type set
        // above is left alone.
        if (editorInfo.inputType == InputType.TYPE_CLASS_TEXT) {
            editorInfo.inputType |= InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD;
        }
        return super.onCreateInputConnection(editorInfo);
    }

    private void markInputTime() {
        lastInputTimeMillis = System.currentTimeMillis();
    }

    public void requestInputType() {
        pendingInputType = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD;
        markInputTime();
    }
}
