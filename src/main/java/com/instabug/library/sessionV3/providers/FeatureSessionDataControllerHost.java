package com.instabug.library.sessionV3.providers;

/** A feature that keeps data of the v3 sessions, through its controller. */
public interface FeatureSessionDataControllerHost {
    FeatureSessionDataController getSessionDataController();
}
