/*
 * Checks that APM is enabled, then that app flows are enabled in both the APM configuration and
 * the app flow configuration. On the first failure it logs the reason with the API name and
 * returns false. Subclasses reach the stored name, configuration and logger through final getters
 * to add stricter checks on top.
 */
package com.instabug.apm.appflow.validate;

import com.instabug.apm.appflow.configuration.AppFlowConfiguration;
import com.instabug.apm.appflow.log.FlowLogMessages;
import com.instabug.apm.configuration.ApmConfiguration;
import com.instabug.apm.logger.internal.InternalLogger;
import com.instabug.apm.sanitization.InputValidator;

import kotlin.Unit;

public class BaseAppFlowValidator implements InputValidator {
    private final String apiName;
    private final ApmConfiguration apmConfigurations;
    private final AppFlowConfiguration appFlowConfigurations;
    private final InternalLogger logger;

    public BaseAppFlowValidator(
            String apiName,
            ApmConfiguration apmConfigurations,
            AppFlowConfiguration appFLowConfigurations,
            InternalLogger logger
    ) {
        this.apiName = apiName;
        this.apmConfigurations = apmConfigurations;
        this.appFlowConfigurations = appFLowConfigurations;
        this.logger = logger;
    }

    protected final String getApiName() {
        return apiName;
    }

    protected final AppFlowConfiguration getConfigurations() {
        return appFlowConfigurations;
    }

    protected final InternalLogger getLogger() {
        return logger;
    }

    @Override
    public boolean validate(Object item) {
        // Casts to Unit; callers pass Unit.INSTANCE, since only configuration is read.
        return validate((Unit) item);
    }

    public boolean validate(Unit item) {
        boolean isApmEnabled = apmConfigurations.isApmEnabled();
        // Returning early skips the app flow settings, so a disabled APM logs only the APM
        // message.
        if (!isApmEnabled) {
            FlowLogMessages.logApmNotEnabled(logger, apiName);
            return false;
        }

        boolean apmConfig = apmConfigurations.isAppFlowEnabled();
        boolean appFlowConfig = appFlowConfigurations.getEnabled();
        // Both flags must be true; either one being false logs the same feature-disabled message.
        boolean isFlowEnabled = apmConfig && appFlowConfig;
        if (!isFlowEnabled) {
            FlowLogMessages.logFeatureDisabled(logger, apiName);
            return false;
        }

        return true;
    }
}
