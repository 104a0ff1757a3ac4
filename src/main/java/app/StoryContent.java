package app;

import java.util.List;

import model.StoryComponent;

/**
 * What a story holds: its interactive components (polls, quizzes, buttons ...), in order; null
 * for none.
 */
public final class StoryContent {
    public List<StoryComponent> components;

    public StoryContent(List<StoryComponent> components) {
        this.components = components;
    }
}
