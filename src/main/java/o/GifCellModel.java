package o;

import androidx.databinding.ObservableField;

import com.app.dream11.chat.gif.IGifMediaListener;
import com.app.dream11.chat.viewmodels.IMessageViewTouchListener;

/**
 * A GIF cell's model: the media it plays, its placeholder, who hears of the load and of touches,
 * and whether its content and caption show.
 */
public class GifCellModel {
    private final String mediaUrl;
    private final int placeholder;
    private final IGifMediaListener gifMediaListener;
    private final IMessageViewTouchListener touchListener;
    /**
     * The media shows from the start; the caption only once it is asked for.
     */
    private final ObservableField<Boolean> contentVisibility = new ObservableField<>(true);
    private final ObservableField<Boolean> captionVisibility = new ObservableField<>(false);

    public GifCellModel(String mediaUrl, int placeholder, IGifMediaListener gifMediaListener,
            IMessageViewTouchListener touchListener) {
        this.mediaUrl = mediaUrl;
        this.placeholder = placeholder;
        this.gifMediaListener = gifMediaListener;
        this.touchListener = touchListener;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public int getPlaceholder() {
        return placeholder;
    }

    public IGifMediaListener getGifMediaListener() {
        return gifMediaListener;
    }

    public IMessageViewTouchListener getTouchListener() {
        return touchListener;
    }

    public ObservableField<Boolean> getContentVisibility() {
        return contentVisibility;
    }

    public ObservableField<Boolean> getCaptionVisibility() {
        return captionVisibility;
    }
}
