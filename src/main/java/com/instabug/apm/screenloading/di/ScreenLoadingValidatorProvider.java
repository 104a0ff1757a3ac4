/*
 * Adapts ScreenLoadingServiceLocator.createValidator to AppStateProvider, so each invoke yields a
 * new ScreenLoadingValidator built from current configuration and logger.
 */
package com.instabug.apm.screenloading.di;

import com.instabug.apm.di.AppStateProvider;
import com.instabug.apm.sanitization.InputValidator;

public final class ScreenLoadingValidatorProvider implements AppStateProvider {
    public InputValidator createValidator() {
        return ScreenLoadingServiceLocator.instance.createValidator();
    }

    @Override
    public Object invoke() {
        return createValidator();
    }
}
