package core;

import org.json.JSONObject;

/**
 * Describes the on-screen element a step or flow points at, for the element locator; it holds the
 * selector's attributes as the config gives them.
 */
public class ElementSelector {
    public final JSONObject attributes;

    public ElementSelector(JSONObject attributes) {
        this.attributes = attributes;
    }

    /**
     * A selector can be used only when it is present and names at least one attribute.
     */
    public static boolean isValid(ElementSelector selector) {
        return selector != null && selector.attributes != null && selector.attributes.length() > 0;
    }

    /**
     * The selector as the screen locator matches by text: its matchType (EQUALS, CONTAINS, REGEX),
     * text and parentLevel attributes; null when there is no selector.
     */
    public static o.ViewTrigger toViewTrigger(ElementSelector selector) {
        if (selector == null || selector.attributes == null) return null;
        o.ViewTrigger trigger = new o.ViewTrigger();
        trigger.matchType = selector.attributes.optString("matchType", null);
        trigger.text = selector.attributes.optString("text", null);
        trigger.parentLevel = selector.attributes.optInt("parentLevel", 0);
        return trigger;
    }
}
