/*
 * Records when a custom rating dialog was invoked and later stamps a mode derived from that time
 * into the store rate JSON. onDialogInvoked and reset run on the given executor and write or clear
 * the volatile dialogInvokedAtMicros; applyStoreRateMode reads that field on the caller's thread.
 * An invocation is kept only when session v3, rate detection and custom store rate are all
 * enabled, the app is in its first session and a current session exists. applyStoreRateMode adds
 * the mode under the csr key, 2 once the configured timeout has passed and 1 before. It returns
 * the input unchanged when nothing is recorded or parsing fails.
 */
package com.instabug.library.sessionV3.ratingDialogDetection;
import kotlin.ResultKt;

import com.instabug.library.core.InstabugCore;
import com.instabug.library.sessionV3.configurations.RateDetectionConfigurations;
import com.instabug.library.sessionV3.configurations.SessionConfigurations;
import com.instabug.library.sessionV3.manager.SessionEventDispatcher;
import com.instabug.library.sessionV3.providers.AppDataProvider;
import com.instabug.library.util.InstabugSDKLogger;
import com.instabug.library.util.extenstions.GenericExtKt;
import com.instabug.library.util.extenstions.LogExtensionsKt;

import java.util.concurrent.Executor;

import kotlin.Result;

import kotlin.Unit;

import org.json.JSONObject;

public final class StoreRateModeManager implements StoreRateModeApplier {

    private final AppDataProvider appDataProvider;
    private final RateDetectionConfigurations rateDetectionConfigurations;
    private final SessionConfigurations sessionConfigurations;
    private final Executor executor;

    /**
     * Null means no qualifying invocation. It is volatile because the executor writes it and
     * applyStoreRateMode reads it on other threads.
     */
    private volatile Long dialogInvokedAtMicros;

    public StoreRateModeManager(AppDataProvider appDataProvider, RateDetectionConfigurations rateDetectionConfigurations, SessionConfigurations sessionConfigurations, Executor executor) {
        this.appDataProvider = appDataProvider;
        this.rateDetectionConfigurations = rateDetectionConfigurations;
        this.sessionConfigurations = sessionConfigurations;
        this.executor = executor;
    }

    private final int resolveCsrMode(long currentTimestampMicros, long invokedAtMicros) {
        return isRateModeExpired(currentTimestampMicros, invokedAtMicros) ? 2 : 1;
    }

    private final boolean isRateModeExpired(long currentTimestampMicros, long invokedAtMicros) {
        // Example: invoked at 1,000,000 and checked at 4,000,000 with a 2,000,000 timeout gives a
        // gap of 3,000,000, which is over the timeout, so mode 2; a gap exactly equal to the
        // timeout counts as not expired.
        final long diffFromCurrent = currentTimestampMicros - invokedAtMicros;

        return diffFromCurrent > rateDetectionConfigurations.getRateModeTimeoutMicros();
    }

    /**
     * Clears the recorded dialog invocation time.
     */
    @Override
    public void reset() {
        this.executor.execute(() -> clearInvocation(this));
    }

    @Override
    public void onDialogInvoked(long currentTimestampMicros) {
        this.executor.execute(() -> recordInvocation(this, currentTimestampMicros));
    }

    @Override
    public String applyStoreRateMode(long currentTimestampMicros, String storeRateData) {
        String result = storeRateData;

        Long mode = this.dialogInvokedAtMicros;

        // The configuration is checked again at apply time, so turning the feature off after an
        // invocation stops the stamping even without reset.
        Long modeVal = mode == null || !isCustomRatingEnabled() ? null : mode;

        if (modeVal != null) {
            String newValue = addStoreRateMode(storeRateData, resolveCsrMode(currentTimestampMicros, modeVal.longValue()));

            if (newValue != null) {
                result = newValue;
            }
        }

        return result;
    }

    private final String addStoreRateMode(String storeRateData, int csrMode) {
        Object result;

        Object uiData = storeRateData;

        try {
            Result.Companion companion = Result.Companion;

            // A null input starts from an empty object, so the result then holds only the mode.
            JSONObject ui = storeRateData != null ? new JSONObject(storeRateData) : null;

            ui = orEmptyJson(ui);

            ui.put("csr", csrMode);

            result = ui.toString();
        } catch (Throwable th) {
            Result.Companion companion = Result.Companion;

            result = ResultKt.createFailure(th);
        }

        // On failure the error is reported and logged, and the original string, which may be null,
        // is returned.
        Throwable error = (result instanceof Result.Failure ? ((Result.Failure) result).exception : null);

        if (error != null) {
            final String message = GenericExtKt.constructErrorMessage("Something Went Wrong While adding Custom Store Rate Mode in Rating Dialog Data", error);

            InstabugCore.reportError(error, message);

            InstabugSDKLogger.e("IBG-Core", message, error);
        }

        return (String) ((result instanceof Result.Failure ? ((Result.Failure) result).exception : null) == null ? result : uiData);
    }

    private final JSONObject orEmptyJson(JSONObject object) {
        return object == null ? new JSONObject() : object;
    }

    private static final void recordInvocation(StoreRateModeManager $this, long currentTimestampMicros) {
        StoreRateModeManager manger;
        if ($this.isCustomRatingEnabled()) {
            manger = $this;
        } else {
            manger = null;
        }

        if (manger != null) {
            final boolean isFirstSession = $this.appDataProvider.isFirstSession();

            StoreRateModeManager invocationManger = !isFirstSession ? null : manger;

            if (invocationManger != null) {

                StoreRateModeManager continueWork = SessionEventDispatcher.INSTANCE.getCurrentSession() == null ? null : invocationManger;

                if (continueWork != null) {
                    // Reached only when all three checks pass; otherwise any earlier timestamp is
                    // left as it was.
                    $this.dialogInvokedAtMicros = currentTimestampMicros;

                    Unit screen = Unit.INSTANCE;

                    final String message = "Custom Ratting Dialog API is invoked at " + currentTimestampMicros;

                    LogExtensionsKt.log(message);
                }
            }
        }
    }

    private static final void clearInvocation(StoreRateModeManager $this) {
        $this.dialogInvokedAtMicros = null;
    }

    private final boolean isCustomRatingEnabled() {
        return this.sessionConfigurations.isSessionV3Enabled() && this.rateDetectionConfigurations.isEnabled() && this.rateDetectionConfigurations.isCustomStoreRateEnabled();
    }
}
