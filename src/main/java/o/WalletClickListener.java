/*
 * Forwards each click to a static handler on the wallet onboarding fragment, passing the stored
 * OnboardingAction and fragment; the clicked view itself is not used.
 */
package o;

import android.view.View;

import com.alralin.ui.onboarding.WalletOnboardingFragment;

public final class WalletClickListener implements View.OnClickListener {
    public final OnboardingAction action;
    public final WalletOnboardingFragment fragment;

    public WalletClickListener(OnboardingAction onboardingAction, WalletOnboardingFragment walletOnboardingFragment) {
        this.action = onboardingAction;
        this.fragment = walletOnboardingFragment;
    }

    @Override
    public final void onClick(View view) {
        WalletOnboardingFragment.handleActionClick(this.action, this.fragment);
    }
}
