/*
 * Types card numbers into DPayEditText and checks the grouping and the validity pairs it reports.
 * The listener keeps only validation reports, so after each setText the last recorded pair is the
 * field's verdict on the whole number.
 */
package com.alralin.widgets

import org.robolectric.RuntimeEnvironment
import com.alralin.commons.cards.BinInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DPayEditTextTest {
    /**
     * Holds each onValidationChanged call as (isValid, isAmexCard), in order.
     */
    private val reported = mutableListOf<Pair<Boolean, Boolean>>()

    private val field = DPayEditText(RuntimeEnvironment.getApplication()).apply {
        configure(object : DPayEditText.Listener {
            override fun onValidationChanged(isValid: Boolean, isAmexCard: Boolean) {
                reported += isValid to isAmexCard
            }

            override fun onBinInfoChanged(binInfo: BinInfo) {}

            override fun onReset() {}
        }, "", "", false)
    }

    @Test
    fun typedNumberIsGroupedAndItsCheckDigitReported() {
        // 4111111111111111 passes the Luhn check, so it is reported valid and not flagged by
        // isAmexCard. Its sixteen digits show in groups of four.
        field.setText("4111111111111111")
        assertEquals("4111 1111 1111 1111", field.text.toString())
        assertEquals(true to false, reported.last())

        // Only the last digit changes, which breaks the Luhn check.
        field.setText("4111111111111112")
        assertEquals(false to false, reported.last())
    }

    @Test
    fun amexOrOverlongNumberIsNotValid() {
        field.setText("378282246310005")
        // This fifteen-digit number is flagged by isAmexCard but still reported not valid.
        assertEquals(false to true, reported.last())

        // Capping the length at 15 makes the sixteen-digit number that passed above invalid.
        field.setMaxCardNumberLength(15)
        field.setText("4111111111111111")
        assertEquals(false to false, reported.last())
    }
}
