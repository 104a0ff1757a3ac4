/*
 * Decides when the onboarding welcome message may appear, then hands the launch to a
 * ShowWelcomeTask through PresentationManager. scheduleWelcomeMessage waits ten seconds and calls
 * showWelcomeMessage. That method refuses to show when the SDK is disabled, when the state is 2,
 * or when there are no usable invocation events. Otherwise it presents the message at once or
 * subscribes to core events and waits. The single subscription field is the shared state: while it
 * is set, no second subscription is made, and each path clears it once its wait is over.
 * ShowWelcomeTask calls back into canResolveIntent and reportFailedShow.
 */
package com.instabug.bug.onboardingbugreporting.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.os.Build
import android.os.Handler
import android.os.Looper
import com.instabug.bug.invocation.InvocationManager
import com.instabug.bug.settings.BugSettings
import com.instabug.library.Instabug
import com.instabug.library.PresentationManager
import com.instabug.library.core.InstabugCore
import com.instabug.library.core.eventbus.coreeventbus.IBGCoreEventSubscriber
import com.instabug.library.core.eventbus.coreeventbus.IBGSdkCoreEvent
import com.instabug.library.core.eventbus.eventpublisher.IBGDisposable
import com.instabug.library.core.eventbus.eventpublisher.Subscriber
import com.instabug.library.diagnostics.IBGDiagnostics
import com.instabug.library.invocation.InstabugInvocationEvent
import com.instabug.library.settings.SettingsManager
import com.instabug.library.util.InstabugSDKLogger
import com.instabug.library.util.threading.PoolProvider

internal class WelcomeMessageManager : OnboardingMessageHandler {
    /**
     * Non-null only while a wait on core events is pending.
     */
    private var subscription: IBGDisposable? = null

    override fun scheduleWelcomeMessage() {
        val isEnabled = SettingsManager.getInstance().shouldAutoShowOnboarding()
        InstabugSDKLogger.v(
            "IBG-BR",
            "Checking if should show welcome message, \nShould show $isEnabled, \nWelcome message state ${BugSettings.getInstance().welcomeMessageState}"
        )
        if (isEnabled)
            // Posts to the calling thread's looper when it has one, otherwise to the main looper,
            // with a delay of 10 * 1000 = 10,000 ms.
            Handler(Looper.myLooper() ?: Looper.getMainLooper()).postDelayed({
                val invocationEvents = InvocationManager.getInstance().invocationEvents
                // State and events are read again when the delay ends, since either may have
                // changed in the meantime.
                if (BugSettings.getInstance().welcomeMessageState != 2 && invocationEvents != null && invocationEvents.isNotEmpty()
                    && hasInvocationEvents()
                ) {
                    InstabugSDKLogger.v(
                        "IBG-BR",
                        "get welcome message ${BugSettings.getInstance().welcomeMessageState}"
                    )

                    showWelcomeMessage(BugSettings.getInstance().welcomeMessageState)
                }
            }, 10 * 1000L)
    }

    /**
     * Tentative to show the welcome message. checks multiple conditions before actually showing the
     * welcome message
     *
     * @param welcomeMessageState the welcome message state to show, 2 means disabled
     */
    override fun showWelcomeMessage(welcomeMessageState: Int) {
        val errorMessage: String? = when {
            !Instabug.isEnabled() -> "Cannot show intro message while SDK is Disabled"
            welcomeMessageState == 2 -> "Cannot show onboarding message while WelcomeMessageState is DISABLED"
            InvocationManager.getInstance()
                .invocationEvents.isNullOrEmpty() || !hasInvocationEvents() -> "Cannot show onboarding message while invocation event is NONE"
            // This branch applies only when no subscription exists. A background app that already
            // has a pending subscription falls through to the else branch, which then returns at
            // the subscription check.
            !InstabugCore.isAppOnForeground() && subscription == null -> {
                // The app is in background: wait for a session to start before showing the message.
                subscription = IBGCoreEventSubscriber.subscribe { event: IBGSdkCoreEvent ->
                    if (event.type == "session") {
                        // Any session event disposes the subscription. A session event that is not
                        // a start, or one that arrives while the foreground is busy, therefore
                        // drops the message until showWelcomeMessage is called again.
                        if (event is IBGSdkCoreEvent.Session.SessionStarted && !InstabugCore.isForegroundBusy())
                            presentMessage(welcomeMessageState)
                        disposeSubscription()
                    }
                }
                return
            }
            else -> {
                if (InstabugCore.isForegroundNotBusy()) {
                    presentMessage(welcomeMessageState)
                    return
                }
                // A pending subscription means a wait is already running; returning keeps it from
                // being replaced without being disposed.
                if (subscription != null) return

                // As the app foreground is currently busy check on the foreground available
                // if we can show the message.
                subscription =
                    IBGCoreEventSubscriber.subscribe { onForegroundAvailable(welcomeMessageState, it) }
                return
            }
        }
        // Reached only when a branch produced an error message, because every other branch returns
        // early.
        InstabugSDKLogger.e("IBG-BR", errorMessage)
    }

    /**
     * @return `true` if invocation events are set and they are not only [InstabugInvocationEvent.NONE]
     */
    fun hasInvocationEvents(): Boolean {
        val invocationEvents = InvocationManager.getInstance().invocationEvents
        // For example, [NONE] gives false and [NONE, SHAKE] gives true. An empty list also gives
        // true, which is why callers check isNullOrEmpty separately.
        return invocationEvents != null &&
                (invocationEvents.size != 1 || invocationEvents[0] != InstabugInvocationEvent.NONE)
    }

    internal fun canResolveIntent(activity: Activity, intent: Intent): Boolean {
        val packageManager: PackageManager? = activity.packageManager
        // On API 33 and later the ResolveInfoFlags overload is used. Both calls pass no flags, and
        // a null package manager yields false.
        val info: ResolveInfo? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            packageManager?.resolveActivity(intent, PackageManager.ResolveInfoFlags.of(0L))
        else
            packageManager?.resolveActivity(intent, 0)
        return info != null
    }

    private fun createShowTask(welcomeMessageState: Int): Runnable =
        ShowWelcomeTask(welcomeMessageState, this)

    /**
     * Reports a non-fatal when the onboarding activity can't be resolved.
     */
    internal fun reportFailedShow(welcomeMessageState: Int) {
        // The exception is never thrown; it only carries the activity name into the non-fatal
        // report.
        val exception = ActivityNotFoundException("OnboardingActivity")
        IBGDiagnostics.reportNonFatal(
            exception,
            "Failed to show welcome message with state: $welcomeMessageState\ndue to error at: \n${exception.message ?: ""}"
        )
    }

    private fun scheduleShow(welcomeMessageState: Int) {
        // If the foreground is busy at this point, nothing is posted and the subscription stays,
        // so the next ForegroundAvailable event tries again.
        if (!InstabugCore.isForegroundBusy()) {
            // post to main thread to not show the message right away.
            PoolProvider.postMainThreadTask(
                {
                    presentMessage(welcomeMessageState)
                }
            )
            // dispose subscription
            disposeSubscription()
        }
    }

    private fun presentMessage(welcomeMessageState: Int) {
        // If there is no PresentationManager instance, the message is silently not shown.
        PresentationManager.getInstance()?.show(createShowTask(welcomeMessageState))
    }

    private fun onForegroundAvailable(welcomeMessageState: Int, event: IBGSdkCoreEvent) {
        // Other event types are ignored and the subscription stays active.
        if (event is IBGSdkCoreEvent.ForegroundAvailable) {
            // Wait for 1 second before trying to show the message.
            PoolProvider.postDelayedTask(
                { scheduleShow(welcomeMessageState) },
                1000
            )
        }
    }

    /**
     * Calling this with no subscription does nothing, so each path can clear it without checking
     * first.
     */
    private fun disposeSubscription() {
        subscription?.dispose()
        subscription = null
    }
}
