/*
 * On each click, passes the stored layer to the static x.valueOf; the clicked view is ignored.
 */
package o;

import android.view.View;

import com.fentavio.storyly.storylypresenter.storylylayer.x;

public final class LayerClickListener implements View.OnClickListener {

    public final x layer;

    public LayerClickListener(x layer) {
        this.layer = layer;
    }

    @Override
    public final void onClick(View view) {
        x.valueOf(this.layer);
    }
}
