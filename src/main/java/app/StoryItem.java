package app;

/**
 * A story of a story group as the story view shows it: its id and its content (null for a story
 * with nothing on it).
 */
public final class StoryItem {
    public final String id;
    private final StoryContent content;

    public StoryItem(String id, StoryContent content) {
        this.id = id;
        this.content = content;
    }

    public StoryContent getContent() {
        return content;
    }
}
