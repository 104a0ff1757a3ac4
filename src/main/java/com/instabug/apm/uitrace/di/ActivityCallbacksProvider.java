/*
 * Looks up the shared activity callbacks handler from ServiceLocator each time the provider is
 * invoked, so the value is fetched at use time rather than at construction.
 */
package com.instabug.apm.uitrace.di;

import com.instabug.apm.di.AppStateProvider;
import com.instabug.apm.di.ServiceLocator;
import com.instabug.apm.uitrace.activitycallbacks.ActivityCallbackHandler;

public final class ActivityCallbacksProvider implements AppStateProvider<ActivityCallbackHandler> {
    @Override 
    public ActivityCallbackHandler invoke() {
        return createActivityCallbacks();
    }

    public ActivityCallbackHandler createActivityCallbacks() {
        return ServiceLocator.getActivityCallbacks();
    }
}
