package o

/**
 * Calls an unwrapped one-argument function with its argument.
 */
object Invocations {
    @Suppress("UNCHECKED_CAST")
    fun call(function: Any?, argument: Any?): Any? = (function as (Any?) -> Any?).invoke(argument)
}
