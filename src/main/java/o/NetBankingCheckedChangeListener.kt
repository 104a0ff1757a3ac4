/*
 * Passes a compound button's new checked state to the held net banking activity through its static
 * setChecked.
 */
package o

import android.widget.CompoundButton
import com.alralin.netbanking.NetBankingWebViewActivity

internal class NetBankingCheckedChangeListener(private val activity: NetBankingWebViewActivity) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        NetBankingWebViewActivity.setChecked(activity, isChecked)
    }
}
