package common

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A property kept in the fragment's arguments under key; reading it before it is set throws.
 */
fun <T> Fragment.argument(key: String): ReadWriteProperty<Fragment, T> =
    ArgumentDelegate(key) { throw IllegalStateException("Argument $key is not set") }

/**
 * A property kept in the fragment's arguments under key; defaultValue is read while it is unset.
 */
fun <T> Fragment.argumentOrDefault(key: String, defaultValue: T): ReadWriteProperty<Fragment, T> =
    ArgumentDelegate(key) { defaultValue }

private class ArgumentDelegate<T>(
    private val key: String,
    private val whenAbsent: () -> T
) : ReadWriteProperty<Fragment, T> {
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        val arguments = thisRef.arguments
        if (arguments == null || !arguments.containsKey(key)) return whenAbsent()
        return arguments.get(key) as T
    }

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        val arguments = thisRef.arguments ?: Bundle().also { thisRef.arguments = it }
        arguments.putAll(bundleOf(key to value))
    }
}
