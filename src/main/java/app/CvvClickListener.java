/*
 * Forwards each click to CvvFragment.handleClick with the fragment captured at construction; the
 * clicked view itself is ignored.
 */
package app;

import android.view.View;

import com.alralin.ui.card.CvvFragment;

public final class CvvClickListener implements View.OnClickListener {
    public final CvvFragment fragment;

    public CvvClickListener(CvvFragment cvvFragment) {
        this.fragment = cvvFragment;
    }

    @Override
    public final void onClick(View view) {
        CvvFragment.handleClick(this.fragment);
    }
}
