package o

/** Told how a feature-flag fetch ended (on the main thread). */
interface IRemoteConfigCallback {
    fun onSuccess()

    fun onFailure(throwable: Throwable)
}
