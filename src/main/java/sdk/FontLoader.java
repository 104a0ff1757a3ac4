/*
 * Resolves a Typeface for a FontConfig and hands it to a FontCallback, trying in turn an in-memory
 * map, bundled assets or font resources, a download from the config's URL, and a Google Fonts
 * provider request. loadTypeface drives that order. The map lives on one lazily created FontLoader
 * and is keyed by font name for asset hits and by URL for downloads. Downloads run in
 * DownloadFontTask, which keeps files in a fonts folder under the app cache directory, reuses a
 * file named after the URL's file name, and trims the folder before writing.
 */
package sdk;

import android.content.Context;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.provider.FontRequest;
import androidx.core.provider.FontsContractCompat;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import o.DebugLog;
import o.ResourceIds;
import o.TaskExecutor;

public class FontLoader {

    /**
     * Receives the outcome of a load; null stands for no font, whether nothing was found or an
     * exception was caught.
     */
    public interface FontCallback {
        void onFontLoaded(@Nullable Typeface typeface);
    }

    public static FontLoader instance;
    /**
     * Shared typeface map read by getCachedTypeface and written by loadTypeface (key: font name)
     * and DownloadFontTask.deliverResult (key: URL); it is a plain HashMap.
     */
    public Map<String, Typeface> cache = new HashMap<>();

    /**
     * Builds a provider query from the config and asks the Google Fonts provider through
     * FontsContractCompat. A style containing BOLD sets weight 700 and one containing ITALIC sets
     * italic 1; a positive custom weight overrides the bold weight, so style BOLD with weight 300
     * asks for 300. Besteffort is always true, so the query always takes the name=... form, and
     * nothing here writes to the cache.
     */
    public static void loadFromGoogleFonts(Context context, FontConfig font, FontCallback callback) {
        try {
            String fontName = font.fontName;

            Integer weight = null;
            Float italic = null;
            Number customWeight = font.weight;
            Boolean eps = true;
            if (font.style.contains("BOLD")) {
                weight = 700;
            }
            if (font.style.contains("ITALIC")) {
                italic = 1f;
            }
            if (customWeight != null && customWeight.intValue() > 0) {
                weight = font.weight;
            }

            String query = buildFontQuery(fontName, null, weight, italic, eps);

            // new Handler() binds to the calling thread's Looper, so the caller needs a thread
            // that has one; otherwise the constructor throws and the catch below reports null. The
            // provider callbacks and the posted delivery run on that thread.
            final Handler handler = new Handler();
            // The certificate array resource is what FontRequest uses to check the signature of
            // the provider package.
            FontsContractCompat.requestFont(
                    context,
                    new FontRequest(
                            "com.google.android.gms.fonts",
                            "com.google.android.gms",
                            query,
                            ResourceIds.XmlIds.com_google_android_gms_fonts_certs_plotline),
                    new FontsContractCompat.FontRequestCallback() {
                        @Override
                        public void onTypefaceRetrieved(final Typeface typeface) {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    // If the callback throws while taking the typeface, it is
                                    // called again with null, so one request can reach it twice.
                                    try {
                                        callback.onFontLoaded(typeface);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        callback.onFontLoaded(null);
                                    }
                                }
                            });
                        }

                        @Override
                        public void onTypefaceRequestFailed(int reason) {
                            // The failure code is dropped; the caller only sees null.
                            callback.onFontLoaded(null);
                        }

                    },
                    handler);

        } catch (Exception ex) {
            ex.printStackTrace();
            callback.onFontLoaded(null);
        }
    }

    /**
     * Returns the bare name when every optional part is null; otherwise builds name=<font>
     * followed by each non-null part in the order weight, width, italic, besteffort. Example:
     * Lato, null, 700, 1f, true gives name=Lato&weight=700&italic=1.0&besteffort=true, since a
     * Float appends as 1.0.
     */
    public static String buildFontQuery(@NonNull String fontName, @Nullable Float width, @Nullable Integer weight, @Nullable Float italic, @Nullable Boolean besteffort) {

        if (weight == null && width == null && italic == null && besteffort == null) {
            return fontName;
        }

        StringBuilder sb = new StringBuilder("name=");
        sb.append(fontName);

        if (weight != null) {
            sb.append("&weight=");
            sb.append(weight);
        }

        if (width != null) {
            sb.append("&width=");
            sb.append(width);
        }

        if (italic != null) {
            sb.append("&italic=");
            sb.append(italic);
        }

        if (besteffort != null) {
            sb.append("&besteffort=");
            sb.append(besteffort);
        }

        return sb.toString();
    }

    /**
     * Creates the shared instance on the first call and returns that same one afterwards.
     */
    public static FontLoader getInstance() {
        if (instance == null) {
            instance = new FontLoader();
        }

        return instance;
    }

    /**
     * Looks up the font name first, then the URL, matching the keys the two writers use. A key
     * stored with a null value yields null, which loadTypeface treats as a miss and goes on
     * loading.
     */
    @Nullable
    public static Typeface getCachedTypeface(FontConfig font) {

        if (font == null) {
            return null;
        }

        String fontName = font.fontName;

        if (getInstance().cache.containsKey(fontName)) {
            return getInstance().cache.get(fontName);
        }

        String url = font.url;

        if (getInstance().cache.containsKey(url)) {
            return getInstance().cache.get(url);
        }

        return null;
    }

    /**
     * Tries, in order, assets/fonts/<name>.ttf, assets/fonts/<name>.otf and a res/font resource of
     * that name, returning the first that loads; for Roboto that is fonts/Roboto.ttf, then
     * fonts/Roboto.otf. createFromAsset throws for a missing asset, and getIdentifier returns 0
     * for an unknown name, which makes getFont throw; each failure is caught and printed so the
     * next source is tried.
     */
    @Nullable
    public static Typeface loadFromAssets(Context context, FontConfig font) {

        if (font == null || context == null) {
            return null;
        }

        String fontName = font.fontName;

        if (fontName.equals(""))
            return null;


        try {
            Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + fontName + ".ttf");
            if (typeface != null) {
                return typeface;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        try {
            Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + fontName + ".otf");
            if (typeface != null) {
                return typeface;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        try {
            int id = context.getResources().getIdentifier(fontName, "font", context.getPackageName());
            Typeface typeface = ResourcesCompat.getFont(context, id);
            if (typeface != null) {
                return typeface;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return null;
    }

    /**
     * Gives DownloadFontTask access to the shared map.
     */
    public static Map getCache(FontLoader fontLoader) {
        return fontLoader.cache;
    }

    /**
     * Hands a DownloadFontTask to TaskExecutor and returns at once; the callback is reached later
     * from the task's onPostExecute. A failure while creating or submitting the task reports null
     * right away.
     */
    public static void loadFromUrl(Context context, FontConfig font, @Nullable FontCallback callback) {

        try {
            String url = font.url;
            TaskExecutor.executeTask(new DownloadFontTask(context, url, callback));
        } catch (Exception ex) {
            ex.printStackTrace();
            callback.onFontLoaded(null);
        }
    }

    /**
     * With no callback nothing is done, and a null context or font or an invalid config is
     * answered with null at once. Otherwise it checks the cache, then assets (storing a hit under
     * the font name), then the network: a non-empty URL goes to a direct download and an empty one
     * to Google Fonts. Cache and asset hits call back synchronously on the caller's thread.
     */
    public static void loadTypeface(Context context, FontConfig font, FontCallback callback) {

        if (callback == null) {
            return;
        }

        if (context == null
                || font == null
                || !font.isValid()) {
            callback.onFontLoaded(null);
            return;
        }

        Typeface cachedTypeface = getCachedTypeface(font);
        if (cachedTypeface != null) {
            callback.onFontLoaded(cachedTypeface);
            return;
        }

        Typeface assetTypeface = loadFromAssets(context, font);
        if (assetTypeface != null) {
            getInstance().cache.put(font.fontName, assetTypeface);
            callback.onFontLoaded(assetTypeface);
            return;
        }

        if (!font.url.equals("")) {
            loadFromUrl(context, font, callback);
        } else {
            loadFromGoogleFonts(context, font, callback);
        }
    }

    /**
     * Downloads the font on AsyncTask's background thread and delivers it on the main thread
     * through onPostExecute. maxCachedFonts bounds the files left in the fonts folder, checked
     * against the listing taken before the new file is written.
     */
    public static class DownloadFontTask extends AsyncTask {

        public Context context;
        public String url;
        public FontCallback callback;
        public int maxCachedFonts = 15;

        public DownloadFontTask(Context context, String url, @Nullable FontCallback callback) {
            this.context = context;
            this.url = url;
            this.callback = callback;
        }

        @org.jetbrains.annotations.Nullable
        @Override
        public Object doInBackground(Object[] objects) {
            return fetchTypeface();
        }

        /**
         * Returns a typeface from a matching cached file if one loads, otherwise downloads into
         * the fonts folder. Any exception, including a malformed URL thrown by the URL constructor
         * before the disk is touched, yields null. UrlFileName.split supplies the prefix and
         * extension used to name files, and a null pair ends the work.
         */
        @Nullable
        public Typeface fetchTypeface() {
            try {
                URL fontURL = new URL(url);

                Pair<String, String> parties = UrlFileName.split(url);

                if (parties == null) {
                    return null;
                }

                String prefix = parties.first;
                String extension = parties.second;

                File cacheDirectory = context.getCacheDir();

                // A failed creation is only logged; listFiles then returns null and createTempFile
                // throws, which the outer catch turns into null.
                File fontsDir = new File(cacheDirectory, "fonts");
                if (!fontsDir.exists()) {
                    boolean dirCreated = fontsDir.mkdirs();
                    if (!dirCreated)
                        DebugLog.log();
                }

                File[] files = fontsDir.listFiles();

                if (files != null) {
                    DebugLog.log();
                    for (File file : files) {
                        file.getName();
                        DebugLog.log();
                        // A cached file is reused when its name is the URL's file name, which
                        // an earlier download is given once it is complete.
                        if (file.isFile() && file.getName().equals(prefix + extension)) {
                            DebugLog.log();
                            // A cached file that fails to load is skipped, and the loop and then
                            // the download go on.
                            try {
                                return Typeface.createFromFile(file);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    }
                }

                DebugLog.log();

                try {
                    if (files != null) {
                        // Files are sorted by ascending modification time and everything from
                        // index maxCachedFonts on is deleted: with 18 files, indexes 15 to 17, the
                        // three most recently modified, are removed and 15 remain. Failed deletes
                        // are only logged, and errors here don't stop the download.
                        if (files.length > maxCachedFonts) {
                            Arrays.sort(files, new FileModifiedComparator());

                            File[] filesToDelete = Arrays.copyOfRange(files, maxCachedFonts, files.length);

                            for (File file : filesToDelete) {
                                DebugLog.log();
                                boolean deleted = file.delete();
                                if (!deleted) {
                                    file.getPath();
                                    DebugLog.log();
                                }
                            }
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                // createTempFile requires a prefix of at least three characters, so a shorter one
                // throws and the outer catch returns null.
                if (extension != null && prefix != null && !prefix.isEmpty()) {

                    // Adds a random part between prefix and extension, so a download in progress
                    // is never read as a cached font.
                    File file = File.createTempFile(prefix, extension, fontsDir);

                    OutputStream out = new FileOutputStream(file);
                    BufferedInputStream in = null;
                    boolean complete = false;

                    // The stream is copied in 1 KB chunks until read returns -1 at end of stream.
                    byte data[] = new byte[1024];
                    int count;

                    // If reading fails, the streams are closed and the partial file is removed
                    // from the directory.
                    try {
                        in = new BufferedInputStream(fontURL.openStream());
                        while ((count = in.read(data)) != -1) {
                            // writing data to file
                            out.write(data, 0, count);
                        }

                        out.flush();
                        // Set only after every chunk is written and flushed, so the finally block
                        // can tell a finished file from a partial one.
                        complete = true;
                    } finally {
                        try {
                            out.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (in != null) {
                            try {
                                in.close();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        if (!complete) {
                            file.delete();
                        }
                    }

                    // load the downloaded file, kept under the URL's file name
                    File named = new File(fontsDir, prefix + extension);
                    // If the rename fails, the font is read from the temp-named file, which a
                    // later scan of the folder won't match by name.
                    return Typeface.createFromFile(file.renameTo(named) ? named : file);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                return null;
            }
            // Reached when the extension or prefix is null or the prefix is empty.
            return null;
        }

        @Override
        public void onPostExecute(@Nullable Object obj) {
            // The untyped AsyncTask signature makes the cast back to Typeface necessary.
            Typeface typeface = (Typeface) obj;

            deliverResult(typeface);
        }

        /**
         * Stores the result under the URL even when it is null, then calls back if a callback was
         * given.
         */
        public void deliverResult(@Nullable Typeface typeface) {

            super.onPostExecute(typeface);

            getCache(FontLoader.getInstance()).put(url, typeface);

            if (callback != null) {
                callback.onFontLoaded(typeface);
            }
        }
    }
}
