package o;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Downloads a question's media into the app's cache on a background thread, one file per address;
 * a file already there is kept. The callback runs on that thread once every download has ended,
 * failed ones included (the view then loads the address itself).
 */
public class MediaDownloader {
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();

    public interface Callback {
        void onComplete();
    }

    public static void download(Context context, List<Media> media, Callback callback) {
        List<Media> items = new ArrayList<>(media);
        executor.execute(() -> {
            for (Media item : items) {
                if (item != null && item.url != null && !item.url.isEmpty()) {
                    fetch(item.url, localFile(context, item));
                }
            }
            callback.onComplete();
        });
    }

    /** Where a media's download is kept. */
    public static File localFile(Context context, Media media) {
        return new File(new File(context.getCacheDir(), "plotline_media"), Integer.toHexString(media.url.hashCode()));
    }

    private static void fetch(String address, File target) {
        if (target.exists()) {
            return;
        }
        File partial = new File(target.getPath() + ".part");
        try {
            target.getParentFile().mkdirs();
            HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(partial)) {
                byte[] buffer = new byte[8192];
                for (int read; (read = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, read);
                }
            } finally {
                connection.disconnect();
            }
            partial.renameTo(target);
        } catch (Exception e) {
            partial.delete();
        }
    }
}
