@file:JvmName("CombinableLists")

package common

import o.HigherKind

/**
 * A read-only list that ListCombiner joins; it reads through to the list it is made from, and
 * equals any list of the same elements in the same order.
 */
class CombinableList<out A>(private val list: List<A>) : HigherKind<Any?, @UnsafeVariance A>, List<A> by list {
    override fun equals(other: Any?): Boolean = list == other

    override fun hashCode(): Int = list.hashCode()

    override fun toString(): String = list.toString()
}

fun <A> fromList(list: List<A>): CombinableList<A> = CombinableList(list)
