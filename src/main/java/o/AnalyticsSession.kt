package o

/** The payment SDK's analytics session, which its should-show and availability events load. */
object AnalyticsSession
