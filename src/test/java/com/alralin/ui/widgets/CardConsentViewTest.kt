/*
 * Checks CardConsentView under Robolectric: what it shows for each consent type and card flow, how
 * its checkbox reports changes, and how the know-more link in the message behaves. Each test
 * builds consent data through a small factory and applies it with setConsentData. It then reads
 * the view's checkbox and message, which are found by id. One listener, registered when the test
 * instance is built, records every consent change and counts know-more taps, so the assertions
 * compare against those records rather than the view's state.
 */
package com.alralin.ui.widgets

import android.graphics.Color
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.alralin.commons.cards.CardConsentFlowEnum
import com.alralin.commons.cards.ConsentData
import com.alralin.commons.cards.ConsentType
import com.alralin.commons.cards.TokenizationKnowMoreData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CardConsentViewTest {

    /**
     * The application context is wrapped in a MaterialComponents theme, which Material widgets
     * require of the context they are inflated with.
     */
    private val view = CardConsentView(ContextThemeWrapper(RuntimeEnvironment.getApplication(),
        com.google.android.material.R.style.Theme_MaterialComponents_Light))
    /**
     * The view is looked up afresh on each access, and the !! makes a test fail at once if the
     * layout lacks the id.
     */
    private val box: CheckBox get() = view.findViewById<CheckBox>(core.R.id.cbSaveCardConsent)!!
    private val message: TextView get() = view.findViewById<TextView>(core.R.id.tvConsentMessage)!!
    /**
     * Holds every onConsentChanged value in call order. JUnit makes a new instance for each test,
     * so the list starts empty each time.
     */
    private val changes = ArrayList<Boolean>()
    private var knowMoreClicks = 0

    init {
        // The listener is registered before any consent data is set, so a change reported by
        // setConsentData itself would be recorded too.
        view.setOnKnowMoreTextClickListener(object : CardConsentView.KnowMoreListener {
            override fun onKnowMoreClicked() {
                knowMoreClicks++
            }

            override fun onConsentChanged(isChecked: Boolean) {
                changes.add(isChecked)
            }
        })
    }

    /**
     * Only the consent type and know-more data vary. The first string is the message shown when
     * consent is asked, and the second is the one shown behind a Note prefix when there is none.
     */
    private fun consent(type: ConsentType, knowMore: TokenizationKnowMoreData? = null) =
        ConsentData(type, "Save this card for faster payments", null, "This card will not be saved",
            null, "#FFFFFF", "#000000", knowMore, null, true)

    @Test
    fun explicitConsentOnASavedCardAsksAndReportsTheTap() {
        view.setConsentData(consent(ConsentType.EXPLICIT), CardConsentFlowEnum.SAVED_CARD)

        assertEquals(View.VISIBLE, view.visibility)
        assertEquals(View.VISIBLE, box.visibility)
        // The box starts checked once explicit consent is set on a saved card.
        assertTrue(view.isConsentChecked())

        // performClick toggles the box as a tap would.
        box.performClick()
        assertFalse(view.isConsentChecked())
        // The list holds exactly one false, so the click is reported while setting the data and
        // its initial check reported nothing.
        assertEquals(listOf(false), changes)
    }

    @Test
    fun consentTypeAndFlowDecideWhatShows() {
        // No consent on a saved card: nothing to show.
        view.setConsentData(consent(ConsentType.NONE), CardConsentFlowEnum.SAVED_CARD)
        assertEquals(View.GONE, view.visibility)

        // No consent while adding a card: the disable message as a note, without a box.
        view.setConsentData(consent(ConsentType.NONE), CardConsentFlowEnum.ADD_CARD)
        assertEquals(View.VISIBLE, view.visibility)
        assertEquals(View.GONE, box.visibility)
        assertEquals("Note: This card will not be saved", message.text.toString())

        // Adding a card asks for no box even for explicit consent; the know-more link follows the
        // message and reaches the listener.
        view.setConsentData(consent(ConsentType.EXPLICIT, TokenizationKnowMoreData("Card tokenisation", null, null, null)),
            CardConsentFlowEnum.ADD_CARD)
        assertEquals(View.GONE, box.visibility)
        // The know-more title does not appear. The link text is fixed and sits on its own line
        // after the message, with a trailing space.
        assertEquals("Save this card for faster payments\nKnow more ", message.text.toString())
        val text = message.text as Spanned
        // single() fails unless the message carries exactly one clickable span.
        val link = text.getSpans(0, text.length, ClickableSpan::class.java).single()
        assertEquals("Know more", text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString())
        // Calling onClick directly acts as a tap on the span, and it must reach onKnowMoreClicked
        // once.
        link.onClick(message)
        assertEquals(1, knowMoreClicks)
    }

    @Test
    fun aKnowMoreLinkWithoutATextColourKeepsTheLinkColour() {
        // Both colour strings are null here, unlike the factory's white and black.
        view.setConsentData(ConsentData(ConsentType.EXPLICIT, "Save this card for faster payments", null, null, null, null, null,
            TokenizationKnowMoreData("Card tokenisation", null, null, null), null, true), CardConsentFlowEnum.ADD_CARD)
        val text = message.text as Spanned
        // The paint's link colour is set, so a span that leaves the colour alone ends up drawing
        // in it.
        val paint = TextPaint().apply { linkColor = Color.BLUE }
        // As drawing the message does.
        text.getSpans(0, text.length, ClickableSpan::class.java).single().updateDrawState(paint)
        // Blue means the span took the paint's link colour and applied no colour of its own.
        assertEquals(Color.BLUE, paint.color)
    }
}
