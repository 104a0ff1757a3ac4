/*
 * Checks the two payment bottom sheets shown in a themed AppCompat activity. DPayBottomSheet shows
 * its title, message and button labels from its arguments and cannot be dragged. On a button click
 * it reports the request code to its parent fragment's listener and dismisses itself. Without
 * arguments it reports a default code, and with no such parent it only dismisses.
 * LoadingBottomSheet shows just its message and also cannot be dragged. HostFragment records each
 * callback as a string for comparison.
 */
package com.alralin.ui.bottomsheets

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.ScreenArguments
import common.DPayBottomSheetBinding
import common.LoadingBottomSheetBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PaymentSheetsTest {
    /**
     * Records each button callback with its request code, so a primary click with code 12 becomes
     * primary 12.
     */
    class HostFragment : Fragment(), DPayBottomSheet.DPayBottomSheetButtonClickListener {
        val clicks = mutableListOf<String>()
        override fun onPrimaryButtonClick(requestCode: Int) { clicks += "primary $requestCode" }
        override fun onSecondaryButtonClick(requestCode: Int) { clicks += "secondary $requestCode" }
    }

    private fun activity(): AppCompatActivity {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set on the built but not yet created activity so that it applies when setup
        // inflates views; Material components can require a MaterialComponents theme.
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        return controller.setup().get()
    }

    private fun host(): HostFragment {
        val host = HostFragment()
        // commitNow adds the host at once, so its child fragment manager is ready for a sheet.
        activity().supportFragmentManager.beginTransaction().add(host, "host").commitNow()
        return host
    }

    private fun show(sheet: DialogFragment, manager: FragmentManager) {
        // showNow commits at once; idling then runs whatever the dialog posted to the main looper.
        sheet.showNow(manager, "sheet")
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun click(binding: DPayBottomSheetBinding, primary: Boolean) {
        (if (primary) binding.primaryButton else binding.secondaryButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun dPaySheetShowsItsArgumentsAndItsButtonCallsBackTheParentThenDismisses() {
        val host = host()
        val sheet = DPayBottomSheet()
        sheet.setArguments(ScreenArguments.DpayBottomsheetFragmentArguments("Continue paying?", "The bank is slow", 12, "Another card", "Pay now"))
        // Shown in the host's child manager, which makes the host the sheet's parent fragment.
        show(sheet, host.childFragmentManager)

        val binding = DPayBottomSheetBinding.bind(sheet.requireView())
        assertEquals("Continue paying?", binding.title.text.toString())
        assertEquals("The bank is slow", binding.message.text.toString())
        assertEquals("Another card", binding.primaryButton.text.toString())
        assertEquals("Pay now", binding.secondaryButton.text.toString())
        assertFalse((sheet.requireDialog() as BottomSheetDialog).behavior.isDraggable)

        click(binding, primary = true)
        assertEquals(listOf("primary 12"), host.clicks)
        // A dismissed sheet no longer has a fragment under its tag.
        assertNull(host.childFragmentManager.findFragmentByTag("sheet"))
    }

    @Test
    fun dPaySheetWithoutArgumentsReportsTheDefaultCodeAndWithoutAParentListenerJustDismisses() {
        val host = host()
        val sheet = DPayBottomSheet()
        show(sheet, host.childFragmentManager)
        click(DPayBottomSheetBinding.bind(sheet.requireView()), primary = false)
        // 767 is the code the sheet reports when no arguments set one.
        assertEquals(listOf("secondary 767"), host.clicks)

        val activity = activity()
        // Shown directly on the activity, this sheet has no parent fragment to call back.
        val orphan = DPayBottomSheet()
        show(orphan, activity.supportFragmentManager)
        click(DPayBottomSheetBinding.bind(orphan.requireView()), primary = true)
        assertNull(activity.supportFragmentManager.findFragmentByTag("sheet"))
    }

    @Test
    fun loadingSheetShowsOnlyItsMessageAndCannotBeSwipedAway() {
        val activity = activity()
        val sheet = LoadingBottomSheet()
        sheet.setArguments(ScreenArguments.LoadingBottomsheetArguments(null, "Creating your wallet"))
        show(sheet, activity.supportFragmentManager)

        assertEquals("Creating your wallet", LoadingBottomSheetBinding.bind(sheet.requireView()).message.text.toString())
        assertFalse((sheet.requireDialog() as BottomSheetDialog).behavior.isDraggable)
    }
}
