package o;

/**
 * A web page of a flow: its address, the video it plays (null for none) and, once loaded, the web
 * view that holds it, so it shows without loading again.
 */
public class PageItem {
    public final String url;
    public VideoInfo videoInfo;
    public so.plotline.insights.FlowViews.WebView.PreloadedPageWebView webView;

    public PageItem(String url, VideoInfo videoInfo) {
        this.url = url;
        this.videoInfo = videoInfo;
    }
}
