/*
 * The constructor stores its five arguments as extras, each under its own parameter name; only the
 * channel URL has a getter here, and it reads the value back by that same key.
 */
package com.app.dream11.chat.chatflowstates;

import com.app.dream11.model.FlowState;
import com.app.dream11.utils.FlowStates;

/** Opens the contact picker that adds people to the group of the given channel. */
public class AddParticipantsFlowState extends FlowState {
    public AddParticipantsFlowState(String channelUrl, String source, boolean isExistingGroup, boolean showContacts, boolean isCreateGroupFlow) {
        super(FlowStates.ADD_PARTICIPANTS);
        putExtra("channelUrl", channelUrl);
        putExtra("source", source);
        putExtra("isExistingGroup", isExistingGroup);
        putExtra("showContacts", showContacts);
        putExtra("isCreateGroupFlow", isCreateGroupFlow);
    }

    public String getChannelUrl() {
        return getString("channelUrl");
    }
}
