package o

import app.AnalyticsEvent

/** Values of the "PluggerLogs" event's properties, one type per property. */
data class ErrorId(val value: String)

data class EventColor(val value: String)

data class EventPoint(val value: String)

data class EventSet(val value: String)

data class EventPosition(val value: String)

data class EventFloat(val value: String)

data class EventInt(val value: String)

data class EventBoolean(val value: String)

data class EventFit(val value: String)

data class EventTable(val value: String)

data class EventDx(val value: String)

data class EventX(val value: String)

/**
 * A plugger log entry sent to the in-house event pipeline ("PluggerLogs" events): description, log
 * type and tag always, each other property only when it is set.
 */
class EventSubject(
    private val description: ErrorId,
    private val exceptionClass: EventColor?,
    private val logType: EventPoint,
    private val requestTimeStamp: EventSet?,
    private val requestedKey: EventPosition?,
    private val requestedSource: EventFloat?,
    private val requestedValue: EventInt?,
    private val responseTimeStamp: EventBoolean?,
    private val stackTrace: EventFit?,
    private val statusCode: EventTable?,
    private val tag: EventDx,
    private val traceId: EventX?
) : AnalyticsEvent {
    override fun getProperties(): Map<String, Any> {
        val map = hashMapOf<String, Any>("eventName" to "PluggerLogs", "description" to description.value)
        exceptionClass?.let { map["exceptionClass"] = it.value }
        map["logType"] = logType.value
        requestTimeStamp?.let { map["requestTimeStamp"] = it.value }
        requestedKey?.let { map["requestedKey"] = it.value }
        requestedSource?.let { map["requestedSource"] = it.value }
        requestedValue?.let { map["requestedValue"] = it.value }
        responseTimeStamp?.let { map["responseTimeStamp"] = it.value }
        stackTrace?.let { map["stackTrace"] = it.value }
        statusCode?.let { map["statusCode"] = it.value }
        map["tag"] = tag.value
        traceId?.let { map["traceId"] = it.value }
        return map
    }
}
