/*
 * Supplies the current wall-clock time in whole seconds since the epoch, truncating the
 * millisecond reading, through the AppStateProvider interface.
 */
package com.instabug.apm.networkinterception.external_network_trace;

import com.instabug.apm.di.AppStateProvider;

import java.util.concurrent.TimeUnit;

public final class TimestampSecondsProvider implements AppStateProvider {
    @Override
    public Object invoke() {
        return currentSeconds();
    }

    public Long currentSeconds() {
        long milliseconds = System.currentTimeMillis();
        return TimeUnit.MILLISECONDS.toSeconds(milliseconds);
    }
}
