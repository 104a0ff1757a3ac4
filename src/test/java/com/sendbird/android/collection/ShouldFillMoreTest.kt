/*
 * Checks shouldFillMore on lists of UserMessages that carry nothing but creation times. A window
 * already at the request limit needs more only when endTs lies outside its earliest-to-latest
 * span, whichever order the list is in.
 */
package com.sendbird.android.collection

import com.sendbird.android.message.UserMessage
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** When a message window needs more messages to reach a time (BaseMessageCollection.kt's rule). */
@RunWith(RobolectricTestRunner::class)
class ShouldFillMoreTest {
    private fun at(vararg times: Long) = times.map { UserMessage(createdAt = it) }

    @Test
    fun aFullWindowNeedsMoreOnlyForATimeOutsideItsSpanInEitherOrder() {
        // With two messages against a limit of 3, endTs 900 lies past the span, yet no fill is
        // wanted.
        assertFalse(at(100, 500).shouldFillMore(requestLimit = 3, endTs = 900))
        for (window in listOf(at(100, 300, 500), at(500, 300, 100))) {
            assertFalse(window.shouldFillMore(requestLimit = 3, endTs = 300))
            assertFalse(window.shouldFillMore(requestLimit = 3, endTs = 500))
            assertTrue(window.shouldFillMore(requestLimit = 3, endTs = 600))
            assertTrue(window.shouldFillMore(requestLimit = 3, endTs = 50))
        }
    }
}
