package o;

/** The story item a page's action view is built for. */
public class StoryItemPayload {
    public String itemId;
    public StoryElement content;
}
