/*
 * Tests MaxSizeInterceptor in an OkHttp chain whose next interceptor answers locally with 200 and
 * a fixed text body, recording the Max-Size header it receives. The interceptor removes Max-Size
 * from the forwarded request and holds the body to that many bytes. A missing or non-numeric value
 * leaves the body alone.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.junit.Test;

public class MaxSizeInterceptorTest {
    /**
     * Set by the answering interceptor on each call, so null after a call means the header was
     * removed before reaching it.
     */
    private String forwardedMaxSize;

    /** A client whose last interceptor answers with the given body instead of the network. */
    private OkHttpClient client(String body) {
        return new OkHttpClient.Builder()
                .addInterceptor(new MaxSizeInterceptor())
                .addInterceptor(chain -> {
                    forwardedMaxSize = chain.request().header("Max-Size");
                    return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                            .code(200).message("OK")
                            .body(ResponseBody.create(body, MediaType.get("text/plain"))).build();
                })
                .build();
    }

    private Response get(String body, String maxSize) throws IOException {
        Request.Builder request = new Request.Builder().url("http://localhost/feed");
        if (maxSize != null) {
            request.header("Max-Size", maxSize);
        }
        return client(body).newCall(request.build()).execute();
    }

    @Test
    public void capsTheBodyAtMaxSizeWithoutSendingTheHeader() throws IOException {
        // A 4-byte body against Max-Size 4 passes whole, so a body exactly at the limit is
        // allowed.
        assertEquals("abcd", get("abcd", "4").body().string());
        assertNull(forwardedMaxSize);

        // Eleven bytes against a limit of 4 must make the call or its read throw IOException.
        try {
            get("hello world", "4").body().string();
            fail("a body past Max-Size must fail");
        } catch (IOException expected) {
        }
    }

    @Test
    public void aMissingOrUnreadableMaxSizeLeavesTheBodyAlone() throws IOException {
        assertEquals("hello world", get("hello world", null).body().string());
        assertEquals("hello world", get("hello world", "ten").body().string());
    }
}
