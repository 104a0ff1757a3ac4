/*
 * Exercises generated Apollo operations with no network. Queries and mutations marshal their
 * variables and compose request bodies, and they parse canned response JSON from an okio Buffer
 * into typed data. The tests cover field mapping, the fallback of unknown enum values to
 * UNKNOWN__, error responses, and how Input.absent() differs from Input.fromNullable(null) when
 * variables are marshalled: the first leaves the key out and the second writes an explicit null.
 */
package com.app.dream11.core.service.graphql.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.Response;
import com.app.dream11.core.service.graphql.api.type.MatchStatus;
import com.app.dream11.core.service.graphql.api.type.UTMParamsRequest;
import com.app.dream11.core.service.graphql.api.type.UserType;
import okio.Buffer;
import org.junit.Test;

/** Operations built, serialised and parsed through Apollo's own composer and parser. */
public class GraphqlOperationsTest {

    /**
     * Nullable fields are given as explicit JSON nulls, and each object carries its __typename.
     * The verified field holds a value outside its enum so that the fallback can be checked.
     */
    private static final String ME_RESPONSE = "{\"data\":{\"me\":{\"__typename\":\"User\",\"id\":7,"
            + "\"emailId\":\"a@b.c\",\"userType\":\"CELEBRITY\",\"teamName\":\"T\",\"showOnboarding\":true,"
            + "\"verified\":\"SOMETHING_NEW\",\"name\":null,\"isMobileVerified\":false,\"userSegment\":2,"
            + "\"mobileNumber\":null,\"referralCode\":null,\"firstNameV1\":null,\"utmRef\":null,\"utmSource\":null,"
            + "\"state\":{\"__typename\":\"State\",\"id\":3,\"name\":\"Goa\"},\"firebaseKey\":null}}}";

    @Test
    public void queryResponseIsParsedThroughItsMapper() throws Exception {
        MeQuery query = new MeQuery();
        // parse runs Apollo's parser on the buffer with the query's own response mapper, giving a
        // Response that holds both data and errors.
        Response<MeQuery.Data> response = query.parse(new Buffer().writeUtf8(ME_RESPONSE));
        assertFalse(response.hasErrors());
        MeQuery.Me me = response.getData().getMe();
        assertEquals(7, me.getId());
        assertEquals(UserType.CELEBRITY, me.getUserType());
        assertEquals("Goa", me.getState().getName());
        // A JSON null on a nullable field comes back as null rather than failing the parse.
        assertNull(me.getFirebaseKey());
        // A server value this build does not know falls back to UNKNOWN__ instead of failing.
        assertEquals("UNKNOWN__", me.getVerified().getRawValue());
    }

    @Test
    public void requestBodyCarriesOnlyDefinedVariables() throws Exception {
        // fromNullable(true) marks showJoinCount as defined, while absent() leaves the second
        // variable out of the JSON entirely.
        HomeMyMatchesCarouselQuery query = new HomeMyMatchesCarouselQuery(Input.fromNullable(true), Input.absent());
        assertEquals("{\"showJoinCount\":true}", query.variables().marshal());
        // The composed body wraps the operation name, the variables and the query text. The
        // contains checks avoid depending on key order or on the full query text.
        String body = query.composeRequestBody().utf8();
        assertTrue(body.contains("\"operationName\":\"HomeMyMatchesCarousel\""));
        assertTrue(body.contains("\"variables\":{\"showJoinCount\":true}"));
        assertTrue(body.contains("\"query\":"));
    }

    @Test
    public void mutationWritesNestedInputWithOnlyDefinedFields() throws Exception {
        // The seven inputs mix defined, absent and defined-as-null values. Only the first and the
        // sixth are written, and the sixth appears as an explicit null under publisherName.
        UTMParamsRequest utm = new UTMParamsRequest(Input.fromNullable("summer"), Input.absent(), Input.absent(),
                Input.absent(), Input.absent(), Input.fromNullable(null), Input.absent());
        LoginWithEmailMutation mutation = new LoginWithEmailMutation("a@b.c", "pw", Input.fromNullable(utm));
        assertEquals("{\"email\":\"a@b.c\",\"password\":\"pw\",\"utmParams\":"
                + "{\"appsflyerCampaign\":\"summer\",\"publisherName\":null}}", mutation.variables().marshal());
        // With utmParams absent, the key is omitted rather than written as null.
        assertEquals("{\"email\":\"a@b.c\",\"password\":\"pw\"}",
                new LoginWithEmailMutation("a@b.c", "pw", Input.absent()).variables().marshal());
    }

    @Test
    public void serverErrorsComeBackWithoutData() throws Exception {
        // A response with null data and an errors array parses without throwing. hasErrors reports
        // it, and getData returns null.
        Response<MeQuery.Data> response = new MeQuery().parse(new Buffer().writeUtf8(
                "{\"data\":null,\"errors\":[{\"message\":\"unauthorised\"}]}"));
        assertTrue(response.hasErrors());
        assertEquals("unauthorised", response.getErrors().get(0).getMessage());
        assertNull(response.getData());
    }

    @Test
    public void enumsFallBackToUnknown() {
        // safeValueOf matches raw values case-sensitively, so the lower-case spelling finds no
        // constant and falls to UNKNOWN__.
        assertEquals(MatchStatus.IN_PROGRESS, MatchStatus.Companion.safeValueOf("IN_PROGRESS"));
        assertEquals(MatchStatus.UNKNOWN__, MatchStatus.Companion.safeValueOf("in_progress"));
    }

    @Test
    public void promotionalMatchesSendsListsItemByItemAndParsesAnEmptySite() throws Exception {
        // The int list is written as a JSON array item by item. The two absent inputs are left
        // out, and the trailing 7 is written under tourId.
        PromotionalMatchesQuery query = new PromotionalMatchesQuery("cricket",
                Input.fromNullable(java.util.Arrays.asList(4, 9)), Input.absent(), Input.absent(), 7);
        assertEquals("{\"slug\":\"cricket\",\"tourIds\":[4,9],\"tourId\":7}", query.variables().marshal());
        // tour and tourMatches are null in the response, so the site parses with those nullable
        // fields set to null.
        PromotionalMatchesQuery.Site site = query.parse(new Buffer().writeUtf8(
                "{\"data\":{\"site\":{\"__typename\":\"Site\",\"slug\":\"cricket\",\"tour\":null,\"tourMatches\":null}}}"))
                .getData().getSite();
        assertEquals("cricket", site.getSlug());
        assertNull(site.getTourMatches());
    }
}
