package o;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;

import com.giphy.sdk.ui.views.GifView;

import common.GifMediaVM;

/**
 * The GIF player that message rows include (layout layout_gif_player): the row's GIF or sticker,
 * loaded by its media id into the player at the height the message gives (when it knows one); the
 * load result goes to the media's listener. Without media the player is hidden.
 */
public class LayoutGifPlayerBindingImpl extends LayoutGifPlayerBinding {
    private final GifView gifView;
    /** The player's height as the layout declares it. */
    private final int layoutHeight;
    /** Bit 1: the media changed, bit 2: a full rebind. */
    private long dirtyFlags = -1L;

    public LayoutGifPlayerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private LayoutGifPlayerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.gifView = (GifView) bindings[1];
        this.gifView.setTag(null);
        this.layoutHeight = this.gifView.getLayoutParams().height;
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setGifMediaVM(GifMediaVM gifMediaVM) {
        this.gifMediaVM = gifMediaVM;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        GifMediaVM media = this.gifMediaVM;
        getRoot().setVisibility(media != null ? View.VISIBLE : View.GONE);
        if (media == null) {
            return;
        }
        // -1 means the aspect ratio is unknown: the player then keeps the layout's own height.
        ViewGroup.LayoutParams params = gifView.getLayoutParams();
        int height = media.getMediaHeight() > 0 ? media.getMediaHeight() : layoutHeight;
        if (params.height != height) {
            params.height = height;
            gifView.setLayoutParams(params);
        }
        BindingAdaptersKt.setGifMedia(gifView, media.getMediaId(), null, media.getMediaListner());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
