package common

/** Route params from a flow state's extras (a copy, so the route's changes stay its own). */
object Json {
    @JvmStatic
    fun build(values: Map<String, *>?): HashMap<String, Any?> = HashMap(values.orEmpty())
}
