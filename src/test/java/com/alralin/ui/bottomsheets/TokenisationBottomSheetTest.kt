/*
 * Checks TokenisationBottomSheet in its enforced saved-card form and in its add-card form. show()
 * binds one set of arguments: a header, two long messages and three bullet points. Only the
 * enforced flag and the flow vary between the tests. It shows the sheet in a host fragment's child
 * manager so the host receives its callbacks. rows() flattens the sheet's list into strings. The
 * tests compare button labels, which of the know-more and close views are visible, and whether a
 * click calls back before the sheet leaves.
 */
package com.alralin.ui.bottomsheets

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.ScreenArguments
import com.alralin.commons.cards.CardConsentFlowEnum
import com.alralin.commons.cards.ConsentType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import shared.R
import shared.TokenisationBottomSheetBinding

@RunWith(RobolectricTestRunner::class)
class TokenisationBottomSheetTest {
    class HostFragment : Fragment(), TokenisationBottomSheet.OnTokenizationKnowMoreCtaClickListener {
        val clicks = mutableListOf<String>()
        override fun onProceedClick(isEnforcedTokenisation: Boolean) { clicks += "proceed $isEnforcedTokenisation" }
        override fun onKnowMoreCtaClick(isEnforcedTokenisation: Boolean) { clicks += "know more $isEnforcedTokenisation" }
    }

    private fun show(enforced: Boolean, flow: CardConsentFlowEnum): Pair<HostFragment, TokenisationBottomSheetBinding> {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // Set before setup so the Material theme is in place when the activity and then the sheet
        // inflate.
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val host = HostFragment()
        controller.setup().get().supportFragmentManager.beginTransaction().add(host, "host").commitNow()
        val sheet = TokenisationBottomSheet()
        sheet.bindArguments(ScreenArguments.TokenisationBottomSheetArguments(
            "Save your card securely", arrayListOf("First", "Second"), arrayListOf("One", "Two", "Three"), null,
            ConsentType.NONE, enforced, flow))
        sheet.showNow(host.childFragmentManager, "sheet")
        // Runs what showing posted to the main looper, so the list's rows exist before rows()
        // reads them.
        shadowOf(Looper.getMainLooper()).idle()
        return host to TokenisationBottomSheetBinding.bind(sheet.requireView())
    }

    private fun rows(binding: TokenisationBottomSheetBinding): List<String> =
        (0 until binding.recyclerView.childCount).map { binding.recyclerView.getChildAt(it) }.map {
            // Rows whose dot view is visible get a bullet prefix, so one list shows both the order
            // and the kind of each row; the !! fails the test if a row lacks either view.
            val dot = if (it.findViewById<View>(R.id.dot)!!.visibility == View.VISIBLE) "• " else ""
            dot + it.findViewById<TextView>(R.id.text)!!.text
        }

    @Test
    fun enforcedSheetListsMessagesThenBulletsAndProceedCallsBackThenDismisses() {
        val (host, binding) = show(enforced = true, flow = CardConsentFlowEnum.SAVED_CARD)
        assertEquals("Save your card securely", binding.header.text.toString())
        assertEquals(listOf("First", "Second", "• One", "• Two", "• Three"), rows(binding))
        assertEquals("Proceed to pay", binding.proceedButton.text.toString())
        // In the enforced form the know-more view shows and the close view is gone; the add-card
        // form below hides know more.
        assertEquals(View.VISIBLE, binding.knowMoreView.visibility)
        assertEquals(View.GONE, binding.closeView.visibility)

        binding.proceedButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("proceed true"), host.clicks)
        assertNull(host.childFragmentManager.findFragmentByTag("sheet"))
    }

    @Test
    fun addCardSheetOffersCloseWhichDismissesWithoutACallback() {
        val (host, binding) = show(enforced = false, flow = CardConsentFlowEnum.ADD_CARD)
        assertEquals("Okay, got it", binding.proceedButton.text.toString())
        assertEquals(View.GONE, binding.knowMoreView.visibility)

        binding.closeView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(emptyList<String>(), host.clicks)
        assertNull(host.childFragmentManager.findFragmentByTag("sheet"))
    }
}
