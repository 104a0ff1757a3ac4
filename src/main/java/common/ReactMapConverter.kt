package common

import java.io.Serializable

/** A flow state's extras as the params of a React route. */
object ReactMapConverter {
    @JvmStatic
    fun toMap(extras: Map<String, Serializable?>?): Map<String, Any?> = extras?.toMap() ?: emptyMap()
}
