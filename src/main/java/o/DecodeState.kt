package o

/** Shared state of DeviceInfo's string decoding: it takes the lock and reads and writes these fields. */
internal object DecodeState {
    @JvmField
    val lock = Any()
    @JvmField
    var index: Int = 0
    @JvmField
    var current: Char = '\u0000'
    @JvmField
    var previous: Char = '\u0000'
    @JvmField
    var count: Int = 0
}
