/*
 * Runs runInBackground on a fresh IO scope per start and delivers its result to onResult on the
 * main dispatcher; loading marks a pending run.
 */
package util

import androidx.databinding.ObservableField
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class CoroutineTask<Params, Progress, Result>() {

    open fun onStart(params: Params) {
    }

    open fun onResult(result : Result?) {
    }

    open fun onProgress(progress: Progress) {
    }

    /**
     * Runs onProgress on the IO scope, not the main thread; throws before start sets scope.
     */
    protected fun publishProgress(progress: Progress) {
        scope.launch { onProgress(progress) }
    }

    abstract fun runInBackground(params: Params): Result?

    lateinit var scope: CoroutineScope
    val loading : ObservableField<Boolean> = ObservableField(true)

    fun start(params: Params) {
        onStart(params)
        // Each start cancels the earlier run and replaces scope.
        if (this::scope.isInitialized) scope.cancel()
        scope = CoroutineScope(Job() + Dispatchers.IO)
        loading.set(true)
        scope.launch {
            val result = runInBackground(params)
            // A cancelled run throws here, skipping loading and onResult.
            withContext(Dispatchers.Main) {
                loading.set(false)
                onResult(result)
            }
        }
    }

    fun cancel() {
        try {
            scope.cancel()
            // Sets loading false, since the scope is now cancelled; an unset scope throws and is
            // only logged.
            loading.set(scope.isActive)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


}
