/*
 * Prepares media and web content for display by running asynchronous steps one after another, each
 * ending with a Callback2 that starts the next. List-driven steps handle the head of a list,
 * remove it when its callback fires and recurse on the same list, so the lists passed in are
 * consumed; a null or empty list runs the callback at once. prepareAll and prepareTransition fix
 * the step order by nesting callbacks. Results land on shared objects: PageItem.webView and
 * videoInfo, and TransitionData's metadata, metadataUrls and downloadFailed. Background work runs
 * in two AsyncTask subclasses whose onPostExecute reports back on the main thread.
 */
package o;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.os.AsyncTask;
import android.util.Pair;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MediaDownloadHelper {

    /**
     * Same as startDownloads; both forward to downloadUrls, passing the raw list through
     * unchecked.
     */
    public static void downloadAll(Context context, List urlList, Callback2 callback) {
        downloadUrls(context, urlList, callback);
    }

    public static void processTransitions(Context context, List<TransitionItem> transitionList, Callback2 callback) {
        // A null callback ends the step silently without preparing anything.
        if (callback == null) {
            return;
        }

        if (transitionList == null || transitionList.size() == 0) {
            callback.run();
            return;
        }

        // Only the head item is prepared here; the callback given to TransitionHelper carries the
        // list, that item, the context and the final callback so the remaining items can follow.
        TransitionItem transition = transitionList.get(0);
        TransitionHelper.prepare(context, transition, new RemoveTransitionCallback(transitionList, transition, context, callback));
    }

    public static void startDownloads(Context context, List urlList, Callback2 callback){
        downloadUrls(context, urlList, callback);
    }

    /**
     * Downloads URLs one at a time through FileDownloader; each completion removes the URL it
     * handled and recurses, so the callback runs once the list is empty or the URL has already
     * gone from it.
     */
    public static void downloadUrls(Context context, List<String> urls, Callback2 callback) {
        if (callback == null) {
            return;
        }

        if (urls == null || urls.isEmpty()) {
            callback.run();
            return;
        }

        String url = urls.get(0);

        FileDownloader
            .getInstance()
            .download(
                context,
                    url,
                new DownloadListener() {
                @Override
                public void onComplete() {
                    // If the URL was already removed from the list elsewhere, the chain stops
                    // here: the callback runs and any URLs still listed are not downloaded.
                    // remove(Object) drops only the first match, so a list holding the same URL
                    // twice downloads it twice before finishing.
                    if (urls.contains(url)) {
                        urls.remove(url);
                        startDownloads(context, urls, callback);
                    } else {
                        callback.run();
                    }
                }
            }
        );
    }

    /**
     * Unlike the URL steps there is no null check, so pages and onDone must be non-null. Each page
     * gets a preloaded web view stored on its PageItem, and the next page's view is created only
     * after the current one reports that it finished loading.
     */
    public static void loadPagesSequentially(Context context, List<PageItem> pages,  final Callback2 onDone) {
        if(pages.size() == 0){
            onDone.run();
            return;
        }

        // create webview and load page async
        PageItem page = pages.get(0);
        so.plotline.insights.FlowViews.WebView.PreloadedPageWebView webView = new so.plotline.insights.FlowViews.WebView.PreloadedPageWebView(context, page);
        page.webView = webView;
        webView.setWebViewClient(new WebViewClient() {
            // WebView can report onPageFinished more than once for one page, for example after a
            // redirect; the flag makes sure the page is removed and the next one started only
            // once, since a second removal would skip a page that never loaded.
            private boolean finished = false;

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (finished) {
                    return;
                }
                finished = true;
                pages.remove(0);
                loadPagesSequentially(context, pages, onDone);
            }
        });
    }

    /**
     * Same one-at-a-time pattern as downloadUrls, but over MediaFileUtils.prefetch.
     */
    public static void checkAndRun(Context context, List<String> urls, Callback2 callback) {
        if (callback == null) {
            return;
        }

        if (urls == null || urls.size() == 0) {
            callback.run();
            return;
        }

        String url = urls.get(0);

        MediaFileUtils.prefetch(url, context, new MediaFileUtils.PrefetchListener() {
            @Override
            public void onSuccess() {
                if (urls.contains(url)) {
                    urls.remove(url);
                    checkAndRun(context, urls, callback);
                } else {
                    callback.run();
                }
            }

            @Override
            public void onFailure() {
                // A single failed prefetch ends the loop: the callback runs and the URLs after it
                // are left unprefetched, so the pipeline still moves on.
                callback.run();
            }
        });
    }

    /**
     * Handles the head page only: its video is cached or measured off the main thread, its
     * VideoInfo is updated, and onDone runs whether that succeeded or failed; the list itself is
     * not changed.
     */
    public static void processVideos(final Context context, List<PageItem> pages, final Callback2 onDone) {
        if(pages.size() == 0){
            onDone.run();
            return;
        }

        final PageItem page = pages.get(0);
        TaskRunner.execute(
                new VideoCacheTask(
                        context,
                        VideoInfo.getVideoUrl(page),
                        new VideoSizeListener() {
                            @Override
                            public void onVideoReady(String path, int height, int width) {
                                // The listener receives height before width; the values are stored
                                // under the matching field names, and loadFailed is cleared so an
                                // earlier failure doesn't stick.
                                VideoInfo data = page.videoInfo;
                                data.width = width;
                                data.height = height;
                                data.loadFailed = false;
                                onDone.run();
                            }

                            @Override
                            public void onError(Exception e) {
                                page.videoInfo.loadFailed = true;
                                onDone.run();
                            }
                        }
                )
        );
    }

    /**
     * All four lists are built from pops before any step runs, then consumed in order: prefetch
     * URLs, transitions, web pages and finally the extra downloads, after which onDone runs.
     */
    public static void prepareAll(final Context context, List<ContentItem> pops, final Callback2 onDone){
        final List<String> transitionUrls = ContentItemUtils.getPrefetchUrls(pops);
        final List<TransitionItem> transitions =  ContentItemUtils.getTransitions();
        final List<String> pageExtraUrls =  ContentItemUtils.getDownloadUrls(pops);
        final List<PageItem> pages =  ContentItemUtils.getWebPages(pops);

        checkAndRun(
            context,
                transitionUrls,
            new Callback2() {
                @Override
                public void run() {
                    processTransitions(
                        context,
                            transitions,
                        new Callback2() {
                            @Override
                            public void run() {
                                loadPagesSequentially(
                                    context,
                                        pages,
                                    new Callback2() {
                                        @Override
                                        public void run() {
                                            downloadUrls(context, pageExtraUrls, onDone);
                                        }
                                    }
                                );
                            }
                        }
                        );
                }
            }
        );
    }

    public static void runWithTransition(List<String> urls, TransitionData transitionDataCopy, Callback2 callback) {
        if (callback == null) {
            return;
        }

        if(urls == null || urls.size() == 0) {
            callback.run();
            return;
        }

        // The ApplyMetadataCallback handed to the MetadataTask carries the transition data, the
        // same URL list and the callback to run once metadata is in place.
        TaskRunner.execute(
                new MetadataTask(
                        urls,
                        null,
                        new ApplyMetadataCallback(
                                transitionDataCopy,
                                urls,
                                callback
                        )
                )
        );
    }

    /**
     * Flattens the entries into a map; with duplicate keys HashMap.put keeps the last entry's
     * value. The map and URL list replace whatever the transition data held, and the callback runs
     * synchronously on the calling thread.
     */
    public static void applyMetadata(TransitionData transitionDataCopy, List<String> effects, Callback2 callback, List<MetadataEntry> metaDataList){
        Map<String, String> metaData = new HashMap<>();
        for(MetadataEntry meta: metaDataList){
            metaData.put(meta.key, meta.value);
        }

        transitionDataCopy.metadata = metaData;
        transitionDataCopy.metadataUrls = effects;
        callback.run();
    }

    /**
     * Same contains, remove and recurse step as the URL loops, for transition items: if the item
     * has already gone from the list, the callback runs and the remaining items are skipped.
     */
    public static void removeAndContinue(List<TransitionItem> list, TransitionItem el, Context context, Callback2 callback) {
        if(list.contains(el)){
            list.remove(el);
            processTransitions(context, list, callback);
        } else{
            callback.run();
        }
    }

    /**
     * Blocking network call, so it has to run off the Android main thread, as DownloadTask and
     * VideoCacheTask do. A null save path returns without any network access.
     */
    public static void downloadFile(String stringUrl, String savePathStr) throws Exception {
        if(savePathStr == null) {
            return;
        }

        File saveFile = new File(savePathStr);
        // Any earlier copy is removed before the request, so a failure further on leaves no old
        // file at the path either.
        if(saveFile.exists()){
            saveFile.delete();
        }

        URL url1 = new URL(stringUrl);
        HttpURLConnection urlConnection = (HttpURLConnection) url1.openConnection();
        urlConnection.setRequestMethod("GET");
        urlConnection.connect();

        try (OutputStream fileoutput = new FileOutputStream(saveFile);
             InputStream inputStream = urlConnection.getInputStream()) {
            // Copies in 1 KB chunks and writes only the bytes actually read: a 2500-byte body
            // arrives as 1024, 1024 and 452 bytes, and read returns -1 at the end of the stream.
            byte[] buffer = new byte[1024];

            int temp;
            while((temp = inputStream.read(buffer)) != -1) {
                fileoutput.write(buffer, 0, temp);
            }
        } catch (Exception e) {
            // A failed download leaves no empty or partial file behind to be taken for the video.
            saveFile.delete();
            // Rethrown after cleanup so callers see the failure; HttpURLConnection also throws
            // from getInputStream for HTTP error statuses, which takes this same path.
            throw e;
        } finally {
            urlConnection.disconnect();
        }
    }

    // Download Video
    public static void downloadVideo(Context context, String url, TransitionData transitionDataCopy, Callback2 callback) {
        // A null or empty URL skips the download and continues the chain at once, synchronously;
        // otherwise the callback runs later from DownloadTask.onPostExecute.
        if (url == null || url.isEmpty()) {
            callback.run();
        } else {
            TaskRunner.execute(new DownloadTask(context, url, callback, transitionDataCopy));
        }
    }

    // Runs every preparation step for a transition one after another, then calls onDone
    public static void prepareTransition(final Context context, final TransitionData transitionDataCopy, final Callback2 onDone) {
        // All content lists and the video URL are read once, before any step starts. The order is
        // prefetch, transitions, video pages, the main video download, metadata, web pages, then
        // extra downloads, and each step starts only from the previous step's callback, so no two
        // run at the same time.
        final List<String> prefetchUrls = TransitionContentUtils.getPrefetchUrls(transitionDataCopy.content);
        final List<TransitionItem> transitions = TransitionContentUtils.getTransitions(transitionDataCopy.content);
        final List<PageItem> videoPages = TransitionContentUtils.getVideoPages(transitionDataCopy.content);
        final List<String> metadataUrls = TransitionContentUtils.getMetadataUrls(transitionDataCopy.content);
        final List<String> extraUrls = TransitionContentUtils.getDownloadUrls(transitionDataCopy.content);
        final List<PageItem> pages = TransitionContentUtils.getWebPages(transitionDataCopy.content);
        final String videoUrl = transitionDataCopy.videoUrl;

        checkAndRun(
            context,
                prefetchUrls,
            new Callback2() {
                @Override
                public void run() {
                    processTransitions(
                        context,
                            transitions,
                        new Callback2() {
                            @Override
                            public void run() {
                                processVideos(
                                    context,
                                        videoPages,
                                    new Callback2() {
                                        @Override
                                        public void run() {
                                            downloadVideo(
                                                context,
                                                    videoUrl,
                                                    transitionDataCopy,
                                                new Callback2() {
                                                    @Override
                                                    public void run() {
                                                        runWithTransition(
                                                                metadataUrls,
                                                                transitionDataCopy,
                                                            new Callback2() {
                                                                @Override
                                                                public void run() {
                                                                    loadPagesSequentially(
                                                                        context,
                                                                            pages,
                                                                        new Callback2() {
                                                                            @Override
                                                                            public void run() {
                                                                                downloadUrls(context, extraUrls, onDone);
                                                                            }
                                                                        }
                                                                    );
                                                                }
                                                            }
                                                        );
                                                    }
                                                }
                                            );
                                        }
                                    }
                                );
                            }
                        }
                    );
                }
            }
        );
    }

    /**
     * Downloads the transition's video in the background and calls onDone afterwards on the main
     * thread, whether or not the download worked.
     */
    public static class DownloadTask extends AsyncTask<Void, Void, Void> {
        public Context context;
        public Callback2 onDone;
        public String url;
        public TransitionData transition;

        public DownloadTask(Context context, String url, Callback2 onDone, TransitionData transition) {
            this.context = context;
            this.onDone = onDone;
            this.url = url;
            this.transition = transition;
        }

        @Override
        public Void doInBackground(Void... voids) {
            try {
                String savePathStr = MediaFileUtils.getDownloadPath(context, url);
                if(savePathStr == null) {
                    return null;
                }

                File saveFile = new File(savePathStr);
                if(saveFile.exists()){
                    saveFile.delete();
                }
                MediaDownloadHelper.downloadFile(url, savePathStr);
                // Cleared only after a complete download; a null path or any exception, swallowed
                // below, leaves the flag at its previous value, so the outcome is read from the
                // flag rather than from the callback.
                transition.downloadFailed = false;
            } catch (Exception e) {

            }
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            onDone.run();
        }
    }

    /**
     * The continuation passed between steps; calling run starts the next step.
     */
    public interface Callback2{
        void run();
    }

    //Video Cache Task
    public static class VideoCacheTask extends AsyncTask<Object, Object, Void> {

        /**
         * width and height are filled in the background and read in onPostExecute; error carries a
         * background exception over to the main thread, where it is reported instead of a size.
         */
        public Context context;
        public String path;
        public VideoSizeListener listener;
        public int width = 0;
        public int height = 0;
        /**
         * Upper bound on the number of cached video files kept in the storyVideos folder.
         */
        public int maxVideos = 15;
        public Exception error;

        public VideoCacheTask(Context context, String url,  VideoSizeListener listener) {
            this.context = context;
            this.path = url;
            this.listener = listener;
        }

        /**
         * If filesDir/storyVideos does not exist, listFiles returns null and reading its length
         * throws, which the catch turns into a no-op. With more than maxVideos files they are
         * sorted by last-modified time and the tail after the first 15 is deleted: with 18 files,
         * positions 15 to 17 go, leaving 15. A file that cannot be deleted is only logged.
         */
        public final void cleanupOldVideos() {
            //check how many files are in the folder
            File sdCardPath = context.getFilesDir();
            File file = new File(sdCardPath, "storyVideos");
            File[] files;
            try {
                files = file.listFiles();
                DebugLog.log();

                File f;
                if (files.length > maxVideos) {
                    Arrays.sort(files, new VideoFileComparator());
                    // Files are sorted oldest first; everything after the first maxVideos is deleted
                    List<File> obsoleteFiles = Arrays.asList(Arrays.copyOfRange(files, maxVideos, files.length));
                    for (File f1 : obsoleteFiles) {
                        f = f1;
                        if (!f.delete()) {
                            f1.getPath();
                            DebugLog.log();
                        }
                    }
                }
            } catch (Exception e) {
                e.getMessage();
                DebugLog.log();
            }
        }

        @Override
        public Void doInBackground(Object... objects) {
            try {
                Pair<Integer, Integer> dims = MediaFileUtils.getMaxVideoSize();

                // Stream URLs are not downloaded; their size comes from the listed variants
                // instead.
                if (VideoInfo.isStreamUrl(this.path)) {
                    // Use the first listed size that fits within the maximum size
                    List<StreamVariants.Size> sizes = StreamVariants.getSizes(this.path);
                    // Both sides are tested against the larger of the two maximum dimensions.
                    // Example: with a 1080 by 1920 maximum the bound is 1920, so in a list of
                    // 3840x2160 then 1920x1080 the second is chosen. If no variant fits, width and
                    // height stay 0.
                    int maxSize = Math.max(dims.first, dims.second);
                    if (!sizes.isEmpty()) {
                        for (StreamVariants.Size size : sizes) {
                            int sizeWidth = size.width;
                            int sizeHeight = size.height;
                            if (sizeWidth <= maxSize && sizeHeight <= maxSize) {
                                width = sizeWidth;
                                height = sizeHeight;
                                break;
                            }
                        }
                    }
                } else {
                    String savePathStr = MediaFileUtils.getVideoPath(context, this.path);
                    File saveFile = new File(savePathStr);

                    if (savePathStr == null) {
                        return null;
                    }
                    // A file already on disk is reused without a new download, and old videos are
                    // pruned only just before a new one is added, so right after the download the
                    // folder can hold one file more than maxVideos.
                    if (!saveFile.exists()) {
                        cleanupOldVideos();
                        MediaDownloadHelper.downloadFile(this.path, savePathStr);
                    }

                    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                    try {
                        retriever.setDataSource(savePathStr);
                        // parseInt throws if the metadata is missing; the catch below then keeps the
                        // error for onPostExecute to report.
                        width = Integer.parseInt(retriever.extractMetadata(
                                MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
                        height = Integer.parseInt(retriever.extractMetadata(
                                MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
                    } finally {
                        // Runs even when reading metadata fails, so the retriever's native
                        // resources are freed before the error is recorded.
                        retriever.release();
                    }
                }

            } catch(Exception e) {
                error = e;
            }

            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            try {
                // A failed download or lookup goes to the error below instead of a 0x0 ready video.
                if (error != null) {
                    throw error;
                }
                // A size larger than the larger maximum dimension in either direction is reported
                // as an error rather than as a ready video.
                Pair<Integer, Integer> dims = MediaFileUtils.getMaxVideoSize();
                int maxSize = Math.max(dims.first, dims.second);
                if (width > maxSize || height > maxSize ){
                    listener.onError(new Exception("Video Corrupted"));
                } else{
                    // Stream URLs are handed back as given, while downloaded videos are reported
                    // by their local path, looked up again from the URL.
                    if (VideoInfo.isStreamUrl(this.path)) {
                        listener.onVideoReady(this.path, height, width);
                    } else{
                        String savePathStr = MediaFileUtils.getVideoPath(context, this.path);
                        listener.onVideoReady(savePathStr, height, width);
                    }
                }
            } catch (Exception e) {
                // Both the rethrown background error and any failure in this method reach the
                // listener through onError.
                listener.onError(e);
            }
        }
    }
}
