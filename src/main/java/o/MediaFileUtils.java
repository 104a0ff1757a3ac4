package o;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.util.Pair;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * Where a flow's media is kept and how it is fetched: images are prefetched into Glide's cache,
 * videos are kept in the files directory's "storyVideos" folder, a transition's video in
 * "transitionVideos", each file named after its address; no video is larger than the screen.
 */
public final class MediaFileUtils {
    private MediaFileUtils() {
    }

    public interface PrefetchListener {
        void onSuccess();

        void onFailure();
    }

    /** Loads the image into Glide's cache; the listener hears whether it loaded. */
    public static void prefetch(String url, Context context, PrefetchListener listener) {
        Glide.with(context.getApplicationContext()).load(url).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                listener.onFailure();
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                listener.onSuccess();
                return false;
            }
        }).preload();
    }

    /** The largest video shown: the screen's size in pixels (width, height). */
    public static Pair<Integer, Integer> getMaxVideoSize() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        return new Pair<>(metrics.widthPixels, metrics.heightPixels);
    }

    public static String getVideoPath(Context context, String url) {
        return path(context, "storyVideos", url);
    }

    public static String getDownloadPath(Context context, String url) {
        return path(context, "transitionVideos", url);
    }

    private static String path(Context context, String folder, String url) {
        if (url == null || url.isEmpty()) {
            return null;
        }
        File directory = new File(context.getFilesDir(), folder);
        if (!directory.exists()) {
            directory.mkdirs();
        }
        String name = UUID.nameUUIDFromBytes(url.getBytes(StandardCharsets.UTF_8)).toString();
        return new File(directory, name).getPath();
    }
}
