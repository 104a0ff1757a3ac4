/*
 * For a loaded font, launches a coroutine in the manager's lifecycle scope that applies it to the
 * last story item and then runs onComplete.
 */
package com.fentavio.storyly.data.managers.processing

import android.graphics.Typeface
import kotlinx.coroutines.launch
import o.ProcessingManager

/** Callback for when typeface is loaded. */
internal class TypefaceLoadCallback(
    private val manager: ProcessingManager,
    private val onComplete: () -> Unit,
) : (Typeface) -> Unit {
    override fun invoke(font: Typeface) {
        manager.lifecycleScope().launch {
            TypefaceApplyCoroutine(manager, font, onComplete).applyTypeface()
        }
    }
}
