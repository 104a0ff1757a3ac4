package com.instabug.apm.appflow.usecases;

/**
 * One step of the app flow feature, run with a parameter (Unit when it needs none).
 */
public interface AppFlowUseCase<P, R> {
    R invoke(P param);
}
