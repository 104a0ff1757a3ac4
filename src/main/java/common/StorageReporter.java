/*
 * Measures how much space the app's storage directories use and sends the result as an
 * "AppStorageReport" tracking event. collectAndReport starts a thread that runs
 * collectStorageInfo. That method calls collectDirectory on four roots, and collectDirectory sums
 * directorySize over each root's subdirectories. The map then goes to sendReport with status
 * "success". A single shared instance holds only a weak reference to the application context. If
 * that context is gone, collection throws, and a zeroed "error" report is sent instead.
 */
package common;

import android.content.Context;
import android.os.Build;

import com.app.dream11.model.NewEvents;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

import o.FeatureRegistry;

public class StorageReporter {

    /**
     * Holding the application context, and only weakly, keeps this singleton from pinning an
     * Activity.
     */
    private final WeakReference<Context> contextRef;
    private static StorageReporter sInstance;

    private StorageReporter(Context context) {
        this.contextRef = new WeakReference<>(context.getApplicationContext());
    }

    /**
     * Locks on the class; only the first caller's context is kept, and later contexts are ignored.
     */
    public static StorageReporter getInstance(Context context) {
        synchronized (StorageReporter.class) {
            if (sInstance == null) {
                sInstance = new StorageReporter(context);
            }
            return sInstance;
        }
    }

    public void collectAndReport() {
        // Every call starts a new thread with no deduplication, so overlapping calls each send
        // their own event.
        new Thread(() -> {
            try {
                Map<String, Object> data = collectStorageInfo();
                reportSuccess(data);
            } catch (Exception e) {
                ErrorLogger.logException(e);
                reportError();
            }
        }).start();
    }

    private Map<String, Object> collectStorageInfo() {
        Context context = contextRef.get();
        if (context == null) throw new IllegalStateException("Context is no longer available.");

        File cacheDir = context.getCacheDir();
        File filesDir = context.getFilesDir();
        File extCacheDir = context.getExternalCacheDir();
        File extFilesDir = context.getExternalFilesDir(null);

        Map<String, Map<String, Object>> directories = new HashMap<>();
        directories.put("cache", collectDirectory(cacheDir));
        directories.put("files", collectDirectory(filesDir));
        // A null external directory gets zero entries. A non-null one also reports zero unless its
        // path is under the internal cache or files directory, because collectDirectory checks
        // that.
        directories.put("externalCache", extCacheDir != null ? collectDirectory(extCacheDir) : emptyDirectoryInfo());
        directories.put("externalFiles", extFilesDir != null ? collectDirectory(extFilesDir) : emptyDirectoryInfo());

        double currentDirTotal = 0.0d;
        for (Map<String, Object> value : directories.values()) {
            // The grand total adds the already-rounded directory totals, then rounds once more.
            Double current = (Double) value.get("total");
            if (current != null) currentDirTotal += current;
        }

        Map<String, Object> result = new HashMap<>();
        result.put("total", roundTwoDecimals(currentDirTotal));
        result.put("directories", directories);

        return result;
    }

    private Map<String, Object> collectDirectory(File directory) {
        Map<String, Object> info = new HashMap<>();
        Context context = contextRef.get();
        double dirTotalSize = 0.0d;
        Map<String, Double> subDirectories = new HashMap<>();

        // A missing context or a path outside internal storage yields total 0.0 with an empty
        // subdirectory map.
        if (context == null || !isInAppStorage(directory, context)) {

            info.put("total", dirTotalSize);
            info.put("subdirectories", new HashMap<>());
            return info;
        }

        // The java.nio.file APIs used below need API 26, so older devices report zero everywhere.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            info.put("total", dirTotalSize);
            info.put("subdirectories", new HashMap<>());
            return info;
        }


        try (DirectoryStream<Path> stream = Files.newDirectoryStream(directory.toPath())) {
            for (Path path : stream) {
                // Only subdirectories are measured, so files sitting directly in the root are not
                // counted. The total adds unrounded sizes, while the map stores each one rounded.
                if (Files.isDirectory(path)) {
                    double size = directorySize(path.toFile());
                    dirTotalSize += size;
                    subDirectories.put(path.getFileName().toString(), roundTwoDecimals(size));
                }
            }
        } catch (IOException e) {
            ErrorLogger.logException(e);
            info.put("total", 0.0d);
            // After a listing failure, subdirectories is an empty string, not a map, and it
            // serializes that way in the event.
            info.put("subdirectories", "");
            return info;
        }

        info.put("total", roundTwoDecimals(dirTotalSize));
        info.put("subdirectories", subDirectories);

        return info;
    }

    // Sums the sizes (in MB) of the regular files directly inside the directory.
    private double directorySize(File file) {
        double size = 0.0d;

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return size;
        try (DirectoryStream<Path> stream = Files.newDirectoryStream(file.toPath())) {
            for (Path path : stream) {
                if (Files.isRegularFile(path)) {
                    // Each file is converted and rounded on its own, and nested folders are not
                    // descended. For example, 1,572,864 bytes gives 1.5 MB, but a 1,000-byte file
                    // gives 0.00095 and rounds to 0.0.
                    size += bytesToMegabytes(Files.size(path));
                }
            }
        } catch (IOException e) {
            ErrorLogger.logException(e);
            return 0.0d;
        }
        return size;
    }

    private static Map<String, Object> emptyDirectoryInfo() {
        Map<String, Object> info = new HashMap<>();
        info.put("total", 0.0d);
        info.put("subdirectories", new HashMap<>());
        return info;
    }

    // Only directories inside the app's internal cache or files directory are scanned.
    private static boolean isInAppStorage(File file, Context context) {
        try {
            String cacheDir = context.getCacheDir().getCanonicalPath();
            String filesDir = context.getFilesDir().getCanonicalPath();
            String path = file.getCanonicalPath();
            // Canonical paths resolve symlinks and ".." segments before the prefix comparison.
            return path.startsWith(cacheDir) || path.startsWith(filesDir);
        } catch (Exception e) {
            ErrorLogger.logException(e);
            return false;
        }
    }

    private static double bytesToMegabytes(long bytes) {
        // Uses 1 MB = 1,048,576 bytes.
        return roundTwoDecimals(bytes / (1024.0d * 1024.0d));
    }

    private static double roundTwoDecimals(double value) {
        // For example, 2.346 becomes 234.6, rounds to 235 and ends as 2.35.
        return Math.round(value * 100d) / 100d;
    }

    private static void sendReport(Map<String, Object> data, String status) {
        NewEvents event = new NewEvents("AppStorageReport");
        Gson gson = new Gson();
        event.addProperty("status", status);
        // The total Double is sent as text, for example "3.5".
        event.addProperty("total", data.get("total").toString());
        // In the error case, directories holds the String "{}", which Gson encodes as the quoted
        // JSON string "\"{}\"".
        event.addProperty("directories", gson.toJson(data.get("directories")));
        FeatureRegistry.getInstance().getTracker().trackEvent(event);
    }

    private static void reportError() {
        Map<String, Object> errorData = new HashMap<>();
        errorData.put("total", 0.0d);
        errorData.put("directories", "{}");
        sendReport(errorData, "error");
    }

    private static void reportSuccess(Map<String, Object> data) {
        sendReport(data, "success");
    }
}
