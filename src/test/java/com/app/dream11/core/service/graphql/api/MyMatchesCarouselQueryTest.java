/*
 * Marshals the variables of MyMatchesCarouselQuery and parses a canned site response into its
 * typed data. The response holds one artwork object and an empty edges list, so both a filled list
 * and an empty list of objects are mapped.
 */
package com.app.dream11.core.service.graphql.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.apollographql.apollo.api.Input;
import okio.Buffer;
import org.junit.Test;

/** The my-matches carousel: only the variables given are sent, and the aliased matches field is read. */
public class MyMatchesCarouselQueryTest {

    @Test
    public void carouselSendsOnlyGivenVariablesAndReadsItsSite() throws Exception {
        // The second argument is absent and so has no key. The third is false, which is still
        // written, unlike an absent input.
        MyMatchesCarouselQuery query = new MyMatchesCarouselQuery("cricket", Input.absent(), Input.fromNullable(false));
        assertEquals("{\"slug\":\"cricket\",\"showJoinCount\":false}", query.variables().marshal());
        MyMatchesCarouselQuery.Site site = query.parse(new Buffer().writeUtf8("{\"data\":{\"site\":{\"__typename\":\"Site\","
                + "\"slug\":\"cricket\",\"name\":\"Cricket\",\"myMatchesCarouselBG\":[{\"__typename\":\"Artwork\",\"src\":\"bg.png\"}],"
                + "\"matches\":{\"__typename\":\"MatchConnection\",\"edges\":[]}}}}")).getData().getSite();
        assertEquals("bg.png", site.getMyMatchesCarouselBG().get(0).getSrc());
        // An empty edges array maps to an empty list, not to null.
        assertTrue(site.getMatches().getEdges().isEmpty());
    }
}
