package com.instabug.library.internal.servicelocator;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The core SDK's shared dependencies.
 */
public final class CoreServiceLocator {
    private CoreServiceLocator() {
    }

    /**
     * The SDK's preferences file of the given name, private to the app.
     */
    public static SharedPreferences getInstabugSharedPreferences(Context context, String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
