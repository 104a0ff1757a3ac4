/*
 * Installs the held storage callback, possibly null, on the manager when run, replacing the
 * previous value.
 */
package com.fentavio.storyly.data.managers.processing

import o.ProcessingManager
import o.StorageCallback

/** Updates storage callback from coroutine. */
internal class StorageUpdateCoroutine(
    private val manager: ProcessingManager,
    private val callback: StorageCallback?,
) {
    suspend fun updateStorage() {
        manager.storageCallback = callback
    }
}
