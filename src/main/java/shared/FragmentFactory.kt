package shared

import app.ScreenArguments
import com.alralin.commons.PaymentResult
import com.alralin.commons.wallets.DreamXWalletInfo
import com.alralin.commons.wallets.WalletDetails
import com.alralin.ui.bottomsheets.LoadingBottomSheet
import com.alralin.ui.onboarding.CreateWalletSuccessFragment
import com.alralin.ui.onboarding.CreatingWalletFragment
import com.alralin.ui.onboarding.WalletOnboardingFragment

/**
 * Makes the wallet onboarding's screens with their arguments set.
 */
object FragmentFactory {

    fun createOnboardingFragment(base64Request: String, checksum: String, dreamXWalletInfo: DreamXWalletInfo) =
        WalletOnboardingFragment().apply {
            applyArguments(ScreenArguments.WalletOnboardingArguments(base64Request, checksum, dreamXWalletInfo))
        }

    fun createDetailsFragment(base64Request: String, checksum: String, details: WalletDetails, isJit: Boolean) =
        CreatingWalletFragment().apply {
            applyArguments(OnboardingArguments.CreateWalletFragmentArguments(base64Request, checksum, details, isJit))
        }

    fun createResultFragment(base64Request: String, result: PaymentResult?, details: WalletDetails, dreamXWalletInfo: DreamXWalletInfo) =
        CreateWalletSuccessFragment().apply {
            applyArguments(ScreenArguments.CreateWalletSuccessFragmentArguments(base64Request, result, details, dreamXWalletInfo))
        }

    fun createLoadingDialog(title: String, message: String) =
        LoadingBottomSheet().apply {
            setArguments(ScreenArguments.LoadingBottomsheetArguments(title, message))
        }
}
