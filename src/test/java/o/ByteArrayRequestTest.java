/*
 * Checks that ByteArrayRequest parses a Volley network response into its raw body bytes and hands
 * them unchanged to the listener on delivery. It also checks that the request declares an
 * octet-stream body type.
 */
package o;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ByteArrayRequestTest {
    @Test
    public void passesTheRawBodyToTheListener() {
        List<byte[]> received = new ArrayList<>();
        ByteArrayRequest request = new ByteArrayRequest(Request.Method.GET, "https://example.invalid/a.bin", received::add, error -> { });
        Response<byte[]> response = request.parseNetworkResponse(new NetworkResponse(new byte[] {1, 2, 3}));
        request.deliverResponse(response.result);
        assertArrayEquals(new byte[] {1, 2, 3}, received.get(0));
        assertEquals("application/octet-stream", request.getBodyContentType());
        // A request made with null listeners must accept a delivery without throwing, since any
        // exception here fails the test.
        new ByteArrayRequest(Request.Method.GET, "https://example.invalid/b", null, null).deliverResponse(new byte[0]);
    }
}
