package com.instabug.library.sessionreplay.monitoring;

import com.instabug.library.core.eventbus.eventpublisher.Subscriber;
import com.instabug.library.screenshot.analytics.AnalyticsEvent;
import com.instabug.library.sessionreplay.model.SRRecord;

/** Session replay's monitoring, told of the sessions, the settings and what is captured or dropped. */
public interface MonitoringTracker extends Subscriber<AnalyticsEvent> {
    void onSessionStarted(String sessionId);

    void onAvailabilityChanged(boolean isAvailable);

    void onSessionEnded();

    void onLogAdded(SRRecord record, int type);

    void onDropCount(int eventFlag);

    void onDisabled();

    void clearMonitoringData();

    void onError(Throwable throwable);

    void onConfigurationsChanged(ConfigurationsSnapshot configurations);
}
