package common;

import app.AnalyticsEvent;

import com.app.dream11.core.device.store.database.EventUserParams;
import com.app.dream11.integration.EventTracker;

/**
 * What common.AnalyticsEvents tracks its events through: a feature (app.BaseFeature), which sends
 * an event for the active game to the trackers named (all when none is) and knows the user's
 * event properties.
 */
public interface Tracker {
    void trackEvent(AnalyticsEvent analyticsEvent, EventTracker... eventTrackerArr);

    EventUserParams getUserPropertyBlob();
}
