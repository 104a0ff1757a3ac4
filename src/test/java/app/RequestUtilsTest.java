/*
 * Checks RequestUtils' helpers for GraphQL requests. They append the query keyword, a fixed
 * segment and the operation name to the url, read a request body back as text, and tag POST
 * requests with a hash of their body as a cache query parameter.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.Test;

public class RequestUtilsTest {
    private static final String BODY = "{\"query\":\"query Matches { a }\",\"operationName\":\"Match List\"}";

    @Test
    public void appendsTheQueryKeywordAndTheOperationNameAsPathSegments() {
        // With the flag true, the JSON body's operation name "Match List" is appended
        // percent-encoded after query/androidfull. With false the url is returned unchanged.
        assertEquals("https://h/graphql/query/androidfull/Match%20List",
                RequestUtils.appendOperationPath("https://h/graphql", BODY, true));
        assertEquals("https://h/graphql", RequestUtils.appendOperationPath("https://h/graphql", BODY, false));
        // A null flag or a body that is not JSON leaves the url as it is.
        assertEquals("https://h/graphql", RequestUtils.appendOperationPath("https://h/graphql", BODY, null));
        assertEquals("https://h/graphql", RequestUtils.appendOperationPath("https://h/graphql", "query", true));
    }

    @Test
    public void onlyPostRequestsGetTheBodysCacheIdentifier() {
        // Only a POST carries a body to read; the GET below yields null and gets no cache
        // parameter.
        Request post = new Request.Builder().url("https://h/graphql")
                .post(RequestBody.create(BODY, MediaType.get("application/json"))).build();
        assertEquals(BODY, RequestUtils.bodyAsString(post));
        // The parameter equals hashKey of the body text passed in, so two POSTs with the same body
        // share one cache identifier.
        assertEquals(RequestUtils.hashKey(BODY),
                RequestUtils.withCacheIdentifier(post, BODY).queryParameter("dream11CacheIdentifier"));

        Request get = new Request.Builder().url("https://h/graphql").build();
        assertNull(RequestUtils.withCacheIdentifier(get, BODY).queryParameter("dream11CacheIdentifier"));
        assertNull(RequestUtils.bodyAsString(get));
    }
}
