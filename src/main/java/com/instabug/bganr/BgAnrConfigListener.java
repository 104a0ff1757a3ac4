/*
 * Reads the background-ANR flag from a features JSON response and hands it to the provider.
 * Parsing runs inside a Result-style wrapper, so any Throwable, including malformed JSON, is
 * reported to the SDK and logged instead of reaching the caller.
 */
package com.instabug.bganr;

import com.instabug.library.core.InstabugCore;
import com.instabug.library.util.InstabugSDKLogger;
import com.instabug.library.util.extenstions.GenericExtKt;

import java.util.Map;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class BgAnrConfigListener implements com.instabug.commons.configurations.ConfigurationsHandler {
    private final BgAnrConfigProvider provider;

    public BgAnrConfigListener(BgAnrConfigProvider provider) {
        Intrinsics.checkNotNullParameter(provider, "provider");
        this.provider = provider;
    }

    @Override
    public void handle(Map map) {
        com.instabug.commons.configurations.ConfigurationsHandler.DefaultImpls.handle(this, map);
    }

    /**
     * The provider changes only when the payload is non-null, has a "crashes" object, and that
     * object has a "bg_anr" key. Otherwise the earlier value stays. For example
     * {"crashes":{"bg_anr":true}} sets true, {"crashes":{}} changes nothing, and a "bg_anr" value
     * that is not a boolean sets false through optBoolean.
     */
    @Override
    public void handleConfiguration(String str) {
        Object result;
        boolean optBoolean;
        try {
            Result.Companion companion = Result.Companion;
            BgAnrConfigProvider bgAnrConfigProvider = null;
            if (str != null) {

                // Malformed JSON throws JSONException here, and the catch below turns it into a
                // failure result.
                JSONObject jsonObject = new JSONObject(str);
                JSONObject optJSONObject = jsonObject.optJSONObject("crashes");
                if (optJSONObject != null) {
                    if (!optJSONObject.has("bg_anr")) {
                        optJSONObject = null;
                    }
                    if (optJSONObject != null) {
                       optBoolean = optJSONObject.optBoolean("bg_anr");
                        bgAnrConfigProvider= this.provider;;
                        bgAnrConfigProvider.setAvailable(optBoolean);
                    }
                }
            }
            result = Unit.INSTANCE;
        } catch (Throwable throwable) {
            Result.Companion companion2 = Result.Companion;
            result = ResultKt.createFailure(throwable);
        }
        // On success the result is Unit, so only a Result.Failure carries an exception to report.
        Throwable exception = (result instanceof Result.Failure ? ((Result.Failure) result).exception : null);
        if (exception != null) {
            String constructErrorMessage = GenericExtKt.constructErrorMessage("Something went wrong while parsing BG ANRs configurations from features response", exception);
            InstabugCore.reportError(exception, constructErrorMessage);
            InstabugSDKLogger.e("IBG-CR", constructErrorMessage, exception);
        }
    }

    @Override
    public void migrateCurrentConfiguration() {
    }
}
