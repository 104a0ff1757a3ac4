package o;

import com.bumptech.glide.request.target.Target;

/** The Glide target an image load went to. */
public class LoadTarget {
    public final Object model;
    public final Target<?> target;

    public LoadTarget(Object model, Target<?> target) {
        this.model = model;
        this.target = target;
    }
}
