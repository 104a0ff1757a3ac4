/*
 * Shows the block-user bottom sheet over a host activity, recreates the activity, and checks that
 * the fragment manager restores the sheet under its tag with the same flow state. The result
 * callback does nothing, because only the restored state is checked.
 */
package com.app.dream11.social.blockuser.ui

import android.os.Bundle
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus
import common.ResultCallback
import common.RxApollo.ErrorFeatureResponse
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The block sheet as a chat opens it, through a rotation of the screen behind it. */
@RunWith(RobolectricTestRunner::class)
class BlockUserBottomSheetTest {
    class HostActivity : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            // The theme is set inside onCreate, before super, so the new instance that recreate
            // builds also gets a Material Components theme. A theme set from outside would reach
            // only the first instance.
            setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
            super.onCreate(savedInstanceState)
        }
    }

    @Test
    fun theOpenSheetComesBackWithItsUserAfterTheActivityIsRecreated() {
        val controller = Robolectric.buildActivity(HostActivity::class.java)
        val sheet = BlockUserBottomSheet(object : ResultCallback {
            override fun onSuccess(message: String) {}
            override fun onError(error: ErrorFeatureResponse) {}
            override fun onConnectionStatusUpdate(status: MyConnectionStatus) {}
        })
        // The flow state is set before showNow, and the restored sheet must still carry it.
        sheet.setFlowState(BlockUserBottomSheetFlowState(7, "g7", "Team7", "chat"))
        sheet.showNow(controller.setup().get().supportFragmentManager, "block_user")

        controller.recreate()
        // Runs the queued main-thread work so the recreated activity has restored its fragments
        // before the lookup.
        shadowOf(Looper.getMainLooper()).idle()

        val again = controller.get().supportFragmentManager.findFragmentByTag("block_user") as BlockUserBottomSheet
        assertEquals("Team7", (again.getFlowState() as BlockUserBottomSheetFlowState).teamName)
    }
}
