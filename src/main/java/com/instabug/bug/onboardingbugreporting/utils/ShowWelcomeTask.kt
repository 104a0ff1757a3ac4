/*
 * Runs as a Runnable that opens the onboarding screen on the activity currently tracked by the
 * SDK, passing the welcome message state into the intent. Before launching, it asks
 * WelcomeMessageManager whether the intent resolves; if it doesn't, the manager reports the failed
 * show instead. Any Throwable is logged and swallowed, and an OutOfMemoryError is also reported on
 * its own.
 */
package com.instabug.bug.onboardingbugreporting.utils

import com.instabug.bug.onboardingbugreporting.OnboardingActivity
import com.instabug.library.tracking.InstabugInternalTrackingDelegate
import com.instabug.library.util.threading.defensiveLog
import com.instabug.library.util.threading.reportOOM

internal class ShowWelcomeTask(
    private val welcomeMessageState: Int,
    private val manager: WelcomeMessageManager
) : Runnable {
    override fun run() {
        try {
            val target =
                InstabugInternalTrackingDelegate.getInstance()?.targetActivity
            // With no tracked activity, or one that is finishing, the task does nothing and
            // reports no failure.
            if (target != null && !target.isFinishing) {
                val intent =
                    OnboardingActivity.newIntent(target, welcomeMessageState)
                if (manager.canResolveIntent(target, intent)) {
                    target.startActivity(intent)
                } else {
                    manager.reportFailedShow(welcomeMessageState)
                }
            }
        } catch (t: Throwable) {
            defensiveLog(t)
            (t as? OutOfMemoryError)?.let { reportOOM(it) }
        }
    }
}
