package o

import app.AnalyticsEvent

/** Events raised before the plugger has started, by key, in the order they came. */
object PluggerPreInitDataHolder {
    val eventMap: MutableMap<String, AnalyticsEvent> = LinkedHashMap()
}
