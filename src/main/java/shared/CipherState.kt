package shared

/** The shared position of the string decoder, guarded by its lock. */
object CipherState {
    val lock = Any()
    @JvmField
    var index: Int = 0
}
