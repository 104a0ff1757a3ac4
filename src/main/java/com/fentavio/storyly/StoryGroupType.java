package com.fentavio.storyly;

/**
 * Kind of a story group; customName is the value of the group's "type" field in the story data.
 */
public enum StoryGroupType {
    AUTOMATED_SHOPPABLE("automated_shoppable");

    private final String customName;

    StoryGroupType(String customName) {
        this.customName = customName;
    }

    public final String getCustomName() {
        return this.customName;
    }
}
