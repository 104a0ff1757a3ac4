package com.instabug.apm.appflow.manager;

import com.instabug.apm.model.ApmEvent;

/**
 * What the app flow feature is asked to do: the public flow calls, and the app and session
 * events it reacts to.
 */
public interface FlowManager {
    void onAppLaunch();

    void onSessionStarted();

    void startFlow(ApmEvent name);

    void setFlowAttribute(ApmEvent attribute);

    void endFlow(ApmEvent name);

    void onFeatureStateChanged();

    void awaitInitialization();
}
