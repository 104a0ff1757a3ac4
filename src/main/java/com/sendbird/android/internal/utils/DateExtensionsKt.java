/*
 * Formats an epoch-millisecond timestamp with a caller-supplied SimpleDateFormat pattern in US
 * locale, and returns null when formatting throws.
 */
package com.sendbird.android.internal.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class DateExtensionsKt {
    public static final String toDateString(long millis, String pattern) {
        Intrinsics.checkNotNullParameter(pattern, "pattern");
        try {
            // A new formatter per call keeps the non-thread-safe SimpleDateFormat from being
            // shared between threads.
            return new SimpleDateFormat(pattern, Locale.US).format(new Date(millis));
        } catch (Exception unused) {
            return null;
        }
    }
}
