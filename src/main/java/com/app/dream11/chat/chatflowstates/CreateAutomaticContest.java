/*
 * Flow state for CREATE_AUTOMATIC_CONTEST that carries a group id and a source as string extras,
 * both read back with "" when absent. In the mask constructor, bit 1 defaults groupId to "" and
 * bit 2 defaults source to "". The no-arg constructor passes mask 3, so it starts with both values
 * empty.
 */
package com.app.dream11.chat.chatflowstates;

import com.app.dream11.model.FlowState;
import com.app.dream11.utils.FlowStates;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CreateAutomaticContest extends FlowState {
    public CreateAutomaticContest(String groupId, String source) {
        super(FlowStates.CREATE_AUTOMATIC_CONTEST, null, 2, null);
        Intrinsics.checkNotNullParameter(groupId, "groupId");
        Intrinsics.checkNotNullParameter(source, "source");
        putExtra("groupId", groupId);
        putExtra("source", source);
    }

    public final String getGroupId() {
        return getString("groupId", "");
    }

    public final String getSource() {
        return getString("source", "");
    }

    public CreateAutomaticContest(String groupId, String source, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : groupId, (mask & 2) != 0 ? "" : source);
    }

    public CreateAutomaticContest() {
        this(null, null, 3, null);
    }
}
