package o

/** The video session's end as its own analytics event, posted before the tracker's end. */
object SessionHelper {

    @JvmStatic
    fun sendSessionEndedEvent(fcMap: MutableMap<String, Any>) {
        fcMap["eventFlow"] = "endAnalyticsSession"
        Bus.current().post(AnalyticsEvent("videoSessionEnded", fcMap))
    }
}
