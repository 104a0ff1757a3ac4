package o

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/** A JSON node read as the kind the reader expects, or null when it is another kind. */
object JsonNodes {
    @JvmStatic
    fun asObjectOrNull(element: JsonElement): JsonObject? = element as? JsonObject

    @JvmStatic
    fun asPrimitiveOrNull(element: JsonElement): JsonPrimitive? = element as? JsonPrimitive
}
