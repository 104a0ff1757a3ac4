package com.instabug.library.util

/**
 * A lazy value whose initializer runs again on each read until it gives a non-null value, which
 * is then kept; reads are serialised on the lock (this lazy itself when none is given).
 */
internal class NullRetryLazy<T>(
    private val initializer: () -> T?,
    lock: Any? = null
) : Lazy<T> {
    private val lock: Any = lock ?: this

    @Volatile
    private var stored: T? = null

    @Suppress("UNCHECKED_CAST")
    override val value: T
        get() = stored ?: synchronized(lock) {
            stored ?: initializer().also { stored = it }
        } as T

    override fun isInitialized(): Boolean = stored != null
}

/**
 * A value made from a parameter, kept once the initializer gives a non-null value for one.
 */
internal interface ParameterizedLazy<R, T> {
    fun getValue(param: R): T
}

internal class NullRetryParameterizedLazy<R, T>(
    private val initializer: R.() -> T,
    lock: Any? = null
) : ParameterizedLazy<R, T> {
    private val lock: Any = lock ?: this

    @Volatile
    private var stored: T? = null

    override fun getValue(param: R): T =
        stored ?: synchronized(lock) {
            stored ?: param.initializer().also { stored = it }
        }
}
