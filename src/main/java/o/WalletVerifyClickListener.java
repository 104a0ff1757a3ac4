/*
 * A click listener that ignores the clicked view and calls WalletVerifyInputFragment.submit with
 * the fragment given at construction.
 */
package o;

import android.view.View;

import com.alralin.ui.wallets.WalletVerifyInputFragment;

public final class WalletVerifyClickListener implements View.OnClickListener {
   public final WalletVerifyInputFragment fragment;

   public WalletVerifyClickListener(WalletVerifyInputFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      WalletVerifyInputFragment.submit(this.fragment);
   }
}
