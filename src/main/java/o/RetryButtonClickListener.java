/*
 * Click listener that sends each click to CreateWalletSuccessFragment's static onRetryButtonClick
 * with the fragment given at construction, ignoring the clicked view.
 */
package o;

import android.view.View;

import com.alralin.ui.onboarding.CreateWalletSuccessFragment;

public final class RetryButtonClickListener implements android.view.View.OnClickListener {
    public final CreateWalletSuccessFragment fragment;

    public RetryButtonClickListener(CreateWalletSuccessFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        CreateWalletSuccessFragment.onRetryButtonClick(this.fragment);
    }
}
