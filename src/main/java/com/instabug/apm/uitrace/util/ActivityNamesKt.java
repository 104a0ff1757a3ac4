package com.instabug.apm.uitrace.util;

import android.app.Activity;

import runtime.Guard;

public abstract class ActivityNamesKt {
    public static final String getSimpleClassName(Class cls) {
        Guard.checkParameter(cls, "<this>");
        String simpleName = cls.getSimpleName();
        Guard.checkValue(simpleName, "simpleName");
        return simpleName;
    }

    /**
     * The name comes from the runtime class, so an Activity subclass reports its own simple name.
     */
    public static final String getActivityName(Activity activity) {
        Guard.checkParameter(activity, "<this>");
        return getSimpleClassName(activity.getClass());
    }
}
