package tracking

import android.content.Context
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableMap
import com.facebook.react.uimanager.events.Event
import common.PerformanceTrackerImpl
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** The time stamps of the tracked views' first draws. */
object PerformanceTracker {
    /** A view's first draw (epoch milliseconds) as "tag: yyyy-MM-dd'T'HH:mm:ss.SSS'Z'" (UTC), with meta's "screen" after it when given. */
    @JvmStatic
    fun formatEMTimeStamp(tag: String, time: Double, meta: ReadableMap?): String {
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
        format.timeZone = TimeZone.getTimeZone("UTC")
        val screen = if (meta != null && meta.hasKey("screen")) " " + meta.getString("screen") else ""
        return tag + ": " + format.format(Date(time.toLong())) + screen
    }
}

/** The event manager of the tracked views: a view's first draw becomes a performance log. */
object EM {
    @JvmStatic
    fun track(tag: String, timeStamp: String, meta: ReadableMap?, context: Context) {
        PerformanceTrackerImpl.track(tag, timeStamp.toDouble(), context, meta)
    }
}

/** The event a tracked view sends to its script on its first draw: its tag, the draw time and the time since the view's start stamp. */
class PerformanceEventEmitter(
    surfaceId: Int,
    private val tagName: String,
    private val timeStamp: Double,
    private val duration: Double
) : Event<PerformanceEventEmitter>(surfaceId, surfaceId) {
    override fun getEventName(): String = "topPerformanceTracked"

    override fun getEventData(): WritableMap {
        val data = Arguments.createMap()
        data.putString("tagName", tagName)
        data.putDouble("timeStamp", timeStamp)
        data.putDouble("duration", duration)
        return data
    }
}
