package o

import android.os.Bundle
import com.app.dream11.model.FlowState
import com.facebook.react.bridge.JavaOnlyMap
import common.PerformanceTrackerImpl
import java.util.UUID

/**
 * The common parameters of a screen's performance events: an id for one load of a component and
 * the screen the user came from.
 */
class PerformanceTracker {

    /** A view whose draws are tracked; it says whether its tracking is on. */
    interface PerformanceTrackable {
        fun isTrackingEnabled(): Boolean
    }

    private var trackable: PerformanceTrackable? = null
    private var tracked = false

    fun register(trackable: PerformanceTrackable) {
        this.trackable = trackable
    }

    /**
     * A draw of the registered view. The first one while its tracking is on is kept as the view's
     * render time (PerformanceTrackerImpl's log), under the event name, with the description label,
     * the load instance and the source; later draws add nothing.
     */
    fun track(descriptionLabel: String, loadInstanceId: String, source: String, eventName: String) {
        if (tracked || trackable?.isTrackingEnabled() != true) return
        tracked = true
        val metrics = JavaOnlyMap()
        metrics.putString("description", descriptionLabel)
        metrics.putString("loadInstanceId", loadInstanceId)
        metrics.putString("source", source)
        PerformanceTrackerImpl.track(eventName, System.currentTimeMillis().toDouble(), null, metrics)
    }

    companion object {

        /** A new id for one load of the named component: its name and a random UUID. */
        @JvmStatic
        fun loadInstanceId(componentName: String): String = componentName + "_" + UUID.randomUUID()

        /**
         * Where the screen was opened from: the source flow state's name, else the flow state's
         * "sources" extra, else the arguments' "source", else the screen's default.
         */
        @JvmStatic
        fun describe(flowState: FlowState?, arguments: Bundle?, defaultSource: String): String {
            val sourceName = flowState?.sourceState?.flowState?.toString()
            val sources = flowState?.getExtra("sources")?.toString()
            return when {
                !sourceName.isNullOrEmpty() -> sourceName
                !sources.isNullOrEmpty() -> sources
                arguments != null && arguments.containsKey("source") -> arguments.getString("source") ?: ""
                else -> defaultSource
            }
        }
    }
}
