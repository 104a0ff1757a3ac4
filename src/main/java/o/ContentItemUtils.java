package o;

import java.util.ArrayList;
import java.util.List;

/**
 * What the pops' content asks to make ready (MediaDownloadHelper.prepareAll), each list new and
 * for the caller to empty: the images to prefetch, the files to download and the web pages. The
 * transitions are those that the last scan for images met.
 */
public final class ContentItemUtils {
    private static final List<TransitionItem> transitions = new ArrayList<>();

    private ContentItemUtils() {
    }

    public static synchronized List<String> getPrefetchUrls(List<ContentItem> pops) {
        transitions.clear();
        transitions.addAll(TransitionContentUtils.getTransitions(pops));
        return TransitionContentUtils.getPrefetchUrls(pops);
    }

    public static synchronized List<TransitionItem> getTransitions() {
        return new ArrayList<>(transitions);
    }

    public static List<String> getDownloadUrls(List<ContentItem> pops) {
        return TransitionContentUtils.getDownloadUrls(pops);
    }

    public static List<PageItem> getWebPages(List<ContentItem> pops) {
        return TransitionContentUtils.getWebPages(pops);
    }
}
