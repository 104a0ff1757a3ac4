package o

/** A tap on a request card that the request views handle (type 1: confirm a reject). */
typealias ItemClickEvent = RequestItemViewEvent
