/*
 * A bound Service that hands clients the MainProcessServerBinder it creates with itself. Every
 * bind during the service's life returns that same instance.
 */
package com.app.dream11.utils;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public final class MainProcessServerService extends Service {
    private final MainProcessServerBinder binder = new MainProcessServerBinder();

    @Override
    public IBinder onBind(Intent intent) {
        return this.binder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // Service's default onUnbind returns false, so onRebind is not called on later binds.
        return super.onUnbind(intent);
    }
}
