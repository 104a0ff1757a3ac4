package o

import java.io.Closeable

abstract class KeyedDropDown : DropDownBase(), Closeable {
    /**
     * Narrows any DropDownBase to KeyedDropDown and yields null for other subtypes.
     */
    companion object Key : KeyedHolder<DropDownBase, KeyedDropDown>(DropDownBase.Key, { if (it is KeyedDropDown) it else null })
}
