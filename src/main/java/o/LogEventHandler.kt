/*
 * Converts a plugger log callback into a logged event, and does all of it inside a block handed to
 * TaskRunner.runAsync. Entries of type EXCEPTION go to the error reporter before anything else.
 * The event is then built and logged only when logging is enabled, either for all types through
 * the constructor flag or for this log type. Its fields come from the detail and from the detail's
 * meta map, and each value is wrapped in its own type.
 */
package o

import com.dream.sports.pluggermodule.PluggerLog
import shared.TaskRunner
import o.PluggerLogsEvent as EventSubject
import o.LogDescription as ErrorId
import o.ExceptionClass as EventColor
import o.LogTypeValue as EventPoint
import o.RequestTimeStampValue as EventSet
import o.RequestedKey as EventPosition
import o.RequestedSource as EventFloat
import o.toInt as EventInt
import o.ResponseTimeStamp as EventBoolean
import o.ArcCurveFit as EventFit
import o.buildTable as EventTable
import o.LogEventTag as EventDx
import o.TraceId as EventX

class LogEventHandler(private val isPluggerLogEnabled: Boolean): (PluggerLog.LogType, PluggerLog.LogDetail) -> Unit {
    override fun invoke(logType: PluggerLog.LogType, detail: PluggerLog.LogDetail) {
        PluggerInitializer.run {
            TaskRunner.runAsync {
                if (logType == PluggerLog.LogType.EXCEPTION) ErrorReporter.report(detail.exception)
                // A true constructor flag enables every type; otherwise isLogTypeEnabled decides
                // for this one.
                val logTypeIsEnabled = isPluggerLogEnabled || isLogTypeEnabled(logType)
                if (logTypeIsEnabled) {
                    // A missing map or key gives an empty string, so a meta map with no statusCode
                    // entry yields statusCode = ""; a value that is not a String fails the cast.
                    val requestTimeStamp = detail.meta?.get("requestTimeStamp") as String? ?: ""
                    val responseTimeStamp = detail.meta?.get("responseTimeStamp") as String? ?: ""
                    val requestedKey = detail.meta?.get("requestedKey") as String? ?: ""
                    val requestedValue = detail.meta?.get("requestedValue") as String? ?: ""
                    val responseSource = detail.meta?.get("responseSource") as String? ?: ""
                    val statusCode = detail.meta?.get("statusCode") as String? ?: ""
                    // The exception field is null when there is no localized message, and the
                    // stack trace is blank when the message is the PLUGGER_EMPTY_EXCEPTION marker.
                    logEvent(
                        EventSubject(
                            ErrorId(detail.description),
                            detail.exception.localizedMessage?.let { EventColor(it) },
                            EventPoint(logType.toString()),
                            EventSet(requestTimeStamp),
                            EventPosition(requestedKey),
                            EventFloat(responseSource),
                            EventInt(requestedValue),
                            EventBoolean(responseTimeStamp),
                            EventFit(if (detail.exception.localizedMessage == "PLUGGER_EMPTY_EXCEPTION") "" else ExceptionUtils.stackTraceToString(detail.exception)),
                            EventTable(statusCode),
                            EventDx(detail.tag),
                            EventX(detail.traceId)
                        )
                    )
                }
            }
        }
    }
}
