/*
 * Chat flow state for the group detail screen, keyed by the group URL passed to BaseChatFlowState;
 * it adds nothing else.
 */
package com.app.dream11.chat.chatflowstates;
import kotlin.jvm.internal.Intrinsics;

import com.app.dream11.utils.FlowStates;

import o.Checks;

public final class GroupDetailsFlowState extends BaseChatFlowState {
    public GroupDetailsFlowState(String groupUrl) {
        super(groupUrl, FlowStates.GROUP_DETAIL, null, null, 12, null);
        Intrinsics.checkNotNullParameter(groupUrl, "groupUrl");
    }
}
