/*
 * Builds FlowTrigger from JSON shaped like a flow definition. A complete object fills the type
 * "FLOW", the id, the trigger events, the user filters, the flags and a valid element selector.
 * When a required key is missing, parsing stops without throwing: fields read before it keep their
 * values and later ones stay null.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import core.ElementSelector;

@RunWith(RobolectricTestRunner.class)
public class FlowTriggerTest {
    /**
     * clientElementId is the four-letter string "null", not a JSON null, so the test covers the
     * string case.
     */
    static JSONObject flow() throws JSONException {
        return new JSONObject().put("triggerEvents", new JSONArray("[\"Match Joined\",\"Wallet Open\"]"))
                .put("flowId", "f1").put("flowType", "LINEAR").put("clientElementId", "null")
                .put("userFilters", new JSONArray("[{\"type\":\"ATTRIBUTE\",\"key\":\"city\"}]"));
    }

    @Test
    public void aFlowTriggerReadsItsEventsFiltersAndSelector() throws JSONException {
        FlowTrigger trigger = new FlowTrigger(flow().put("shouldSendOnlyTrue", true)
                .put("clientElementSelector", new JSONObject().put("text", "Join")));
        assertEquals("FLOW", trigger.type);
        assertEquals("f1", trigger.id);
        assertEquals(Arrays.asList("Match Joined", "Wallet Open"), trigger.triggerEvents);
        // The string "null" is read as an empty id.
        assertEquals("", trigger.clientElementId);
        assertEquals("city", trigger.userFilters.get(0).getString("key"));
        assertTrue(trigger.shouldSendOnlyTrue);
        // An absent repeatTrigger defaults to false.
        assertFalse(trigger.repeatTrigger);
        assertTrue(ElementSelector.isValid(trigger.clientElementSelector));
    }

    @Test
    public void aMissingRequiredKeyStopsTheParse() throws JSONException {
        // flowType is removed while journeyId is present. id still parses, but clientElementId and
        // journeyId stay null, so both are read after flowType.
        JSONObject json = flow().put("journeyId", "j1");
        json.remove("flowType");
        FlowTrigger trigger = new FlowTrigger(json);
        assertEquals("f1", trigger.id);
        assertNull(trigger.clientElementId);
        assertNull(trigger.journeyId);
    }
}
