/*
 * Accepts a flow name only when it is non-null and has content besides whitespace. Otherwise it
 * logs an empty-name message.
 */
package com.instabug.apm.appflow.validate;

import com.instabug.apm.appflow.log.FlowLogMessages;
import com.instabug.apm.logger.internal.InternalLogger;
import com.instabug.apm.sanitization.InputValidator;

import kotlin.text.StringsKt;

public final class NonEmptyValidator implements InputValidator {
    private final InternalLogger logger;

    public NonEmptyValidator(InternalLogger logger) {
        this.logger = logger;
    }

    @Override
    public boolean validate(Object item) {
        return validate((String) item);
    }

    public boolean validate(
            String item
    ) {
        // null, "" and "  " fail, while " a " passes; the name is only checked here, not trimmed.
        final boolean isValid = item != null && !StringsKt.trim((CharSequence) item).toString().isEmpty();
        logIfEmpty(isValid);
        return isValid;
    }

    private void logIfEmpty(boolean isValid) {
        if (!isValid) {
            FlowLogMessages.logEmptyFlowName(logger);
        }
    }
}
