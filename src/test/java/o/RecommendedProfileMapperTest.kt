/*
 * Tests mapping a server page of recommended profiles into rows for display. The edge helper
 * builds one edge whose team name and picture derive from its id, with an optional guid, score and
 * connection status. The mapper also receives a text for a missing score and a label for a present
 * one.
 */
package o

import com.app.dream11.core.service.graphql.api.fragment.GRecommendedProfile
import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus
import com.app.dream11.core.service.graphql.api.type.UserType
import com.app.dream11.social.SocialHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class RecommendedProfileMapperTest {
    /**
     * A null score leaves skillScoreTotal null; status defaults to NOT_CONNECTED.
     */
    private fun edge(id: Int, guid: String?, score: Int?, status: MyConnectionStatus? = MyConnectionStatus.NOT_CONNECTED) =
        GRecommendedProfile.Edge(id = id, userGuid = guid, teamName = "Team$id",
            profilePic = listOf(GRecommendedProfile.ProfilePic(src = "pic$id")), officialTick = null,
            userType = UserType.values().first(), connectionStatus = status, reason = "Plays your leagues",
            skillScoreTotal = score?.let { GRecommendedProfile.SkillScoreTotal(totalScore = it) }, channelInfo = null)

    @Test
    fun theServersPageBecomesRowsWithoutTheIncompleteOnes() {
        // Edge 2 has no guid and edge 3 no connection status, so both are expected to be dropped;
        // edge 4 has no score.
        val page = RecommendedProfileMapper.Mapper.map(GRecommendedProfile(
            edges = listOf(edge(1, "g1", 42, MyConnectionStatus.FOLLOW), edge(2, null, 10), edge(3, "g3", 0, null), edge(4, "g4", null)),
            index = listOf(0), totalCount = 9), "No score", "Skill")!!

        // The total comes from the page, 9, not from the two rows kept.
        assertEquals(9, page.totalCount)
        // Score 42 becomes "Skill 42", the label, a space and the number; the fifth field is
        // expected to be empty.
        assertEquals(listOf(
            RecommendedProfileItem(1, "Team1", "pic1", UserType.values().first(), "", "Skill 42", "Plays your leagues",
                ProfileConnection("g1", SocialHelper.ConnectionStatus.FOLLOW), null),
            // No score counts as none: the empty text shows.
            RecommendedProfileItem(4, "Team4", "pic4", UserType.values().first(), "", "No score", "Plays your leagues",
                ProfileConnection("g4", SocialHelper.ConnectionStatus.NOT_CONNECTED), null)), page.profiles)
    }

    @Test
    fun noPageWithoutAnIndexOrACount() {
        // Without an index, without a total count, or with no page at all, the mapper returns
        // null.
        assertNull(RecommendedProfileMapper.Mapper.map(GRecommendedProfile(edges = emptyList(), index = null, totalCount = 3), "", ""))
        assertNull(RecommendedProfileMapper.Mapper.map(GRecommendedProfile(edges = emptyList(), index = listOf(0), totalCount = null), "", ""))
        assertNull(RecommendedProfileMapper.Mapper.map(null, "", ""))
    }
}
