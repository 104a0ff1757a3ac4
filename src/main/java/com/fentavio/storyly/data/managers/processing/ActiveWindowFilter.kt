package com.fentavio.storyly.data.managers.processing

import o.StoryWindow

/**
 * Filter that keeps windows that are not hidden and are active.
 */
internal object ActiveWindowFilter : (StoryWindow) -> Boolean {
    /**
     * Both conditions must hold: an active window that is hidden is still rejected.
     */
    override fun invoke(window: StoryWindow): Boolean {
        return !window.isHidden && window.isActive
    }
}
