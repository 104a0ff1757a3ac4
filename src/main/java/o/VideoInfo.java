package o;

import android.net.Uri;

/**
 * A page's video: its address and, once cached (MediaDownloadHelper.processVideos), its size in
 * pixels, or that it could not be loaded.
 */
public class VideoInfo {
    public final String url;
    public int width;
    public int height;
    public boolean loadFailed;

    public VideoInfo(String url) {
        this.url = url;
    }

    /** The address of the page's video; null for a page without one. */
    public static String getVideoUrl(PageItem page) {
        return page.videoInfo == null ? null : page.videoInfo.url;
    }

    /** An HLS stream (a .m3u8 playlist) is streamed, not downloaded. */
    public static boolean isStreamUrl(String url) {
        if (url == null) {
            return false;
        }
        String path = Uri.parse(url).getPath();
        return path != null && path.toLowerCase().endsWith(".m3u8");
    }
}
