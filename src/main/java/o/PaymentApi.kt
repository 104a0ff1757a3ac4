/*
 * Only the calls are declared here; how each answer comes back shows in its signature. A call that
 * takes an Activity and a requestCode reports through that activity's result under the same code,
 * and a call that takes a ResponseListener reports through the listener. registerCustomer and
 * verifyCustomer take merchant and account keys in place of a base64 request and checksum.
 * fetchBanks takes no arguments, and its signature gives no way to return a result.
 */
package o

import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.alralin.commons.PaymentResult
import com.alralin.commons.ResponseListener
import com.alralin.commons.cards.BinDetailsPaymentFlow
import com.alralin.commons.cards.BinInfo
import com.alralin.commons.cards.CardDetails
import com.alralin.commons.cards.ConsentType
import com.alralin.commons.cards.SavedCardModel
import com.alralin.commons.paylater.PayLaterAvailbilityDetails
import com.alralin.commons.paylater.PayLaterEnum
import com.alralin.commons.upi.UPI
import com.alralin.commons.upi.UpiAppsResponse
import com.alralin.commons.upi.UpiAvailability
import com.alralin.commons.upi.UserAccountResponse
import com.alralin.commons.wallets.DreamXWalletInfo
import com.alralin.commons.wallets.UnlinkResult
import com.alralin.commons.wallets.Wallet
import com.alralin.commons.wallets.WalletDetails

/**
 * The payment SDK's entry points that the app calls: UPI, wallets, cards, net banking, pay later,
 * UPI direct accounts and the card vault. Each takes the order as the SDK's base64 request and its
 * checksum; results come back through the listener or the activity's result for requestCode.
 */
interface PaymentApi {
    /**
     * Each of the four UPI payment calls takes the same request arguments and differs only in the
     * last one: an offer tag for the first two, then a UPI app's package name, then a VPA.
     */
    fun payWithUpiOffers(activity: Activity, requestCode: Int, base64: String, checkSum: String, offerTag: String)
    fun payWithUpi(activity: Activity, requestCode: Int, base64: String, checkSum: String, offerTag: String)
    fun payWithUpiApp(activity: Activity, requestCode: Int, base64: String, checkSum: String, upiPackageName: String)
    fun payWithVpa(activity: Activity, requestCode: Int, base64: String, checkSum: String, vpa: String)
    /**
     * This call reports through a listener, so it needs only a Context where the UPI payment calls
     * need an Activity.
     */
    fun getUpiApps(context: Context, base64Request: String, checksum: String, responseListener: ResponseListener<UpiAppsResponse>)
    fun fetchWalletDetails(base64: String, checkSum: String, wallet: Wallet, listener: ResponseListener<WalletDetails>)
    fun payWithWallet(activity: Activity, requestCode: Int, base64: String, checkSum: String, wallet: Wallet)
    fun unlinkWallet(base64: String, checkSum: String, wallet: Wallet, listener: ResponseListener<UnlinkResult>)
    fun payWithWalletOffers(activity: Activity, requestCode: Int, base64: String, checkSum: String, wallet: Wallet, offerTag: String)
    /**
     * This is the only call that takes both a request code and a listener, which is named for
     * auto-debit results. The wallet balance is passed in as a Double.
     */
    fun payWithWalletBalance(activity: Activity, requestCode: Int, base64: String, checkSum: String, wallet: Wallet, walletBalance: Double, offerTag: String, autoDebitListener: ResponseListener<PaymentResult>)
    fun payWithNewCard(activity: Activity, requestCode: Int, base64: String, checksum: String, cardDetails: CardDetails, consentType: ConsentType)
    fun payWithCardToken(activity: Activity, requestCode: Int, base64: String, checkSum: String, cvv: String, cardToken: String, consentType: ConsentType)
    fun fetchSavedCards(base64: String, checkSum: String, listener: ResponseListener<List<SavedCardModel>>)
    fun verifyToken(base64: String, checkSum: String, token: String, listener: ResponseListener<Boolean>)
    /**
     * The request code comes last here, while the other activity calls take it second, so
     * positional callers must keep this order.
     */
    fun openBank(activity: Activity, base64: String, checkSum: String, bankCode: String, requestCode: Int)
    /**
     * This is the only call whose base64 request and checksum are nullable.
     */
    fun checkUpiAvailability(upi: UPI, base64: String?, checkSum: String?, listener: ResponseListener<UpiAvailability>)
    /**
     * payLater is overloaded: this form reports through the activity result, and the listener form
     * below reports a Boolean.
     */
    fun payLater(activity: Activity, requestCode: Int, base64: String, checkSum: String, payLaterVendor: PayLaterEnum)
    /**
     * The vendor may be null here, while both payLater forms require one.
     */
    fun getPayLaterDetails(base64: String, checkSum: String, listener: ResponseListener<PayLaterAvailbilityDetails>, payLaterVendor: PayLaterEnum?)
    fun pay(base64: String, checkSum: String, listener: ResponseListener<PaymentResult>)
    fun payLater(base64: String, checkSum: String, listener: ResponseListener<Boolean>, payLaterVendor: PayLaterEnum)
    fun registerCustomer(merchantKey: String, accountKey: String, merchantCustomerId: String, responseListener: ResponseListener<Boolean>)
    /**
     * This call needs a FragmentActivity, not a plain Activity, and still answers through the
     * listener.
     */
    fun getUserAccount(activity: FragmentActivity, base64Request: String, checksum: String, responseListener: ResponseListener<UserAccountResponse>)
    fun addAccount(activity: Activity, requestCode: Int, base64Request: String, checksum: String)
    /**
     * mpinSet, isPrimary and the PIN and OTP lengths are passed as strings, and only
     * showStatusScreen is a Boolean.
     */
    fun addBankAccount(activity: Activity, requestCode: Int, base64Request: String, checksum: String, accountRefId: String, ifsc: String, bankName: String, bankCode: String, accountType: String, deviceFingerPrint: String, customerMobileNumber: String, bankAccountUniqueId: String, maskedAccountNumber: String, mpinLength: String, mpinSet: String, isPrimary: String, otpLength: String, atmPinLength: String, vpa: String, showStatusScreen: Boolean)
    fun getAccounts(activity: Activity, requestCode: Int, base64Request: String, checksum: String)
    fun fetchBanks()
    fun verifyCustomer(merchantKey: String, accountKey: String, customerId: String, responseListener: ResponseListener<Boolean>)
    /**
     * Its signature matches fetchSavedCards, and both report a list of SavedCardModel.
     */
    fun getSavedCards(base64: String, checkSum: String, listener: ResponseListener<List<SavedCardModel>>)
    /**
     * cardToken comes before cvv here, the reverse of payWithCardToken, so these same-typed String
     * arguments must not be swapped.
     */
    fun payWithStoredCard(activity: Activity, requestCode: Int, base64Request: String, checksum: String, cardToken: String, cvv: String, consentType: ConsentType, isCvvLess: Boolean)
    fun payWithCardDetails(activity: Activity, requestCode: Int, base64Request: String, checksum: String, cardDetails: CardDetails, consentType: ConsentType)
    fun linkWallet(activity: Activity, requestCode: Int, base64: String, checkSum: String, walletInfo: DreamXWalletInfo)
    /**
     * The BinInfo for cardNumber under the given payment flow comes back through the listener.
     */
    fun fetchBinInfo(base64: String, checkSum: String, cardNumber: String, paymentFlow: BinDetailsPaymentFlow, listener: ResponseListener<BinInfo>)
}
