/*
 * Implements PaymentApi by forwarding each call to a payment helper: UpiActions, WalletActions,
 * CardActions, NetBankingOps, PayLaterHelper, the AlraLin UPI direct client or DortaRixCardsOps.
 * All but two methods wrap their work in a lambda passed to PaymentDispatch.execute with the
 * feature's dispatcher, so when and where that work runs is decided there. Inside the lambda, a
 * method first calls the ReasonCode method tied to its payment family, then delegates. UPI uses
 * reset, wallets start, CardActions begin, net banking stop, pay later prepare, UPI direct
 * getReasonCode and DortaRixCardsOps finish. The class keeps no state beyond the injected feature.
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
import com.alralin.nonui.AlraLin
import com.alralin.nonui.DortaRixCardsOps
import com.alralin.nonui.NetBankingOps as BankActions
import o.PayLaterHelper as PaymentActions
import o.PaymentDispatch as ResultCallback

/**
 * Holds only the injected feature, and feature.dispatcher is read anew on every call.
 */
class PaymentBridge(private val feature: PaymentFeature) : PaymentApi {

    /**
     * Wraps the single offerTag in a one-element list and hands it to UpiActions.payWithGPay.
     */
    override fun payWithUpiOffers(activity: Activity, requestCode: Int, base64: String, checkSum: String, offerTag: String) {
        ResultCallback.execute(feature.dispatcher) {
            ReasonCode.reset()
            UpiActions.payWithGPay(activity, base64, checkSum, arrayOf(offerTag).asList(), requestCode)
        }
    }

    /**
     * Same shape as payWithUpiOffers, but the target is UpiActions.payWithPhonePe.
     */
    override fun payWithUpi(activity: Activity, requestCode: Int, base64: String, checkSum: String, offerTag: String) {
        ResultCallback.execute(feature.dispatcher) {
            ReasonCode.reset()
            UpiActions.payWithPhonePe(activity, base64, checkSum, arrayOf(offerTag).asList(), requestCode)
        }
    }

    /**
     * Targets one UPI app by package name through UpiActions, and this class does not check the
     * name.
     */
    override fun payWithUpiApp(activity: Activity, requestCode: Int, base64: String, checkSum: String, upiPackageName: String) {
        ResultCallback.execute(feature.dispatcher) {
            ReasonCode.reset()
            UpiActions.payWithUpiIntentPackageAppName(activity, base64, checkSum, upiPackageName, requestCode)
        }
    }

    /**
     * Pays to the given VPA, which is forwarded unchanged with no format check here.
     */
    override fun payWithVpa(activity: Activity, requestCode: Int, base64: String, checkSum: String, vpa: String) {
        ResultCallback.execute(feature.dispatcher) {
            ReasonCode.reset()
            UpiActions.payWithVpa(activity, base64, checkSum, vpa, requestCode)
        }
    }

    /**
     * Reports the device's UPI apps to responseListener through UpiActions.getDeviceUpiApps.
     */
    override fun getUpiApps(context: Context, base64Request: String, checksum: String, responseListener: ResponseListener<UpiAppsResponse>) {
        ResultCallback.execute(feature.dispatcher) {
            ReasonCode.reset()
            UpiActions.getDeviceUpiApps(context, responseListener)
        }
    }

    /**
     * Wallet calls share ReasonCode.start(). This one takes no Activity and reports WalletDetails
     * through listener.
     */
    override fun fetchWalletDetails(base64: String, checkSum: String, wallet: Wallet, listener: ResponseListener<WalletDetails>) {
        ResultCallback.execute(feature.dispatcher) {
            ReasonCode.start()
            WalletActions.fetchWalletDetails(base64, checkSum, wallet, listener)
        }
    }

    /**
     * Goes through WalletActions.link rather than pay, with the last argument fixed to false for
     * this entry point.
     */
    override fun payWithWallet(activity: Activity, requestCode: Int, base64: String, checkSum: String, wallet: Wallet) {
        ResultCallback.execute(feature.dispatcher) {
            ReasonCode.start()
            WalletActions.link(activity, requestCode, base64, checkSum, wallet, false)
        }
    }

    /**
     * Unlinks the wallet and reports an UnlinkResult to listener.
     */
    override fun unlinkWallet(base64: String, checkSum: String, wallet: Wallet, listener: ResponseListener<UnlinkResult>) {
        ResultCallback.execute(feature.dispatcher) {
            ReasonCode.start()
            WalletActions.unlink(base64, checkSum, wallet, listener)
        }
    }

    /**
     * Like payWithWallet, but goes through WalletActions.pay with offerTag wrapped as a
     * one-element list.
     */
    override fun payWithWalletOffers(activity: Activity, requestCode: Int, base64: String, checkSum: String, wallet: Wallet, offerTag: String) {
        ResultCallback.execute(feature.dispatcher) {
            ReasonCode.start()
            WalletActions.pay(activity, requestCode, base64, checkSum, wallet, arrayOf(offerTag).asList())
        }
    }

    /**
     * The only wallet method that forwards a balance: it passes walletBalance, a one-element offer
     * list and autoDebitListener to WalletActions.payOrAutoDebit.
     */
    override fun payWithWalletBalance(activity: Activity, requestCode: Int, base64: String, checkSum: String, wallet: Wallet, walletBalance: Double, offerTag: String, autoDebitListener: ResponseListener<PaymentResult>) {
        ResultCallback.execute(feature.dispatcher) {
            ReasonCode.start()
            WalletActions.payOrAutoDebit(activity, requestCode, base64, checkSum, wallet, walletBalance, arrayOf(offerTag).asList(), autoDebitListener)
        }
    }

    /**
     * Passes null in the slot after checksum, and forwards card details and consent type as given.
     */
    override fun payWithNewCard(activity: Activity, requestCode: Int, base64: String, checksum: String, cardDetails: CardDetails, consentType: ConsentType) {
        ResultCallback.execute(feature.dispatcher) {
            ReasonCode.begin()
            CardActions.payWithNewCard(activity, requestCode, base64, checksum, null, cardDetails, consentType)
        }
    }

    /**
     * Takes cvv before cardToken and keeps that order in the call; payWithStoredCard below takes
     * them the other way round.
     */
    override fun payWithCardToken(activity: Activity, requestCode: Int, base64: String, checkSum: String, cvv: String, cardToken: String, consentType: ConsentType) {
        ResultCallback.execute(feature.dispatcher) {
            ReasonCode.begin()
            CardActions.payWithCardToken(activity, requestCode, base64, checkSum, cvv, cardToken, consentType)
        }
    }

    /**
     * Saved cards come back through listener via CardActions, while getSavedCards below uses
     * DortaRixCardsOps instead.
     */
    override fun fetchSavedCards(base64: String, checkSum: String, listener: ResponseListener<List<SavedCardModel>>) {
        ResultCallback.execute(feature.dispatcher) {
            ReasonCode.begin()
            CardActions.fetchSavedCards(base64, checkSum, listener)
        }
    }

    /**
     * Reports the Boolean from CardActions.verifyToken through listener.
     */
    override fun verifyToken(base64: String, checkSum: String, token: String, listener: ResponseListener<Boolean>) {
        ResultCallback.execute(feature.dispatcher) {
            ReasonCode.begin()
            CardActions.verifyToken(base64, checkSum, token, listener)
        }
    }

    /**
     * Here requestCode is the last parameter, and it is forwarded last to
     * NetBankingOps.payWithBank.
     */
    override fun openBank(activity: Activity, base64: String, checkSum: String, bankCode: String, requestCode: Int) {
        ResultCallback.execute(feature.dispatcher) {
            ReasonCode.stop()
            BankActions.payWithBank(activity, base64, checkSum, bankCode, requestCode)
        }
    }

    /**
     * The only dispatched method with no ReasonCode call. base64 and checkSum may be null and are
     * passed on as they are.
     */
    override fun checkUpiAvailability(upi: UPI, base64: String?, checkSum: String?, listener: ResponseListener<UpiAvailability>) {
        ResultCallback.execute(feature.dispatcher) {
            UpiActions.shouldShowUpiSdk(upi, base64, checkSum, listener)
        }
    }

    /**
     * Starts the pay-later activity for the given vendor, with null filling the slot after
     * checkSum.
     */
    override fun payLater(activity: Activity, requestCode: Int, base64: String, checkSum: String, payLaterVendor: PayLaterEnum) {
        ResultCallback.execute(feature.dispatcher) {
            ReasonCode.prepare()
            PaymentActions.startPayLaterActivity(activity, requestCode, base64, checkSum, null, payLaterVendor)
        }
    }

    override fun getPayLaterDetails(base64: String, checkSum: String, listener: ResponseListener<PayLaterAvailbilityDetails>, payLaterVendor: PayLaterEnum?) {
        ResultCallback.execute(feature.dispatcher) {
            ReasonCode.prepare()
            // A null vendor falls back to LAZY_PAY: passing null asks about LAZY_PAY, and any
            // other value asks about that vendor.
            PaymentActions.getEligibility(base64, checkSum, listener, if (payLaterVendor == null) PayLaterEnum.LAZY_PAY else payLaterVendor)
        }
    }

    /**
     * Runs PayLaterHelper.autoDebit without an Activity and reports the PaymentResult to listener.
     */
    override fun pay(base64: String, checkSum: String, listener: ResponseListener<PaymentResult>) {
        ResultCallback.execute(feature.dispatcher) {
            ReasonCode.prepare()
            PaymentActions.autoDebit(base64, checkSum, listener)
        }
    }

    /**
     * This overload shares the name payLater but takes no Activity; it calls PayLaterHelper.unLink
     * and reports a Boolean.
     */
    override fun payLater(base64: String, checkSum: String, listener: ResponseListener<Boolean>, payLaterVendor: PayLaterEnum) {
        ResultCallback.execute(feature.dispatcher) {
            ReasonCode.prepare()
            PaymentActions.unLink(base64, checkSum, listener, payLaterVendor)
        }
    }

    /**
     * UPI direct methods call ReasonCode.getReasonCode() and ignore its return value, then fetch
     * the client from AlraLin.getUpiDirect() on every call.
     */
    override fun registerCustomer(merchantKey: String, accountKey: String, merchantCustomerId: String, responseListener: ResponseListener<Boolean>) {
        ResultCallback.execute(feature.dispatcher) {
            ReasonCode.getReasonCode()
            AlraLin.getUpiDirect().initiate(merchantKey, accountKey, merchantCustomerId, responseListener)
        }
    }

    /**
     * Needs a FragmentActivity, unlike the other UPI direct calls, which take a plain Activity.
     */
    override fun getUserAccount(activity: FragmentActivity, base64Request: String, checksum: String, responseListener: ResponseListener<UserAccountResponse>) {
        ResultCallback.execute(feature.dispatcher) {
            ReasonCode.getReasonCode()
            AlraLin.getUpiDirect().getUserAccounts(activity, base64Request, checksum, responseListener)
        }
    }

    /**
     * Maps to the client's onboardUser.
     */
    override fun addAccount(activity: Activity, requestCode: Int, base64Request: String, checksum: String) {
        ResultCallback.execute(feature.dispatcher) {
            ReasonCode.getReasonCode()
            AlraLin.getUpiDirect().onboardUser(activity, requestCode, base64Request, checksum)
        }
    }

    /**
     * Every argument goes in declaration order to the client's pay method, and none is checked or
     * converted, so string-typed lengths and flags arrive as given.
     */
    override fun addBankAccount(activity: Activity, requestCode: Int, base64Request: String, checksum: String, accountRefId: String, ifsc: String, bankName: String, bankCode: String, accountType: String, deviceFingerPrint: String, customerMobileNumber: String, bankAccountUniqueId: String, maskedAccountNumber: String, mpinLength: String, mpinSet: String, isPrimary: String, otpLength: String, atmPinLength: String, vpa: String, showStatusScreen: Boolean) {
        ResultCallback.execute(feature.dispatcher) {
            ReasonCode.getReasonCode()
            AlraLin.getUpiDirect().pay(activity, requestCode, base64Request, checksum, accountRefId, ifsc, bankName, bankCode, accountType, deviceFingerPrint,
                customerMobileNumber, bankAccountUniqueId, maskedAccountNumber, mpinLength, mpinSet, isPrimary, otpLength, atmPinLength, vpa, showStatusScreen)
        }
    }

    /**
     * Maps to the client's manage.
     */
    override fun getAccounts(activity: Activity, requestCode: Int, base64Request: String, checksum: String) {
        ResultCallback.execute(feature.dispatcher) {
            ReasonCode.getReasonCode()
            AlraLin.getUpiDirect().manage(activity, requestCode, base64Request, checksum)
        }
    }

    /**
     * Takes no input and calls the client's terminate.
     */
    override fun fetchBanks() {
        ResultCallback.execute(feature.dispatcher) {
            ReasonCode.getReasonCode()
            AlraLin.getUpiDirect().terminate()
        }
    }

    /**
     * DortaRixCardsOps methods call ReasonCode.finish() first and go through its INSTANCE.
     */
    override fun verifyCustomer(merchantKey: String, accountKey: String, customerId: String, responseListener: ResponseListener<Boolean>) {
        ResultCallback.execute(feature.dispatcher) {
            ReasonCode.finish()
            DortaRixCardsOps.INSTANCE.initiate(merchantKey, accountKey, customerId, responseListener)
        }
    }

    /**
     * A second saved-card path, through DortaRixCardsOps rather than CardActions.
     */
    override fun getSavedCards(base64: String, checkSum: String, listener: ResponseListener<List<SavedCardModel>>) {
        ResultCallback.execute(feature.dispatcher) {
            ReasonCode.finish()
            DortaRixCardsOps.INSTANCE.getSavedCards(base64, checkSum, listener)
        }
    }

    /**
     * Forwards cardToken before cvv, the reverse of payWithCardToken, and passes isCvvLess through
     * unchanged.
     */
    override fun payWithStoredCard(activity: Activity, requestCode: Int, base64Request: String, checksum: String, cardToken: String, cvv: String, consentType: ConsentType, isCvvLess: Boolean) {
        ResultCallback.execute(feature.dispatcher) {
            ReasonCode.finish()
            DortaRixCardsOps.INSTANCE.payWithSavedCard(activity, requestCode, base64Request, checksum, cardToken, cvv, consentType, isCvvLess)
        }
    }

    /**
     * Sends the card details to DortaRixCardsOps.payWithNewCard with no null slot, unlike
     * CardActions.payWithNewCard above.
     */
    override fun payWithCardDetails(activity: Activity, requestCode: Int, base64Request: String, checksum: String, cardDetails: CardDetails, consentType: ConsentType) {
        ResultCallback.execute(feature.dispatcher) {
            ReasonCode.finish()
            DortaRixCardsOps.INSTANCE.payWithNewCard(activity, requestCode, base64Request, checksum, cardDetails, consentType)
        }
    }

    /**
     * Not wrapped in PaymentDispatch.execute, so ReasonCode.start() and WalletActions.onboard run
     * directly on the calling thread.
     */
    override fun linkWallet(activity: Activity, requestCode: Int, base64: String, checkSum: String, walletInfo: DreamXWalletInfo) {
        ReasonCode.start()
        WalletActions.onboard(activity, requestCode, base64, checkSum, walletInfo)
    }

    /**
     * Also bypasses the dispatcher and runs on the calling thread, with ReasonCode.begin() before
     * CardActions.fetchBinInfo.
     */
    override fun fetchBinInfo(base64: String, checkSum: String, cardNumber: String, paymentFlow: BinDetailsPaymentFlow, listener: ResponseListener<BinInfo>) {
        ReasonCode.begin()
        CardActions.fetchBinInfo(base64, checkSum, cardNumber, paymentFlow, listener)
    }

}
