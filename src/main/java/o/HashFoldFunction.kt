package o

import kotlin.jvm.internal.Lambda

class HashFoldFunction(private val options: ListHasher<*>) : Lambda<Int>(2), (Int, Any?) -> Int {
    /**
     * One fold step, wrapping on Int overflow: from 1 with an element that hashes to 7 the result
     * is 1 * 31 + 7 = 38.
     */
    override fun invoke(i: Int, o1: Any?): Int = i * 31 + (options.elementHasher() as Hasher<Any?>).hash(o1)
}
