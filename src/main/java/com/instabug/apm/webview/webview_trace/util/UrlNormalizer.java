package com.instabug.apm.webview.webview_trace.util;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;
import kotlin.text.RegexOption;

public final class UrlNormalizer implements WebViewUrlSanitizer {
    public static final Companion2 Companion = new Companion2((DefaultConstructorMarker) null);

    public static final class Companion2 {
        public Companion2(DefaultConstructorMarker marker) {
            this();
        }

        private Companion2() {
        }

    }

    private final String withDefaultScheme(String str) {
        return !new Regex("^[a-z][a-z0-9+.-]*://.*", RegexOption.IGNORE_CASE).matches(str) ? Intrinsics.stringPlus("https://", str) : str;
    }

    @Override
    public String invoke(String str) {
        // A null input is passed through as null.
        if (str != null) {
            return withDefaultScheme(str);
        }
        return null;
    }
}
