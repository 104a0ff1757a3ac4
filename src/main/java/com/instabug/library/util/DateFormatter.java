package com.instabug.library.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Formats dates for the SDK's logs and callbacks. */
public final class DateFormatter {
    private DateFormatter() {
    }

    public static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(date);
    }
}
