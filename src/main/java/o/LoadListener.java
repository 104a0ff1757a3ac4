/*
 * Signals the end of an image load to a layer's state. Whether the load fails or the resource
 * arrives, each call runs the same onImageLoadEnded callback held by the ImageLayerState.
 */
package o;

import com.fentavio.storyly.storylypresenter.storylylayer.ImageLayerState;
import com.bumptech.glide.load.engine.GlideException;

public final class LoadListener implements LayerImageLoadListener
{
    public final ImageLayerState layerState;
    
    public LoadListener(final ImageLayerState layerState) {
        this.layerState = layerState;
    }
    
    @Override
    public boolean onLoadFailed(final GlideException ex, final StoryImageTarget target) {
        // The exception is not passed on, so the state learns only that loading stopped, not why.
        this.layerState.getOnImageLoadEnded().invoke();
        return false;
    }
    
    @Override
    public boolean onResourceReady(final Object resource, final StoryImageTarget target, final boolean flag) {
        this.layerState.getOnImageLoadEnded().invoke();
        return false;
    }
}
