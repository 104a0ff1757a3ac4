package o;

/** A story item shown: its group and its index in the group. */
public final class StoryShownEvent {
    public final String storyId;
    public final int index;

    public StoryShownEvent(String storyId, int index) {
        this.storyId = storyId;
        this.index = index;
    }
}
