/*
 * Turns one thread block of an ANR trace into org.json objects. The block's first line is matched
 * for the quoted name, priority, tid and state word, and its "  at ...(...)" lines are read as
 * stack frames by a lazy sequence. toJson builds a thread entry with a capped stack trace and a
 * dropped-frame count. toErrorJson wraps the full trace, led by the exception line, in an error
 * entry with the top frame's location. Each call rescans the block, and the only state kept is the
 * lazily built header matcher.
 */
package com.instabug.bganr

import java.util.regex.Matcher
import java.util.regex.Pattern
import org.json.JSONObject

internal class ThreadBlockParser(private val threadBlock: String) {

    /**
     * find() runs once, on first use; if the header does not match, group() throws and the
     * runCatching callers below fall back to false.
     */
    private val attrsMatcher: Matcher by lazy {
        val pattern = Pattern.compile(
            "^\"(.*)\"(?: daemon)*(?: prio=(\\d+))*(?: tid=(\\d+))*(?: ([a-zA-Z]+))*(?: .*)*",
            0,
        )
        val matcher = pattern.matcher(threadBlock)
        matcher.find()
        matcher
    }

    private fun getTopFrame(): String? {
        val topFrames = parseStackFrames().firstOrNull() ?: return null

        val topFrame = topFrames.second ?: return null

        // The second value of a frame is the text inside its parentheses. "Foo.java:42" is kept as
        // is, "Native Method" becomes "Native Method:-2", and any other text without a colon gets
        // ":-1".
        return if ("(.*):(.*)".toRegex().matches(topFrame)) {
            topFrame
        } else {
            val lineNumber = if (topFrame.contains("Native Method", ignoreCase = true)) -2 else -1
            "$topFrame:$lineNumber"
        }
    }

    private fun parseStackFrames() = sequence {
        val pattern = Pattern.compile(" {2}at (.*\\((.*)\\))", 0)
        val matcher = pattern.matcher(threadBlock)

        kotlin.runCatching {
            while (matcher.find()) {
                // Group 1 is the call with its parentheses and group 2 is only their contents;
                // each frame is rendered as a tab-indented line ending in a newline.
                val frame = String.format("\t at %s\n", matcher.group(1))
                val filename = matcher.group(2)
                yield(Pair(frame, filename))
            }
        }
    }

    private fun buildThreadJson(): JSONObject {
        val threadJson = JSONObject()

        val attrsPattern =
            Pattern.compile("^\"(.*)\"(?: daemon)*(?: prio=(\\d+))*(?: tid=(\\d+))*(?: ([a-zA-Z]+))*(?: .*)*")
        val attrsMatcher = attrsPattern.matcher(threadBlock)
        attrsMatcher.find()
        // All four reads share one runCatching, so if the header does not match, group() throws
        // and none of the attributes are added.
        runCatching {
            attrsMatcher.group(1)?.let { threadName ->
                threadJson.put("threadName", threadName)
            }

            // Group 3 is tid and group 2 is prio; values that fail number parsing are left out.
            attrsMatcher.group(3)?.let { threadId ->
                threadId.toLongOrNull()?.let { threadJson.put("threadId", it) }
            }

            attrsMatcher.group(2)?.let { threadPriority ->
                threadPriority.toIntOrNull()?.let { threadJson.put("threadPriority", it) }
            }

            attrsMatcher.group(4)?.let { threadState ->
                threadJson.put("threadState", threadState)
            }
        }

        val groupPattern = Pattern.compile("group=\"(.*)\"")
        val groupMatcher = groupPattern.matcher(threadBlock)
        groupMatcher.find()
        runCatching {
            val threadGroupJson = groupMatcher.group(1)?.let { threadGroupName ->
                JSONObject().apply {
                    put("name", threadGroupName)
                }
            }

            threadJson.put("threadGroup", threadGroupJson)
        }

        return threadJson
    }

    fun isMainThread() = runCatching { attrsMatcher.group(1)?.contains("main", true) ?: false }.getOrDefault(false)
    fun isTerminated() = runCatching { attrsMatcher.group(4)?.contains(Thread.State.TERMINATED.name, true) ?: false }.getOrDefault(false)

    fun toJson(isMain: Boolean, maxFrames: Int): JSONObject {
        val threadsDataJson = JSONObject()
        val threadJson = buildThreadJson()
        val (stackTrace, dropped) = buildStackTrace(maxFrames)

        // Marked main only when the caller allows it and the thread name contains "main", ignoring
        // case.
        threadJson.put("isMain", isMainThread() && isMain)
        threadJson.put("isCrashing", false)
        threadJson.put("stackTrace", stackTrace)
        threadJson.put("droppedFrames", dropped)
        threadsDataJson.put("thread", threadJson)

        return threadsDataJson
    }

    // Builds the thread attributes plus an error entry (name, exception, stack trace and top-frame location).
    fun toErrorJson(message:String, exception: String): JSONObject {
        val jsonObject = JSONObject()
        val threadJson = buildThreadJson()
        val errorJson = JSONObject()
        // No frame limit is passed here, so the dropped count is always zero and is ignored.
        val stackTrace = buildStackTrace(exception = exception).first

        errorJson.put("name", message)
        errorJson.put("exception", exception)
        errorJson.put("stackTrace", stackTrace)
        getTopFrame()?.also {
            errorJson.put("location", it)
        }

        jsonObject.put("thread", threadJson)
        jsonObject.put("error", errorJson)

        return jsonObject
    }

    private fun buildStackTrace(maxFrames: Int = Int.MAX_VALUE, exception:String? = null): Pair<String, Int> {
        var maxFrameIndex = 0
        val stacktraceBuilder = StringBuilder()
        if (exception != null) stacktraceBuilder.append(exception).also { stacktraceBuilder.appendLine() }

        // The counter increments for every frame before the filter, so the whole sequence is
        // consumed and the counter ends at the total. With 10 frames and maxFrames 4, the first 4
        // are kept and 6 are reported as dropped.
        parseStackFrames()
            .onEach { (_,_) -> maxFrameIndex++ }
            .filter { maxFrameIndex <= maxFrames }
            .forEach { (frame,_) ->
                stacktraceBuilder.append(frame)
            }

        val dropped = (maxFrameIndex - maxFrames).coerceAtLeast(0)

        return Pair(stacktraceBuilder.toString(), dropped)
    }
}
