package o

import app.AnalyticsEvent

/** The name of a traced call, e.g. "FETCH_EXPERIMENTS_REMOTE_CALL". */
data class TraceName(val value: String)

/** What a trace of an experiments fetch records: how many experiments were asked for. */
data class ExperimentCountAttributes(val experimentCount: Int)

/**
 * A trace of a call (o.ExperimentRepository's experiments fetch), sent to the in-house tracker
 * under the trace's name with its attributes (its options are kept with it; no tracker reads them).
 */
data class TraceEvent(
    val attributes: ExperimentCountAttributes,
    val traceOptions: TraceOptions,
    val name: TraceName
) : AnalyticsEvent {
    override fun getProperties(): Map<String, Any> = hashMapOf(
        "eventName" to name.value,
        "experimentCount" to attributes.experimentCount
    )
}
