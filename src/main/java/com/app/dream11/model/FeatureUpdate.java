package com.app.dream11.model;

import com.app.dream11.core.event.EventType;

/** A change a feature tells its subscribers of. */
public class FeatureUpdate {
    private final EventType eventType;

    public FeatureUpdate() {
        this(null);
    }

    /** An update of the given kind; subscribers tell updates apart by it. */
    public FeatureUpdate(EventType eventType) {
        this.eventType = eventType;
    }

    /** Null for updates that carry their meaning in their own class. */
    public EventType getEventType() {
        return eventType;
    }
}
