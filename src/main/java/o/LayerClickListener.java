package o;

import android.view.View;

import com.fentavio.storyly.storylypresenter.storylylayer.j;

/**
 * Captures a layer and a float at construction, and every click passes both to j.selectOption.
 */
public final class LayerClickListener implements View.OnClickListener {
    public final j layer;

    public final float value;

    public LayerClickListener(j layer, float value) {
        this.layer = layer;
        this.value = value;
    }

    @Override
    public final void onClick(View view) {
        j.selectOption(this.layer, this.value);
    }
}
