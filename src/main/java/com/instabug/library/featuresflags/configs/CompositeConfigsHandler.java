/*
 * Passes one features response to a list of configuration handlers in list order, getting each
 * handler from its provider at call time. Each step is wrapped so that if a provider or handler
 * throws, the error is reported through InstabugCore.reportError and logged under the "IBG-Core"
 * tag, and the loop goes on to the next handler. A provider that returns null is skipped without
 * any report.
 */
package com.instabug.library.featuresflags.configs;

import com.instabug.library.core.InstabugCore;
import com.instabug.library.internal.servicelocator.Provider;
import com.instabug.library.util.InstabugSDKLogger;
import com.instabug.library.util.extenstions.GenericExtKt;

import java.util.List;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;

import org.json.JSONObject;

public final class CompositeConfigsHandler implements ConfigsHandler {

    private final List<Provider<ConfigsHandler>> handlerProviders;

    public CompositeConfigsHandler(List<Provider<ConfigsHandler>> configurationHandlerProviders) {
        this.handlerProviders = configurationHandlerProviders;
    }

    @Override
    public void handle(JSONObject featuresResponse) {
        for (Provider provider : this.handlerProviders) {
            Object result;
            Throwable error;
            String errorMessage;
            try {
                Result.Companion companion = Result.Companion;
                // The provider is called inside the try, so a provider that throws is caught and
                // reported the same way as a handler that throws.
                ConfigsHandler configsHandler = (ConfigsHandler) provider.invoked();
                Unit unit;
                if (configsHandler != null) {
                    configsHandler.handle(featuresResponse);
                    unit = Unit.INSTANCE;
                } else {
                    unit = null;
                }
                result = unit;
            } catch (Throwable throwable) {
                Result.Companion companion = Result.Companion;
                result = ResultKt.createFailure(throwable);
            }
            // Only a Failure result carries an exception. A Unit result (handler ran) or a null
            // result (no handler) produces no report.
            error = (result instanceof Result.Failure ? ((Result.Failure) result).exception : null);
            if (error != null) {
                errorMessage = GenericExtKt.constructErrorMessage(null, error);
                InstabugCore.reportError(error, errorMessage);
                InstabugSDKLogger.e("IBG-Core", errorMessage, error);
            }
        }
    }
}
