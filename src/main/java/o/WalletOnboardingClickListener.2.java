package o;

import android.view.View;

import com.alralin.ui.onboarding.WalletOnboardingFragment;

/**
 * Forwards clicks to the fragment's static handler; the view argument is ignored.
 */
public final class WalletOnboardingClickListener implements View.OnClickListener {
    public final WalletOnboardingFragment fragment;

    public WalletOnboardingClickListener(WalletOnboardingFragment walletOnboardingFragment) {
        this.fragment = walletOnboardingFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        WalletOnboardingFragment.handleClick(this.fragment);
    }
}
