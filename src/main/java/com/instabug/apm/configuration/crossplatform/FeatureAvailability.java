/*
 * Answers whether an API of a named cross-platform feature may be used, either right away or by
 * running the check on the service locator's executor and handing the result to a callback. Only
 * the "screen_loading" feature is recognised, and any other feature name yields false. For screen
 * loading, the answer comes from a newly created limits object that is asked about the API name.
 */
package com.instabug.apm.configuration.crossplatform;

import androidx.annotation.NonNull;

import com.instabug.apm.di.ServiceLocator;
import com.instabug.apm.screenloading.di.ScreenLoadingServiceLocator;
import kotlin.jvm.internal.Intrinsics;


public final class FeatureAvailability {

    public static final FeatureAvailability INSTANCE = new FeatureAvailability();

    private FeatureAvailability() {
    }

    public boolean isAvailable(@NonNull String feature, @NonNull String apiName) {
        Intrinsics.checkNotNullParameter(feature, "feature");
        Intrinsics.checkNotNullParameter(apiName, "apiName");

        return isScreenLoadingAvailable(feature, apiName);
    }

    public void checkAvailability(@NonNull String feature,
                                  @NonNull String apiName,
                                  @NonNull FeatureAvailabilityCallback callback) {
        Intrinsics.checkNotNullParameter(feature, "feature");
        Intrinsics.checkNotNullParameter(apiName, "apiName");
        Intrinsics.checkNotNullParameter(callback, "callback");

        // The callback is called from the executor task, so the caller may get the answer after
        // this method returns and on another thread.
        ServiceLocator.getExecutor().execute(() ->
                callback.invoke(INSTANCE.isScreenLoadingAvailable(feature, apiName)));
    }

    private boolean isScreenLoadingAvailable(@NonNull String feature, @NonNull String apiName) {
        // Because && short-circuits, a limits object is only created when the feature is
        // screen_loading.
        return Intrinsics.areEqual(feature, "screen_loading") &&
                ScreenLoadingServiceLocator.instance
                        .createLimits()
                        .isApiAvailable(apiName);
    }
}
