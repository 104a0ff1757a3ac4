/*
 * Turns a thread-dump stream into a pair of JSON values. The dump is split into per-thread text
 * blocks, blank blocks are dropped, and each remaining block is wrapped in a ThreadBlockParser and
 * added, in dump order, to one ThreadsReport built with the thread and length limits. The report's
 * built pair is the result.
 */
package com.instabug.bganr

import com.instabug.commons.di.CommonsLocator
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.io.InputStream

internal class AnrTraceParser {
    /**
     * No limits are passed here, so the default arguments of parseTraceWithLimits read both limits
     * from the provider again on every call.
     */
    @Throws(JSONException::class)
    fun parseTrace(
        traceStream: InputStream,
        message: String,
        exception: String,
    ): Pair<JSONObject, JSONArray> = parseTraceWithLimits(
        traceStream = traceStream,
        message = message,
        exception = exception,
    )

    /**
     * Accepts injectable limits. [parseTrace] reads the limits from [CommonsLocator].
     */
    @Throws(JSONException::class)
    fun parseTraceWithLimits(
        traceStream: InputStream,
        message: String,
        exception: String,
        maxThreads: Int = CommonsLocator.threadingLimitsProvider.maxThreads(),
        maxLength: Int = CommonsLocator.threadingLimitsProvider.maxLength(),
    ): Pair<JSONObject, JSONArray> {
        val threadsReport = ThreadsReport(maxThreads, maxLength, message, exception)

        // Each block's parser is added as soon as it is created, so nothing is collected between
        // reading the dump and building the report.
        AnrThreadDumpReader()
            .parseThreadDump(traceStream)
            .filterNot(String::isBlank)
            .map(::ThreadBlockParser)
            .forEach { threadsReport.addThread(it) }

        return threadsReport.buildReport()
    }
}
