package o

/**
 * The payment SDK's analytics session, which card events read before they are tracked; nothing in
 * the tree reads anything from it.
 */
object TrackingSession
