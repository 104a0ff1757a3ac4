package com.instabug.apm.appflow.validate;

import com.instabug.apm.appflow.model.AppFlowAttribute;
import com.instabug.apm.sanitization.Sanitizer;

import kotlin.text.StringsKt;

/**
 * Sanitizer responsible for cleaning the {@link AppFlowAttribute} model.
 * <p>
 * The sanitization process involves:
 * - Passing the name to the provided name sanitizer.
 * - Trimming whitespace from the key and value.
 * </p>
 * It returns a new, sanitized {@link AppFlowAttribute}.
 */
public final class AppFlowModelSanitizer implements Sanitizer {

    private final Sanitizer nameSanitizer;

    public AppFlowModelSanitizer(
        Sanitizer appFlowNameSanitizer
    ) {
        // Only the name goes through this sanitizer; key and value are merely trimmed here, and
        // their length checks belong to the validator.
        nameSanitizer = appFlowNameSanitizer;
    }

    public AppFlowAttribute sanitize(AppFlowAttribute item) {

        // Sanitize the name
        final String sanitizedName = (String) nameSanitizer.sanitize(item.getName());

        // Trim the key and value if they are not null

        final String key = item.getKey();
        // Trimming keeps null as null so that a null value still signals removal downstream.
        final String sanitizedKey = key != null ? StringsKt.trim((CharSequence) key).toString() : null;

        final String value = item.getValue();
        final String sanitizedValue = value != null ? StringsKt.trim((CharSequence) value).toString() : null;

        // A new attribute is always returned, even when the name sanitizer yields null, so callers
        // must check the name rather than the result.
        return new AppFlowAttribute(
                sanitizedName,
                sanitizedKey,
                sanitizedValue
        );
    }

    @Override
    public Object sanitize(Object item) {
        return sanitize((AppFlowAttribute) item);
    }
}
