package com.instabug.library.sessionreplay.monitoring

import com.instabug.library.screenshot.analytics.AnalyticsEvent

/** The monitor of the running session that keeps its analytics from the capture events. */
typealias MonitoringSettings = SessionMonitor<AnalyticsEvent>
