/*
 * Builds the HTTP interface with Retrofit and a Gson converter over a fixed base URL, then checks
 * the requests its methods produce by reading each call's request without executing it. The single
 * test compares the HTTP method, the resolved URL and, for the POST, the JSON body that Gson
 * writes from the wrapper.
 */
package com.app.dream11.core.service;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Collections;
import o.ExperimentsWrapper;
import okhttp3.Request;
import okio.Buffer;
import org.junit.Test;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** The app's REST endpoints as Retrofit builds them (as NetworkModule does), checked without sending. */
public class HttpInterfaceTest {

    /**
     * JUnit builds this once per test instance. Retrofit requires a base URL ending in a slash,
     * and relative paths then resolve under its v2 segment.
     */
    private final HttpInterface api = new Retrofit.Builder()
            .baseUrl("https://api.example.test/v2/")
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(HttpInterface.class);

    @Test
    public void pathsWithALeadingSlashResolveAgainstTheHostAndOthersAgainstTheBasePath() throws Exception {
        Request games = api.games(91).request();
        assertEquals("GET", games.method());
        // The expected URL drops the base's v2 segment, so this endpoint resolves against the host
        // alone, and the int argument is written as the country query value.
        assertEquals("https://api.example.test/games?country=91", games.url().toString());
        assertEquals("https://api.example.test/configData?tag=x",
                api.getClientConfigData(Collections.singletonMap("tag", "x")).request().url().toString());

        Request experiments = api.getDRSExperiments(new ExperimentsWrapper(Arrays.asList("a", "b"))).request();
        assertEquals("POST", experiments.method());
        assertEquals("https://api.example.test/v2/user/experiments", experiments.url().toString());
        // request() only builds the call's request, so the body is copied into an okio Buffer to
        // read the JSON that Gson serialised from the wrapper's list.
        Buffer body = new Buffer();
        experiments.body().writeTo(body);
        assertEquals("{\"experiments\":[\"a\",\"b\"]}", body.readUtf8());
    }
}
