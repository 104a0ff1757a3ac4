/*
 * Applies an input validator to the payload an ApmEvent carries, so payload validators work at
 * event level.
 */
package com.instabug.apm.appflow.validate;

import com.instabug.apm.model.ApmEvent;
import com.instabug.apm.sanitization.InputValidator;

public abstract class ModelValidationKt {

    public static final boolean isValidModel(
            InputValidator inputValidator,
            ApmEvent model
    ) {
        return inputValidator.validate(model.getData());
    }
}
