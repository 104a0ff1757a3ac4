package com.instabug.library.util;

import java.util.Calendar;
import java.util.Date;

/** Date helpers of the SDK. */
public final class DateUtils2 {
    private DateUtils2() {
    }

    /** The start (midnight, local time) of today. */
    public static Date getTodayDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }
}
