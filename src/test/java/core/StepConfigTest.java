/*
 * Builds step JSON by hand and checks what StepConfig makes of it: the trigger list, the layout
 * tree, the element selector and the valid flag that a bad part clears. layout() gives a TEXT
 * layout node with the given children. step() gives a TOOLTIP step whose layout has one child and
 * a selector on testId. Each test adds or removes keys on these to reach its case.
 */
package core;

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

@RunWith(RobolectricTestRunner.class)
public class StepConfigTest {
    /**
     * margin is given two values and padding four, so reading index 3 of margin shows how short
     * arrays are filled.
     */
    static JSONObject layout(JSONObject... children) throws JSONException {
        return new JSONObject().put("offsetX", 0).put("offsetY", 4)
                .put("margin", new JSONArray("[1,2]")).put("padding", new JSONArray("[8,8,8,8]"))
                .put("width", 200).put("height", 80).put("alignX", "CENTER").put("alignY", "TOP")
                .put("layoutDirection", "VERTICAL").put("value", "Hi").put("layoutType", "TEXT")
                .put("layoutWeight", 1).put("layouts", new JSONArray(Arrays.asList(children)));
    }

    /**
     * clientElementId is the text "null", not a JSON null.
     */
    static JSONObject step() throws JSONException {
        return new JSONObject().put("stepId", "s1").put("stepType", "TOOLTIP")
                .put("triggerEvents", new JSONArray("[\"Home\"]")).put("clientElementId", "null")
                .put("delay", 0).put("dismissAfter", 5).put("showBackdrop", true)
                .put("backdropColor", "#80000000").put("showCloseButton", false)
                .put("closeButtonColor", "#FFFFFF").put("position", "BOTTOM").put("transitionIn", "FADE")
                .put("transitionOut", "FADE").put("arrowHeight", 8).put("arrowWidth", 12)
                .put("showAnimation", false).put("layout", layout(layout()))
                .put("clientElementSelector", new JSONObject().put("testId", "join_button"));
    }

    @Test
    public void aStepParsesWithItsLayoutTreeAndSelector() throws JSONException {
        // dismissAction is an extra key; the step still parses as valid.
        StepConfig step = new StepConfig(step().put("dismissAction", "close"));
        assertTrue(step.valid);
        assertEquals(Arrays.asList("Home"), step.triggerEvents);
        // The text "null" is read as an empty element id.
        assertEquals("", step.clientElementId);
        assertEquals(1, step.layout.layouts.size());
        // The margin [1,2] becomes an array that keeps 2 at index 1, while index 3, which was
        // never given, reads 0.
        assertEquals(2.0f, step.layout.margin[1], 0);
        assertEquals(0.0f, step.layout.margin[3], 0);
        assertTrue(ElementSelector.isValid(step.clientElementSelector));
        // userRewardId is absent from the JSON, so it stays null.
        assertNull(step.userRewardId);
    }

    @Test
    public void aBadLayoutOrAMissingKeyRejectsTheStep() throws JSONException {
        JSONObject badChild = layout();
        badChild.remove("layouts");
        // A child with no layouts key makes its parent layout invalid, and with it the whole step.
        // isSticky was given as true but reads false on the rejected step.
        StepConfig step = new StepConfig(step().put("layout", layout(badChild)).put("isSticky", true));
        assertFalse(step.valid);
        assertFalse(step.layout.valid);
        assertFalse(step.isSticky);

        JSONObject missing = step();
        // Removing arrowWidth alone is enough to reject the step.
        missing.remove("arrowWidth");
        assertFalse(new StepConfig(missing).valid);
        assertFalse(ElementSelector.isValid(new ElementSelector(new JSONObject())));
    }
}
