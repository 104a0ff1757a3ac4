package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import common.GifMediaVM;

/**
 * The GIF player that message rows include (layout_gif_player); the rows hand it their message's
 * GIF.
 */
public abstract class LayoutGifPlayerBinding extends ViewDataBinding {
    @Bindable
    protected GifMediaVM gifMediaVM;

    protected LayoutGifPlayerBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setGifMediaVM(GifMediaVM gifMediaVM);
}
