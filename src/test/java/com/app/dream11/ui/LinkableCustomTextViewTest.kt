package com.app.dream11.ui

import android.text.SpannableString
import android.text.Spanned
import android.text.style.URLSpan
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import android.app.Activity
import org.robolectric.Robolectric

@RunWith(RobolectricTestRunner::class)
class LinkableCustomTextViewTest {
    private val calls = mutableListOf<String>()
    private val view = LinkableCustomTextView(Robolectric.buildActivity(Activity::class.java).setup().get()).apply {
        configureLinks()
        setOnLinkClickListener(object : LinkableCustomTextView.OnLinkClickListener {
            override fun onUrlLinkClicked(url: String) { calls.add("click $url") }
            override fun onUrlLinkLongClicked(url: String) { calls.add("long $url") }
        })
    }

    private fun spans(text: CharSequence): List<DreamUrlSpan> {
        val shown = view.transformationMethod.getTransformation(text, view) as Spanned
        return shown.getSpans(0, shown.length, DreamUrlSpan::class.java).toList()
    }

    @Test
    fun webAddressesBecomeLinksWhoseLongPressReachesTheListener() {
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
        text.setSpan(URLSpan("app://match/7"), 9, 14, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spans(text).single().onClick(view)
        assertEquals(listOf("click app://match/7"), calls)
    }
}
