package com.instabug.library.visualusersteps;

/** Takes a screenshot of the current screen for the reproduction steps. */
public interface ScreenshotCaptor {
    void duplicateCurrentParent();
}
