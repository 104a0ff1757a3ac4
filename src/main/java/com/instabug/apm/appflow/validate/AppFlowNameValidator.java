/*
 * Validates an app flow attribute before it is stored. The flow name goes to an injected
 * validator, and the key must be non-blank and at most 30 characters. A value, when present, must
 * be non-blank and at most 60 characters after trimming. Each failed rule logs its own message,
 * and the && chain stops at the first failure, so one call logs at most one message from these
 * checks.
 */
package com.instabug.apm.appflow.validate;

import com.instabug.apm.appflow.log.FlowLogMessages;
import com.instabug.apm.appflow.model.AppFlowAttribute;
import com.instabug.apm.logger.internal.InternalLogger;
import com.instabug.apm.sanitization.InputValidator;

import kotlin.text.StringsKt;

public final class AppFlowNameValidator implements InputValidator {
    private final InputValidator nameValidator;
    private final InternalLogger logger;

    public AppFlowNameValidator(
            InputValidator appFLowNameValidator,
            InternalLogger logger
    ) {
        this.nameValidator = appFLowNameValidator;
        this.logger = logger;
    }

    public boolean validate(AppFlowAttribute item) {
        // The name is checked first, then the key; the value check is skipped once the name or key
        // fails.
        return nameValidator.validate(item.getName())
                && isNameValid(item)
                && isOptionalValid(item);
    }

    @Override
    public boolean validate(Object item) {
        return validate((AppFlowAttribute) item);
    }

    private boolean isNameValid(AppFlowAttribute item) {
        final String key = item.getKey();
        if (key != null) {
            final String cleanedKey = StringsKt.trim((CharSequence) key).toString();
            if (cleanedKey != null && !cleanedKey.isEmpty()) {   // key is Not null, Not whitespace, Not empty
                // Blankness is judged on the trimmed key, but the length limit is measured on the
                // key as passed in, so surrounding spaces count toward the 30 characters.
                return isPrimaryLengthValid(item.getName(), item.getKey());

            }
        }
        // Reached for a null key or for one that is empty after trimming, such as "   ".
        FlowLogMessages.logInvalidAttributeKey(logger, item.getName());
        return false;
    }

    private boolean isOptionalValid(AppFlowAttribute item) {
        final String value = item.getValue();
        // A null value passes here; the validating use case then treats a null value as removing
        // the key.
        if (value != null) {
            final String cleanedValue = StringsKt.trim((CharSequence) value).toString();
            // Trimming comes first, so "  abc  " counts as 3 characters. An all-whitespace value
            // fails the empty check and logs only the empty-value message, because || skips the
            // length check.
            if (cleanedValue != null &&
                    (
                            !isValueNotEmpty(
                                    item.getName(),
                                    item.getKey(),
                                    cleanedValue
                            )
                                    || !isSecondaryLengthValid(
                                    item.getName(),
                                    item.getKey(),
                                    cleanedValue
                            )
                    )
            )
                return false;
        }
        return true;
    }

    private boolean isPrimaryLengthValid(
            String name,
            String key
    ) {
        // A key of 30 characters passes; one of 31 fails and logs the flow name and key.
        boolean isValid = key.length() <= 30;
        if (!isValid) {
            FlowLogMessages.logAttributeKeyTooLong(logger, name, key);
        }
        return isValid;
    }

    private boolean isValueNotEmpty(
            String flowName,
            String key,
            String value
    ) {
        boolean isValid = !value.isEmpty();
        if (!isValid) {
            FlowLogMessages.logEmptyAttributeValue(logger, flowName, key);
        }
        return isValid;
    }

    private boolean isSecondaryLengthValid(
            String flowName,
            String key,
            String value
    ) {
        // A trimmed value of 60 characters passes; one of 61 fails and logs the flow name and key,
        // not the value.
        boolean isValid = value.length() <= 60;
        if (!isValid) {
            FlowLogMessages.logAttributeValueTooLong(logger, flowName, key);
        }
        return isValid;
    }
}
