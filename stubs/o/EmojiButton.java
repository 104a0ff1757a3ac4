/*
 * Stand-in for the PhonePe SDK's network call (not served; the SDK's obfuscated classes sit in
 * this package), with what o.EditTextAttributeHelper uses: the object factory makes one per
 * request with the request's arguments (url, isPost, useCache, defaultCache, headers, body), and
 * execute sends it on the calling thread and gives the answer: whether its status is 2xx, its
 * text (the error text otherwise) and its status (-1 and the error's message when no answer
 * came).
 */
package o;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import app.FactoryInitializable;
import jmjou.jmjou_2;

public class EmojiButton implements FactoryInitializable {
    private jmjou_2.chmha request;

    /** A request's answer. */
    public static class Response {
        public final boolean success;
        public final String data;
        public final int statusCode;

        public Response(boolean success, String data, int statusCode) {
            this.success = success;
            this.data = data;
            this.statusCode = statusCode;
        }
    }

    @Override
    public void init(jmjou_2 factory, jmjou_2.chmha initializationArgs) {
        this.request = initializationArgs;
    }

    @Override
    public boolean isCachingAllowed() {
        return false;
    }

    public Response execute() {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL((String) request.get("url")).openConnection();
            boolean post = Boolean.TRUE.equals(request.get("isPost"));
            connection.setRequestMethod(post ? "POST" : "GET");
            connection.setUseCaches(Boolean.TRUE.equals(request.get("useCache")));
            connection.setDefaultUseCaches(Boolean.TRUE.equals(request.get("defaultCache")));
            Map<?, ?> headers = (Map<?, ?>) request.get("headers");
            if (headers != null) {
                for (Map.Entry<?, ?> header : headers.entrySet()) {
                    connection.setRequestProperty(String.valueOf(header.getKey()), String.valueOf(header.getValue()));
                }
            }
            String body = (String) request.get("body");
            if (post && body != null) {
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            int status = connection.getResponseCode();
            boolean success = status >= 200 && status < 300;
            return new Response(success, read(success ? connection.getInputStream() : connection.getErrorStream()), status);
        } catch (IOException e) {
            return new Response(false, String.valueOf(e.getMessage()), -1);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static String read(InputStream in) throws IOException {
        if (in == null) {
            return "";
        }
        try (InputStream stream = in) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = stream.read(buffer)) != -1; ) {
                bytes.write(buffer, 0, n);
            }
            return bytes.toString("UTF-8");
        }
    }
}
