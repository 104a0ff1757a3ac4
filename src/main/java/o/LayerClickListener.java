package o;

import android.view.View;

import com.fentavio.storyly.storylypresenter.storylylayer.AnimatedOptionLayer;

/**
 * Captures a layer and a float at construction, and every click passes both to AnimatedOptionLayer.selectOption.
 */
public final class LayerClickListener implements View.OnClickListener {
    public final AnimatedOptionLayer layer;

    public final float value;

    public LayerClickListener(AnimatedOptionLayer layer, float value) {
        this.layer = layer;
        this.value = value;
    }

    @Override
    public final void onClick(View view) {
        AnimatedOptionLayer.selectOption(this.layer, this.value);
    }
}
