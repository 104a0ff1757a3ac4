/*
 * Factory functions that build Lazy and ParameterizedLazy instances from an initializer and an
 * optional lock object.
 */
package com.instabug.library.util

internal fun <T> nullRetryLazy(
    lock: Any? = null,
    initializer: () -> T?
): Lazy<T> = NullRetryLazy(initializer, lock)

internal fun <R, T> parameterizedNullRetryLazy(
        lock: Any? = null,
        initializer: R.() -> T
): ParameterizedLazy<R, T> = NullRetryParameterizedLazy(initializer, lock)
