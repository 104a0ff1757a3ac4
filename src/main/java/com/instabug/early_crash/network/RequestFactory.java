/*
 * Builds the POST request to "/crashes" for a cached early-crash JSON. It resolves an app token,
 * first from the JSON and otherwise from settings, then rewrites the feature-flag fields in place
 * to match the current flag mode before building the request. Without a token no request is built.
 */
package com.instabug.early_crash.network;
import kotlin.ResultKt;

import com.instabug.commons.logging.ExtensionsKt;
import com.instabug.library.factory.ParameterizedFactory;
import com.instabug.library.featuresflags.HelperMethods;
import com.instabug.library.featuresflags.di.FeaturesFlagServiceLocator;
import com.instabug.library.featuresflags.mappers.IBGFeaturesFlagsMappersKt;
import com.instabug.library.networkv2.request.AppTokenProvider;
import com.instabug.library.networkv2.request.Request;
import com.instabug.library.settings.SettingsManager;

import kotlin.Result;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.json.JSONArray;
import org.json.JSONObject;

public final class RequestFactory implements ParameterizedFactory<Request, JSONObject> {
    public static final Companion Companion = new Companion(null);
    private final SettingsManager settingsManager;

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }

    public RequestFactory(SettingsManager settingsManager) {
        this.settingsManager = settingsManager;
    }

    private final AppTokenProvider createTokenProvider(String token) {
        return new EarlyCrashAppTokenProvider(token);
    }

    private final String getStringOrNull(final JSONObject jsonObject, final String key) {
        Object result;
        try {
            result = jsonObject.getString(key);
        } catch (Throwable th) {
            result = ResultKt.createFailure(th);
        }
        return (String) ((result instanceof Result.Failure) ? null : result);
    }

    private final AppTokenProvider getAppTokenProvider(JSONObject jsonObject) {
        // A token stored in the crash JSON takes priority; the settings' early token is only a
        // fallback.
        String stringOrNull = getStringOrNull(jsonObject, "application_token");
        if (stringOrNull == null) {
            stringOrNull = this.settingsManager.getEarlyAppToken();
        }
        String tokenString = stringOrNull;
        if (tokenString != null) {
            AppTokenProvider tokenProvider = createTokenProvider(tokenString);
            if (tokenProvider != null) {
                return tokenProvider;
            }
        }
        // Reached only when neither source provides a token, and create then returns null.
        ExtensionsKt.logError("Early crash request factory cannot resolve Instabug SDK app token");
        return null;
    }

    private final void applyFeatureFlags(JSONObject jsonObject) {
        // Errors while rewriting the feature flags are ignored
        try {
            // Mode 0 drops "ff", mode 1 rewrites "ff" through the mapper, and mode 2 moves the
            // flags into "experiments"; any other mode leaves the JSON unchanged.
            int mode = FeaturesFlagServiceLocator.getFeaturesFlagsConfigsProvider().getMode();
            if (mode == 0) {
                jsonObject.remove("ff");
            } else if (mode == 1) {
                // If "ff" is missing in mode 1, getJSONArray throws, the outer catch swallows it
                // and the JSON is left as it was.
                JSONArray featureFlags = jsonObject.getJSONArray("ff");
                jsonObject.put("ff", IBGFeaturesFlagsMappersKt.featuresFlagsAsJson(featureFlags));
            } else if (mode == 2) {
                JSONArray featureFlagsJsonArray;
                try {
                    featureFlagsJsonArray = jsonObject.getJSONArray("ff");
                } catch (Throwable th) {
                    featureFlagsJsonArray = new JSONArray();
                }
                JSONArray experimentsArray;
                try {
                    experimentsArray = jsonObject.getJSONArray("experiments");
                } catch (Throwable th) {
                    experimentsArray = new JSONArray();
                }
                // For example, 2 flags and 1 existing experiment give 3 entries in "experiments",
                // and "ff" is then removed.
                int length = featureFlagsJsonArray.length();
                for (int i = 0; i < length; i++) {
                    JSONObject featureFlag = featureFlagsJsonArray.getJSONObject(i);
                    experimentsArray.put(HelperMethods.formatFeaturesFlagList(featureFlag));
                }
                jsonObject.put("experiments", experimentsArray);
                jsonObject.remove("ff");
            }
        } catch (Throwable th) {
            // ignored
        }
    }

    @Override 
    public Request create(JSONObject type) {
        AppTokenProvider tokenProvider = getAppTokenProvider(type);
        if (tokenProvider == null) {
            return null;
        }
        // The passed JSON object is changed in place and becomes the request body, so callers see
        // the rewritten flags.
        applyFeatureFlags(type);
        return new Request.Builder().endpoint("/crashes").method("POST").tokenProvider(tokenProvider).setRequestBodyJsonObject(type).build();
    }
}
