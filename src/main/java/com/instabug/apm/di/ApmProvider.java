package com.instabug.apm.di;

import android.content.Context;

/**
 * Provides the application's context, or null before the SDK is started.
 */
public final class ApmProvider implements AppStateProvider<Context> {
    @Override
    public Context invoke() {
        return ServiceLocator.getContext();
    }
}
