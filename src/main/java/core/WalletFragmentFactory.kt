/*
 * Each function builds a fresh screen and attaches its arguments before returning it, so callers
 * get a screen that is ready to add.
 */
package core

import androidx.fragment.app.Fragment
import app.ScreenArguments.WalletVerifyInputFragmentArguments
import com.alralin.commons.wallets.Wallet
import com.alralin.ui.wallets.WalletCredentialInputFragment
import com.alralin.ui.wallets.WalletVerifyInputFragment

/**
 * Makes the wallet link flow's two screens with their arguments: the credential (mobile number)
 * screen and the OTP screen.
 */
object WalletFragmentFactory {
    fun newLinkFragment(wallet: Wallet, base64Request: String, checksum: String, credentialEditable: Boolean): Fragment =
        WalletCredentialInputFragment().apply {
            bindArguments(WalletFragmentArgs.CredentialInput(wallet, base64Request, checksum, credentialEditable))
        }

    /**
     * The OTP screen also carries the mobile number and the validate token, attached through its
     * own argument type rather than WalletFragmentArgs.
     */
    fun newVerifyFragment(
        wallet: Wallet,
        base64Request: String,
        checksum: String,
        mobileNumber: String,
        validateToken: String
    ): Fragment = WalletVerifyInputFragment().apply {
        applyArguments(WalletVerifyInputFragmentArguments(wallet, base64Request, checksum, mobileNumber, validateToken))
    }
}
