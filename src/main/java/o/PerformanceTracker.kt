package o

import android.os.Bundle
import com.app.dream11.model.FlowState
import java.util.UUID

/**
 * The common parameters of a screen's performance events: an id for one load of a component and
 * the screen the user came from.
 */
class PerformanceTracker {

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
