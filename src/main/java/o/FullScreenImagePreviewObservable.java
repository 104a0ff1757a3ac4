/*
 * Data-binding observable that holds the full-screen image preview data. The data is set once in
 * the constructor and never changes, so no change notification is raised.
 */
package o;

import androidx.databinding.BaseObservable;

import com.app.dream11.chat.models.FullScreenImagePreviewData;

public final class FullScreenImagePreviewObservable extends BaseObservable {
    private FullScreenImagePreviewData imagePreviewData;

    public FullScreenImagePreviewObservable(FullScreenImagePreviewData data) {
        this.imagePreviewData = data;
    }

    public final FullScreenImagePreviewData getImagePreviewData() {
        return this.imagePreviewData;
    }
}
