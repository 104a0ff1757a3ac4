/*
 * Forwards each click to a static handler on the stored credential-input fragment, passing only
 * the fragment; the clicked view is not used.
 */
package o;

import android.view.View;

import com.alralin.ui.paylater.PayLaterCredentialInputFragment;

public final class PayLaterClickListener implements View.OnClickListener {
    public final PayLaterCredentialInputFragment fragment;

    public PayLaterClickListener(PayLaterCredentialInputFragment payLaterCredentialInputFragment) {
        this.fragment = payLaterCredentialInputFragment;
    }

    @Override
    public final void onClick(View view) {
        PayLaterCredentialInputFragment.handleClick(this.fragment);
    }
}
