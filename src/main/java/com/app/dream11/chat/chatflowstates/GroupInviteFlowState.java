/*
 * Chat flow state for the group invite screen, keyed by the channel URL passed to
 * BaseChatFlowState; it adds nothing else.
 */
package com.app.dream11.chat.chatflowstates;
import kotlin.jvm.internal.Intrinsics;

import com.app.dream11.utils.FlowStates;

import o.Checks;

public final class GroupInviteFlowState extends BaseChatFlowState {
    public GroupInviteFlowState(String channelUrl) {
        super(channelUrl, FlowStates.GROUP_INVITE, null, null, 12, null);
        Intrinsics.checkNotNullParameter(channelUrl, "channelUrl");
    }
}
