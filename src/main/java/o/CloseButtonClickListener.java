package o;

import android.view.View;

import com.fentavio.storyly.storylypresenter.storylylayer.j;

/**
 * Forwards the click to j.close with the layer given at construction; the view argument is
 * ignored.
 */
public final class CloseButtonClickListener implements View.OnClickListener {

    public final j layer;

    public CloseButtonClickListener(j layer) {
        this.layer = layer;
    }

    @Override
    public final void onClick(View view) {
        j.close(this.layer);
    }
}
