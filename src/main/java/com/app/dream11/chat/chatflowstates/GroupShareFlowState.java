/*
 * Chat flow state for sharing a group, keyed by the group URL, with a source string stored as an
 * extra.
 */
package com.app.dream11.chat.chatflowstates;
import kotlin.jvm.internal.Intrinsics;

import com.app.dream11.utils.FlowStates;

import java.io.Serializable;

import o.Checks;

public final class GroupShareFlowState extends BaseChatFlowState {
    /**
     * This field holds the extra key "source", not the source value.
     */
    private final String sourceKey;

    public GroupShareFlowState(String groupUrl, String source) {
        super(groupUrl, FlowStates.GROUP_SHARE, null, null, 12, null);
        Intrinsics.checkNotNullParameter(groupUrl, "groupUrl");
        Intrinsics.checkNotNullParameter(source, "source");
        this.sourceKey = "source";
        putExtra(this.sourceKey, (Serializable) source);
    }

    public final String getSource() {
        String string = getString(this.sourceKey);
        // A missing extra gives "" instead of null.
        if (string == null) {
            return "";
        }
        return string;
    }
}
