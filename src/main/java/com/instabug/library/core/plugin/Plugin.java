package com.instabug.library.core.plugin;

import android.content.Context;

/**
 * A product of the SDK that the core starts with it (PluginsManager, on each SDK start); it keeps
 * the application context it was started with.
 */
public abstract class Plugin {
    private volatile Context appContext;

    public void init(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** The application context; null until the SDK has started the plugin. */
    public Context getAppContext() {
        return appContext;
    }
}
