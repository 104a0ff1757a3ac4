package com.instabug.bug.proactivereporting.ui

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.instabug.bug.BugPlugin
import com.instabug.bug.R
import com.instabug.bug.di.DependencyContainer
import com.instabug.library._InstabugActivity
import com.instabug.library.core.InstabugCore
import com.instabug.library.util.TimeUtils

/**
 * The proactive reporting prompt, opened after a frustrating experience is detected: it records
 * the time of the prompt (the gap between prompts counts from it) and asks the user to report;
 * a yes opens the bug report over the screen underneath.
 */
class ProactiveReportingDialogActivity : Activity(), _InstabugActivity {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DependencyContainer.getProactiveReportingConfigProvider().setLastModalTime(TimeUtils.currentTimeMillis())
        AlertDialog.Builder(this)
            .setTitle(R.string.ibg_bug_report_title)
            .setMessage(R.string.ibg_proactive_prompt_message)
            .setPositiveButton(R.string.ibg_bug_report_title) { _, _ ->
                finish()
                val plugin = InstabugCore.getXPlugin(BugPlugin::class.java) as? BugPlugin
                // The report opens once the screen underneath is back in front.
                Handler(Looper.getMainLooper()).post { plugin?.invoke() }
            }
            .setNegativeButton(R.string.ibg_bug_report_cancel) { _, _ -> finish() }
            .setOnCancelListener { finish() }
            .show()
    }

    companion object {
        const val EXTRA_TYPE = "frustrating_experience_type"
        const val EXTRA_INTERNAL_ID = "frustrating_experience_id"

        fun newIntent(context: Context, type: Int, internalId: Long): Intent =
            Intent(context, ProactiveReportingDialogActivity::class.java)
                .putExtra(EXTRA_TYPE, type)
                .putExtra(EXTRA_INTERNAL_ID, internalId)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
}
