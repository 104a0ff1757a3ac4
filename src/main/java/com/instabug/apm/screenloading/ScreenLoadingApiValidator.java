/*
 * Decides whether a screen-loading API call may go ahead by checking the APM configuration in a
 * fixed order: feature availability, APM enabled, auto UI tracing enabled, screen loading enabled,
 * and then the SDK-side screen-loading flag. The first check that fails logs a message that begins
 * with the API name, and the method returns false. True comes back only when every check passes,
 * and the Companion holds no state.
 */
package com.instabug.apm.screenloading;

import com.instabug.apm.configuration.ApiCallValidator;
import com.instabug.apm.configuration.ApmConfiguration;
import com.instabug.apm.logger.internal.InternalLogger;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ScreenLoadingApiValidator implements ApiCallValidator {
    public static final Companion Companion = new Companion(null);
    private final ApmConfiguration configurationProvider;
    private final InternalLogger logger;

    public ScreenLoadingApiValidator(
            ApmConfiguration configurationProvider,
            InternalLogger logger
    ) {
        Intrinsics.checkNotNullParameter(configurationProvider, "configurationProvider");
        this.configurationProvider = configurationProvider;
        Intrinsics.checkNotNullParameter(logger, "logger");
        this.logger = logger;
    }

    /**
     * Logs the message and returns false, so each failing branch can set its result in a single
     * expression.
     */
    private boolean logError(String msg) {
        logger.logError(msg);
        return false;
    }

    @Override
    public boolean isApiAvailable(String apiName) {
        Intrinsics.checkNotNullParameter(apiName, "apiName");
        boolean toReturn;
        // Because the checks run from broadest to narrowest, a call made while APM is disabled
        // logs only the APM message, even if UI tracing is also off.
        if (!configurationProvider.isApmFeatureAvailable()) {
            StringBuilder sb = new StringBuilder();
            sb.append(apiName);
            sb.append(" wasn’t called as the feature seems to be disabled for your company on Instabug. Please contact Instabug’s support team from your dashboard for more information.");
            toReturn = logError(sb.toString());
        } else if (!configurationProvider.isApmEnabled()) {
            StringBuilder sb2 = new StringBuilder();
            sb2.append(apiName);
            sb2.append(" wasn't called. Please make sure to enable APM first by following the instructions at this link: https://docs.instabug.com/reference#enable-or-disable-apm");
            toReturn = logError(sb2.toString());
        } else if (!configurationProvider.isUiTracingEnabled()) {
            StringBuilder sb3 = new StringBuilder();
            sb3.append(apiName);
            sb3.append(" wasn't called. Please make sure to enable Auto UI Traces first by following the instructions at this link: https://docs.instabug.com/reference/enable-or-disable-auto-ui-trace");
            toReturn = logError(sb3.toString());
        } else if (configurationProvider.isScreenLoadingEnabled()) {
            // Here the result is the SDK-level flag: false logs the enable-screen-loading message
            // and returns early, while true falls through to the final return.
            toReturn = configurationProvider.isScreenLoadingSdkEnabled();

            if (!toReturn) {
                StringBuilder sb4 = new StringBuilder();
                sb4.append(apiName);
                sb4.append(" wasn't called. Please make sure to enable Screen Loading first by following the instructions at this link: https://docs.instabug.com/reference/enable-or-disable-screen-loading");
                return logError(sb4.toString());
            }
        } else {
            StringBuilder sb5 = new StringBuilder();
            sb5.append(apiName);
            sb5.append(" wasn’t called as the feature seems to be disabled for your company on Instabug. Please contact Instabug’s support team from your dashboard for more information.");
            toReturn = logError(sb5.toString());
        }

        return toReturn;
    }

    /**
     * Stateless; the public constructor that takes the marker simply calls the private one.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {}
    }
}
