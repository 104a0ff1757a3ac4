/*
 * Checks the chat list's head-to-head and leaderboard band view models: new data replaces the old
 * and sets the animation flag only when the fields the band compares differ; otherwise the earlier
 * object stays and nothing animates. The animation listener's end clears the flag.
 */
package com.app.dream11.chat.chatlist

import com.app.dream11.core.service.graphql.api.type.RankChange
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class ChatListBandVMTest {

  @Test
  fun headToHeadBandAnimatesOnlyOnAScoreChangeAndTheEndClearsTheFlag() {
    val vm = ChatListH2HBandVM()
    val first = ChatH2HModel("Rivals XI", 2, 1)

    vm.setData(first)
    assertTrue(vm.shouldShowAnimation.get())
    vm.animListener.onAnimationEnd()
    assertFalse(vm.shouldShowAnimation.get())

    // Same scores under another team name: the update is skipped.
    vm.setData(ChatH2HModel("Renamed XI", 2, 1))
    assertSame(first, vm.data.get())
    assertFalse(vm.shouldShowAnimation.get())

    vm.setData(ChatH2HModel("Rivals XI", 2, 2))
    assertEquals(2, vm.data.get()?.selfScore)
    assertTrue(vm.shouldShowAnimation.get())
  }

  @Test
  fun leaderboardBandKeepsItsDataWhileRankAndRankChangeHold() {
    val vm = ChatListUserGLBandVM()
    val first = ChatListGLModel("Tour", 4, RankChange.INC, true, "Pot open", "100", 0)

    vm.setData(first)
    vm.animListener.onAnimationEnd()
    // A new pot amount alone is no change while rank and rank change hold, so the first model
    // stays and no animation starts.
    vm.setData(first.copy(potAmount = "200"))
    assertSame(first, vm.data.get())
    assertFalse(vm.shouldShowAnimation.get())

    vm.setData(first.copy(rankChange = RankChange.DEC))
    assertEquals(RankChange.DEC, vm.data.get()?.rankChange)
    assertTrue(vm.shouldShowAnimation.get())
  }
}
