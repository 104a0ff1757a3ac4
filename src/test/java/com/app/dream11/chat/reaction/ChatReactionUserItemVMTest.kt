/*
 * Builds ChatReactionUserItemVM rows through row() and checks which parts each row shows and which
 * handler call each click makes. The handler records every call as a string, so the final list
 * also proves which clicks called nothing.
 */
package com.app.dream11.chat.reaction

import com.app.dream11Pro.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class ChatReactionUserItemVMTest {
  /**
   * Shared by both tests but asserted only in the first.
   */
  private val calls = mutableListOf<String>()
  private val handler = object : IChatReactionUserItemHandler {
    override fun onMessageCTAClicked(itemVM: ChatReactionUserItemVM) { calls += "message ${itemVM.userId}" }
    override fun onTapToRemoveClicked(itemVM: ChatReactionUserItemVM) { calls += "remove ${itemVM.userId}" }
    override fun onProfileClicked(userId: Int?) { calls += "profile $userId" }
  }

  /**
   * Every other constructor argument is fixed; the guid is "guid" followed by the id.
   */
  private fun row(userId: Int, self: Boolean, key: String?, reacted: Boolean, enabled: Boolean = true) =
    ChatReactionUserItemVM(userId, "guid$userId", null, "Team", "Team", "Name", self, key, enabled, reacted, handler)

  @Test
  fun ownRowOffersRemovalAndOtherRowsOfferTheirProfileAndAMessage() {
    val own = row(1, self = true, key = "clap", reacted = true)
    assertTrue(own.tapToRemoveVisibility)
    assertFalse(own.messageCTAVisibility)
    assertFalse(own.nameVisibility)
    // The same own row, but disabled, hides removal.
    assertFalse(row(1, self = true, key = "clap", reacted = true, enabled = false).tapToRemoveVisibility)
    // profileClick on the own row records nothing, as the final list shows.
    own.profileClick()
    own.tapToRemoveClick()

    val other = row(2, self = false, key = "clap", reacted = false)
    assertTrue(other.messageCTAVisibility)
    // A row whose user has not reacted hides the reaction.
    assertFalse(other.reactionVisibility)
    other.profileClick()
    other.messageButtonClickHandler()

    assertEquals(listOf("remove 1", "profile 2", "message 2"), calls)
  }

  @Test
  fun aKeyWithoutItsOwnIconShowsTheTrophyAndNoKeyShowsNone() {
    // "clap" has no icon of its own and falls back to the trophy drawable; a null key gives no
    // drawable at all.
    assertEquals(R.drawable.ic_chat_reaction_trophy, row(3, false, "clap", true).reactionDrawable)
    assertNull(row(3, false, null, true).reactionDrawable)
  }
}
