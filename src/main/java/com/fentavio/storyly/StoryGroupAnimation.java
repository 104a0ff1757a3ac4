package com.fentavio.storyly;

/**
 * Animation of a story group's cover border. Disabled is the only value a caller names: covers
 * that are not circular get it.
 */
public enum StoryGroupAnimation {
    Disabled
}
