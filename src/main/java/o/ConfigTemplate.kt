package o

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.TypeAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.internal.bind.TypeAdapters
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/**
 * A flag group's template: each flag key with its JSON value, read from and written as one JSON
 * object.
 */
@JsonAdapter(ConfigTemplate.Adapter::class)
class ConfigTemplate(private val values: Map<String, JsonElement>) {

    fun keys(): Set<String> = values.keys

    /** Throws IllegalStateException for a key the template doesn't hold. */
    fun get(key: String): Value = Value(checkNotNull(values[key]) { "no value for $key in the template" })

    class Value(private val element: JsonElement) {
        /** A string, number or boolean as its text, an object or array as its JSON; null has none (IllegalStateException). */
        fun valueAsString(): String {
            check(!element.isJsonNull) { "the template's value is null" }
            return if (element.isJsonPrimitive) element.asString else element.toString()
        }
    }

    class Adapter : TypeAdapter<ConfigTemplate>() {
        override fun write(out: JsonWriter, value: ConfigTemplate?) {
            if (value == null) {
                out.nullValue()
                return
            }
            val json = JsonObject()
            value.values.forEach { (key, element) -> json.add(key, element) }
            TypeAdapters.JSON_ELEMENT.write(out, json)
        }

        override fun read(reader: JsonReader): ConfigTemplate? {
            val json = JsonParser.parseReader(reader)
            if (json.isJsonNull) return null
            return ConfigTemplate(json.asJsonObject.entrySet().associate { it.key to it.value })
        }
    }
}
