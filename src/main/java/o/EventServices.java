package o;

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
}
