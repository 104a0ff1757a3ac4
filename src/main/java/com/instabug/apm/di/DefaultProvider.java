package com.instabug.apm.di;

import android.content.Context;

/**
 * The application's context, or null before the SDK is started.
 */
public final class DefaultProvider implements AppStateProvider<Context> {
    @Override
    public Context invoke() {
        return ServiceLocator.getContext();
    }
}
