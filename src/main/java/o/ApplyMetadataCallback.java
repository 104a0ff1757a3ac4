package o;

import java.util.List;

/** Stores the values a transition's data sources gave on it (MediaDownloadHelper.applyMetadata), then goes on. */
public class ApplyMetadataCallback implements MetadataTask.Listener {
    private final TransitionData transition;
    private final List<String> urls;
    private final MediaDownloadHelper.Callback2 callback;

    public ApplyMetadataCallback(TransitionData transition, List<String> urls, MediaDownloadHelper.Callback2 callback) {
        this.transition = transition;
        this.urls = urls;
        this.callback = callback;
    }

    @Override
    public void onResult(List<MetadataEntry> entries) {
        MediaDownloadHelper.applyMetadata(transition, urls, callback, entries);
    }
}
