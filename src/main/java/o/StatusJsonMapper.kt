package o

import com.google.gson.Gson

/**
 * Writes an event's property map as a JSON object string.
 */
object StatusJsonMapper {
    fun toJson(properties: Map<String, Any>): String = Gson().toJson(properties)
}
