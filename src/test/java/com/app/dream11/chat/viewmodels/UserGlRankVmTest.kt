/*
 * Builds a UserGlRankVm of TYPE_ITEM with a handler that records each leaderboard request as a
 * list of its seven arguments, and a ResourceProvider that spells out which string was asked for.
 * It checks the rank and tour texts, the arrow's visibility and angle, and that a band tap reports
 * only once data is set.
 */
package com.app.dream11.chat.viewmodels

import android.graphics.drawable.Drawable
import app.ResourceProvider
import app.TextDecoration
import com.app.dream11.core.service.graphql.api.Social.chat.GlRanksQuery
import com.app.dream11.core.service.graphql.api.type.RankChange
import com.app.dream11Pro.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class UserGlRankVmTest {
  /** Strings come back as their id and arguments, so the test sees which text was chosen. */
  private val resources = object : ResourceProvider {
    // For example getString(R.string.gl_rank) with no arguments gives the id and "[]"; the view
    // model appends the formatted rank, so 12345 reads as the id, "[]" and "12,345".
    override fun getString(resId: Int, vararg formatArgs: Any?) = "$resId${formatArgs.toList()}"
    // Colours come back as the id passed in.
    override fun getColor(resId: Int) = resId
    override fun getDrawable(resId: Int): Drawable = throw UnsupportedOperationException()
    override fun getDimension(resId: Int): Float = throw UnsupportedOperationException()
    override fun getQuantityString(resId: Int, quantity: Int, vararg formatArgs: Any?): String = throw UnsupportedOperationException()
    override fun applyDecorations(text: CharSequence?, decorations: MutableList<out TextDecoration>?): CharSequence = throw UnsupportedOperationException()
    override fun getInteger(resId: Int): Int = throw UnsupportedOperationException()
    override fun loadDrawable(resId: Int): Drawable = throw UnsupportedOperationException()
  }

  @Test
  fun rankRowTextsArrowAndBandTap() {
    val requests = mutableListOf<List<Any?>>()
    val handler = object : UserGlRankVm.Handler {
      override fun onGroupLeaderboardRequested(type: String, rank: Int?, status: String, tourId: Int, rankChange: RankChange?, position: Int, rsId: Int?) {
        requests += listOf(type, rank, status, tourId, rankChange, position, rsId)
      }
      override fun startMultiTour(viewALLSource: UserGlRankVm.Handler.ViewALLSource) {}
    }
    val vm = UserGlRankVm(handler, resources, UserGlRankVm.TYPE.TYPE_ITEM, 7, 3, 2)

    assertEquals("${R.string.gl_rank}[]12,345", vm.getRank(12345))
    // A null rank gives empty text; a null first argument to getTourName picks get_in_the_race
    // with the tour name as its argument, while 4 gives the name alone.
    assertEquals("", vm.getRank(null))
    assertEquals("${R.string.get_in_the_race}[IPL]", vm.getTourName(null, "IPL"))
    assertEquals("IPL", vm.getTourName(4, "IPL"))
    // DEC shows the arrow and NONE hides it; a null change gives an angle of 180.
    assertTrue(vm.getRankArrowVisibility(RankChange.DEC))
    assertFalse(vm.getRankArrowVisibility(RankChange.NONE))
    assertEquals(180, vm.getRankArrowAngle(null))

    // No data yet: the tap does nothing; once set, it reports the row's rank and position.
    vm.onEntryPointBandClicked()
    // rsStatus is null here, yet the request carries "active"; its 2 matches the last constructor
    // argument, and 9, 4, INC and 11 come from this row.
    vm.data = GlRanksQuery.GlRank(tourId = 9, tourName = "IPL", rank = 4, rankChange = RankChange.INC,
      wlsId = null, incentivisationEnabled = false, rsId = 11, rsStatus = null, glPotAmountInfo = null)
    vm.onEntryPointBandClicked()
    // A single entry shows that the tap made before data was set reported nothing.
    assertEquals(listOf(listOf("chat_window_band", 4, "active", 9, RankChange.INC, 2, 11)), requests)
    assertEquals(1, vm.getArrowColor())
  }
}
