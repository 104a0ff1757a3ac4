/*
 * Click listener that sends every click to the static RetryBottomSheet.onRetryClicked for the
 * sheet it holds.
 */
package o;

import android.view.View;

import com.alralin.ui.onboarding.RetryBottomSheet;

public final class RetryClickListener implements View.OnClickListener {

    public final RetryBottomSheet bottomSheet;

    public RetryClickListener(RetryBottomSheet retryBottomSheet) {
        this.bottomSheet = retryBottomSheet;
    }

    @Override  // android.view.View$OnClickListener
    public final void onClick(View view) {
        RetryBottomSheet.onRetryClicked(bottomSheet);
    }
}
