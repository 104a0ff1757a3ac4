/*
 * Notification context that checks its source is non-null and adds a class label to the base
 * description.
 */
package com.sendbird.android.collection;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationContext extends BaseMessageContext {
    public NotificationContext(CollectionEventSource collectionEventSource) {
        // The null check runs inside the super call, ahead of the base constructor storing the
        // source.
        super(checkedSource(collectionEventSource), null);
    }

    private static final CollectionEventSource checkedSource(CollectionEventSource collectionEventSource) {
        Intrinsics.checkNotNullParameter(collectionEventSource, "collectionEventSource");
        return collectionEventSource;
    }

    @Override
    public String toString() {
        return "NotificationContext() " + super.toString();
    }
}
