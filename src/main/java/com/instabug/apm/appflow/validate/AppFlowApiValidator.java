/*
 * Gates an app flow API on configuration. It first runs the shared APM and app flow checks of the
 * base validator, then requires the attributes setting to be on, logging the API name when it is
 * off.
 */
package com.instabug.apm.appflow.validate;

import com.instabug.apm.appflow.configuration.AppFlowConfiguration;
import com.instabug.apm.appflow.log.FlowLogMessages;
import com.instabug.apm.configuration.ApmConfiguration;
import com.instabug.apm.logger.internal.InternalLogger;
import com.instabug.apm.sanitization.InputValidator;

import kotlin.Unit;

public final class AppFlowApiValidator extends BaseAppFlowValidator implements InputValidator {

    public AppFlowApiValidator(
            String apiName,
            ApmConfiguration apmConfigurations,
            AppFlowConfiguration appFLowConfigurations,
            InternalLogger logger
    ) {
        super(apiName, apmConfigurations, appFLowConfigurations, logger);
    }

    @Override
    public boolean validate(Object item) {
        // Casts to Unit so that the overload checking configuration runs; the payload itself is
        // never read.
        return validate((Unit) item);
    }

    @Override
    public boolean validate(Unit item) {
        boolean baseValidation = super.validate(item);
        // isApiEnabled runs only after the base checks pass, so each call logs at most one
        // disabled message; with APM off, only the APM message appears.
        return baseValidation && isApiEnabled();
    }

    private boolean isApiEnabled() {
        final AppFlowConfiguration configs = getConfigurations();
        final boolean apiConfig = configs.getAttributesEnabled();
        // A false attributes setting makes the call fail even though APM and app flows are both
        // on.
        if (!apiConfig) {
            InternalLogger internalLogger = getLogger();
            String apiName = getApiName();
            FlowLogMessages.logFeatureDisabled(internalLogger, apiName);
        }

        return apiConfig;
    }
}
