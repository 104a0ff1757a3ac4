package o

/** The shared position and lock of the event service's string decoding (see EventTrackingManager). */
object CipherState {
    @JvmField
    val lock = Any()

    @JvmField
    var index = 0
}
