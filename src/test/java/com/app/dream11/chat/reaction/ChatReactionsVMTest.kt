/*
 * Feeds ChatReactionData into ChatReactionsVM.setList and reads back the total count, one item per
 * reaction, whether each item holds the current user's reaction, and the count text and its
 * visibility. Each setList call replaces what the previous one set, so the second call in each
 * test is checked on its own.
 */
package com.app.dream11.chat.reaction

import android.view.View
import com.app.dream11Pro.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class ChatReactionsVMTest {
  /**
   * Its callbacks do nothing; the first test only checks that each item keeps this same instance.
   */
  private val listener = object : IReactionListener {
    override fun onReactionClicked(view: View, chatReactionItemVM: ChatReactionItemVM) {}
    override fun onReactionLongClicked() = true
  }

  @Test
  fun reactionsRowCountsEveryUserAndMarksTheCurrentUsersOwn() {
    val vm = ChatReactionsVM(listener)
    vm.setList(ChatReactionData(listOf(
      ChatReactionModel("clap", mutableListOf("7", "8", "9")),
      ChatReactionModel("fire", mutableListOf("8", "9"))
    ), "7"))

    // 3 reactors of clap plus 2 of fire give 5.
    assertEquals(5, vm.count.get())
    assertEquals(2, vm.reactions.size)
    val first = vm.reactions[0]
    // User "7" is among clap's reactors but not fire's, so only the first item is marked.
    assertTrue(first.isSelfReaction.get())
    assertFalse(vm.reactions[1].isSelfReaction.get())
    assertEquals("clap", first.reaction.get()?.key)
    // Positions follow the order the models were given in.
    assertEquals(1, vm.reactions[1].reaction.get()?.position)
    // No key has an icon of its own here, so each shows the placeholder.
    assertEquals(R.drawable.drawable_reaction_place_holder_circle, first.reaction.get()?.drawable)
    assertSame(listener, first.handler)

    // Without a current user no reaction is marked as the user's own.
    vm.setList(ChatReactionData(listOf(ChatReactionModel("clap", mutableListOf("7"))), null))
    assertEquals(1, vm.count.get())
    assertFalse(vm.reactions[0].isSelfReaction.get())
  }

  @Test
  fun countTextCapsAtNinetyNineAndHidesForASingleReaction() {
    // A null listener is accepted.
    val vm = ChatReactionsVM(null)
    // Both fields are observed through NoOp before the first setList, and their values are read
    // through get() after each call.
    val text = vm.countText.also { it.addOnPropertyChangedCallback(NoOp) }
    val visible = vm.countVisibility.also { it.addOnPropertyChangedCallback(NoOp) }

    // 120 reactors exceed 99, so the text is capped at "99+".
    vm.setList(ChatReactionData(listOf(ChatReactionModel("clap", MutableList(120) { "$it" })), null))
    assertEquals("99+", text.get())
    assertTrue(visible.get()!!)

    // A single reactor shows "1" but hides the count.
    vm.setList(ChatReactionData(listOf(ChatReactionModel("clap", mutableListOf("1"))), null))
    assertEquals("1", text.get())
    assertFalse(visible.get()!!)
  }

  /**
   * Does nothing; adding it is what makes the fields observed.
   */
  private object NoOp : androidx.databinding.Observable.OnPropertyChangedCallback() {
    override fun onPropertyChanged(sender: androidx.databinding.Observable?, propertyId: Int) {}
  }
}
