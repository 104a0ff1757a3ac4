/*
 * Forwards every click to SpinnerState.refresh, ignoring which view was clicked.
 */
package o;

import android.view.View;

public final class SpinnerClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        SpinnerState.refresh();
    }
}
