package o;

import org.json.JSONObject;

/**
 * One piece of an engagement flow's content that is made ready before the flow shows: an image
 * (IMAGE, prefetched), a transition animation (TRANSITION), a web page (WEBVIEW; with the video it
 * plays in videoUrl, when it has one), a file to download (FILE) or a data source (DATA) whose
 * values fill the flow's texts. JSON names guessed: type, url, videoUrl.
 */
public class ContentItem {
    public String type = "";
    public String url = "";
    public String videoUrl = "";
    private PageItem page;

    public ContentItem(String type, String url) {
        this.type = type;
        this.url = url;
    }

    public ContentItem(JSONObject json) {
        type = json.optString("type", "");
        url = json.optString("url", "");
        videoUrl = json.optString("videoUrl", "");
    }

    public boolean is(String kind) {
        return kind.equals(type) && url != null && !url.isEmpty();
    }

    /** A web page's item, one a content item, so its web view and its video's size stay with it. */
    public PageItem getPage() {
        if (page == null) {
            page = new PageItem(url, videoUrl == null || videoUrl.isEmpty() ? null : new VideoInfo(videoUrl));
        }
        return page;
    }
}
