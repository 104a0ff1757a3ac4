package app;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import o.ViewUtils;

/**
 * Fetches a config resource (a flow's media) ahead of use into the SDK's media cache, where the
 * flows read it (ViewUtils.getVideoCachePath); a resource already cached isn't fetched again.
 */
public final class ResourceLoader {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    /** Hears the cached file's path once the resource is stored. */
    public interface Callback {
        void onLoaded(String path);
    }

    private ResourceLoader() {
    }

    /** Runs on the caller's thread (the config load's background thread). */
    public static void load(String url, Context context, Callback callback) throws Exception {
        String path = ViewUtils.getVideoCachePath(context, url);
        if (path == null) return;
        File file = new File(path);
        if (!file.exists()) {
            File partial = new File(path + ".part");
            try (Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute()) {
                if (!response.isSuccessful() || response.body() == null) return;
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(partial)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
                }
            }
            if (!partial.renameTo(file)) return;
        }
        if (callback != null) callback.onLoaded(path);
    }
}
