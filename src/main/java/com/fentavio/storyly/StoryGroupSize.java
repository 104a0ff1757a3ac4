package com.fentavio.storyly;

/**
 * Size of a story group's cover: the SDK's Large or Small, or Custom, where the styling's own
 * dimensions apply.
 */
public enum StoryGroupSize {
    Large,
    Small,
    Custom
}
