package com.fentavio.storyly.data.managers.processing

import o.StoryWindow

/**
 * Filter that checks if the window is not hidden
 */
internal object NotHiddenFilter : (StoryWindow) -> Boolean {
    /**
     * Hidden windows are dropped, and activity is not checked here.
     */
    override fun invoke(window: StoryWindow): Boolean {
        return !window.isHidden
    }
}
