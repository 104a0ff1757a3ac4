package o

import com.google.firebase.abt.AbtException
import com.google.firebase.analytics.connector.AnalyticsConnector

/** One experiment as the sync gets it: its id, the variant the user is in and its trigger and lifetime. */
class ExperimentPayload private constructor(
    val name: String,
    private val variant: String,
    private val triggerEvent: String?,
    private val triggerTimeoutMillis: Long,
    private val timeToLiveMillis: Long
) {

    /** The experiment as a conditional user property of [origin]: named by the experiment, valued by its variant. */
    fun toConditionalUserProperty(origin: String): AnalyticsConnector.ConditionalUserProperty =
        AnalyticsConnector.ConditionalUserProperty().also {
            it.origin = origin
            it.name = name
            it.value = variant
            it.triggerEventName = triggerEvent
            it.triggerTimeout = triggerTimeoutMillis
            it.timeToLive = timeToLiveMillis
        }

    companion object {
        private const val EXPERIMENT_ID = "experimentId"
        private const val VARIANT_ID = "variantId"
        private const val TRIGGER_EVENT = "triggerEvent"
        private const val TRIGGER_TIMEOUT = "triggerTimeoutMillis"
        private const val TIME_TO_LIVE = "timeToLiveMillis"

        /** Fails on a map without an experiment id or variant id, or with a time that is not a number. */
        @JvmStatic
        @Throws(AbtException::class)
        fun fromMap(map: Map<String, String>): ExperimentPayload {
            val name = map[EXPERIMENT_ID]
            val variant = map[VARIANT_ID]
            if (name.isNullOrEmpty() || variant.isNullOrEmpty()) {
                throw AbtException("The experiment info map is missing $EXPERIMENT_ID or $VARIANT_ID.")
            }
            try {
                return ExperimentPayload(
                    name,
                    variant,
                    map[TRIGGER_EVENT]?.takeIf { it.isNotEmpty() },
                    map[TRIGGER_TIMEOUT]?.toLong() ?: 0L,
                    map[TIME_TO_LIVE]?.toLong() ?: 0L
                )
            } catch (e: NumberFormatException) {
                throw AbtException("Could not read the times of experiment $name.")
            }
        }
    }
}
