package common

/**
 * Shared state of the string decoding routines of NetworkModule, app.AppInitializer,
 * o.EventTrackingManager and AuthProviderActivity: they take [lock] and read and write these
 * fields while they run.
 */
object StringCipherState {
    @JvmField
    val lock = Any()

    @JvmField
    var index = 0

    @JvmField
    var position = 0

    @JvmField
    var current = '\u0000'

    @JvmField
    var previous = '\u0000'

    @JvmField
    var count = 0
}
