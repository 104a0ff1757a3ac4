/*
 * Opens the unblock sheet for user 7 (team Team7) and checks its title, that cancel dismisses it
 * without calling back the view, and that it survives activity recreation. The second test borrows
 * the block sheet test's host activity, which sets its theme in onCreate so the recreated instance
 * is themed too.
 */
package com.app.dream11.social.unblockuser.ui

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBinderMapperImpl
import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus
import com.app.dream11Pro.R
import common.RxApollo.ErrorFeatureResponse
import java.util.function.BiFunction
import o.ToolbarActionBarBinding
import o.UnblockUserView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The unblock sheet as a profile opens it: its presenter from the social screens' factory, its bar bound to the layout by its generated binding. */
@RunWith(RobolectricTestRunner::class)
class UnBlockUserBottomSheetTest {

    @Test
    fun theSheetShowsTheUserAndCancelClosesIt() {
        val controller = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity::class.java)
        // Setting the theme on the first instance only is enough here, since this activity is
        // never recreated.
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val manager = controller.setup().get().supportFragmentManager
        val told = mutableListOf<Any?>()
        // Every callback records what it receives, so an empty list at the end shows that cancel
        // reported nothing.
        val sheet = UnBlockUserBottomSheet(object : UnblockUserView {
            override fun onFollowStatus(status: MyConnectionStatus?) { told += status }
            override fun showMessage(message: String) { told += message }
            override fun onError(error: ErrorFeatureResponse) { told += error }
        })
        sheet.setFlowState(UnBlockUserBottomSheetFlowState(7, "g7", "Team7", "profile"))
        sheet.showNow(manager, "unblock_user")
        shadowOf(Looper.getMainLooper()).idle()

        // The title is built from the flow state's team name.
        assertEquals("Unblock Team7?", sheet.requireView().findViewById<TextView>(R.id.tv_unblock_title)!!.text.toString())
        sheet.requireView().findViewById<View>(R.id.btn_cancel_unblock)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // Cancel removed the sheet from the fragment manager.
        assertNull(manager.findFragmentByTag("unblock_user"))
        assertEquals(emptyList<Any?>(), told)
    }

    @Test
    fun theOpenSheetComesBackWithItsUserAfterTheActivityIsRecreated() {
        val controller = Robolectric.buildActivity(com.app.dream11.social.blockuser.ui.BlockUserBottomSheetTest.HostActivity::class.java)
        val sheet = UnBlockUserBottomSheet(object : UnblockUserView {
            override fun onFollowStatus(status: MyConnectionStatus?) {}
            override fun showMessage(message: String) {}
            override fun onError(error: ErrorFeatureResponse) {}
        })
        sheet.setFlowState(UnBlockUserBottomSheetFlowState(7, "g7", "Team7", "profile"))
        sheet.showNow(controller.setup().get().supportFragmentManager, "unblock_user")

        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()

        val again = controller.get().supportFragmentManager.findFragmentByTag("unblock_user") as UnBlockUserBottomSheet
        // The restored sheet rebuilt its view with the same team name, so its flow state survived
        // recreation.
        assertEquals("Unblock Team7?", again.requireView().findViewById<TextView>(R.id.tv_unblock_title)!!.text.toString())
    }
}
