package o

import com.google.gson.Gson
import java.lang.reflect.Type

/** The app's shared helpers that are not injected: its JSON parser. */
class ServiceLocator private constructor() {
    private val jsonParser = JsonParser(Gson())

    fun getJsonParser() = jsonParser

    /** JSON to and from the app's models. */
    class JsonParser(private val gson: Gson) {
        fun toJson(value: Any?): String? = gson.toJson(value)

        fun <T> fromJson(json: String, type: Type): T? = gson.fromJson<T>(json, type)

        fun <T> fromJson(json: String, type: Class<T>): T? = gson.fromJson(json, type)
    }

    companion object {
        private val instance = ServiceLocator()

        @JvmStatic
        fun getInstance() = instance
    }
}
