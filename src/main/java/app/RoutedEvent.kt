package app

import common.EventData

/** An event copy handed to one destination; routed is false when a filter stopped it. */
data class RoutedEvent(val routed: Boolean, val event: EventData)
