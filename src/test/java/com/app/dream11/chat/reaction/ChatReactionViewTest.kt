package com.app.dream11.chat.reaction

import com.app.dream11Pro.R
import o.ChatReaction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A reaction of the long-press bar: it shows its icon and a tap hands the reaction on. */
@RunWith(RobolectricTestRunner::class)
class ChatReactionViewTest {
    @Test
    fun aTapHandsTheReactionOn() {
        val like = ChatReaction("like", R.drawable.drawable_reaction_place_holder_circle)
        val chosen = mutableListOf<ChatReaction>()
        val view = ChatReactionView(RuntimeEnvironment.getApplication(), like) { chosen += it }

        assertNotNull(view.drawable)
        view.performClick()

        assertEquals(listOf(like), chosen)
    }
}
