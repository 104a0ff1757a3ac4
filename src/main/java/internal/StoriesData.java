package internal;

import java.util.ArrayList;
import java.util.List;

import o.StoryConfig;
import o.StoryGroup;

/** A row of stories: its story groups and how their screen looks. */
public class StoriesData {
    public List<StoryGroup> storyItems = new ArrayList<>();
    public StoryConfig storySettings = new StoryConfig();
}
