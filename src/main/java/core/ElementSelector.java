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
}
