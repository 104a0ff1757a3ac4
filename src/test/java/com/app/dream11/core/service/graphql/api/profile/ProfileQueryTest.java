/*
 * Tests the variables of ProfileQuery and the parse of an Opponent user, including an award list
 * nested under an alias and a common match read through the GRecentCommonMatch fragment. Parsing
 * passes DateTypeAdapter for the DATE scalar because the common match carries a startTime. The
 * same JSON is parsed with awards on and off to show that the badges field follows the
 * isAwardsEnabled variable.
 */
package com.app.dream11.core.service.graphql.api.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.app.dream11.core.service.graphql.api.fragment.GRecentCommonMatch;
import com.app.dream11.core.service.graphql.api.type.CustomType;
import common.DateTypeAdapter;
import java.util.Collections;
import okio.Buffer;
import org.junit.Test;

/** The profile query: its variables, and a user read back with its aliased badges and common matches. */
public class ProfileQueryTest {

    /**
     * The user 7, one site, limit 5, an empty after cursor and showSkillScore false stay fixed,
     * and only isAwardsEnabled varies.
     */
    private static ProfileQuery query(boolean awards) {
        return new ProfileQuery(7, Collections.singletonList("cricket"), 5, "", awards, false);
    }

    @Test
    public void variablesCarryEverySite() throws Exception {
        // None of these inputs is wrapped in Input, so each one is always written, the empty
        // cursor as an empty string.
        assertEquals("{\"userId\":7,\"sites\":[\"cricket\"],\"limit\":5,\"after\":\"\",\"isAwardsEnabled\":true,"
                + "\"showSkillScore\":false}", query(true).variables().marshal());
    }

    @Test
    public void userIsReadWithBadgesOnlyWhenAwardsAreEnabled() throws Exception {
        // Template for a team summary, where %s fills displayName. It is used once for the user's
        // side and once for the opponent's.
        String team = "{\"__typename\":\"TeamSummary\",\"displayName\":\"%s\",\"teamsCount\":1,\"bestUserTeam\":null}";
        // Nullable fields are sent as explicit nulls. The Badges object is in the payload for both
        // parses, whether or not the query reads it.
        String json = "{\"data\":{\"user\":{\"__typename\":\"Opponent\",\"id\":7,\"teamName\":\"T\",\"name\":null,"
                + "\"coverPicColorCode\":null,\"userType\":null,\"coverPic\":[{\"__typename\":\"Artwork\",\"src\":\"c.png\"}],"
                + "\"profilePic\":null,\"officialTick\":null,\"userTeamPrivacy\":null,\"referralCode\":null,\"isMobileVerified\":true,"
                + "\"mobileNumber\":null,\"skillScore\":null,\"userGuid\":null,\"userLocation\":null,\"relationStatus\":null,"
                + "\"countOfFollowers\":{\"__typename\":\"Count\",\"count\":12},\"countOfFollowing\":null,\"careerStats\":null,"
                + "\"recentPerformance\":null,\"recentCommonMatches\":{\"__typename\":\"RecentCommonMatches\",\"commonMatchesStats\":null,"
                + "\"commonMatches\":{\"__typename\":\"PaginatedCommonMatches\",\"edges\":[{\"__typename\":\"RecentCommonMatch\",\"id\":3,"
                + "\"name\":\"A vs B\",\"startTime\":\"2026-01-02T03:04:05.000Z\",\"slug\":\"a-b\",\"displayName\":\"A v B\","
                + "\"squads\":[],\"roundResult\":\"Won\",\"youTeamSummary\":" + String.format(team, "You")
                + ",\"oppTeamSummary\":" + String.format(team, "Them") + ",\"tour\":null}]}},\"channelInfo\":null,"
                + "\"Badges\":{\"__typename\":\"AwardsResponse\",\"totalAwards\":1,\"AwardEdge\":[{\"__typename\":\"Award\",\"id\":9,"
                + "\"tag\":null,\"isSeen\":true,\"image\":[{\"__typename\":\"Artwork\",\"src\":\"i.png\"}],\"awardType\":\"X\","
                + "\"labelDisplayName\":\"Star\",\"tierType\":\"Y\"}]}}}}";
        // DATE maps to DateTypeAdapter so the common match's startTime can be parsed.
        ScalarTypeAdapters adapters = new ScalarTypeAdapters(Collections.singletonMap(CustomType.DATE, new DateTypeAdapter()));

        ProfileQuery.User user = query(true).parse(new Buffer().writeUtf8(json), adapters).getData().getUser();
        assertEquals("c.png", user.getCoverPic().get(0).getSrc());
        assertEquals(12.0, user.getCountOfFollowers().getCount(), 0);
        assertEquals("i.png", user.getBadges().getAwardEdge().get(0).getImage().get(0).getSrc());
        // The common match's fields are reached through the edge's fragments holder, not directly
        // on the edge.
        GRecentCommonMatch match = user.getRecentCommonMatches().getCommonMatches().getEdges().get(0).getFragments().getGRecentCommonMatch();
        // oppTeamSummary was filled from the template with Them, so its displayName tells it apart
        // from the user's own summary.
        assertEquals("Them", match.getOppTeamSummary().getDisplayName());

        // With isAwardsEnabled false, the same JSON parses with no badges, even though the payload
        // contains them.
        assertNull(query(false).parse(new Buffer().writeUtf8(json), adapters).getData().getUser().getBadges());
    }
}
