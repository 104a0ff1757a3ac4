/*
 * Click listener that ignores the clicked view and calls UPICollectFragment's static
 * onCollectClick with the fragment given at construction.
 */
package common;

import android.view.View;

import com.alralin.ui.upi.UPICollectFragment;

public final class FragmentClickListener implements View.OnClickListener {
    public final UPICollectFragment fragment;

    public FragmentClickListener(UPICollectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        UPICollectFragment.onCollectClick(this.fragment);
    }
}
