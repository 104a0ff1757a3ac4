/*
 * Trims a flow name and caps it at 150 characters, logging when it has to cut; a null input yields
 * null.
 */
package com.instabug.apm.appflow.validate;

import com.instabug.apm.appflow.log.FlowLogMessages;
import com.instabug.apm.logger.internal.InternalLogger;
import com.instabug.apm.sanitization.Sanitizer;

import kotlin.text.StringsKt;

public final class FlowNameSanitizer implements Sanitizer {
    private final InternalLogger logger;

    public FlowNameSanitizer(InternalLogger logger) {
        this.logger = logger;
    }

    @Override
    public Object sanitize(Object item) {
        return sanitize((String) item);
    }

    public String sanitize(String item) {
        if (item != null) {
            final String trimmed = StringsKt.trim((CharSequence) item).toString();
            if (trimmed != null) {
                // Names of up to 150 characters after trimming are returned as they are. Longer
                // ones are cut, so a 200-character name yields its first 150 characters.
                final String validatedFlowName = trimmed.length() > 150 ? null : trimmed;
                if (validatedFlowName != null) return validatedFlowName;
                return truncateToLimit(trimmed);
            }
        }
        return null;
    }

    // keeps the first 150 characters and logs the truncation
    private String truncateToLimit(String flowName) {
        final String truncated = flowName.substring(0, 150);
        // The log receives the full trimmed name, not the shortened one.
        FlowLogMessages.logFlowNameTruncated(logger, flowName);
        return truncated;
    }
}
