/*
 * Assigns the typeface to the last response's story item, then calls onComplete, which still runs
 * when no response or story item exists.
 */
package com.fentavio.storyly.data.managers.processing

import android.graphics.Typeface
import o.ProcessingManager

/** Applies loaded typeface to the current story item. */
internal class TypefaceApplyCoroutine(
    private val manager: ProcessingManager,
    private val typeface: Typeface,
    private val onComplete: () -> Unit,
) {
    suspend fun applyTypeface() {
        manager.lastResponse()?.storyItem?.typeface = typeface
        onComplete()
    }
}
