package o

/**
 * One map entry as the value mapper lambdas read it: its key, its values and the part beside them.
 */
class MapValue(private val key: Any?, private val values: Any?, private val extra: Any?) {
    fun key(): Any? = key

    fun floatValues(): Any? = values

    fun extra(): Any? = extra
}
