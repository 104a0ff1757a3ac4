/*
 * Click listener bound to one onboarding fragment; each click, whatever the view, calls the
 * fragment class's static handleClick with that fragment.
 */
package o;

import android.view.View;

import com.alralin.ui.onboarding.WalletOnboardingFragment;

public final class WalletOnboardingClickListener implements View.OnClickListener {
    public final WalletOnboardingFragment fragment;

    public WalletOnboardingClickListener(WalletOnboardingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        WalletOnboardingFragment.handleClick(fragment);
    }
}
