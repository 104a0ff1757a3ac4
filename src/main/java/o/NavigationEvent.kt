package o

/** A request-center event that the request views navigate on (2: open a chat, 3: open the request center). */
typealias NavigationEvent = RequestCenterViewEvent
