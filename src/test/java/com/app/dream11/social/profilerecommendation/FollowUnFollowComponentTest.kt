/*
 * Binds a follow button component to a profile's follow data, taps the button and checks what the
 * connection status leads to. BLOCK opens the unblock sheet for that user, while BLOCKED_BY sends
 * the privacy message to the data's listener and opens no sheet. A hand-written binding is
 * registered for the button's layout so that the tap reaches the page model.
 */
package com.app.dream11.social.profilerecommendation

import android.os.Looper
import android.view.View
import android.widget.Button
import androidx.databinding.DataBinderMapperImpl
import androidx.databinding.ViewDataBinding
import com.app.dream11.dream11.BaseActivity
import com.app.dream11.social.SocialHelper.ConnectionStatus
import com.app.dream11.social.unblockuser.ui.UnBlockUserBottomSheet
import com.app.dream11Pro.R
import java.util.function.BiFunction
import o.FollowUnFollowBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import shared.FollowUnFollowData
import shared.FollowUnFollowPageVM

/** A follow button as a profile list binds it (followUnFollowData): a blocked user's button opens the unblock sheet. */
@RunWith(RobolectricTestRunner::class)
class FollowUnFollowComponentTest {

    /** Binds the button as a generated binding would: a tap goes to the page. */
    class ButtonBinding(root: View) : ViewDataBinding(null as androidx.databinding.DataBindingComponent?, root, 0) {
        /**
         * Any value that is not a FollowUnFollowPageVM is refused with false before the view is
         * touched. A page model's onClick becomes the button's click listener.
         */
        override fun setVariable(variableId: Int, value: Any?): Boolean {
            val vm = value as? FollowUnFollowPageVM ?: return false
            root.findViewById<Button>(R.id.btn_follow_unfollow)!!.setOnClickListener { vm.onClick() }
            return variableId == 11
        }
        override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false
        override fun executeBindings() {}
        override fun invalidateAll() {}
        override fun hasPendingBindings() = false
    }

    private fun tap(status: ConnectionStatus, messages: MutableList<String>): BaseActivity {
        // Maps the follow button layout's key to ButtonBinding. The mapping must be in place
        // before the component below inflates.
        DataBinderMapperImpl.BINDERS["layout/component_follow_button_0"] = BiFunction { _, v -> ButtonBinding(v) }
        val activity = Robolectric.buildActivity(BaseActivity::class.java)
            .also { it.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar) }.setup().get()
        val button = FollowUnFollowComponent(activity)
        activity.setContentView(button)
        shadowOf(Looper.getMainLooper()).idle()
        // The data carries user 7 with guid g7 and the status under test. Its message listener
        // appends each message to the caller's list.
        FollowUnFollowBinding.setFollowUnFollowData(button, FollowUnFollowData(7, FollowUnFollowData.FollowProfile("g7", status),
            "Team7", "pic", "profile", FollowUnFollowData.MessageListener { messages += it }))
        button.findViewById<Button>(R.id.btn_follow_unfollow)!!.performClick()
        // Runs the work queued by the click, so any fragment transaction it started has been
        // committed before the caller looks.
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun aBlockedUsersButtonOpensTheUnblockSheetForThatUser() {
        val activity = tap(ConnectionStatus.BLOCK, mutableListOf())
        val sheet = activity.supportFragmentManager.findFragmentByTag("unblock_user") as UnBlockUserBottomSheet
        // The sheet's flow state must carry the tapped user's id and guid.
        assertEquals(listOf(7, "g7"), (sheet.getFlowState() as com.app.dream11.social.unblockuser.ui.UnBlockUserBottomSheetFlowState).let { listOf(it.userId, it.gUid) })
    }

    @Test
    fun aUserWhosePrivacyStopsTheFollowGetsTheMessageAndNoSheet() {
        val messages = mutableListOf<String>()
        val activity = tap(ConnectionStatus.BLOCKED_BY, messages)
        // Exactly one message arrives, and it is the blocked-by string.
        assertEquals(listOf(activity.getString(R.string.follow_blocked_by_message)), messages)
        assertTrue(activity.supportFragmentManager.fragments.none { it is UnBlockUserBottomSheet })
    }
}
