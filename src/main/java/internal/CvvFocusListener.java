/*
 * Passes focus changes on a view to CvvFragment's static handler, together with the fragment
 * captured at construction.
 */
package internal;

import android.view.View;

import com.alralin.ui.card.CvvFragment;

public final class CvvFocusListener implements View.OnFocusChangeListener {
    public final CvvFragment fragment;

    public CvvFocusListener(CvvFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View view, boolean b) {
        // The view is not passed on; only the fragment and the gained-or-lost flag are.
        CvvFragment.handleCvvFocusChange(fragment, b);
    }
}
