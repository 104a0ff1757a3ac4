/*
 * Records named wall-clock timestamps and reports the gaps between them. add stamps a key with the
 * current millis, and re-adding a key overwrites its time. toList turns the entries into key, time
 * and offset-from-previous triples, and the other readers either sum those offsets or measure the
 * span between matching keys. Every method locks on the object, directly or through toList.
 */
package com.sendbird.android.internal.utils

internal object LineTimeLogger {
    private val times = mutableMapOf<String, Long>()

    internal fun toList(): List<Triple<String, Long, Long>> = synchronized(this) {
        times.toList()
            .run {
                mapIndexed { index, pair ->
                    val prevPair = getOrNull(index - 1)
                    // The first entry has offset 0; for example, a at 100 and b at 130 give
                    // offsets 0 and 30.
                    val offset = if (prevPair == null) 0L else (pair.second - prevPair.second)
                    Triple(pair.first, pair.second, offset)
                }
            }
    }

    internal fun toOutput(): String = synchronized(this) {
        toList().joinToString(separator = "\n") { it.toString() }
    }

    internal fun totalInitElapsedTime(): Long {
        // Sums the offsets of the entries before the first INIT_FINISHED key, so that key's own
        // offset is left out.
        return toList().takeWhile { it.first != "INIT_FINISHED" }.sumOf { it.third }
    }

    internal fun totalElapsedTime(): Long {
        return synchronized(this) {
            toList().sumOf { it.third }
        }
    }

    internal fun mainCreationTime(): Long {
        return synchronized(this) {
            // Spans the earliest to the latest key containing scm, giving 0 when fewer than two
            // such keys exist.
            val pair = toList().filter { it.first.contains("scm") }.sortedBy { it.second }
            val startTime = pair.firstOrNull()?.second ?: 0L
            val endTime = pair.lastOrNull()?.second ?: 0L
            endTime - startTime
        }

    }

    internal fun initMethodTime(): Long {
        return synchronized(this) {
            val pair = toList().filter { it.first.contains("chat_init") }.sortedBy { it.second }
            val startTime = pair.firstOrNull()?.second ?: 0L
            val endTime = pair.lastOrNull()?.second ?: 0L
            endTime - startTime
        }
    }

    internal fun add(key: String) {
        synchronized(this) {
            times[key] = System.currentTimeMillis()
        }
    }

    internal fun clear() {
        synchronized(this) {
            times.clear()
        }
    }
}
