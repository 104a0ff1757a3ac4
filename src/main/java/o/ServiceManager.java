/*
 * Groups three services for callers: the config and event services sit behind dagger Lazy holders,
 * so each is built only on its first get, while the session service is passed in already made.
 */
package o;

import dagger.Lazy;

import shared.EventService;

/** The services the app's start and its screens reach by kind: config, events and session. */
public class ServiceManager {
    private final Lazy<ExperimentServices> experimentServices;
    private final Lazy<EventServices> eventServices;
    private final SessionService sessionService;

    public ServiceManager(Lazy<ExperimentServices> experimentServices, Lazy<EventServices> eventServices, SessionService sessionService) {
        this.experimentServices = experimentServices;
        this.eventServices = eventServices;
        this.sessionService = sessionService;
    }

    public ExperimentServices getConfigServices() {
        return experimentServices.get();
    }

    public EventService getEventService() {
        // Goes through the event services object, so the first call here also creates that object.
        return eventServices.get().getEventService();
    }

    public SessionService getSessionService() {
        return sessionService;
    }
}
