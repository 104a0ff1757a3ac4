package o;

/**
 * Finds a campaign's target view by its text: matchType is EQUALS, CONTAINS or REGEX, and the
 * view used is the match's ancestor parentLevel steps up.
 */
public class ViewTrigger {
    public String matchType;
    public String text;
    public int parentLevel;

    /** A selector with nothing to match by (none, or no match type or text). */
    public static boolean isBlank(ViewTrigger trigger) {
        return !isValid(trigger);
    }

    /** A trigger is used only with a match type and a non-empty text. */
    public static boolean isValid(ViewTrigger trigger) {
        return trigger != null && trigger.matchType != null && trigger.text != null && !trigger.text.isEmpty();
    }
}
