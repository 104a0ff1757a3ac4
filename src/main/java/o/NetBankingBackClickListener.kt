/*
 * Closes the given net banking activity's web view when the attached view is clicked.
 */
package o

import android.view.View
import com.alralin.netbanking.NetBankingWebViewActivity

internal class NetBankingBackClickListener(private val activity: NetBankingWebViewActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        NetBankingWebViewActivity.closeWebView(activity)
    }
}
