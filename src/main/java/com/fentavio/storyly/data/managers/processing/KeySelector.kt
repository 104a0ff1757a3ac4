package com.fentavio.storyly.data.managers.processing

import o.StoryWindow

/**
 * Selects the key of a [StoryWindow].
 */
internal object KeySelector : (StoryWindow) -> String {
    /**
     * Returns the window key as is, with no normalization.
     */
    override fun invoke(window: StoryWindow): String {
        return window.key
    }
}
