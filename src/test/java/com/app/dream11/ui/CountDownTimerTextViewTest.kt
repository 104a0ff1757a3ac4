/*
 * Sets a countdown on the view through its binding adapters and calls updateText directly instead
 * of waiting for a tick. A date two days ahead reads "2 days left", and a date in the past reads
 * "0s" and reports that date to the listener once.
 */
package com.app.dream11.ui

import app.CountDownTimerBindings
import o.CountDownTimerListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class CountDownTimerTextViewTest {

  @Test
  fun showsTheDaysLeftWithItsSuffixAndReportsTheEndOnceItPasses() {
    val view = CountDownTimerTextView(RuntimeEnvironment.getApplication())
    val ended = mutableListOf<Date>()
    CountDownTimerBindings.setCountdownListener(view, CountDownTimerListener { ended += it })

    // The extra minute keeps the remaining time above two whole days while the test runs, so the
    // day count is 2 rather than 1.
    CountDownTimerBindings.setCountdownDate(view, Date(System.currentTimeMillis() + 2 * 86_400_000L + 60_000L), true, null)
    view.updateText()
    assertEquals("2 days left", view.text.toString())
    assertEquals(0, ended.size)

    val end = Date(System.currentTimeMillis() - 1_000L)
    CountDownTimerBindings.setCountdownDate(view, end, false, null)
    view.updateText()
    assertEquals("0s", view.text.toString())
    // The end is reported once, with the exact date that was set.
    assertEquals(listOf(end), ended)
  }
}
