/*
 * Click listener that, on any click, passes the fragment and wallet details captured at
 * construction to CreateWalletSuccessFragment's static onDoneButtonClick. The clicked view itself
 * is ignored.
 */
package o;

import android.view.View;

import com.alralin.commons.wallets.WalletDetails;
import com.alralin.ui.onboarding.CreateWalletSuccessFragment;

public final class DownloadClickListener implements View.OnClickListener {
    public final CreateWalletSuccessFragment fragment;
    public final WalletDetails walletDetails;

    public DownloadClickListener(CreateWalletSuccessFragment createWalletSuccessFragment, WalletDetails walletDetails) {
        this.fragment = createWalletSuccessFragment;
        this.walletDetails = walletDetails;
    }

    @Override
    public final void onClick(View view) {
        CreateWalletSuccessFragment.onDoneButtonClick(this.fragment, this.walletDetails);
    }
}
