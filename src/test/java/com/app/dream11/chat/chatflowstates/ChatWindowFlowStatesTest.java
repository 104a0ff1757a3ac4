package com.app.dream11.chat.chatflowstates;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.app.dream11.utils.FlowStates;

import org.junit.Test;

public class ChatWindowFlowStatesTest {

    @Test
    public void aDeepLinkedChatAndOneOpenedWithFewArgumentsAgreeOnTheDefaults() {
        // The deep link handler spells out every argument; the profile's message button passes three.
        OneToOneChatFlowState linked = new OneToOneChatFlowState("dm_1", false, "deeplink", null, false, true, "none", "", null);
        OneToOneChatFlowState fromProfile = new OneToOneChatFlowState("dm_1", true, "profile");
        assertEquals(linked.getExtra("showMenuBar"), fromProfile.getExtra("showMenuBar"));
        assertEquals(linked.getExtra("contestChatType"), fromProfile.getExtra("contestChatType"));
        assertEquals(FlowStates.ONE_TO_ONE_CHAT_FLOW_STATE, fromProfile.getFlowState());
        assertEquals("dm_1", fromProfile.getChatUrl());
        assertEquals("profile", fromProfile.getScreenOpenedFrom());
        assertEquals(Boolean.TRUE, fromProfile.getExtra("isFromProfile"));
        assertNull(fromProfile.getContestId());
        assertTrue(fromProfile.getShouldShowMenuBar());
        assertFalse(fromProfile.showMinimizeButton());

        OneToOneChatFlowState contestChat = new OneToOneChatFlowState("dm_2", false, "contest", "c9", true, false, "h2h", "banner", "Route");
        assertEquals("c9", contestChat.getContestId());
        assertFalse(contestChat.getShouldShowMenuBar());
        assertTrue(contestChat.showMinimizeButton());
        assertEquals("Route", contestChat.getRouteName());

        GroupChatFlowState group = new GroupChatFlowState("group_1", "deeplink");
        assertEquals(FlowStates.GROUP_CHAT_FLOW_STATE, group.getFlowState());
        assertEquals("group_1", group.getChatUrl());
        assertEquals(Boolean.TRUE, group.getExtra("showGroupLeaderboard"));
        assertEquals(Boolean.FALSE, group.getExtra("isGroupLeaderboard"));
        assertFalse(group.containsKey("contestId"));
        assertFalse(group.containsKey("routeName"));
    }
}
