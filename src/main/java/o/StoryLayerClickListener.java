/*
 * Adapts a tappable layer to Android's click listener, so every click on the view runs that
 * layer's action.
 */
package o;

import android.view.View;

import com.fentavio.storyly.storylypresenter.storylylayer.TappableLayer;

public final class StoryLayerClickListener implements View.OnClickListener {
    public final TappableLayer layer;

    public StoryLayerClickListener(TappableLayer layer) {
        this.layer = layer;
    }

    @Override
    public final void onClick(View view) {
        TappableLayer.performAction(layer);
    }
}
