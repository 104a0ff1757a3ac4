/*
 * Supplies, on each invoke, a new Android Handler bound to the main looper, for code that accepts
 * an AppStateProvider.
 */
package com.instabug.apm.screenloading.di;

import android.os.Handler;
import android.os.Looper;

import com.instabug.apm.di.AppStateProvider;

public final class MainThreadHandlerProvider implements AppStateProvider {
    public Handler createMainHandler() {
        return new Handler(Looper.getMainLooper());
    }

    @Override
    public Object invoke() {
        return createMainHandler();
    }
}
