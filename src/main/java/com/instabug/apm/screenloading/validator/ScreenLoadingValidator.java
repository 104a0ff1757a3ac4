/*
 * Decides whether an end-screen-loading call may proceed by checking configuration gates in a
 * fixed order: APM feature available, APM enabled, screen loading feature available, screen
 * loading enabled, UI tracing enabled, end-screen-loading feature available. The first gate that
 * fails picks a message, which is logged as an error, and the result is false. Only when every
 * gate passes does it return true. The item passed in is never inspected; only the injected
 * configuration is read.
 */
package com.instabug.apm.screenloading.validator;

import com.instabug.apm.configuration.ApmConfiguration;
import com.instabug.apm.logger.internal.InternalLogger;
import com.instabug.apm.sanitization.InputValidator;

import kotlin.Unit;

public final class ScreenLoadingValidator implements InputValidator<Unit> {

    private final ApmConfiguration apmConfiguration;
    private final InternalLogger logger;

    public boolean isValid(Object any) {
        // Any non-Unit argument throws ClassCastException here rather than returning false.
        return validate((Unit) any);
    }

    @Override
    public boolean validate(Unit item) {
        String str;

        // Availability is checked before the matching enabled flag, so when a feature is
        // unavailable the account-level message is logged rather than an enable-it hint.
        if (apmConfiguration.isApmFeatureAvailable()) {
            if (!apmConfiguration.isApmEnabled()) {

                str = "endScreenLoading wasn't called. Please make sure to enable APM first by following the instructions at this link: https://docs.instabug.com/reference#enable-or-disable-apm";
            } else if (apmConfiguration.isScreenLoadingFeatureAvailable()) {
                // Reached only when APM is available, enabled, and screen loading is available.
                if (!apmConfiguration.isScreenLoadingEnabled()) {

                    str = "endScreenLoading wasn't called as Screen Loading seems to be disabled. Please make sure to enable Screen Loading first by following the instructions at this link: https://docs.instabug.com/reference/enable-or-disable-screen-loading";
                } else if (!apmConfiguration.isUiTracingEnabled()) {

                    str = "endScreenLoading wasn't called as Auto UI Traces seems to be disabled. Please make sure to enable Auto UI Traces first by following the instructions at this link: https://docs.instabug.com/reference#enable-or-disable-auto-ui-traces";
                } else if (apmConfiguration.isEndScreenLoadingFeatureAvailable()) {
                    // The only path that returns true, and the only one that logs nothing.
                    return true;
                } else {

                    str = "endScreenLoading wasn\u2019t called as the feature seems to be disabled for your Instabug company account. Please contact support for more information.";
                }
            } else {

                str = "endScreenLoading wasn\u2019t called as the feature seems to be disabled for your Instabug company account. Please contact support for more information.";
            }
        } else {

            str = "endScreenLoading wasn\u2019t called as the feature seems to be disabled for your Instabug company account. Please contact support for more information.";
        }

        // Every failing branch has set a message by here, so logError always gets non-null text.
        return logError(str);
    }

    // Logs the reason and reports the item as invalid.
    private boolean logError(String str) {
        logger.logError(str);

        return false;
    }

    public ScreenLoadingValidator(ApmConfiguration apmConfigurationProvider, InternalLogger logger) {
        this.apmConfiguration = apmConfigurationProvider;
        this.logger = logger;
    }
}
