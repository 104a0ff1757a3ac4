package com.fentavio.storyly;

/**
 * Animation of a story group's cover border: the border of a circular cover rotates
 * (BorderRotation, the covers' default); covers that are not circular get Disabled.
 */
public enum StoryGroupAnimation {
    BorderRotation,
    Disabled
}
