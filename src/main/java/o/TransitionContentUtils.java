package o;

import java.util.ArrayList;
import java.util.List;

/**
 * What a transition's content asks to make ready (MediaDownloadHelper.prepareTransition), each list
 * new, in content order, and for the caller to empty.
 */
public final class TransitionContentUtils {
    private TransitionContentUtils() {
    }

    /** The images to prefetch. */
    public static List<String> getPrefetchUrls(List<ContentItem> content) {
        return urls(content, "IMAGE");
    }

    public static List<TransitionItem> getTransitions(List<ContentItem> content) {
        List<TransitionItem> result = new ArrayList<>();
        for (String url : urls(content, "TRANSITION")) {
            result.add(new TransitionItem(url));
        }
        return result;
    }

    /** The web pages that play a video. */
    public static List<PageItem> getVideoPages(List<ContentItem> content) {
        List<PageItem> result = new ArrayList<>();
        for (PageItem page : getWebPages(content)) {
            if (page.videoInfo != null) {
                result.add(page);
            }
        }
        return result;
    }

    /** The data sources whose values fill the texts. */
    public static List<String> getMetadataUrls(List<ContentItem> content) {
        return urls(content, "DATA");
    }

    /** The files to download. */
    public static List<String> getDownloadUrls(List<ContentItem> content) {
        return urls(content, "FILE");
    }

    public static List<PageItem> getWebPages(List<ContentItem> content) {
        List<PageItem> result = new ArrayList<>();
        if (content != null) {
            for (ContentItem item : content) {
                if (item.is("WEBVIEW")) {
                    result.add(item.getPage());
                }
            }
        }
        return result;
    }

    private static List<String> urls(List<ContentItem> content, String type) {
        List<String> result = new ArrayList<>();
        if (content != null) {
            for (ContentItem item : content) {
                if (item.is(type)) {
                    result.add(item.url);
                }
            }
        }
        return result;
    }
}
