package o;

import com.bumptech.glide.load.engine.GlideException;

/**
 * Listener of an image load into a story layer's target: told of the failure or of the resource.
 * Returning true means the listener handled it and the target is left alone.
 */
public interface LayerImageLoadListener {
    boolean onLoadFailed(GlideException exception, StoryImageTarget target);

    boolean onResourceReady(Object resource, StoryImageTarget target, boolean isFirstResource);
}
