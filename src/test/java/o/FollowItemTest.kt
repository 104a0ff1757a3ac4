/*
 * Checks FollowItem's one-time highlight and its rank labels; row varies only the position and
 * hidePosition and fixes every other argument.
 */
package o

import com.app.dream11.social.SocialHelper
import org.junit.Assert.assertEquals
import org.junit.Test

class FollowItemTest {
    private fun row(position: Int, hidePosition: Boolean = false) = FollowItem(3, "pic", null, null, "Team3", null, null,
        object : FollowItemHandler {}, FollowUnFollowInputData(SocialConnectionData("c3", SocialHelper.ConnectionStatus.FOLLOW),
            "Team3", "leaderboard", position, 3, null, true, null), null, "load", "leaderboard", "FollowClicked", hidePosition, position)

    @Test
    fun onlyTheFirstTwoShownRowsHighlightAndOnlyOnce() {
        val first = row(0)
        // Position 0 highlights on the first call only.
        assertEquals(listOf(true, false), listOf(first.consumeHighlight(), first.consumeHighlight()))
        // Position 2 never highlights, and neither does position 1 when its position is hidden.
        assertEquals(listOf(false, false), listOf(row(2).consumeHighlight(), row(1, hidePosition = true).consumeHighlight()))
    }

    @Test
    fun aRowShowsItsOneBasedRankUnlessItsPositionIsHidden() {
        // Position 0 shows as rank 1 with the suffix "st".
        assertEquals(listOf("1", "st"), listOf(row(0).positionTitle(), row(0).positionSubtitle()))
        assertEquals(listOf("", ""), listOf(row(0, true).positionTitle(), row(0, true).positionSubtitle()))
    }
}
