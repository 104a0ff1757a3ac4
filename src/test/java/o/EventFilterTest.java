/*
 * Tests EventFilter on composite code events built as JSON. A PROPERTY entry compares one named
 * value with a string using a comparison, and OPERATOR entries join the results left to right.
 * filterNames returns the names of the composite events whose filters match. The helpers build
 * these entries, so each test states only values and filters.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EventFilterTest {
    private static JSONObject property(String name, String comparison, String value) throws JSONException {
        return new JSONObject().put("type", "PROPERTY").put("propertyName", name)
                .put("comparison", comparison).put("value", value);
    }

    private static JSONObject operator(String op) throws JSONException {
        return new JSONObject().put("type", "OPERATOR").put("logicalOperator", op);
    }

    private static JSONObject event(String name, JSONObject... filters) throws JSONException {
        return new JSONObject().put("type", "COMPOSITE_CODE_EVENT").put("name", name)
                .put("propertyFilters", new JSONArray(Arrays.asList(filters)));
    }

    private static boolean matches(JSONObject values, JSONObject... filters) throws JSONException {
        // The event name "e" plays no part in matching.
        return EventFilter.matches(event("e", filters), values);
    }

    @Test
    public void filterNamesKeepsTheCompositeEventsWhoseFiltersMatch() throws JSONException {
        JSONObject values = new JSONObject().put("amount", "120").put("team", "CSK");
        ArrayList<JSONObject> events = new ArrayList<>(Arrays.asList(
                event("Big deposit", property("amount", "GREATER_THAN", "99"), operator("AND"),
                        property("team", "IS_ONE_OF", "MI,CSK")),
                event("Small deposit", property("amount", "LESS_THAN", "99")),
                event("Any"),
                new JSONObject().put("type", "CODE_EVENT").put("name", "Plain"),
                new JSONObject().put("type", "COMPOSITE_CODE_EVENT")));
        // "Big deposit" matches (120 > 99 and CSK is listed), and "Any" matches because it has no
        // filters. The LESS_THAN event, the CODE_EVENT and the nameless composite event are left
        // out, and input order is kept.
        assertEquals(Arrays.asList("Big deposit", "Any"), EventFilter.filterNames(events, values));
    }

    @Test
    public void comparisonsReadNumbersAsNumbersAndMissingValuesAsNoMatch() throws JSONException {
        JSONObject values = new JSONObject().put("amount", "120").put("city", "Pune");
        // 120 > 99 numerically although "120" < "99" as text.
        assertTrue(matches(values, property("amount", "GREATER_THAN_OR_EQUALS", "99")));
        // For a missing property the comparisons fail, NOT_EQUALS included, while IS_NOT_ONE_OF
        // holds.
        assertFalse(matches(values, property("missing", "LESS_THAN", "99")));
        assertFalse(matches(values, property("missing", "NOT_EQUALS", "x")));
        assertTrue(matches(values, property("missing", "IS_NOT_ONE_OF", "x")));
        // With a space after the comma, this list is expected not to match Pune, while MI,CSK
        // above matched CSK.
        assertFalse(matches(values, property("city", "IS_ONE_OF", "Delhi, Pune")));
        // "P.n." matches the whole of "Pune", but "P" covers only its start and is false. An
        // invalid pattern such as "(" gives false instead of throwing.
        assertTrue(matches(values, property("city", "REGEX_MATCH", "P.n.")));
        assertFalse(matches(values, property("city", "REGEX_MATCH", "P")));
        assertFalse(matches(values, property("city", "REGEX_MATCH", "(")));
        // A comparison name outside the ones above is expected to match.
        assertTrue(matches(values, property("city", "SOUNDS_LIKE", "x")));
    }

    @Test
    public void operatorsJoinInOrderAndIncompleteFiltersRejectTheEvent() throws JSONException {
        JSONObject values = new JSONObject().put("a", "1");
        // put with a null value leaves "value" out of the object, so EXISTS is given no value at
        // all.
        JSONObject yes = property("a", "EXISTS", null);
        JSONObject no = property("a", "EQUALS", "2");
        assertTrue(matches(values, no, operator("OR"), yes));
        assertFalse(matches(values, yes, operator("AND"), no));
        // (yes OR no) AND no, read from left to right.
        assertFalse(matches(values, yes, operator("OR"), no, operator("AND"), no));
        // An operator with no logicalOperator rejects the event, and so does a property with no
        // comparison, even though "a" exists.
        assertFalse(matches(values, yes, new JSONObject().put("type", "OPERATOR")));
        assertFalse(matches(values, new JSONObject().put("type", "PROPERTY").put("propertyName", "a")));
    }
}
