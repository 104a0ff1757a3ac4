/*
 * Shows RetryBottomSheet inside a host fragment's child fragment manager, where the host
 * implements RetryListener. Try again calls the host's onRetry once and leaves the sheet showing.
 * Cancel dismisses the sheet without another retry.
 */
package com.alralin.ui.onboarding

import android.os.Looper
import android.util.Base64
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import shared.RetryBottomSheetBinding
import shared.RetryListener

@RunWith(RobolectricTestRunner::class)
class RetryBottomSheetTest {
    /**
     * The sheet finds this listener as its parent fragment, which is why it is shown in the child
     * fragment manager.
     */
    class HostFragment : Fragment(), RetryListener {
        var retries = 0
        override fun onRetry() { retries++ }
    }

    @Test
    fun theButtonsReadTheirWordsAndTryAgainTellsTheParentWhileCancelDismissesTheSheet() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val host = HostFragment()
        // The host is added by tag alone, with no view container, yet it still has the child
        // fragment manager the sheet needs.
        controller.setup().get().supportFragmentManager.beginTransaction().add(host, "host").commitNow()
        val sheet = RetryBottomSheet()
        // The sheet's request argument is an encoded empty JSON object.
        sheet.arguments = bundleOf("base64_request" to Base64.encodeToString("{}".toByteArray(), Base64.URL_SAFE))
        // showNow adds the sheet synchronously, so its view can be bound on the next line.
        sheet.showNow(host.childFragmentManager, "RetryBottomSheet")
        val binding = RetryBottomSheetBinding.bind(sheet.requireView())
        assertEquals("Try again", binding.tryAgainButton.text.toString())
        assertEquals("Cancel", binding.cancelButton.text.toString())

        binding.tryAgainButton.performClick()
        // Idling the main looper runs work the click posted before the counts are checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, host.retries)
        // After a retry the same sheet instance is still registered under its tag.
        assertSame(sheet, host.childFragmentManager.findFragmentByTag("RetryBottomSheet"))

        binding.cancelButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The count stays 1, so cancel does not call onRetry.
        assertEquals(1, host.retries)
        assertNull(host.childFragmentManager.findFragmentByTag("RetryBottomSheet"))
    }
}
