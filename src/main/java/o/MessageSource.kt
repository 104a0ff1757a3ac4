package o

/** The message the auth screen shows while it asks for consent; prepared before it is read. */
object MessageSource {
    @Volatile
    internal var message: String? = null

    fun prepare() {
        message = "CONSENT_REQUIRED"
    }
}

/** Reads what MessageSource prepared. */
object InternalTracker {
    fun storage(): String? = MessageSource.message
}
