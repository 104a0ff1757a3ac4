package app;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.util.Collection;
import java.util.Map;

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

    /** The text of an asset of the app; null when it is missing or can't be read. */
    public static String readAsset(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            return Okio.buffer(Okio.source(in)).readUtf8();
        } catch (IOException e) {
            return null;
        }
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

    /** A number in plain notation without trailing zeros (10.0 gives "10", 1.0E7 gives "10000000"). */
    public static String formatNumber(Number number) {
        return new BigDecimal(String.valueOf(number)).stripTrailingZeros().toPlainString();
    }

    /** Puts each non-null value into the bundle under its key, by its type; other types as text. */
    public static Bundle toBundle(Map<String, Object> map, Bundle bundle) {
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            Object value = entry.getValue();
            if (value instanceof String) bundle.putString(entry.getKey(), (String) value);
            else if (value instanceof Integer) bundle.putInt(entry.getKey(), (Integer) value);
            else if (value instanceof Long) bundle.putLong(entry.getKey(), (Long) value);
            else if (value instanceof Double) bundle.putDouble(entry.getKey(), (Double) value);
            else if (value instanceof Float) bundle.putFloat(entry.getKey(), (Float) value);
            else if (value instanceof Boolean) bundle.putBoolean(entry.getKey(), (Boolean) value);
            else if (value != null) bundle.putString(entry.getKey(), value.toString());
        }
        return bundle;
    }
}
