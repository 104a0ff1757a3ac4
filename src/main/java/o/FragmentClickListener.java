/*
 * Forwards every click to the static CreateWalletSuccessFragment.handleClick, passing the fragment
 * captured at construction; the clicked view itself is ignored.
 */
package o;

import android.view.View;

import com.alralin.ui.onboarding.CreateWalletSuccessFragment;

public final class FragmentClickListener implements View.OnClickListener {
    public final CreateWalletSuccessFragment fragment;

    public FragmentClickListener(CreateWalletSuccessFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        CreateWalletSuccessFragment.handleClick(fragment);
    }
}
