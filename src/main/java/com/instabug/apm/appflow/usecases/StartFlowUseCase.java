/*
 * Starts a named flow from an ApmEvent whose data is the flow name, after a chain of checks that
 * can each stop the start. The configuration validator runs first, then the name validator and
 * sanitizer, then ApmEventProcessor; a failed check or null result at any step drops the event
 * without logging. Next, the refresh use case is given the event's millisecond timestamp; if it
 * reports a refreshed background flow, the name is logged and nothing is started. Otherwise the
 * handler starts the flow at the event's micro time, and a FALSE result is logged.
 */
package com.instabug.apm.appflow.usecases;

import com.instabug.apm.appflow.handler.AppFlowHandler;
import com.instabug.apm.appflow.log.FlowLogMessages;
import com.instabug.apm.appflow.validate.ModelValidationKt;
import com.instabug.apm.appflow.validate.SanitizedModelKt;
import com.instabug.apm.logger.internal.InternalLogger;
import com.instabug.apm.model.ApmEvent;
import com.instabug.apm.model.ApmEventProcessor;
import com.instabug.apm.sanitization.InputValidator;
import com.instabug.apm.sanitization.Sanitizer;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class StartFlowUseCase implements AppFlowUseCase {
    private final AppFlowHandler handler;
    private final InternalLogger logger;
    private final InputValidator configurationsValidator;
    private final InputValidator flowNameValidator;
    private final Sanitizer flowNameSanitizer;
    /**
     * Invoked with a Long millisecond timestamp; only a result equal to TRUE counts as a refresh,
     * so FALSE, null or any other value lets the start go ahead.
     */
    private final AppFlowUseCase refreshBackgroundFlowUseCase;

    /**
     * Uses the processed event's data as the name, so the started flow gets the sanitized name,
     * while the log calls in execute use the name from the original event.
     */
    private final Boolean startFlowAt(ApmEvent param) {
        return handler.startFlow((String) param.getData(), param.getTimeCapture().getMicroTime());
    }

    /**
     * A null name writes nothing and returns null; otherwise the name goes to
     * FlowLogMessages.logEndFlowNoFlow with this class's logger.
     */
    private final Unit logFlowName(String name) {
        Unit result;
        if (name != null) {
            FlowLogMessages.logEndFlowNoFlow(logger, name);
            result = Unit.INSTANCE;
        } else {
            result = null;
        }
        return result;
    }

    private final boolean refreshIfNeeded(ApmEvent param, String name) {
        boolean refreshed = Intrinsics.areEqual(
                refreshBackgroundFlowUseCase.invoke(Long.valueOf(param.getTimeCapture().getTimeStampMillis())),
                Boolean.TRUE);
        if (refreshed) {
            logFlowName(name);
        }
        return refreshed;
    }

    private final boolean validateConfigurations() {
        // The configuration validator receives only Unit, so nothing about the event itself
        // affects this check.
        return configurationsValidator.validate(Unit.INSTANCE);
    }

    public StartFlowUseCase(AppFlowHandler handler, InternalLogger logger,
            InputValidator configurationsValidator,
            InputValidator flowNameValidator, Sanitizer flowNameSanitizer,
            AppFlowUseCase refreshBackgroundFlowUseCase) {
        Intrinsics.checkNotNullParameter(handler, "handler");
        Intrinsics.checkNotNullParameter(logger, "logger");
        Intrinsics.checkNotNullParameter(configurationsValidator, "configurationsValidator");
        Intrinsics.checkNotNullParameter(flowNameValidator, "flowNameValidator");
        Intrinsics.checkNotNullParameter(flowNameSanitizer, "flowNameSanitizer");
        Intrinsics.checkNotNullParameter(refreshBackgroundFlowUseCase, "refreshBackgroundFlowUseCase");
        this.handler = handler;
        this.logger = logger;
        this.configurationsValidator = configurationsValidator;
        this.flowNameValidator = flowNameValidator;
        this.flowNameSanitizer = flowNameSanitizer;
        this.refreshBackgroundFlowUseCase = refreshBackgroundFlowUseCase;
    }

    public void execute(ApmEvent param) {
        Intrinsics.checkNotNullParameter(param, "param");
        boolean isConfigsValid = validateConfigurations();
        if (isConfigsValid) {
            // first validate and sanitize the name
            ApmEvent validEvent;
            if (ModelValidationKt.isValidModel(flowNameValidator, param)) {
                validEvent = param;
            } else {
                validEvent = null;
            }
            if (validEvent != null) {
                ApmEvent sanitizedEvent = SanitizedModelKt.sanitizeModel(flowNameSanitizer, validEvent);
                if (sanitizedEvent != null) {
                    // process the event
                    ApmEvent processedEvent = ApmEventProcessor.process(sanitizedEvent);
                    if (processedEvent != null) {
                        // a refreshed background flow is not started again
                        if (refreshIfNeeded(processedEvent, (String) param.getData())) {
                            processedEvent = null;
                        }
                        if (processedEvent != null) {
                            Boolean started = startFlowAt(processedEvent);
                            // log when the flow was not started
                            if (started != null && (!started.booleanValue() ? started : null) != null) {
                                // Only a FALSE result reaches here; a null result from startFlow
                                // is not logged.
                                String name = (String) param.getData();
                                if (name != null) {
                                    logFlowName(name);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public Object invoke(Object param) {
        execute((ApmEvent) param);
        return Unit.INSTANCE;
    }
}
