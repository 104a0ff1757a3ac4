/*
 * Volley request whose response body is delivered as raw bytes. parseNetworkResponse wraps the
 * network data with a cache entry built from the response headers, and Volley later hands that
 * array to deliverResponse, which forwards it to the listener.
 */
package o;

import kotlin.jvm.internal.Intrinsics;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

public final class ByteArrayRequest extends Request<byte[]> {
    public final Response.Listener<byte[]> listener;

    public ByteArrayRequest(int method, String url, Response.Listener<byte[]> listener,
                            Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
    }

    @Override
    public void deliverResponse(byte[] response) {
        byte[] bytes = response;
        Response.Listener<byte[]> responseListener = this.listener;
        // A null listener is allowed; the bytes are then dropped without error.
        if (responseListener != null) {
            responseListener.onResponse(bytes);
        }
    }

    @Override
    public Response<byte[]> parseNetworkResponse(NetworkResponse networkResponse) {
        // Throws a NullPointerException if Volley passes a null response.
        Intrinsics.checkNotNullParameter(networkResponse, "response");
        return Response.success(networkResponse.data, HttpHeaderParser.parseCacheHeaders(networkResponse));
    }

    @Override
    public String getBodyContentType() {
        // Any body this request sends is labelled as generic binary data.
        return "application/octet-stream";
    }
}
