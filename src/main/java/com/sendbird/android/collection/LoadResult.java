/*
 * Holds the result of a message load as two non-null lists: the loaded messages and the messages
 * to upsert as sent. A list that is not given defaults to an empty list.
 */
package com.sendbird.android.collection;

import com.sendbird.android.message.BaseMessage;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

final class LoadResult {
    private final List<BaseMessage> messages;
    private final List<BaseMessage> upsertToSentMessages;

    public LoadResult() {
        // Mask 3 sets both bits, so both lists become empty lists and then pass the null checks.
        this(null, null, 3, null);
    }

    public LoadResult(List<? extends BaseMessage> _messages, List<? extends BaseMessage> upsertToSentMessages) {
        Intrinsics.checkNotNullParameter(_messages, "_messages");
        Intrinsics.checkNotNullParameter(upsertToSentMessages, "upsertToSentMessages");
        // Kept as the same list object that was passed in, cast to the element type the getter
        // exposes.
        this.upsertToSentMessages = (List<BaseMessage>) upsertToSentMessages;
        // Copied with CollectionsKt.toList, unlike the other list.
        this.messages = CollectionsKt.toList(_messages);
    }

    // Bits 1 and 2 of the mask select empty lists for the missing arguments.
    public LoadResult(List list, List list2, int i, DefaultConstructorMarker marker) {
        this((i & 1) != 0 ? CollectionsKt.emptyList() : list, (i & 2) != 0 ? CollectionsKt.emptyList() : list2);
    }

    public final List<BaseMessage> getUpsertToSentMessages() {
        return this.upsertToSentMessages;
    }

    public final List<BaseMessage> getMessages() {
        return this.messages;
    }
}
