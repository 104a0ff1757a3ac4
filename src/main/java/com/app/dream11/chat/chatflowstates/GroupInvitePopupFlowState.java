/*
 * Chat flow state for the group invite popup, keyed by the group id passed to BaseChatFlowState;
 * it adds nothing else.
 */
package com.app.dream11.chat.chatflowstates;
import kotlin.jvm.internal.Intrinsics;

import com.app.dream11.utils.FlowStates;

import o.Checks;

public final class GroupInvitePopupFlowState extends BaseChatFlowState {
    public GroupInvitePopupFlowState(String groupId) {
        super(groupId, FlowStates.GROUP_INVITE_POPUP, null, null, 12, null);
        Intrinsics.checkNotNullParameter(groupId, "groupId");
    }
}
