/*
 * Checks chat flow states through Java serialization and how their extras are read back. A group
 * share state is written and read, keeping its flow kind, group url and source, and reset leaves
 * the source in place. Typed getters return their defaults when an extra is missing or of another
 * type, and flow kinds are looked up by exact name.
 */
package com.app.dream11.chat.chatflowstates;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.app.dream11.model.FlowState;
import com.app.dream11.social.unblockuser.ui.UnBlockUserBottomSheetFlowState;
import com.app.dream11.utils.FlowStates;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.junit.Test;

public class ChatFlowStatesTest {

    @Test
    public void aChatStateCarriesItsGroupAndSourceThroughASavedInstanceState() throws Exception {
        GroupShareFlowState share = new GroupShareFlowState("sendbird_group_1", "chat_list");
        assertEquals(FlowStates.GROUP_SHARE, share.getFlowState());
        // A new state has no source state and an empty opened-from screen.
        assertNull(share.getSourceState());
        assertEquals("", share.getScreenOpenedFrom());

        GroupShareFlowState restored = (GroupShareFlowState) roundTrip(share);
        assertEquals(FlowStates.GROUP_SHARE, restored.getFlowState());
        assertEquals("sendbird_group_1", restored.getChatUrl());
        assertEquals("chat_list", restored.getSource());

        // reset clears the group extra only.
        restored.reset();
        assertEquals("", restored.getChatUrl());
        assertEquals("chat_list", restored.getSource());
    }

    @Test
    public void missingOrDifferentlyTypedExtrasGiveTheDefaultsAndNamesFindTheirState() {
        UnBlockUserBottomSheetFlowState unblock = new UnBlockUserBottomSheetFlowState(7, "guid", "Team", "card");
        assertEquals(7, unblock.getUserId());
        unblock.putExtra("userId", "7");
        // A String stored under userId makes the int getter fall back to -1.
        assertEquals(-1, unblock.getUserId());
        assertEquals("", new TourPickerFlowState().getString("missing", ""));
        // An Integer stored under n is not returned by the String getter, which gives null.
        assertNull(new FlowState(FlowStates.HOME).putExtra("n", 1).getString("n"));

        assertEquals(FlowStates.GROUP_INVITE, FlowStates.findFlowStateFromString("GROUP_INVITE"));
        // The lookup is case-sensitive, and a null name gives null rather than throwing.
        assertNull(FlowStates.findFlowStateFromString("group_invite"));
        assertNull(FlowStates.findFlowStateFromString(null));
    }

    /**
     * Writes the state with Java serialization and reads it back as a separate object.
     */
    private static FlowState roundTrip(FlowState state) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(state);
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
            return (FlowState) in.readObject();
        }
    }
}
