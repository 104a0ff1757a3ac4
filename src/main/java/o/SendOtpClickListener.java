/*
 * Click listener that ignores the clicked view and triggers the OTP request on its fragment.
 */
package o;

import android.view.View;

import com.alralin.ui.wallets.WalletVerifyInputFragment;

public final class SendOtpClickListener implements View.OnClickListener {
    public final WalletVerifyInputFragment fragment;

    public SendOtpClickListener(WalletVerifyInputFragment walletVerifyInputFragment) {
        this.fragment = walletVerifyInputFragment;
    }

    @Override
    public final void onClick(View view) {
        WalletVerifyInputFragment.sendOtpRequest(this.fragment);
    }
}
