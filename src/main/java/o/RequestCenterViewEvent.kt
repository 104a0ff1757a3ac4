package o

/** A request-center event for the view: 2 opens a chat (payload its flow state), 3 opens the request center (payload the source). */
class RequestCenterViewEvent(private val action: Int, private val payload: Any) {
    fun getAction(): Int = action

    fun getPayload(): Any = payload
}

/** A tap on a request card for the view to handle: 1 asks to confirm a reject. */
class RequestItemViewEvent(private val type: Int, private val data: Any) {
    fun getType(): Int = type

    fun getData(): Any = data
}
