/*
 * Flow state for the group leaderboard home screen that keeps a group id and a source as string
 * extras. Both values default to "" when they are not given.
 */
package com.app.dream11.chat.chatflowstates;
import kotlin.jvm.internal.Intrinsics;

import com.app.dream11.model.FlowState;
import com.app.dream11.utils.FlowStates;

import java.io.Serializable;

import o.Checks;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class GroupLeaderboardHomeFlowState extends FlowState {
    /**
     * This field holds the extra's key, "groupId", not the id itself; the same holds for SOURCE.
     */
    private final String GROUP_ID;
    private final String SOURCE;

    // Bits of mask select the empty default for group id and source.
    public GroupLeaderboardHomeFlowState(String groupId, String source, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : groupId, (mask & 2) != 0 ? "" : source);
    }

    public GroupLeaderboardHomeFlowState(String groupId, String source) {
        super(FlowStates.GROUP_LEADERBOARD_HOME, null, 2, null);
        Intrinsics.checkNotNullParameter(groupId, "groupId");
        Intrinsics.checkNotNullParameter(source, "source");
        this.GROUP_ID = "groupId";
        this.SOURCE = "source";
        putExtra(this.GROUP_ID, (Serializable) groupId);
        putExtra(this.SOURCE, (Serializable) source);
    }

    public final String getGroupId() {
        // Returns "" when the extra is absent.
        return getString(this.GROUP_ID, "");
    }

    public final String getSource() {
        return getString(this.SOURCE, "");
    }

    public GroupLeaderboardHomeFlowState() {
        // Mask 3 sets both default bits, so the nulls are replaced by "" before the null checks in
        // the main constructor run.
        this(null, null, 3, null);
    }
}
