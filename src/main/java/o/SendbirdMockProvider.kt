/*
 * Holds Sendbird mock responses for automator and perf builds. fetchMock requests them by device
 * id and stores the JSON body in stops, and the lookup methods then read that body by key. Because
 * the fetch is asynchronous, a lookup made before the reply arrives finds stops null: lookupValue
 * and lookupOrThrow then throw, while lookup returns null. A failed request is only logged,
 * through the lazily created logger.
 */
package o

import android.os.SystemClock
import android.util.TypedValue
import android.view.ViewConfiguration
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import shared.BuildFlags

object SendbirdMockProvider {

    /**
     * The last stored mock body, null until a successful fetch or a setStore call; each later
     * store replaces it.
     */
    private var stops: JsonObject? = null

    // The logger's tag class is resolved through the encoded class table
    private val lazyAction by lazy {
        val scrollFriction = ViewConfiguration.getScrollFriction()
        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        val complexToFloat = TypedValue.complexToFloat(0)
        val canonicalName: String = (EncodedClassTable.lookup(
                ((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 49058).toChar(),
                (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) - 1,
                13 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)
        ) as Class<*>).canonicalName
        TagLogger(canonicalName)
    }

    @JvmStatic
    fun action(): TagLogger {
        return lazyAction
    }

    @JvmStatic
    fun setStore(stops: JsonObject?) {
        SendbirdMockProvider.stops = stops
    }

    /**
     * Fetches the Sendbird mock responses for the device and keeps them.
     *
     * Only runs on automator or perf builds.
     * */
    @JvmStatic
    fun fetchMock(deviceId: String) {
        // On any other build this returns at once and leaves stops unchanged.
        if (!(BuildFlags.isAutomatorBuild || BuildFlags.isPerfBuild)) return
        MobitoApiHolder().sendbirdMocks(deviceId).enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                // A successful status stores the body even when it is null, which clears earlier
                // mocks; an unsuccessful status keeps them.
                if (response.isSuccessful) {
                    setStore(response.body())
                }
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                action().log("Sendbird mock response fetching failed")
            }
        })
    }

    @JvmStatic
    fun lookupValue(key: String): JsonArray {
        // Throws if no mock body is stored.
        return stops!!.getAsJsonArray(key)
    }

    @JvmStatic
    fun lookup(key: String): JsonObject? {
        // Returns null when nothing is stored, instead of throwing.
        return stops?.getAsJsonObject(key)
    }

    @JvmStatic
    fun lookupOrThrow(key: String): JsonObject {
        return stops!!.getAsJsonObject(key)
    }
}
