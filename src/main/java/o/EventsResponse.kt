package o

/** The events server's answer to a request: its HTTP code and its body. */
class EventsResponse<T>(val code: Int, val body: T?)
