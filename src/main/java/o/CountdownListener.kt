package o

/** Told by [CountdownNotificationManager] when its last countdown has ended or been cancelled. */
interface CountdownListener {
    fun onCountdownFinished()
}
