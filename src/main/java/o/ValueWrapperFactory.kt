/*
 * Singleton one-argument function that wraps any value, null included, in a new ValueHolder.
 */
package o

import kotlin.jvm.internal.Lambda

object ValueWrapperFactory : Lambda<ValueHolder<Any?>>(1), (Any?) -> ValueHolder<Any?> {
    override fun invoke(value: Any?): ValueHolder<Any?> = ValueHolder(value)
}
