package com.instabug.apm.appflow.usecases;

import com.instabug.apm.appflow.handler.AppFlowHandler;
import com.instabug.apm.appflow.log.FlowLogMessages;
import com.instabug.apm.appflow.validate.ModelValidationKt;
import com.instabug.apm.appflow.validate.SanitizedModelKt;
import com.instabug.apm.di.AppStateProvider;
import com.instabug.apm.logger.internal.InternalLogger;
import com.instabug.apm.model.ApmEvent;
import com.instabug.apm.model.ApmEventProcessor;
import com.instabug.apm.sanitization.InputValidator;
import com.instabug.apm.sanitization.Sanitizer;
import com.instabug.library.core.eventbus.AppStateEvent;

import kotlin.Unit;

/**
 * Use case responsible for handling app flow events that carry a flow name.
 *
 * <p>
 * This use case performs several steps:
 * <ul>
 *     <li>Checks that the configurations are valid.</li>
 *     <li>Validates and sanitizes the flow name.</li>
 *     <li>Refreshes background flows and logs if the flow was already started.</li>
 *     <li>Records the start time of the flow together with the background state of the app.</li>
 * </ul>
 *
 * <p>
 * This class relies on external validators and sanitizers for the flow name and
 * the configurations.
 * It also uses an {@link AppStateProvider} to determine the current app state.
 * </p>
 */
public final class AppFlowBackgroundUseCase implements AppFlowUseCase {
    private final AppFlowHandler handler;
    private final InternalLogger logger;
    private final InputValidator configurationsValidator;
    private final Sanitizer flowNameSanitizer;
    private final InputValidator flowNameValidator;
    private final AppStateProvider appStateProvider;
    private final AppFlowUseCase refreshBackgroundFlowUseCase;

    public AppFlowBackgroundUseCase(
            AppFlowHandler handler,
            InternalLogger logger,
            InputValidator configurationsValidator,
            InputValidator flowNameValidator,
            Sanitizer flowNameSanitizer,
            AppStateProvider appStateProvider,
            AppFlowUseCase refreshBackgroundFlowUseCase
    ) {
        this.handler = handler;
        this.logger = logger;
        this.configurationsValidator = configurationsValidator;
        this.flowNameValidator = flowNameValidator;
        this.flowNameSanitizer = flowNameSanitizer;
        this.appStateProvider = appStateProvider;
        this.refreshBackgroundFlowUseCase = refreshBackgroundFlowUseCase;
    }

    /**
     * Invokes the use case with the given event.
     *
     * @param param the event to be processed, carrying the flow name
     * @return {@link Unit#INSTANCE}
     */
    @Override
    public Object invoke(Object param) {
        // The cast throws ClassCastException for anything that is not an ApmEvent.
        handleFlowEvent((ApmEvent) param);
        return Unit.INSTANCE;
    }

    private boolean isEnabled() {
        final InputValidator contextValidators = configurationsValidator;
        return contextValidators.validate(Unit.INSTANCE);
    }

    public void handleFlowEvent(ApmEvent param) {
        boolean isEnabled = isEnabled();
        if (isEnabled) {
            // The validator sees the raw flow name before sanitization, so a blank name is
            // rejected before trimming could hide it.
            ApmEvent response = ModelValidationKt.isValidModel(flowNameValidator, param) ?
                    param : null;

            if (response != null) {
                final ApmEvent modelSanitized = SanitizedModelKt.sanitizeModel(
                        flowNameSanitizer, response);
                // sanitizeModel always returns a new event, so this check does not catch a null
                // sanitized name; that null reaches the handler as the flow name.
                if (modelSanitized != null) {
                    final ApmEvent processedModel = ApmEventProcessor.process(modelSanitized);
                    if (processedModel != null) {
                        // Background flows are refreshed with this event's timestamp before the
                        // state check, so a flow ended by the refresh is no longer seen as
                        // started.
                        refreshBackgroundFlowUseCase.invoke(processedModel.getTimeCapture().getTimeStampMillis());
                        // The already-started message is only informational; startFlow is still
                        // called afterwards regardless of the result.
                        validateFlowEvent(processedModel);
                        recordFlowTiming(processedModel);
                    }
                }
            }
        }
    }

    /**
     * Validates the flow event for the use case.
     * <p>
     * This method asks the {@link AppFlowHandler} whether the flow with the event's name is in
     * state {@code 2}. If it is, it logs a message indicating that the flow was already started
     * and returns {@link Unit#INSTANCE}. Otherwise it returns {@code null}.
     *
     * @param isValidModel the event to validate
     * @return {@link Unit#INSTANCE} if the message was logged, {@code null} otherwise
     */
    private Unit validateFlowEvent(ApmEvent isValidModel) {
        String caller = (String) isValidModel.getData();
        Boolean isValidFlowCall = handler.hasFlowWithState(caller, 2);

        if (isValidFlowCall != null) {
            boolean shouldLog = isValidFlowCall;
            if (shouldLog
                    && caller != null) {
                FlowLogMessages
                        .logFlowAlreadyStarted(logger, caller);
                return Unit.INSTANCE;
            }
        }

        return null;
    }

    /**
     * Records the flow timing for the given event.
     * <p>
     * This method uses the {@link AppFlowHandler} to record the timestamp and micro time of the event.
     *
     * @param response the event containing the flow name and timestamps
     * @return the result returned by the handler
     */
    private Boolean recordFlowTiming(
            ApmEvent response
    ) {
        String caller = (String) response.getData();
        // The start is recorded in microseconds, while the background refresh above uses the
        // millisecond timestamp of the same capture.
        long startTimeStamp = response.getTimeCapture().getTimeStampMicro();
        long startMicroTime = response.getTimeCapture().getMicroTime();
        boolean isBackground = isBackgrounded(appStateProvider);
        return handler.startFlow(caller, startTimeStamp, startMicroTime, isBackground);
    }

    /**
     * Checks if the app is currently in the background state.
     * <p>
     * This method retrieves the current app state from the provided {@link AppStateProvider}
     * and checks if it is an instance of {@link AppStateEvent.BackgroundAppStateEvent}.
     * If the app state is null, it defaults to returning {@code true} indicating a background state.
     *
     * @param appStateProvider the provider to get the app state
     * @return {@code true} if the app is backgrounded, {@code false} otherwise
     */
    private boolean isBackgrounded(final AppStateProvider appStateProvider) {
        AppStateEvent appState = (AppStateEvent) appStateProvider.invoke();
        // With no known app state the flow is treated as started in the background.
        return appState == null || appState instanceof AppStateEvent.BackgroundAppStateEvent;
    }
}
