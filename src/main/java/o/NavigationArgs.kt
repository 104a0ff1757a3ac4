package o

/** The arguments a screen passes to the React route it opens, keyed by name. */
object NavigationArgs {
    @JvmStatic
    fun create(): MutableMap<String, Any?> = HashMap()
}
