/*
 * Abstract context for message collection events that holds only the source they came from. The
 * trace name is the source's enum constant name, and the from-event flag is delegated to the
 * source.
 */
package com.sendbird.android.collection;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class BaseMessageContext implements Traceable {
    private final CollectionEventSource collectionEventSource;

    private BaseMessageContext(CollectionEventSource collectionEventSource) {
        this.collectionEventSource = collectionEventSource;
    }

    /**
     * Subclasses call this constructor. The marker is ignored and no null check is made here, so
     * each subclass checks the source first.
     */
    public BaseMessageContext(CollectionEventSource collectionEventSource, DefaultConstructorMarker marker) {
        this(collectionEventSource);
    }

    public final CollectionEventSource getCollectionEventSource() {
        return this.collectionEventSource;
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
        return "BaseMessageContext(collectionEventSource=" + this.collectionEventSource + ", traceName='" + getTraceName() + "', isFromEvent=" + isFromEvent() + ')';
    }
}
