/*
 * Ties the Apollo subscription socket to whether any activity of the app is started, and restarts
 * it on timers read from remote config. register installs activity callbacks: the first started
 * activity adds the state listener, and the last stopped one removes it and posts a main-thread
 * timeout that stops the manager. State changes drive two Rx timers: after a disconnect a backoff
 * retry calls reconnect, and after a connect a second timer forces a reconnect after a delay.
 * attemptCount and reconnectCount each cap their loop at max_connect_retries, and both loops also
 * require the push leaderboard flag.
 */
package common

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.subscription.OnSubscriptionManagerStateChangeListener
import com.apollographql.apollo.subscription.SubscriptionManagerState
import com.app.dream11.dream11.BaseActivity
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.Random
import java.util.concurrent.TimeUnit

class SubscriptionConnectionManager(
    private val subscriptionClient: ApolloClient,
    private val application: Application,
    private val backoffPolicy: BackoffPolicy
) : SubscriptionManager {

    private val lifecycleCallbacks = LifecycleCallbacks()
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Kept as one instance so cancelTimeout removes exactly the callback that scheduleTimeout
     * posted.
     */
    private val timeoutRunnable = Runnable { onTimeout() }
    /**
     * The same instance must be passed to add and remove, or the removal in scheduleTimeout would
     * not detach it.
     */
    private val stateListener = OnSubscriptionManagerStateChangeListener { _, state -> onStateChanged(state) }
    /**
     * True from the first started activity until the last one stops; retries and forced reconnects
     * are scheduled only while it holds.
     */
    private var subscribed = false
    /**
     * Set just before a forced reconnect so the disconnect it causes is not answered with a
     * backoff retry; onDisconnected clears it afterwards.
     */
    private var cancelled = false
    private var connected = false
    /**
     * Backoff retries since the last successful connection.
     */
    private var attemptCount = 0
    /**
     * Forced reconnects since the app came to the foreground. It is not reset on connect, so the
     * forced cycle runs at most max_connect_retries times per foreground session.
     */
    private var reconnectCount = 0

    private var timerDisposable: Disposable? = null
    private var connectDisposable: Disposable? = null

    fun register() {
        application.registerActivityLifecycleCallbacks(lifecycleCallbacks)
    }

    private fun onStateChanged(state: SubscriptionManagerState?) {
        when (state) {
            SubscriptionManagerState.CONNECTED -> onConnected()
            SubscriptionManagerState.DISCONNECTED -> onDisconnected()
            else -> {
            }
        }
    }

    /**
     * Cancelling a pending background timeout first means a quick return to the app keeps the
     * socket instead of stopping it.
     */
    private fun startSubscription() {
        cancelTimeout()
        reconnectCount = 0
        subscribed = true
        subscriptionClient.addOnSubscriptionManagerStateChangeListener(stateListener)
    }

    /**
     * Asks the manager to reconnect, then disposes the retry timer that fired.
     */
    private fun stopClient() {
        subscriptionClient.subscriptionManager.reconnect()
        cancelTimer()
    }

    private fun cancelTimer() {
        timerDisposable?.dispose()
    }

    /**
     * A successful connection resets the retry counter and clears any pending timeout or connect timer
     * before arming a fresh close timer.
     */
    private fun onConnected() {
        connected = true
        attemptCount = 0
        cancelTimeout()
        cancelConnectTimer()
        maybeScheduleConnect()
    }

    /**
     * The counter rises after scheduling, so the first cycle sees 0 and takes the random delay.
     */
    private fun maybeScheduleConnect() {
        if (shouldScheduleConnect()) {
            scheduleConnect()
            reconnectCount++
        }
    }

    private fun disconnectClient() {
        subscriptionClient.subscriptionManager.stop()
    }


    /**
     * maybeRetry reads cancelled before it is cleared, so only the disconnect that follows a
     * forced reconnect skips the retry.
     */
    private fun onDisconnected() {
        connected = false
        maybeRetry()
        cancelled = false
    }

    private fun maybeRetry() {
        if (shouldRetry()) {
            scheduleRetry()
            attemptCount++
        }
    }

    /**
     * With max_connect_retries of 3, retries run for attemptCount 0, 1 and 2, then stop until a
     * connection succeeds.
     */
    private fun shouldRetry(): Boolean =
        isPushLeaderboardEnabled() &&
                subscribed &&
                attemptCount < maxConnectRetries && !cancelled

    private fun shouldScheduleConnect() =
        isPushLeaderboardEnabled() &&
                subscribed &&
                reconnectCount < maxConnectRetries

    /**
     * The delay grows with attemptCount as backoffPolicy defines, and the timer's only action is
     * stopClient.
     */
    private fun scheduleRetry() {
        timerDisposable = Observable
            .timer(backoffPolicy.delayFor(attemptCount), TimeUnit.MILLISECONDS)
            .subscribe { stopClient() }
    }

    private fun scheduleConnect() {
        // the first cycle waits a random time inside the auto-close window, later ones follow the backoff policy
        val delay = if (reconnectCount == 0) randomDelay() else backoffPolicy.delayFor(reconnectCount)
        connectDisposable = Observable
            .timer(delay, TimeUnit.MILLISECONDS)
            .subscribe {
                // Set before reconnect so the DISCONNECTED state this causes triggers no retry.
                cancelled = true
                subscriptionClient.subscriptionManager.reconnect()
            }
    }

    private fun cancelConnectTimer() {
        connectDisposable?.dispose()
    }

    /**
     * Runs on the main looper once the app has stayed in the background; subscribed is already
     * false, so onDisconnected schedules no retry.
     */
    private fun onTimeout() {
        cancelConnectTimer()
        cancelTimer()
        disconnectClient()
        onDisconnected()
    }

    private fun scheduleTimeout() {
        // Detaching here means state changes during the wait are ignored.
        subscriptionClient.removeOnSubscriptionManagerStateChangeListener(stateListener)
        subscribed = false
        // socket_bkgd_timeout is in seconds, so a value of 30 gives a 30000 ms wait.
        handler.postDelayed(timeoutRunnable, socketTimeoutMs)
    }

    private fun cancelTimeout() {
        handler.removeCallbacks(timeoutRunnable)
    }

    private fun randomDelay(): Long {
        val start = autoCloseStartMs
        val end = autoCloseEndMs
        // Gives a delay in [start, end) milliseconds: 5 and 10 minutes give 300000 to 599999 ms.
        // nextInt needs end to be greater than start.
        return (start + Random().nextInt(end - start)).toLong()
    }

    //region remote config
    private val socketTimeoutMs: Long
        get() = RxApollo.ConfigProviders.defaultShuffle.getLong("socket_bkgd_timeout") * 1000

    /**
     * Read from remote config on each access, like every value in this region, so a change applies
     * at the next check.
     */
    private val maxConnectRetries: Int
        get() = RxApollo.ConfigProviders.defaultShuffle.getLong("max_connect_retries")
            .toInt()

    /**
     * Minutes become milliseconds, so 5 becomes 300000.
     */
    private val autoCloseStartMs: Int
        get() = RxApollo.ConfigProviders.defaultShuffle.getLong("ws_autoclose_start_min")
            .toInt() * 60 * 1000

    private val autoCloseEndMs: Int
        get() = RxApollo.ConfigProviders.defaultShuffle.getLong("ws_autoclose_end_min")
            .toInt() * 60 * 1000

    private fun isPushLeaderboardEnabled(): Boolean =
        RxApollo.ConfigProviders.defaultShuffle.getBoolean("should_enable_push_leaderboard")
    //endregion

    inner class LifecycleCallbacks : Application.ActivityLifecycleCallbacks {

        // Counts started minus stopped activities; moving from 0 to 1 marks the foreground and
        // from 1 to 0 the background.
        private var startedCount = 0
        override fun onActivityPaused(activity: Activity) {
        }

        override fun onActivityResumed(activity: Activity) {
        }

        override fun onActivityStarted(activity: Activity) {
            startedCount++
            if (1 == startedCount) {
                startSubscription()
            }
            // Each started BaseActivity asks for a reconnect while the socket is not connected,
            // whatever the counters hold.
            if (activity is BaseActivity) {
                if (isPushLeaderboardEnabled() && !connected) {
                    stopClient()
                }
            }
        }

        override fun onActivityDestroyed(activity: Activity) {
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        }

        override fun onActivityStopped(activity: Activity) {
            startedCount--
            if (0 == startedCount) {
                scheduleTimeout()
            }
        }

        override fun onActivityCreated(activity: Activity, outState: Bundle?) {
        }
    }
}
