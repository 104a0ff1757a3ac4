/*
 * Decides whether APM debug mode is on by comparing the app's package name with a system property
 * read through reflection on android.os.SystemProperties. The context and logger come from
 * ServiceLocator when the object is built.
 */
package com.instabug.apm.util.debug;

import android.content.Context;

import androidx.annotation.Nullable;

import com.instabug.apm.di.ServiceLocator;
import com.instabug.apm.logger.internal.InternalLogger;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class DebugPropertyReader implements DebugModeChecker {


    private Context context = ServiceLocator.getContext();
    private InternalLogger logger = ServiceLocator.getApmLogger();

    @Nullable
    public String getSystemProperty(String propertyName) {
        // Each reflective step can fail with its own checked exception; each one is logged and
        // falls through to return null.
        try {
            Class<?> systemPropertiesClass = Class.forName("android.os.SystemProperties");
            try {
                Method getterMethod = systemPropertiesClass
                        .getDeclaredMethod("get", String.class); // This may cause an exception: NoSuchMethodException

                try {
                    // get is a static method, so the receiver passed to invoke is null.
                    return (String) getterMethod.invoke(null, propertyName);
                } catch (IllegalAccessException e) {
                    logger.logException(e.getMessage() != null ? e.getMessage() : "", e);
                } catch (InvocationTargetException e) {
                    logger.logException(e.getMessage() != null ? e.getMessage() : "", e);
                }
            } catch (NoSuchMethodException e) {
                logger.logException(e.getMessage() != null ? e.getMessage() : "", e);
            }
        } catch (ClassNotFoundException e) {
            logger.logException(e.getMessage() != null ? e.getMessage() : "", e);
        }

        return null;
    }


    @Override
    public boolean isDebugEnabled() {
        String packageName = "";
        if (context != null) {
            packageName = context
                    .getApplicationContext()
                    .getPackageName();
        }
        String instabugDebugPackage = getSystemProperty("debug.instabug.apm.app");
        // A missing context, an empty package name or an unreadable property (null) all yield
        // false; the result is true only on an exact match.
        return !packageName.isEmpty() && packageName.equals(instabugDebugPackage);
    }
}
