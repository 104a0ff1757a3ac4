package o;

import android.view.View;

import com.fentavio.storyly.storylypresenter.storylylayer.AnimatedOptionLayer;

/**
 * Forwards the click to AnimatedOptionLayer.close with the layer given at construction; the view argument is
 * ignored.
 */
public final class CloseButtonClickListener implements View.OnClickListener {

    public final AnimatedOptionLayer layer;

    public CloseButtonClickListener(AnimatedOptionLayer layer) {
        this.layer = layer;
    }

    @Override
    public final void onClick(View view) {
        AnimatedOptionLayer.close(this.layer);
    }
}
