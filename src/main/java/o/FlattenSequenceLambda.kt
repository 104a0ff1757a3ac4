package o

fun <T, R, E> flattenIndexed(source: Sequence<T>, transform: (index: Int, T) -> R,
    iterator: (R) -> Iterator<E>): Sequence<E> = sequence {
        // transform sees 0 for the first source element; an empty source yields nothing.
        var index: Int = 0
        for (element in source) {
            // The index wraps to a negative value once more than Int.MAX_VALUE elements were seen.
            if (index < 0) throw ArithmeticException("Index overflow.")
            yieldAll(iterator(transform(index++, element)))
        }
    }
