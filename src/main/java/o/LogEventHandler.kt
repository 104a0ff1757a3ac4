package o

import com.dream.sports.pluggermodule.PluggerLog

class LogEventHandler(private val isPluggerLogEnabled: Boolean): (PluggerLog.LogType, PluggerLog.LogDetail) -> Unit {
    override fun invoke(logType: PluggerLog.LogType, detail: PluggerLog.LogDetail) {
        PluggerInitializer.run {
            // All work, including error reporting, runs through TaskRunner rather than inline on
            // the caller's thread.
            TaskRunner.execute {
                // Exceptions are reported even when logging for this type is disabled.
                if (logType == PluggerLog.LogType.EXCEPTION) ErrorReporter.report(detail.throwable)
                // The constructor flag enables every log type; otherwise only types passing
                // isLogTypeEnabled are logged.
                val logTypeIsEnabled = isPluggerLogEnabled || isLogTypeEnabled(logType)
                if (logTypeIsEnabled) {
                    // A missing extras map, missing key or null value all become an empty string;
                    // a non-String value throws ClassCastException.
                    val requestTimeStamp = detail.extras?.get("requestTimeStamp") as String? ?: ""
                    val responseTimeStamp = detail.extras?.get("responseTimeStamp") as String? ?: ""
                    val requestedKey = detail.extras?.get("requestedKey") as String? ?: ""
                    val requestedValue = detail.extras?.get("requestedValue") as String? ?: ""
                    val responseSource = detail.extras?.get("responseSource") as String? ?: ""
                    val statusCode = detail.extras?.get("statusCode") as String? ?: ""
                    logEvent(
                        EventSubject(
                            ErrorId(detail.id()),
                            detail.throwable.localizedMessage?.let { EventColor(it) },
                            EventPoint(logType.toString()),
                            EventSet(requestTimeStamp),
                            EventPosition(requestedKey),
                            EventFloat(responseSource),
                            EventInt(requestedValue),
                            EventBoolean(responseTimeStamp),
                            EventFit(if (detail.throwable.localizedMessage == "PLUGGER_EMPTY_EXCEPTION") "" else ExceptionFormatter.format(detail.throwable)),
                            EventTable(statusCode),
                            EventDx(detail.timings()),
                            EventX(detail.source())
                        )
                    )
                }
            }
        }
    }
}
