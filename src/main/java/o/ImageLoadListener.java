/*
 * Adapts Glide's RequestListener callbacks to two abstract methods that take the request's model
 * and target paired in one LoadTarget. Subclasses implement those; the Glide overrides only build
 * the pair and return the subclass's answer unchanged.
 */
package o;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/** A Glide request listener told of a load's failure or result with its target. */
public abstract class ImageLoadListener implements RequestListener<Object> {
    public abstract boolean onLoadFailed(GlideException glideException, LoadTarget loadTarget);

    public abstract boolean onResourceReady(Object resource, LoadTarget loadTarget, boolean isFirstResource);

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Object> target, boolean isFirstResource) {
        // The isFirstResource flag is dropped on failure, and on success the DataSource is
        // dropped.
        return onLoadFailed(e, new LoadTarget(model, target));
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target<Object> target, DataSource dataSource, boolean isFirstResource) {
        return onResourceReady(resource, new LoadTarget(model, target), isFirstResource);
    }
}
