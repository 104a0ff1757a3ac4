/*
 * Click listener that holds one NetBankingWebViewActivity and, on every click, passes that
 * activity to the class's static invoke method, ignoring which view was clicked.
 */
package common;

import android.view.View;

import com.alralin.netbanking.NetBankingWebViewActivity;

public final class ActivityClickListener implements View.OnClickListener {
    public final NetBankingWebViewActivity activity;

    public ActivityClickListener(NetBankingWebViewActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        NetBankingWebViewActivity.invoke(this.activity);
    }
}
