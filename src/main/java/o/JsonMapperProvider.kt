package o

import com.google.gson.Gson

/** The app's JSON mapper for values it keeps as text. */
class JsonMapperProvider private constructor() {

    private val serializer = Gson()

    fun getSerializer(): Gson = serializer

    companion object {
        private val instance = JsonMapperProvider()

        @JvmStatic
        fun get(): JsonMapperProvider = instance
    }
}
