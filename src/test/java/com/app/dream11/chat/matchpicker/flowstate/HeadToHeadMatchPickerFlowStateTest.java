/*
 * Checks how HeadToHeadMatchPickerFlowState turns an argument map into typed getters with
 * fallbacks, and what its many-argument constructor reports back.
 */
package com.app.dream11.chat.matchpicker.flowstate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class HeadToHeadMatchPickerFlowStateTest {

    @Test
    public void reactNativeArgumentsBecomeTypedExtrasWithTheirDefaults() {
        Map<String, Serializable> args = new HashMap<>();
        // Numbers arrive as Double and are read back as ints, so 4.0 gives 4 and 7.0 gives 7. A
        // non-numeric oppUserId falls back to -1, and a missing channel URL reads as "".
        args.put("contestSize", 4.0d);
        args.put("myUserId", 7.0d);
        args.put("oppUserId", "not a number");
        args.put("entryFee", 25.5d);
        args.put("contestCreationType", "DM_CHAT");
        HeadToHeadMatchPickerFlowState state = new HeadToHeadMatchPickerFlowState();
        state.putAllExtras(args);

        assertEquals(4, state.getContestSize());
        assertEquals(7, state.getMyUserId());
        assertEquals(-1, state.getOppUserId());
        assertEquals("", state.getChannelURL());
        assertEquals(Double.valueOf(25.5d), state.getEntryFee());
        assertEquals(ContestCreationType.DM_CHAT, state.getContestCreationType());
        // When no entry fee is given, getEntryFee is null, not zero.
        assertNull(new HeadToHeadMatchPickerFlowState().getEntryFee());
    }

    @Test
    public void theDefaultsMaskBlanksTheChannelAndPicksTheDirectMessageChat() {
        // With 8194 as the second-last argument, the getters report a blank channel URL, DM_CHAT
        // and HEAD_TO_HEAD in place of the "url", PRIVATE_CONTEST and "H2H" passed in, while the
        // contest size of 2 is kept.
        HeadToHeadMatchPickerFlowState state = new HeadToHeadMatchPickerFlowState("chat", "url", "Title", 2,
                "H2H", 10d, "", "guid", "connected", "", 1, 2, "request", ContestCreationType.PRIVATE_CONTEST,
                8194, null);
        assertEquals("", state.getChannelURL());
        assertEquals(ContestCreationType.DM_CHAT, state.getContestCreationType());
        assertEquals("HEAD_TO_HEAD", state.getCreateContestType());
        assertEquals(2, state.getContestSize());
    }
}
