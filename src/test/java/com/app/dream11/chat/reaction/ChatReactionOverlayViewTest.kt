/*
 * Shows ChatReactionOverlayView in a Robolectric activity and checks how a pick or a dismiss
 * reaches its IChatReactionOverlayListener and hides the overlay. The backdrop's layout gets a
 * hand-written ViewDataBinding, registered in DataBinderMapperImpl.BINDERS under that layout's key
 * before the overlay is built. The second test builds an overlay whose reactions were never set
 * and checks that a show followed by a hide leaves it gone.
 */
package com.app.dream11.chat.reaction

import android.app.Activity
import android.view.MotionEvent
import android.view.View
import androidx.databinding.DataBinderMapperImpl
import androidx.databinding.ViewDataBinding
import com.app.dream11.chat.models.ChatReactionAlignment
import com.app.dream11.reaction.views.ChatReactionViewGroup
import com.app.dream11Pro.R
import o.ChatReaction
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.util.function.BiFunction

/** The reaction picker over a long-pressed message, as the chat window's overlay shows it. */
@RunWith(RobolectricTestRunner::class)
class ChatReactionOverlayViewTest {
    /** The dimmed backdrop's binding: its layout binds no variable. */
    class BackdropBinding(root: View) : ViewDataBinding(null as androidx.databinding.DataBindingComponent?, root, 0) {
        /**
         * There are no variables or bound fields: every call does nothing, and setVariable reports
         * false for any id.
         */
        override fun setVariable(variableId: Int, value: Any?) = false
        override fun executeBindings() {}
        override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false
        override fun invalidateAll() {}
        override fun hasPendingBindings() = false
    }

    @Test
    fun aTappedReactionIsSentAndClosesThePickerWhileATapBesideItCancels() {
        // Registered before the overlay is constructed; this test does not remove the entry from
        // the shared map afterwards.
        DataBinderMapperImpl.BINDERS["layout/layout_chat_reaction_popup_0"] = BiFunction { _, v -> BackdropBinding(v) }
        val activity = Robolectric.setupActivity(Activity::class.java)
        val overlay = ChatReactionOverlayView(activity, Robolectric.buildAttributeSet().build())
        activity.setContentView(overlay)
        val heard = mutableListOf<Any>()
        overlay.overlayListener = object : IChatReactionOverlayListener {
            override fun userReacted(reaction: ChatReaction) { heard.add(reaction.key()) }
            override fun onOverlayDismissed(fromUser: Boolean) { heard.add(fromUser) }
        }
        val icon = R.drawable.drawable_reaction_place_holder_circle
        // Two reactions sharing one icon; the picker is expected to build one view for each, so
        // two.
        overlay.availableReactions = listOf(ChatReaction("clap", icon), ChatReaction("fire", icon))
        // The same ACTION_DOWN event is reused for both shows.
        val press = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100f, 400f, 0)

        overlay.showReactions(press, ChatReactionAlignment.LEFT)
        // The picker is taken to be the overlay's last child.
        val picker = overlay.getChildAt(overlay.childCount - 1) as ChatReactionViewGroup
        assertEquals(View.VISIBLE, overlay.visibility)
        assertEquals(2, picker.reactionViewList.size)
        // Tapping the second reaction reports its key "fire", then a dismissal with fromUser
        // false, and hides the overlay.
        picker.reactionViewList[1].performClick()
        assertEquals(listOf<Any>("fire", false), heard)
        assertEquals(View.GONE, overlay.visibility)

        heard.clear()
        overlay.showReactions(press, ChatReactionAlignment.RIGHT)
        // A tap on the overlay itself, beside the picker, reports only a dismissal with fromUser
        // true.
        overlay.performClick()
        assertEquals(listOf<Any>(true), heard)
        assertEquals(View.GONE, overlay.visibility)
    }

    @Test
    fun aShowAskedBeforeAnyReactionsAreSetLeavesNoEmptyOverlayBehind() {
        // Built with a context only, and availableReactions is never set.
        val overlay = ChatReactionOverlayView(Robolectric.setupActivity(Activity::class.java))
        overlay.visibility = View.GONE

        overlay.showReactions(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100f, 400f, 0), ChatReactionAlignment.LEFT)
        // A hide with false after a show over no reactions must end in GONE.
        overlay.hideReaction(false)
        assertEquals(View.GONE, overlay.visibility)
    }
}
