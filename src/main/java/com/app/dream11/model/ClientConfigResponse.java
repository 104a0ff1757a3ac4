package com.app.dream11.model;

import java.util.List;
import java.util.Map;

/**
 * The events client's configuration from the server (the /configData reply): the destinations
 * events may go to, and per destination the event names filtered out.
 */
public class ClientConfigResponse {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private EventsClientConfig eventsConfig;

        public EventsClientConfig getEventsConfig() {
            return eventsConfig;
        }
    }

    public static class EventsClientConfig {
        private List<String> destinations;
        private Map<String, List<String>> filters;

        public List<String> getDestinations() {
            return destinations;
        }

        public Map<String, List<String>> getFilters() {
            return filters;
        }
    }
}
