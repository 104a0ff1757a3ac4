/*
 * Converts a CameraEffectArguments into a JSONObject by looking up each non-null value's exact
 * runtime class in a fixed table of setters. Strings are copied as they are and String arrays
 * become JSONArrays. A JSONArray value, or any class not in the table, throws
 * IllegalArgumentException, so one bad entry fails the whole conversion.
 */
package o

import com.facebook.share.model.CameraEffectArguments
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object CameraEffectArgumentsConverter {
    /**
     * Keyed by exact class, so a value is accepted only when its javaClass equals one of these
     * keys.
     */
    private val setters: HashMap<Class<*>, ArgumentSetter> = hashMapOf(
        String::class.java to object : ArgumentSetter {
            override fun put(json: JSONObject, key: String, value: Any?) {
                json.put(key, value)
            }
        },
        Array<String>::class.java to object : ArgumentSetter {
            override fun put(json: JSONObject, key: String, value: Any?) {
                val array = JSONArray()
                for (string in value as Array<String?>) {
                    array.put(string)
                }
                json.put(key, array)
            }
        },
        JSONArray::class.java to object : ArgumentSetter {
            @Throws(JSONException::class)
            override fun put(json: JSONObject, key: String, value: Any?) {
                throw IllegalArgumentException("JSONArray's are not supported in bundles.")
            }
        }
    )

    @JvmStatic
    @Throws(JSONException::class)
    fun toJson(arguments: CameraEffectArguments?): JSONObject? {
        // Null input yields null rather than an empty object.
        if (arguments == null) {
            return null
        }
        val json = JSONObject()
        for (key in arguments.keySet()) {
            val value = arguments.get(key)
            // Keys with null values are left out of the result.
            if (value != null) {
                val setter = setters[value.javaClass] ?: throw IllegalArgumentException("Unsupported type: " + value.javaClass)
                setter.put(json, key, value)
            }
        }
        return json
    }

    internal interface ArgumentSetter {
        @Throws(JSONException::class)
        fun put(json: JSONObject, key: String, value: Any?)
    }
}
