/*
 * Shows ExitOrBlockUserBottomSheet in a fresh AppCompatActivity for each of its three buttons.
 * Each round checks that the description names the invitor, that the click reaches the matching
 * ActionListener method, and that the sheet's tag is gone from the fragment manager. A new
 * activity and a new choices list per button keep each round's result separate.
 */
package com.app.dream11.chat.ui

import android.os.Looper
import android.view.View
import com.app.dream11Pro.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The sheet a group's invitee gets: each choice closes it and reaches the group window's listener. */
@RunWith(RobolectricTestRunner::class)
class ExitOrBlockUserBottomSheetTest {

    private fun showSheet(choices: MutableList<String>): Pair<androidx.fragment.app.FragmentManager, ExitOrBlockUserBottomSheet> {
        val controller = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity::class.java)
        // The theme is set before setup(), so the sheet's views can resolve Material attributes.
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val manager = controller.setup().get().supportFragmentManager
        val sheet = ExitOrBlockUserBottomSheet().apply {
            invitorName = "Ravi"
            actionListener = object : ExitOrBlockUserBottomSheet.ActionListener {
                override fun onExitClicked() { choices += "exit" }
                override fun onCancelClicked() { choices += "cancel" }
                override fun onExitAndBlockedClicked() { choices += "exit and block" }
            }
        }
        // showNow commits at once, so requireView() works right after; idling lets posted work
        // finish.
        sheet.showNow(manager, "exit_block_group")
        shadowOf(Looper.getMainLooper()).idle()
        return manager to sheet
    }

    @Test
    fun eachChoiceClosesTheSheetAndReachesTheListener() {
        // Each button id is paired with the string its listener call records.
        for ((button, choice) in listOf(R.id.btn_exit to "exit", R.id.btn_exit_and_block to "exit and block", R.id.btn_cancel_exit to "cancel")) {
            val choices = mutableListOf<String>()
            val (manager, sheet) = showSheet(choices)
            val text = sheet.requireView().findViewById<android.widget.TextView>(R.id.tv_exit_or_block_description)!!.text.toString()
            // invitorName, set before showing, appears in the description text.
            assertEquals(true, text.contains("Ravi"))

            sheet.requireView().findViewById<View>(button)!!.performClick()
            shadowOf(Looper.getMainLooper()).idle()

            assertEquals(listOf(choice), choices)
            // No fragment under the tag means the click also dismissed the sheet.
            assertNull(manager.findFragmentByTag("exit_block_group"))
        }
    }
}
