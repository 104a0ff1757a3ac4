/*
 * A Closeable coroutine dispatcher. Its polymorphic companion key returns the context's dispatcher
 * only when it is a KeyedDropDown, and null otherwise.
 */
package o

import java.io.Closeable
import kotlin.coroutines.AbstractCoroutineContextKey as KeyedHolder
import kotlinx.coroutines.CoroutineDispatcher as DropDownBase

@OptIn(ExperimentalStdlibApi::class)
abstract class KeyedDropDown : DropDownBase(), Closeable {
    companion object Key : KeyedHolder<DropDownBase, KeyedDropDown>(DropDownBase.Key, { if (it is KeyedDropDown) it else null })
}
