package o

import android.app.Activity
import com.alralin.commons.wallets.Wallet
import com.alralin.wallets.WalletActivity
import com.alralin.wallets.models.WalletFlow

/**
 * Opens WalletActivity to charge wallet at url (its charge page), for a result under requestCode.
 */
object WalletLoadLauncher {

    fun launch(
        activity: Activity,
        requestCode: Int,
        url: String,
        wallet: Wallet,
        base64Request: String,
        checksum: String,
        wallets: List<String>?,
        amount: Double?
    ) {
        activity.startActivityForResult(
            WalletActivity.newIntent(activity, base64Request, checksum, WalletFlow.CHARGE, wallet, wallets, url, amount),
            requestCode
        )
    }
}
