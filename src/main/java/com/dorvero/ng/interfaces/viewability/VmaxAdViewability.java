package com.dorvero.ng.interfaces.viewability;

/** The viewability measurement of one ad: a session, its ad events, its end. */
public interface VmaxAdViewability {
    void startSession(VmaxViewabilityMeta data);

    void recordAdEvent(String event);

    void endSession();
}
