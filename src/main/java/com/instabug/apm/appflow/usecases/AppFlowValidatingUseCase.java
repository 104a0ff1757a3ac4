package com.instabug.apm.appflow.usecases;

import com.instabug.apm.appflow.configuration.AppFlowConfiguration;
import com.instabug.apm.appflow.handler.AppFlowHandler;
import com.instabug.apm.appflow.log.FlowLogMessages;
import com.instabug.apm.appflow.model.AppFlowAttribute;
import com.instabug.apm.logger.internal.InternalLogger;
import com.instabug.apm.model.ApmEvent;
import com.instabug.apm.sanitization.InputValidator;
import com.instabug.apm.sanitization.Sanitizer;

import kotlin.Pair;
import kotlin.Unit;

/**
 * Use case responsible for handling and validating app flow attribute events.
 *
 * <p>
 * This use case processes app flow attribute events by performing several steps:
 * <ul>
 *     <li>Ensures the configurations and the app flow attribute are valid.</li>
 *     <li>Sanitizes the attribute.</li>
 *     <li>Refreshes background flows based on the event timestamp.</li>
 * </ul>
 * Upon successful validation, it passes the sanitized attribute to the provided
 * {@link AppFlowHandler} and logs problems through the provided {@link InternalLogger}.
 * </p>
 */
public final class AppFlowValidatingUseCase implements AppFlowUseCase {
    private final AppFlowHandler handler;
    private final InternalLogger logger;
    private final InputValidator configurationsValidator;
    private final InputValidator attributeValidator;
    private final Sanitizer attributeSanitizer;
    private final AppFlowConfiguration appFlowConfigurations;
    private final AppFlowUseCase refreshBackgroundFlowUseCase;

    public AppFlowValidatingUseCase(
            AppFlowHandler handler,
            InternalLogger logger,
            InputValidator configurationsValidator,
            InputValidator attributeValidator,
            Sanitizer attributeSanitizer,
            AppFlowConfiguration appFlowConfigurations,
            AppFlowUseCase refreshBackgroundFlowUseCase
    ) {
        this.handler = handler;
        this.logger = logger;
        this.configurationsValidator = configurationsValidator;
        this.attributeValidator = attributeValidator;
        this.attributeSanitizer = attributeSanitizer;
        this.appFlowConfigurations = appFlowConfigurations;
        this.refreshBackgroundFlowUseCase = refreshBackgroundFlowUseCase;
    }

    /**
     * Invokes the use case with the given event.
     *
     * @param param the event to be processed, carrying an {@link AppFlowAttribute}
     * @return {@link Unit#INSTANCE}
     */
    @Override
    public Object invoke(Object param) {
        // The cast throws ClassCastException for anything that is not an ApmEvent; callers must
        // pass the event itself, not its data.
        processEvent((ApmEvent) param);
        return Unit.INSTANCE;
    }

    public void processEvent(ApmEvent param) {
        InputValidator configsValidator = configurationsValidator;
        // Configurations are checked before the attribute so that a disabled feature logs only its
        // configuration message and never reaches the attribute validator.
        boolean isValidConfig = configsValidator.validate(Unit.INSTANCE);
        ApmEvent validConfigs = isValidConfig ? param : null;


        Object attr = param.getData();
        InputValidator attributeValidator = this.attributeValidator;
        // The short-circuit keeps the attribute validator from running, and logging, when the
        // configurations already failed.
        boolean isValidAttribute = validConfigs != null && attributeValidator.validate(attr);
        ApmEvent validInputs =
                isValidAttribute ? validConfigs : null;

        // continue only when both the configurations and the raw attribute are valid
        if (validInputs != null) {
            // sanitize the attribute
            final Object rawAttribute = validInputs.getData();
            Sanitizer sanitizer = attributeSanitizer;
            // The cast assumes the sanitizer returns an AppFlowAttribute or null; any other type
            // throws here.
            final AppFlowAttribute sanitizedAttribute = (AppFlowAttribute) sanitizer
                    .sanitize(rawAttribute);

            // stop if sanitization produced nothing
            if (sanitizedAttribute == null) {
                return;
            }

            // pair the raw attribute with the sanitized one
            Pair<Object, AppFlowAttribute> result = new Pair<>(
                    validInputs.getData(), sanitizedAttribute
            );

            // refresh the flow if necessary based on the event timestamp to handle app backgrounding
            if (refreshFlowIfNeeded(validInputs))
                result = null;


            // log the flow change if the result is not null (i.e., if the event passed backgrounding)
            if (result != null) {

                // The first element is the raw, unsanitized data; it is only used for its name and
                // key in log messages, while the sanitized attribute drives the handler calls.
                logFlowChange((AppFlowAttribute) result.getFirst(), result.getSecond());
            }
        }
    }

    /**
     * Logs the flow change based on the provided old and new app flow attributes.
     * <p>
     * This method checks if the new attribute has a name, key, and value. If so, it handles
     * the flow event accordingly. If the value is missing, it passes the flow name and key on.
     *
     * @param oldAttribute the previous {@link AppFlowAttribute}
     * @param newAttribute the newly created {@link AppFlowAttribute} to be logged
     */
    private void logFlowChange(
            AppFlowAttribute oldAttribute,
            AppFlowAttribute newAttribute
    ) {
        // check if the new attribute has a name, key, and value
        String name = newAttribute.getName();
        // An attribute missing its name or key is silently ignored with no log entry.
        if (name != null) {
            String key = newAttribute.getKey();
            if (key != null) {
                String value = newAttribute.getValue();
                // A null value means removal: the key is removed from the flow rather than set.
                if(value != null) {
                    handleValidFlow(name, key, value, oldAttribute);
                } else {
                    validateFlowName(name, key);
                }
            }
        }
    }

    /**
     * Handles a valid app flow event by passing it to the {@link AppFlowHandler}.
     * <p>
     * This method calls the
     * {@link AppFlowHandler#updateAttribute(String, String, String)} method and, when that
     * returns {@code false}, records the attribute against the attributes limit.
     *
     * @param name     the name of the flow
     * @param key      the key associated with the flow
     * @param value    the value associated with the flow
     * @param oldAttribute the previous {@link AppFlowAttribute}
     * @return the current number of attributes of this flow, or {@code null} if it was not checked
     */
    private Integer handleValidFlow(
            String name,
            String key,
            String value,
            AppFlowAttribute oldAttribute
    ) {
        // updateAttribute returning false is treated as "key not present yet", which falls through
        // to adding it under the limit; null or true ends processing.
        Boolean validFlow = handler.updateAttribute(name, key, value);
        if (validFlow != null) {
            boolean isFlow = validFlow;
            if (!isFlow) {
                return recordFlowAgainstLimit(name, key, value, oldAttribute);
            }
        }
        return null;
    }
    /**
     * Records the app flow event against a defined limit.
     * <p>
     * This method gets the current number of attributes of the flow from
     * {@link AppFlowHandler#getAttributesCount(String)}.
     * If the count is less than the maximum allowed, it calls the
     * {@link AppFlowHandler#setAttribute(String, String, String)} method through logFlowIfValid.
     * If the limit has been reached, it calls logFlowEntry to log a message about the limit
     *
     * @param name  the name of the flow
     * @return the current number of attributes of this flow, or {@code null} if unknown
     *
     * @param key   the key associated with the flow
     * @param value the value associated with the flow
     * @param oldAttribute the previous {@link AppFlowAttribute}
     */
    private Integer recordFlowAgainstLimit(
            String name,
            String key,
            String value,
            AppFlowAttribute oldAttribute
    ) {
        // A null count skips both setting and limit logging, so the attribute is dropped without a
        // message.
        Integer countResult = handler.getAttributesCount(name);
        if (countResult != null) {
            final int count = countResult;
            final int maxCount = appFlowConfigurations.getAttributesStoreLimit();
            // Strictly below the limit: with a limit of 10, a flow already holding 10 attributes
            // gets the max-reached message instead of an 11th.
            final boolean belowMax = count < maxCount;
            if (belowMax) {
                // set the attribute if the count is less than the maximum allowed
                logFlowIfValid(oldAttribute.getName(), name, key, value);
            } else {
                // log the limit if the count has reached the maximum allowed
                logFlowEntry(oldAttribute, maxCount);
            }
        }
        return countResult;

    }

    /**
     * Sets the provided key-value pair for a flow and logs a message if the handler reports
     * that there is no such flow.
     *
     * @param oldName the flow name of the previous attribute, used in the log message
     * @param name the name of the flow
     * @param key   the key associated with the flow
     * @param value the value associated with the flow
     */
    private void logFlowIfValid(
            String oldName,
            String name,
            String key,
            String value
    ) {
        // A false result is logged as a set on a missing flow; null produces no log.
        Boolean result = handler.setAttribute(name, key, value);
        if (result != null) {
            boolean loggingFlag = result;
            if (!loggingFlag) {
                // log the flow message if the attribute was not set
                logFlowMessage(oldName);
            }
        }
    }

    /**
     * Logs a message when a flow reaches the maximum allowed number of attributes.
     *
     * @param attribute the flow attribute containing details about the flow
     * @param maxCount  the maximum allowed count for the flow
     */
    private void logFlowEntry(
            AppFlowAttribute attribute,
            int maxCount
    ) {
        // The raw attribute's name and key are logged, so the message shows what the caller passed
        // before trimming or truncation.
        FlowLogMessages.logMaxAttributesReached(
                logger,
                attribute.getName(),
                attribute.getKey(),
                maxCount
        );
    }


    /**
     * Logs an error message indicating that the set attribute has no corresponding flow.
     * <p>
     * This method checks if the flow name is provided and logs a error message.
     *
     * @param name the name of the flow to log
     */
    private void logFlowMessage(
            String name
    ) {
        // A null name suppresses the message rather than logging a null flow name.
        if (name != null) {
            FlowLogMessages.logSetAttributeNoFlow(logger, name);
        }
    }

    /**
     * Handles an attribute without a value by passing its flow name and key to the
     * {@link AppFlowHandler}.
     *
     * @param name the name of the flow
     * @param key  the key associated with the flow
     * @return the result returned by the handler
     */
    private Boolean validateFlowName(
            String name,
            String key
    ) {
        return handler.removeAttribute(name, key);
    }

    private boolean refreshFlowIfNeeded(
            ApmEvent param
    ) {
        // Only an explicit Boolean.TRUE counts as backgrounded; null or any other result lets the
        // event continue.
        boolean isBackgrounded =
                Boolean.TRUE.equals(
                        refreshBackgroundFlowUseCase.invoke(param.getTimeCapture().getTimeStampMillis()));

        if (isBackgrounded) {
            // The cast assumes the event data is an AppFlowAttribute, which processEvent
            // guarantees by the time this runs.
            logFlowMessage(((AppFlowAttribute) param.getData()).getName());
        }
        return isBackgrounded;
    }
}
