/*
 * Forwards crash-sent notifications to a user-supplied OnCrashSentCallback. onCrashSent posts the
 * work to the IO pool, so the caller's thread never runs user code. The posted task checks the
 * crash configuration's metadata-callback switch and the callback from the locator before calling
 * it. Failures inside the task are logged, not propagated.
 */
package com.instabug.commons.metadata;
import kotlin.ResultKt;

import com.instabug.commons.di.CommonsLocator;
import com.instabug.crash.OnCrashSentCallback;
import com.instabug.crash.configurations.CrashConfigurationProvider;
import com.instabug.crash.di.CrashLocator;
import com.instabug.crash.models.CrashMetadata;
import com.instabug.library.util.InstabugSDKLogger;
import com.instabug.library.util.threading.PoolProvider;

import kotlin.Result;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class CrashSentNotifier
implements OnCrashSentCallback {
    public static final CrashSentNotifier INSTANCE = new CrashSentNotifier();

    private CrashSentNotifier() {
    }

    private final CrashConfigurationProvider getCrashConfigurations() {
        return CrashLocator.getConfigurations();
    }

    private final OnCrashSentCallback getUserCrashCallback() {
        return CommonsLocator.getUserCrashMetadataCallback();
    }

    private static final void invokeUserCallback(CrashMetadata crashMetaData) {
        Intrinsics.checkNotNullParameter(crashMetaData, "$crashMetaData");
        Object result;
        try {
            CrashSentNotifier crashSentNotifier = CrashSentNotifier.INSTANCE;
            // The switch is read when the task runs, not when it was posted, so a change made in
            // between takes effect.
            boolean enabled = crashSentNotifier.getCrashConfigurations().isMetadataCallbackEnabled();
            Unit unit = null;
            // Nulling the instance is how the disabled case skips the callback lookup below.
            if (!enabled) {
                crashSentNotifier = null;
            }
            if (crashSentNotifier != null) {
                OnCrashSentCallback callback = crashSentNotifier.getUserCrashCallback();
                // Having no registered callback is not an error; the task simply ends.
                if (callback != null) {
                    callback.onCrashSent(crashMetaData);
                    unit = Unit.INSTANCE;
                }
            }
            result = unit;
        }
        catch (Throwable throwable) {
            // Any throwable, including one thrown by the user callback, is captured here and only
            // logged under the IBG-CR tag below.
            result = ResultKt.createFailure(throwable);
        }
        Throwable th = (result instanceof Result.Failure ? ((Result.Failure) result).exception : null);
        if (th != null) {
            InstabugSDKLogger.e("IBG-CR", "Something went wrong while calling OnCrashSentCallback", th);
        }
    }

    @Override
    public void onCrashSent(CrashMetadata crashMetadata) {
        Intrinsics.checkNotNullParameter(crashMetadata, "crashMetaData");
        PoolProvider.postIOTask(() -> invokeUserCallback(crashMetadata));
    }
}
