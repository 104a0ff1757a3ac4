/*
 * Builds each screen of the wallet onboarding and the pay-later flow as a new fragment, with one
 * arguments object attached inside apply, so a caller gets a ready fragment from a single call.
 * The wallet-creation screen takes OnboardingArguments.CreateWalletFragmentArguments from this
 * package, and the other screens take ScreenArguments types. The two pay-later builders are typed
 * as plain Fragment.
 */
package shared

import androidx.fragment.app.Fragment
import app.ScreenArguments
import com.alralin.commons.PaymentResult
import com.alralin.commons.wallets.DreamXWalletInfo
import com.alralin.commons.wallets.WalletDetails
import com.alralin.ui.bottomsheets.LoadingBottomSheet
import com.alralin.ui.onboarding.CreateWalletSuccessFragment
import com.alralin.ui.onboarding.CreatingWalletFragment
import com.alralin.ui.onboarding.WalletOnboardingFragment
import com.alralin.ui.paylater.PayLaterCredentialInputFragment
import com.alralin.ui.paylater.PayLaterVerifyInputFragment

/**
 * Makes the wallet onboarding's and the pay-later flow's screens with their arguments set (a pay-later
 * link screen given no offer tags gets an empty list, the screen's own default).
 */
object FragmentFactory {

    fun createOnboardingFragment(base64Request: String, checksum: String, dreamXWalletInfo: DreamXWalletInfo) =
        WalletOnboardingFragment().apply {
            applyArguments(ScreenArguments.WalletOnboardingArguments(base64Request, checksum, dreamXWalletInfo))
        }

    /**
     * Passes its four values straight into CreateWalletFragmentArguments. details is non-null
     * here, although that class's field is nullable.
     */
    fun createDetailsFragment(base64Request: String, checksum: String, details: WalletDetails, isJit: Boolean) =
        CreatingWalletFragment().apply {
            applyArguments(OnboardingArguments.CreateWalletFragmentArguments(base64Request, checksum, details, isJit))
        }

    /**
     * result and details may each be null and are passed on as they are.
     */
    fun createResultFragment(base64Request: String, result: PaymentResult?, details: WalletDetails?, dreamXWalletInfo: DreamXWalletInfo) =
        CreateWalletSuccessFragment().apply {
            applyArguments(ScreenArguments.CreateWalletSuccessFragmentArguments(base64Request, result, details, dreamXWalletInfo))
        }

    /**
     * Unlike the other builders, this one hands its arguments object to setArguments.
     */
    fun createLoadingDialog(title: String, message: String) =
        LoadingBottomSheet().apply {
            setArguments(ScreenArguments.LoadingBottomsheetArguments(title, message))
        }

    /**
     * A null offerTags becomes a new empty list, so the screen's arguments always hold a list. For
     * example, createPayLaterFragment(r, c, name, null) gives tags of size zero.
     */
    fun createPayLaterFragment(base64Request: String, checksum: String, payLaterName: String, offerTags: ArrayList<String>?): Fragment =
        PayLaterCredentialInputFragment().apply {
            bindArguments(ScreenArguments.PayLaterCredentialInputFragmentArguments(base64Request, checksum, payLaterName, offerTags ?: ArrayList()))
        }

    fun createOtpFragment(
        base64Request: String,
        checksum: String,
        payLaterName: String,
        mobileNumber: String,
        transactionRefNo: String,
        dueDate: String
    ): Fragment = PayLaterVerifyInputFragment().apply {
        // All six strings go into the arguments in the order the function takes them.
        bindArguments(ScreenArguments.PayLaterVerifyInputFragmentArguments(base64Request, checksum, payLaterName, mobileNumber, transactionRefNo, dueDate))
    }
}
