package app;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

/**
 * A single GET over HTTPS; a plain http URL fails the cast in execute.
 */
public class HttpGetRequest {

    private final String url;
    private final Map<String, String> params;
    /**
     * Headers keep insertion by key; adding a key twice keeps only the last value.
     */
    private final Map<String, String> headers;

    /**
     * @param url         URL on which HTTP request will be executed.
     * @param queryParams Map containing query params that will be inserted inside URL
     */
    public HttpGetRequest(String url, Map<String, String> queryParams) {
        this.url = url;
        // The map is held, not copied, so later changes show up in the URL.
        this.params = queryParams;
        this.headers = new HashMap<>();
    }

    /**
     * Used to add a header inside request
     *
     * @param key   Key of the header
     * @param value Value of the header
     * @return Same instance
     */
    public HttpGetRequest addHeader(String key, String value) {
        headers.put(key, value);
        return this;
    }

    /**
     * Executes the GET request and returns the response code and body.
     *
     * @return Response code and body
     * @throws IOException If the request cannot be executed
     */
    public HttpResponse execute() throws IOException {
        // Code stays -1 and the body null if the request never reaches a response.
        HttpsURLConnection urlConnection = null;
        InputStream in = null;
        int code = -1;
        String response = null;
        try {
            final String requestUrl = buildUrl(url, params);
            DebugLog
                .getInstance()
                .log("GET Request URL: " + requestUrl);
            URL url = new URL(requestUrl);
            // The cast throws ClassCastException for a non-HTTPS URL.
            urlConnection = (HttpsURLConnection) url.openConnection();
            // Reads and connects each give up after ten seconds.
            urlConnection.setReadTimeout(10000 /* milliseconds */);
            urlConnection.setConnectTimeout(10000 /* milliseconds */);
            urlConnection.setRequestMethod("GET");

            // Add the headers to the connection
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                urlConnection.addRequestProperty(entry.getKey(), entry.getValue());
            }

            urlConnection.connect();
            code = urlConnection.getResponseCode();
            in = code >= 400 ? urlConnection.getErrorStream() : urlConnection.getInputStream();
            if (in != null) {
                response = readStream(in);
            }
        } finally {
            // Stream and connection are released even when a step above throws.
            if (in != null) {
                in.close();
            }
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
        return new HttpResponse(code, response);
    }

    /**
     * Appends query params, reusing an existing query string when the URL has one.
     */
    private static String buildUrl(String url, Map<String, String> params) throws UnsupportedEncodingException {
        String encodedParams = encodeParams(params);
        if (encodedParams.isEmpty()) {
            return url;
        } else if (!url.contains("?")) {
            return url + "?" + encodedParams;
        } else {
            // For example "x?a=1" gives "x?a=1&k=v", while "x?a=1&" gives "x?a=1&k=v" with no
            // extra "&".
            return url + (url.endsWith("&") ? encodedParams : "&" + encodedParams);
        }
    }

    /**
     * Values are UTF-8 encoded and keys are not; a null value becomes "k=".
     */
    private static String encodeParams(Map<String, String> out)
            throws UnsupportedEncodingException {
        StringBuilder builder = new StringBuilder();
        Iterator<Map.Entry<String, String>> iterator = out.entrySet().iterator();
        // An empty map gives "", so buildUrl leaves the URL unchanged.
        if (!iterator.hasNext()) {
            return "";
        }
        Map.Entry<String, String> start = iterator.next();
        builder.append(start.getKey())
                .append("=")
                .append(start.getValue() != null ? URLEncoder.encode(start.getValue(), "UTF-8") : "");
        while (iterator.hasNext()) {
            Map.Entry<String, String> entry = iterator.next();
            builder.append("&")
                    .append(entry.getKey())
                    .append("=")
                    .append(entry.getValue() != null ? URLEncoder.encode(entry.getValue(), "UTF-8") : "");
        }
        return builder.toString();
    }

    /**
     * Converts the contents of an InputStream to a String.
     */
    private static String readStream(InputStream stream) throws IOException {
        // The body is always decoded as UTF-8, whatever the response charset.
        Reader reader = new BufferedReader(new InputStreamReader(stream, "UTF-8"));
        char[] buffer = new char[8192];
        StringBuilder builder = new StringBuilder();
        int count;
        while ((count = reader.read(buffer)) != -1) {
            builder.append(buffer, 0, count);
        }
        return builder.toString();
    }
}
