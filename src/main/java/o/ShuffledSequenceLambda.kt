package o

import kotlin.random.Random

public inline fun <T> Sequence<T>.shuffled(random: Random): Sequence<T> = sequence {
        // The whole source is copied before the first element is yielded, so an infinite source
        // never yields.
        val buffer = this@shuffled.toMutableList()
        // Picks a random slot, moves the last element into it and yields what was there.
        while (buffer.isNotEmpty()) {
            val j = random.nextInt(buffer.size)
            val last = buffer.removeAt(buffer.lastIndex)
            yield(if (j < buffer.size) buffer.set(j, last) else last)
        }
    }
