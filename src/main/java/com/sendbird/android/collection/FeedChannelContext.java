/*
 * Feed-channel context whose constructors reject a null source or detail before the base class
 * stores them. When only a source is given, the detail defaults to EventDetail.None.
 */
package com.sendbird.android.collection;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FeedChannelContext extends BaseChannelContext {
    public FeedChannelContext(CollectionEventSource collectionEventSource, EventDetail eventDetail) {
        // The static checks run inside the super call because no statement may come before it in a
        // constructor.
        super(checkedSource(collectionEventSource), checkedDetail(eventDetail), null);
    }

    // Bit 2 of the mask selects the default event detail.
    public FeedChannelContext(CollectionEventSource collectionEventSource, EventDetail eventDetail, int i, DefaultConstructorMarker marker) {
        this(collectionEventSource, (i & 2) != 0 ? EventDetail.None.INSTANCE : eventDetail);
    }

    private static final CollectionEventSource checkedSource(CollectionEventSource collectionEventSource) {
        Intrinsics.checkNotNullParameter(collectionEventSource, "collectionEventSource");
        return collectionEventSource;
    }

    private static final EventDetail checkedDetail(EventDetail eventDetail) {
        Intrinsics.checkNotNullParameter(eventDetail, "eventDetail");
        return eventDetail;
    }

    @Override
    public String toString() {
        return "FeedChannelContext() " + super.toString();
    }

    /**
     * Example: new FeedChannelContext(src) passes mask 2 and a null detail, so the masked
     * constructor substitutes EventDetail.None.INSTANCE and the null never reaches checkedDetail.
     */
    public FeedChannelContext(CollectionEventSource collectionEventSource) {
        this(checkedSource(collectionEventSource), null, 2, null);
    }
}
