package o;

/**
 * A story's view record in the `storyview` table: the story, the last slide viewed and when.
 */
public class StoryView {
    public String storyId;
    public Integer lastViewedSlideIndex;
    public Long lastUpdated;
}
