/*
 * Uploads every cached early crash and reports metadata for each one that gets a response. invoke
 * only schedules sendAllCrashes on the executor. That call lists the crash ids through the ordered
 * TaskExecutor and passes each one to sendCrash, which loads the crash JSON, gets an upload task
 * and runs it. Each crash is wrapped in its own runCatching, so a failure on one id is reported
 * and the loop moves on to the rest.
 */
package com.instabug.early_crash.network

import com.instabug.commons.logging.logError
import com.instabug.commons.logging.runOrReportError
import com.instabug.crash.OnCrashSentCallback
import com.instabug.crash.models.CrashMetadata
import com.instabug.early_crash.caching.CacheHandler
import com.instabug.early_crash.threading.TaskExecutor
import com.instabug.library.map.Mapper
import com.instabug.library.networkv2.RequestResponse
import org.json.JSONObject
import java.util.concurrent.Executor

internal class CrashSender(
    private val cacheHandler: CacheHandler,
    private val uploader: SynchronousUploader,
    private val executor: Executor,
    private val metadataMapper: Mapper<Pair<JSONObject, RequestResponse>, CrashMetadata?>,
    private val crashMetadataCallback: OnCrashSentCallback
) : CrashSendable {

    /**
     * Returns at once, and no crash is read or uploaded on the calling thread.
     */
    override fun invoke() {
        executor.execute { sendAllCrashes() }
    }

    private fun sendAllCrashes() = runOrReportError(
        runCatching { cacheHandler.getAll(TaskExecutor.getOrderedExecutor()).forEach(::sendCrash) },
        "Something went wrong while retrieving crashes",
        true
    )

    private fun sendCrash(id: String) = runOrReportError(
        runCatching {
            // If the crash is missing, an error is logged and that id is skipped without an
            // upload.
            val crash = cacheHandler.get(id, TaskExecutor.getOrderedExecutor())
            if (crash != null) {
                (uploader.uploadAsync(
                    id, crash, TaskExecutor.getOrderedExecutor()
                ) { notifyCrashSent(crash, it as RequestResponse) } as Runnable?)?.run()
            } else logError("Something went wrong retrieving crash with id $id")
        },
        "Something went wrong retrieving crash with id $id",
        true
    )

    private fun notifyCrashSent(crash: JSONObject, response: RequestResponse) {
        // The callback fires only when the mapper returns non-null metadata for the crash and
        // response pair.
        val crashMetadata = metadataMapper.map(crash to response)
        if (crashMetadata != null) crashMetadataCallback.onCrashSent(crashMetadata)
    }


}
