/*
 * Flattens a State JSON object wrapped under one key into a single object, adding "type" set to
 * that key, before the State serializer decodes it; elements that are not objects pass through
 * unchanged.
 */
package app

import com.appmattus.certificatetransparency.internal.loglist.model.v3.State
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.JsonTransformingSerializer

class StateJsonSerializer : JsonTransformingSerializer<State>(State.serializer()) {

    override fun transformDeserialize(element: JsonElement): JsonElement {
        if (element is JsonObject) {
            // Only the first key is used; an empty object throws here, and a non-object value
            // under that key fails the cast below.
            val type = element.keys.first()
            val content = element[type] as JsonObject
            // Turns {"<type>": {...}} into {..., "type": "<type>"}
            return JsonObject(content.plus("type" to JsonPrimitive(type)))
        }
        return element
    }
}
