/*
 * Feeds a reaction row the same three reactions twice and then null. The checks are that each call
 * replaces the children rather than adding to them, that the second reaction is pulled left over
 * the first by a negative start margin, and that a null list empties and hides the row.
 */
package com.app.dream11.social.ui.customviews

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import org.robolectric.RuntimeEnvironment
import o.ChatReaction
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A message's top reactions, shown overlapping, and hidden when there are none. */
@RunWith(RobolectricTestRunner::class)
class TopReactionListLayoutTest {
    @Test
    fun reactionsAfterTheFirstOverlapItAndNoListHidesTheRow() {
        val layout = TopReactionListLayout(RuntimeEnvironment.getApplication())
        val reactions = listOf("like", "fire", "clap").map { ChatReaction(it, android.R.drawable.star_on) }
        layout.setTopReactionList(reactions)
        // The second call with the same list must still leave three children, not six.
        layout.setTopReactionList(reactions)

        assertEquals(3, layout.childCount)
        assertEquals(0, (layout.getChildAt(0).layoutParams as LinearLayout.LayoutParams).marginStart)
        assertEquals(true, (layout.getChildAt(1).layoutParams as LinearLayout.LayoutParams).marginStart < 0)

        layout.setTopReactionList(null)
        assertEquals(0, layout.childCount)
        assertEquals(View.GONE, layout.visibility)
    }
}
