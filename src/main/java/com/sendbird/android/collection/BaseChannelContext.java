/*
 * Abstract context for channel collection events that pairs where an event came from with its
 * detail. Both values are fixed at construction; the trace name is the source's enum constant
 * name, and the from-event flag is read straight from the source.
 */
package com.sendbird.android.collection;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class BaseChannelContext implements Traceable {
    private final CollectionEventSource collectionEventSource;
    private final EventDetail eventDetail;

    private BaseChannelContext(CollectionEventSource collectionEventSource, EventDetail eventDetail) {
        this.collectionEventSource = collectionEventSource;
        this.eventDetail = eventDetail;
    }

    /**
     * Public entry for subclasses. The marker argument is ignored, and both values go to the
     * private constructor without any null check here.
     */
    public BaseChannelContext(CollectionEventSource collectionEventSource, EventDetail eventDetail, DefaultConstructorMarker marker) {
        this(collectionEventSource, eventDetail);
    }

    public final CollectionEventSource getCollectionEventSource() {
        return this.collectionEventSource;
    }

    public final EventDetail getEventDetail() {
        return this.eventDetail;
    }

    @Override
    public String getTraceName() {
        return this.collectionEventSource.name();
    }

    @Override
    public boolean isFromEvent() {
        return this.collectionEventSource.isFromEvent();
    }

    @Override
    public String toString() {
        return "BaseChannelContext(collectionEventSource=" + this.collectionEventSource + ", traceName='" + getTraceName() + "', isFromEvent=" + isFromEvent() + ')';
    }
}
