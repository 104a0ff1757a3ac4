/*
 * Derives a screen name from an Activity as the simple name of its runtime class.
 */
package com.instabug.apm.uitrace.util;

import android.app.Activity;
import kotlin.jvm.internal.Intrinsics;


public abstract class ActivityNamesKt {
    public static final String getSimpleClassName(Class cls) {
        Intrinsics.checkNotNullParameter(cls, "<this>");
        // getSimpleName returns an empty string for anonymous classes, so such an activity gets an
        // empty name.
        String simpleName = cls.getSimpleName();
        Intrinsics.checkNotNullExpressionValue(simpleName, "simpleName");
        return simpleName;
    }

    public static final String getActivityName(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        return getSimpleClassName(activity.getClass());
    }
}
