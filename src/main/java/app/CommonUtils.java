package app;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collection;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;
import okio.Okio;

/** Small helpers the features share. */
public final class CommonUtils {
    private CommonUtils() {
    }

    public static boolean isNullOrEmpty(String text) {
        return text == null || text.isEmpty();
    }

    public static boolean isEmpty(String text) {
        return isNullOrEmpty(text);
    }

    /** dp in the context's screen pixels. */
    public static float dpToPx(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return collection != null && !collection.isEmpty();
    }

    /**
     * The content at the uri, typed as its media type; it is read while the request is sent, so a
     * content that can't be read fails the call, not this method.
     */
    public static RequestBody uriToRequestBody(Context context, Uri uri) {
        ContentResolver resolver = context.getContentResolver();
        String type = resolver.getType(uri);
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                return type == null ? null : MediaType.parse(type);
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                try (InputStream in = resolver.openInputStream(uri)) {
                    if (in == null) {
                        throw new IOException("No content at " + uri);
                    }
                    sink.writeAll(Okio.source(in));
                }
            }
        };
    }

    /** The file at the path, sent as it is read. */
    public static RequestBody fileToRequestBody(String path) {
        return RequestBody.create((MediaType) null, new File(path));
    }
}
