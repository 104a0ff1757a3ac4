package com.fentavio.storyly.data.managers.processing

import o.ProcessingManager

/** Triggers a shoppable update from the client. */
internal class ShoppableUpdateTrigger(private val manager: ProcessingManager) : () -> Unit {
    /**
     * Always tags the update as a client automated shoppable update.
     */
    override fun invoke() {
        manager.update(UpdateSource.ClientAutomatedShoppableUpdate)
    }
}
