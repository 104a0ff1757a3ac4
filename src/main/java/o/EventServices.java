package o;

import app.AnalyticsEvent;

import com.app.dream11.integration.EventTracker;
import com.app.dream11.model.GameConfig;

import java.util.ArrayList;
import java.util.Set;

import shared.EventService;

/** The app's event tracking, as one service. */
public class EventServices {
    private final EventService eventService;

    public EventServices(EventService eventService) {
        this.eventService = eventService;
    }

    public EventService getEventService() {
        return eventService;
    }

    /** Tracks an analytics event for the game given, to each tracker named. */
    public void analyticsEvent(AnalyticsEvent event, GameConfig game, Set<EventTracker> trackers) {
        eventService.trackAnalyticsEvent(event, game, new ArrayList<>(trackers));
    }
}
