/*
 * Sanitizes the payload of an ApmEvent and wraps the result in a new event with the original time
 * capture.
 */
package com.instabug.apm.appflow.validate;

import com.instabug.apm.model.ApmEvent;
import com.instabug.apm.sanitization.Sanitizer;

public abstract class SanitizedModelKt {
    public static final ApmEvent sanitizeModel(
            Sanitizer sanitizer,
            ApmEvent model
    ) {
        Object item = model.getData();
        Object sanitizedItem = sanitizer.sanitize(item);

        // Always returns an event, even when the sanitizer returns null for the payload.
        return new ApmEvent(sanitizedItem, model.getTimeCapture());
    }

}
