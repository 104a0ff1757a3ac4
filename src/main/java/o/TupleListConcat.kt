/*
 * Prepends a head element to a tail list; for example, (1, [2, 3]) gives [1, 2, 3].
 */
package o

val TupleListConcat: (Pair<Any, List<Any>>) -> List<Any> = { (head, tail) -> listOf(head) + tail }
