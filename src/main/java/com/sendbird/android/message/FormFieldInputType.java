/*
 * Lists the input types a form field can take, each paired with a lowercase string, and maps an
 * incoming string back to a type, defaulting to TEXT.
 */
package com.sendbird.android.message;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

public enum FormFieldInputType {
    TEXT("text"),
    PHONE("phone"),
    EMAIL("email"),
    PASSWORD("password");
    
    public static final Companion Companion = new Companion(null);
    private final String value;

    FormFieldInputType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    /** The Kotlin callers' form of Companion.from. */
    public static FormFieldInputType from(String value) {
        return Companion.from(value);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Scans the constants in declaration order, comparing case-insensitively and stopping at
         * the first hit. So "Email" gives EMAIL, while "number" or null matches nothing and gives
         * TEXT.
         */
        public final FormFieldInputType from(String value) {
            FormFieldInputType formFieldType = FormFieldInputType.TEXT;
            FormFieldInputType[] values = FormFieldInputType.values();
            FormFieldInputType match = null;
            for (int i = 0; i < values.length; i++) {
                FormFieldInputType type = values[i];
                if (StringsKt.equals(type.getValue(), value, true)) {
                    match = type;
                    break;
                }
            }
            // Unknown input never yields null, so callers always receive a constant.
            return match == null ? formFieldType : match;
        }
    }
}
