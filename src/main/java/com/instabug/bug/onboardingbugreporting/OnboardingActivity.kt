/*
 * Shows the bug reporter's welcome message as an alert dialog from an activity that finishes when
 * the dialog is either confirmed or cancelled. The companion builds the intent that opens it, with
 * the welcome message state as an extra.
 */
package com.instabug.bug.onboardingbugreporting

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.instabug.bug.R
import com.instabug.library._InstabugActivity
import com.instabug.library.settings.SettingsManager

/**
 * The bug reporter's welcome message: it tells the user how to open a report, once (it doesn't
 * show by itself again after this).
 */
class OnboardingActivity : Activity(), _InstabugActivity {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Cleared first, so the auto-show flag is already off even if the user leaves without
        // tapping either choice.
        SettingsManager.getInstance().setShouldAutoShowOnboarding(false)
        AlertDialog.Builder(this)
            .setTitle(R.string.ibg_bug_report_title)
            .setMessage(R.string.ibg_onboarding_message)
            .setPositiveButton(android.R.string.ok) { _, _ -> finish() }
            .setOnCancelListener { finish() }
            .show()
    }

    companion object {
        const val EXTRA_WELCOME_MESSAGE_STATE = "welcome_message_state"

        @JvmStatic
        fun newIntent(context: Context, welcomeMessageState: Int): Intent =
            Intent(context, OnboardingActivity::class.java).putExtra(EXTRA_WELCOME_MESSAGE_STATE, welcomeMessageState)
    }
}
