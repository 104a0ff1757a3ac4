/*
 * Static helpers for loading text and combining JSON: readAsset reads a packaged asset as UTF-8,
 * readFile reads a file path as UTF-8, and merge deep-merges two Gson objects. readAsset gets the
 * asset stream through a reflectively invoked helper, buffers it, reads it to the end and closes
 * it. Any failure, checked or not, escapes through rethrow.
 */
package o;

import com.google.gson.JsonObject;
import com.google.gson.JsonElement;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;
import android.widget.ExpandableListView;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.Map;
import kotlin.io.CloseableKt;
import kotlin.io.FilesKt;
import kotlin.io.TextStreamsKt;
import kotlin.text.Charsets;

public final class getPadding {
    private static int index = 0;
    private static int offset = 1;
    /**
     * Shared instance for the instance method merge; readAsset and readFile are static.
     */
    public static final getPadding INSTANCE = new getPadding();

    private getPadding() {
    }

    /**
     * Reads a whole asset as text in Charsets.UTF_8. Any failure reaches the caller
     * unchecked and undeclared.
     */
    public static String readAsset(Context context, String jsonName) {
        try {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(jsonName, "jsonName");
            AssetManager assets = context.getAssets();
            int i;
            InputStream stream;
            try {
                // Arguments for the reflective call are ordered to match the looked-up signature
                // (AssetManager, String).
                Object[] args = new Object[2];
                i = 1;
                args[1] = jsonName;
                args[0] = assets;
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                // the asset is opened through a reflectively resolved helper class
                stream = (InputStream) ((Class) PaintCompat$Api29Impl.valueOf(9
                        - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                        android.os.Process.myTid() >> 22, (char) (-1 - TextUtils.lastIndexOf("", '0', 0))))
                        .getMethod("valueOf", AssetManager.class, String.class).invoke(null, args);
            } catch (Throwable e) {
                // Method.invoke wraps a failure of the target in InvocationTargetException.
                // Rethrowing its cause lets callers see the helper's own exception, such as an
                // IOException, instead of the wrapper.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // A null stream from the helper fails here with NullPointerException.
            Intrinsics.checkNotNullExpressionValue(stream, "context.assets.open(jsonName)");
            Reader reader = (Reader) new InputStreamReader(stream, Charsets.UTF_8);
            BufferedReader bufferedReader;
            // reader was just created as an InputStreamReader, never a BufferedReader, so the else
            // branch runs and wraps it with an 8192-character buffer.
            if ((reader instanceof BufferedReader ? 23 : 94) != 94) {
                int i1 = offset + 25;
                index = i1 % 128;
                if ((i1 % 2 == 0 ? 0 : i) != 0) {
                    bufferedReader = (BufferedReader) reader;
                    try {
                        int i2 = 92 / 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                } else {
                    try {
                        bufferedReader = (BufferedReader) reader;
                    } catch (Exception e) {
                        throw e;
                    }
                }
            } else {
                bufferedReader = new BufferedReader(reader, 8192);
                int i1 = offset + 33;
                index = i1 % 128;
                int i2 = i1 % 2;
            }
            Closeable closeable = (Closeable) bufferedReader;
            String text;
            try {
                // readText consumes the reader to its end. On failure, closeFinally closes the
                // reader and adds any close error to the original as suppressed before the
                // original is rethrown.
                text = TextStreamsKt.readText((Reader) (BufferedReader) closeable);
            } catch (Throwable e) {
                try {
                    throw e;
                } finally {
                    CloseableKt.closeFinally(closeable, e);
                }
            }
            // On success the reader is closed with no pending cause, so an error from close
            // propagates by itself.
            CloseableKt.closeFinally(closeable, null);
            return text;
        } catch (Throwable thrown) {
            // Checked exceptions from opening or reading leave here undeclared and unwrapped.
            throw rethrow(thrown);
        }
    }

    /**
     * Reads the whole file as UTF-8. An IOException, such as a missing file, is swallowed and the
     * initial empty string is returned, so a failed read and an empty file give the same result.
     */
    public static String readFile(String str) {
        Intrinsics.checkNotNullParameter(str, "filePath");
        File file = new File(str);
        String str2 = "";
        try {
            str2 = FilesKt.readText(file, Charsets.UTF_8);
        } catch (IOException unused) {
        }
        return str2;
    }

    /**
     * Builds a new object: it copies every entry of the first input, then lets each entry of the
     * second override by key. For example, {a:{x:1},b:1} merged with {a:{y:2},b:2} gives
     * {a:{x:1,y:2},b:2}. Neither input is modified, but element values are shared with the inputs
     * rather than copied.
     */
    public final JsonObject merge(JsonObject jsonObject, JsonObject jsonObject2) {
        Intrinsics.checkNotNullParameter(jsonObject, "jsonObject1");
        Intrinsics.checkNotNullParameter(jsonObject2, "jsonObject2");
        JsonObject jsonObject3 = new JsonObject();
        for (Map.Entry<String, JsonElement> entry : jsonObject.entrySet()) {
            Intrinsics.checkNotNullExpressionValue(entry, "jsonObject1.entrySet()");
            jsonObject3.add(entry.getKey(), entry.getValue());
        }
        for (Map.Entry<String, JsonElement> entry2 : jsonObject2.entrySet()) {
            Intrinsics.checkNotNullExpressionValue(entry2, "jsonObject2.entrySet()");
            String key = entry2.getKey();
            JsonElement value = entry2.getValue();
            if (jsonObject3.has(key)) {
                JsonElement existing = jsonObject3.get(key);
                // If either side is not an object, the second input's value replaces the first
                // outright; {a:{x:1}} with {a:5} gives {a:5}.
                if (!existing.isJsonObject() || !value.isJsonObject()) {
                    jsonObject3.add(key, value);
                } else {
                    JsonObject existingObject = existing.getAsJsonObject();
                    Intrinsics.checkNotNullExpressionValue(existingObject, "existingValue.asJsonObject");
                    JsonObject valueObject = value.getAsJsonObject();
                    Intrinsics.checkNotNullExpressionValue(valueObject, "value.asJsonObject");
                    // Two objects under the same key are merged recursively, so the recursion goes
                    // as deep as the shared nesting.
                    jsonObject3.add(key, (JsonElement) merge(existingObject, valueObject));
                }
            } else {
                jsonObject3.add(key, value);
            }
        }
        return jsonObject3;
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so it never fails and the original throwable is
        // thrown unchanged. The RuntimeException return type only lets callers write throw
        // rethrow(...).
        throw (T) thrown;
    }
}
