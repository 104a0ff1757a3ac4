/*
 * Builds ShmeUpcomingMatchesQuery through a helper that fixes every input except filterFetch, then
 * checks the marshalled variables and the parse of one page of matches. Parsing gets a
 * ScalarTypeAdapters that maps the DATE custom scalar to DateTypeAdapter, so startTime arrives as
 * a Date. The same JSON is parsed twice: with filterFetch absent the filter list is read, and with
 * it false the list is null. The query's filter field therefore depends on that variable.
 */
package com.app.dream11.core.service.graphql.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.app.dream11.core.service.graphql.api.type.CustomType;
import com.app.dream11.core.service.graphql.api.type.MatchSection;
import com.app.dream11.core.service.graphql.api.type.MatchStatus;
import common.DateTypeAdapter;
import java.util.Arrays;
import java.util.Collections;
import okio.Buffer;
import org.junit.Test;

/** The upcoming-matches query: which variables go out, and a page of matches read back. */
public class ShmeUpcomingMatchesQueryTest {

    /**
     * Each call builds a new query from fourteen arguments. The list 7, 8, section FORYOU and page
     * 3 are defined, and every other optional input except filterFetch is absent.
     */
    private static ShmeUpcomingMatchesQuery query(Input<Boolean> filterFetch) {
        return new ShmeUpcomingMatchesQuery("cricket", 1, 2, Input.fromNullable(Arrays.asList(7, 8)),
                Input.absent(), filterFetch, Input.absent(), MatchSection.FORYOU, 3, Input.absent(),
                Input.absent(), Input.absent(), Input.absent(), Input.absent());
    }

    @Test
    public void variablesWriteListsItemByItemAndLeaveAbsentInputsOut() throws Exception {
        // Absent inputs leave no key, so the JSON holds seven keys, and the int list is written as
        // an array.
        assertEquals("{\"slug\":\"cricket\",\"wlsId\":1,\"pageCount\":2,"
                + "\"excludedTourIdsForPromotionalTourMatches\":[7,8],\"filterFetch\":false,"
                + "\"matchSection\":\"FORYOU\",\"page\":3}", query(Input.fromNullable(false)).variables().marshal());
    }

    @Test
    public void responseIsReadThroughTheQueryMapperAndFilterFollowsFilterFetch() throws Exception {
        String json = "{\"data\":{\"site\":{\"__typename\":\"Site\",\"slug\":\"cricket\",\"name\":\"Cricket\","
                + "\"filter\":[{\"__typename\":\"Filter\",\"id\":4,\"name\":\"Tour\",\"hasOptions\":false,\"filterOptions\":[]}],"
                + "\"matches\":{\"__typename\":\"PaginatedMatches\",\"edges\":[{\"__typename\":\"Match\",\"marqueePlayers\":null,"
                + "\"id\":11,\"name\":\"A vs B\",\"startTime\":\"2026-01-02T03:04:05.000Z\",\"matchDetail\":null,"
                + "\"contestSummary\":null,\"status\":\"NOT_STARTED\",\"lineupStatus\":null,\"isFantasyLiveMatchAvailable\":false,"
                + "\"matchHighlight\":null,\"squads\":[{\"__typename\":\"Squad\",\"squadColorPalette\":null,\"id\":1,\"name\":\"A\","
                + "\"shortName\":\"A\",\"flag\":[{\"__typename\":\"Artwork\",\"src\":\"a.png\"}],\"flagWithName\":[],\"fullName\":null}],"
                + "\"tour\":{\"__typename\":\"Tour\",\"id\":5,\"name\":\"Cup\",\"slug\":\"cup\"},\"liveBroadcast\":null,"
                + "\"isNotificationSubscribed\":null,\"notificationSubscriptions\":null}],"
                + "\"pageInfo\":{\"__typename\":\"PageInfo\",\"nextPage\":2}}}}}";
        // Maps the DATE custom scalar to DateTypeAdapter, which turns the startTime string into
        // the Date checked below.
        ScalarTypeAdapters adapters = new ScalarTypeAdapters(Collections.singletonMap(CustomType.DATE, new DateTypeAdapter()));

        // With filterFetch absent, the filter array in the JSON is read into the site.
        ShmeUpcomingMatchesQuery.Site site = query(Input.absent()).parse(new Buffer().writeUtf8(json), adapters).getData().getSite();
        ShmeUpcomingMatchesQuery.Edge edge = site.getMatches().getEdges().get(0);
        assertEquals(MatchStatus.NOT_STARTED, edge.getStatus());
        assertEquals("a.png", edge.getSquads().get(0).getFlag().get(0).getSrc());
        // The startTime string ends in Z, so the expected value is the epoch milliseconds of that
        // UTC instant.
        assertEquals(1767323045000L, edge.getStartTime().getTime());
        // nextPage is compared as an Integer object, hence Integer.valueOf.
        assertEquals(Integer.valueOf(2), site.getMatches().getPageInfo().getNextPage());
        assertEquals(1, site.getFilter().size());

        // With filterFetch false, the same JSON's filter array is not read and the field comes
        // back null.
        assertNull(query(Input.fromNullable(false)).parse(new Buffer().writeUtf8(json), adapters).getData().getSite().getFilter());
    }
}
