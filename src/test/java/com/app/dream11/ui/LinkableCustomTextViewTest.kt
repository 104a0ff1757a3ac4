/*
 * Checks which text becomes a DreamUrlSpan in LinkableCustomTextView and which link gestures reach
 * its OnLinkClickListener. Each test gets a new view on a Robolectric activity. That view is set
 * up with configureLinks() and a listener that appends "click <url>" or "long <url>" to calls, so
 * each assertion compares the whole ordered list of callbacks. spans() reads the links the view
 * would show, while the last test sets a span directly and feeds raw touch events to onTouchEvent.
 */
package com.app.dream11.ui

import android.text.SpannableString
import android.text.Spanned
import android.text.style.URLSpan
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class LinkableCustomTextViewTest {
    /**
     * JUnit makes a new instance for each test method, so this list starts empty in every test.
     */
    private val calls = mutableListOf<String>()
    private val view = LinkableCustomTextView(Robolectric.buildActivity(Activity::class.java).setup().get()).apply {
        configureLinks()
        setOnLinkClickListener(object : LinkableCustomTextView.OnLinkClickListener {
            override fun onUrlLinkClicked(url: String) { calls.add("click $url") }
            override fun onUrlLinkLongClicked(url: String) { calls.add("long $url") }
        })
    }

    private fun spans(text: CharSequence): List<DreamUrlSpan> {
        // Spans are read from the transformed text, not from the input, so a bare address or a
        // plain URLSpan appears here as the DreamUrlSpan the view displays.
        val shown = view.transformationMethod.getTransformation(text, view) as Spanned
        return shown.getSpans(0, shown.length, DreamUrlSpan::class.java).toList()
    }

    @Test
    fun webAddressesBecomeLinksWhoseLongPressReachesTheListener() {
        // single() fails if the address produced no link or more than one.
        val link = spans("see https://example.com/a now").single()
        assertEquals("https://example.com/a", link.url)
        link.onLongClick()
        // A tap on a web address is left to the browser, not the listener.
        link.onClick(view)
        assertEquals(listOf("long https://example.com/a"), calls)
    }

    @Test
    fun tapsOnDeepLinksReachTheListener() {
        val text = SpannableString("open the match")
        // Offsets 9 to 14 cover the word "match" in "open the match".
        text.setSpan(URLSpan("app://match/7"), 9, 14, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spans(text).single().onClick(view)
        assertEquals(listOf("click app://match/7"), calls)
    }

    @Test
    fun aPressOnALinkReleasedElsewhereIsNoLongPressAndTheNextTapStillClicks() {
        val text = SpannableString("match of the day")
        text.setSpan(DreamUrlSpan("app://match/7", view, true, view), 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        view.text = text
        view.layoutParams = ViewGroup.LayoutParams(1000, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Measuring and laying out at 1000 px gives the view a text layout, which the next line
        // reads and which maps touch coordinates to characters.
        view.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        view.layout(0, 0, 1000, view.measuredHeight)
        val y = view.totalPaddingTop + view.layout.getLineBaseline(0) - 1f
        val onLink = view.totalPaddingLeft.toFloat()
        // Near the right edge of the 1000 px width, away from the span that starts at the left
        // edge.
        val onPlainText = 999f
        fun touch(action: Int, x: Float) {
            val now = SystemClock.uptimeMillis()
            view.onTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0))
        }

        touch(MotionEvent.ACTION_DOWN, onLink)
        touch(MotionEvent.ACTION_UP, onPlainText)
        // Advances the main looper by a second, so a long press left pending by the first press
        // would fire and add a "long" entry.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        touch(MotionEvent.ACTION_DOWN, onLink)
        touch(MotionEvent.ACTION_UP, onLink)

        // Exactly one click and no long entry: the release off the link neither clicked nor left a
        // long press running.
        assertEquals(listOf("click app://match/7"), calls)
    }
}
