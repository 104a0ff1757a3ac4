package com.instabug.library.sessionreplay.monitoring

import com.instabug.library.sessionreplay.model.SRRecord

/** Keeps the monitoring data of the running session from the events it is handed. */
interface SessionMonitor<T> {
    fun startSession(sessionId: String)
    fun onNewEvent(event: T)
    fun onLog(record: SRRecord, flags: Int)
    fun onEventFlags(flags: Int)
    fun onThrowable(throwable: Throwable?)
    fun onConfigurations(configurations: ConfigurationsSnapshot)
    fun shutdown()
}
