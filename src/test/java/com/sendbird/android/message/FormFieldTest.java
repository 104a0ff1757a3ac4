/*
 * Checks that FormField.isValid accepts the answer 42 when the field's pattern is not a regular
 * expression that compiles.
 */
package com.sendbird.android.message;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class FormFieldTest {

    @Test
    public void aFieldWhosePatternDoesNotCompileTakesTheAnswer() {
        FormField field = new FormField(1L, "age", "Age", FormFieldInputType.TEXT, "[0-9", null, true, null);
        assertTrue(field.isValid("42"));
    }
}
