/*
 * Static helpers for OkHttp requests: a cache-identifier query parameter for POST, reading a
 * request body as text, and extending a URL from a GraphQL-style JSON body.
 */
package app;

import okhttp3.HttpUrl;
import okhttp3.Request;

import okio.Buffer;

import org.json.JSONObject;

public class RequestUtils {

    /**
     * Only POST requests get the parameter; other methods keep their URL unchanged. For input
     * "abc", hashKey gives "3**96354" (length 3, String hashCode 96354).
     */
    public static HttpUrl withCacheIdentifier(Request request, String pathToParameterMap) {
        HttpUrl.Builder newBuilder = request.url().newBuilder();
        if ("POST".equalsIgnoreCase(request.method())) {
            String hashKey = hashKey(pathToParameterMap);
            if (hashKey != null) {
                newBuilder.addQueryParameter("dream11CacheIdentifier", hashKey);
            }
        }
        return newBuilder.build();
    }

    public static String bodyAsString(Request request) {
        // Returns null on any failure, including a request with no body, where body() is null.
        String string = null;
        try {
            Request build = request.newBuilder().build();
            Buffer buffer = new Buffer();
            build.body().writeTo(buffer);
            return buffer.readUtf8();
        } catch (Exception e) {
            return string;
        }
    }

    public static String appendOperationPath(String url, String postDataBody, Boolean pathUpdated) {
        try {
            // A null pathUpdated throws inside the try, so the URL comes back unchanged.
            if (pathUpdated.booleanValue() && postDataBody != null) {
                JSONObject jsonBodyObject = new JSONObject(postDataBody);

                if (jsonBodyObject.has("query")) {
                    if (jsonBodyObject.getString("query").split(" ").length > 0) {
                        // Appends the first space-separated word of the query; for example,
                        // "mutation Foo {...}" adds "/mutation".
                        url = url + "/" + jsonBodyObject.getString("query").split(" ")[0];
                    }
                }
                if (jsonBodyObject.has("operationName")) {
                    // If this step throws, the catch still returns the URL with the query segment
                    // already appended.
                    url = url + "/androidfull/" + OperationNames.toPathSegment(jsonBodyObject.getString("operationName"));
                }
            }
        } catch (Exception e) {

        }
        return url;
    }

    /**
     * Combines length and hashCode, so different bodies can still produce the same key. A null
     * body yields null, and no parameter is added.
     */
    public static String hashKey(String body) {
        if (body != null) {
            return Integer.toString(body.length()) + "**" + Integer.toString(body.hashCode());
        }
        return null;
    }
}
