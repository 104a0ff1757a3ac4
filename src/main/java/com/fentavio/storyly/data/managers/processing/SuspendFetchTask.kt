package com.fentavio.storyly.data.managers.processing

import o.ProcessingManager
import o.TintProvider

/** Fetches from the group repository with the given tint provider. */
internal class SuspendFetchTask(
    private val manager: ProcessingManager,
    private val tintProvider: TintProvider,
) {
    /**
     * Suspends until the repository fetch with the given tint provider finishes.
     */
    suspend fun fetch() = manager.groupRepository().fetchWith(tintProvider)
}
