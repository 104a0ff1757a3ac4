package com.fentavio.storyly.storylylist;

import com.fentavio.storyly.data.StoryGroup;

/**
 * One entry of the story group list: a story group and its place (index) in the list.
 */
public final class StoryGroupListItem {
    public final StoryGroup storyGroup;
    public final int index;

    public StoryGroupListItem(StoryGroup storyGroup, int index) {
        this.storyGroup = storyGroup;
        this.index = index;
    }
}
