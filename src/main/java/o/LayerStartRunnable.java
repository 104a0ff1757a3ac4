package o;

import com.fentavio.storyly.storylypresenter.storylylayer.AnimatedOptionLayer;

/**
 * Posted when a layer's show animation starts: the content and action button have just become
 * visible, so the layer is laid out again with them.
 */
public final class LayerStartRunnable implements Runnable {
    public final AnimatedOptionLayer layer;

    public LayerStartRunnable(AnimatedOptionLayer layer) {
        this.layer = layer;
    }

    @Override
    public void run() {
        layer.requestLayout();
    }
}
