/*
 * Forwards each click on the attached view to the fragment's static onViewClicked, passing the
 * fragment given at construction.
 */
package o;

import android.view.View;

import com.alralin.ui.paylater.PayLaterCredentialInputFragment;

public final class PayLaterClickListener implements View.OnClickListener {

   public final PayLaterCredentialInputFragment fragment;

   public PayLaterClickListener(PayLaterCredentialInputFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View it) {
      PayLaterCredentialInputFragment.onViewClicked(this.fragment);
   }
}
