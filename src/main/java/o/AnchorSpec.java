package o;

/**
 * Which bounds of a located target a campaign is placed against: the first key found in the
 * layout wins ("view": the target itself, "parent": its parent, "screen": the window).
 */
public class AnchorSpec {
    public String primaryKey = "view";
    public String secondaryKey = "parent";
}
