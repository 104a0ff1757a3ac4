package com.instabug.bganr

import java.io.InputStream

internal class AnrThreadDumpReader {

    private val threadBlockBuilder = StringBuilder()

    /**
     * Lazily yields one string per thread block, from the first "DALVIK THREADS (n):" heading up
     * to "----- end n -----"; a block without a trailing blank line is never yielded.
     */
    fun parseThreadDump(traceStream: InputStream): Sequence<String> = sequence {
        traceStream.bufferedReader().use { reader ->
            reader.lineSequence()
                .dropWhile { !it.matches(Regex("DALVIK THREADS \\(\\d*\\):")) } // Skip misc heading before first thread
                .takeWhile { !it.matches(Regex("----- end \\d* -----")) }
                .filterNot { it.matches(Regex("DALVIK THREADS \\(\\d*\\):")) }
                .onEach { threadBlockBuilder.append(it).appendLine() }
                .forEach { flushThreadBlock(it) }
        }
    }

    // A blank line closes the current thread block: yield it and start a new one.
    private suspend fun SequenceScope<String>.flushThreadBlock(
        line: String,
    ) {
        // Lines are appended before this check, so each yielded block ends with its blank
        // separator line.
        if (line.isBlank()) {
            yield(threadBlockBuilder.toString())
            threadBlockBuilder.clear()
            return
        }
    }
}
