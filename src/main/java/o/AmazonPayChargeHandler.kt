/*
 * Runs one wallet payment for an order: charge asks the backend to create an order, and the reply
 * either completes the payment, opens a charge page in a Custom Tab, or goes straight to
 * verification. When the page returns, onActivityResult turns its result into an error or a verify
 * call, and handleVerifyData turns the verify reply into the final event. Every outcome reaches
 * the listener saved by charge, after a Loading event, and each step also records analytics.
 * Network calls run on the io scheduler and deliver on the main thread, and all subscriptions sit
 * in one container that dispose cancels.
 */
package o

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import com.amazon.apay.hardened.external.model.APayError
import com.alralin.commons.AuthModel
import com.alralin.commons.ErrorResult
import com.alralin.commons.PaymentResult
import com.alralin.commons.R
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.wallets.Wallet
import com.alralin.graphql.api.AmazonpayOrderMutation
import com.alralin.graphql.api.VerifyAndUpdateTxnMutation
import com.alralin.graphql.type.Customer
import com.apollographql.apollo.api.Input
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * amount is the wallet balance that is compared with the order amount from the decoded request,
 * which decides between charge and recharge tracking.
 */
internal class AmazonPayChargeHandler(
        val base64Request: String,
        private val checksum: String,
        private val selectedPromoIds: ArrayList<String>?,
        val amount: Double?
) : PaymentHandler {

    /**
     * Set from each order reply and read by onActivityResult for verification; it is null before
     * the first reply, so the init event in charge fires only on a repeat charge.
     */
    private var transactionId: String? = null
    /**
     * Holds every subscription; in RxJava a disposed CompositeDisposable disposes anything added
     * later, so calls after dispose start no network work.
     */
    private val authModelHolder: CompositeDisposable = CompositeDisposable()
    /**
     * Stays null until charge runs, and the null-safe calls elsewhere then emit nothing.
     */
    private var chargeWalletListener: ResponseListener<PaymentResult>? = null

    /**
     * Decoded on first use and then shared by all the methods below.
     */
    private val authModel: AuthModel by lazy {
        base64Request.asAuthModel()
    }

    override fun charge(activity: Activity, chargeWalletListener: ResponseListener<PaymentResult>) {
        this.chargeWalletListener = chargeWalletListener
        transactionId?.let {
            WalletAnalytics.trackAmazonPayChargeBalanceInit(authModel, it)
        }
        // The request carries the decoded request, its checksum and the selected promo ids;
        // success goes to handleChargeData and failure goes to dispatchChargeError.
        GraphQlClient.graphQlInterface()
                .createAmazonpayOrder(

                        authModel.accountKey,
                        authModel.merchantKey,

                        customer = authModel.buildCustomer(),
                        successUrl = authModel.postPaymentUrl?.success ?: "",
                        failureUrl = authModel.postPaymentUrl?.failure ?: "",
                        orderNumber = authModel.orderNumber ?: "",
                        amount = authModel.amount,
                        checksum = checksum,
                        base64Request = base64Request,
                        options = selectedPromoIds

                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    // Runs before the request is sent, so Loading reaches the listener first.
                    // Example: an order of 80.0 with amount 50.0 tracks a recharge start of 30.0.
                    if (hasEnoughBalance()) {
                        WalletAnalytics.INSTANCE.trackWalletChargeStart(authModel, Wallet.AMAZONPAY.name, amount)
                    } else {
                        WalletAnalytics.INSTANCE.trackWalletRechargeStart(authModel, Wallet.AMAZONPAY.name, remainingBalance())
                    }
                    chargeWalletListener.onEvent(Response.Loading)
                }
                .subscribe({ handleChargeData(activity, it) }, {
                    WalletAnalytics.trackResult(authModel, "Failed", "AmazonPayChargeBalanceStatus", null)
                    dispatchChargeError(it)
                })
                .let { authModelHolder.add(it) }
    }

    override fun dispose() {
        authModelHolder.dispose()
    }

    private fun hasEnoughBalance(): Boolean {
        // A null wallet amount counts as 0.0, so it only covers a zero order. An equal amount is
        // enough, because the comparison is inclusive.
        return (amount?: 0.0) >= authModel.amount
    }

    /**
     * Called only when hasEnoughBalance is false, so the result there is always positive, e.g.
     * 80.0 - 50.0 = 30.0.
     */
    private fun remainingBalance(): Double {
        return authModel.amount - (amount?: 0.0)
    }

    /**
     * Saves the transaction id for later verification, then picks one of three paths: direct
     * completion, a charge page, or verification with no page result.
     */
    private fun handleChargeData(activity: Activity, data: AmazonpayOrderMutation.Data) {
        val success = data.createAmazonpayOrder.success
        transactionId = data.createAmazonpayOrder.transactionId
        WalletAnalytics.trackAmazonPayChargeBalanceStatus(authModel, success)
        if (success) {
            // When success comes without a payment result, the listener gets no further event.
            data.createAmazonpayOrder.paymentResult?.let { result ->
                WalletAnalytics.INSTANCE.trackWalletChargeStatus(
                        authModel, Wallet.AMAZONPAY.name,
                        result.status?.toInt() == 1,
                        data.createAmazonpayOrder.message
                )
                chargeWalletListener?.onEvent(Response.Complete(result.toPaymentResult()))
            }
        } else {
            val chargeUrl = data.createAmazonpayOrder.chargeUrl
            // A non-empty charge URL means the user must finish the payment on a page; the outcome
            // comes back through onActivityResult.
            if (chargeUrl.isNullOrEmpty().not()) {
                WalletAnalytics.trackAmazonPayChargeOthersInit(authModel, data.createAmazonpayOrder.transactionId)
                activity.launchOpenPaymentLink(chargeUrl!!)
            } else {
                // With no URL to open, the transaction is verified at once with no page result.
                dispatchVerifyError(null, data.createAmazonpayOrder.transactionId)
            }
        }
    }

    /**
     * Opens the charge URL in a Custom Tab for a result; request code 2 must match the check in
     * onActivityResult.
     */
    private fun Activity.launchOpenPaymentLink(chargeUrl: String) {
        val intent = buildIntent(buildParams())
        startActivityForResult(
                buildChargeIntent(
                        buildUrlIntent(this, base64Request.asAuthModel().merchantKey, intent),
                        chargeUrl
                ),
                // request code checked in onActivityResult
                2
        )
    }

    private fun Context.buildParams(): CustomTabColorSchemeParams {
        return CustomTabColorSchemeParams.Builder()
                .setToolbarColor(ContextCompat.getColor(this, R.color.dpay_colorPrimary))
                .build()
    }

    /**
     * The toolbar colour is set only for the dark colour scheme.
     */
    private fun buildIntent(params: CustomTabColorSchemeParams): CustomTabsIntent {
        return CustomTabsIntent.Builder()
                .setColorSchemeParams(
                        CustomTabsIntent.COLOR_SCHEME_DARK,
                        params
                )
                .build()
    }

    /**
     * Verifies and updates the transaction on the backend; txnInfo is null when called from
     * handleChargeData and holds the parsed page result when called from onActivityResult.
     */
    private fun dispatchVerifyError(paymentRefId: String?, transactionId: String) {
        GraphQlClient.graphQlInterface()
                .verifyAndUpdateTxn(
                        accountKey = authModel.accountKey,
                        merchantKey = authModel.merchantKey,
                        transactionRefNumber = transactionId,
                        txnInfo = paymentRefId
                ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { chargeWalletListener?.onEvent(Response.Loading) }
                .subscribe(::handleVerifyData) {
                    WalletAnalytics.trackResult(authModel, "Failed", "AmazonPayChargeOthersVerifyStatus", null)
                    dispatchChargeError(it)
                }
                .let { authModelHolder.add(it) }
    }

    /**
     * Status 1 counts as success; a reply without a payment result ends in an unknown error.
     */
    private fun handleVerifyData(data: VerifyAndUpdateTxnMutation.Data) {
        WalletAnalytics.INSTANCE.trackAmazonPayChargeOthersVerifyStatus(authModel, data.verifyAndUpdateTxn.status)

        data.verifyAndUpdateTxn.paymentResult?.let {
            dispatchChargeEvent(it.status?.toInt() == 1, it.statusName)
            chargeWalletListener?.onEvent(Response.Complete(it.toPaymentResult()))
        } ?: run {
            dispatchChargeEvent(false, null)
            chargeWalletListener?.onEvent(Response.Error(ErrorResult.unknown()))
        }
    }

    /**
     * Uses the same balance rule as the start events in charge, so each start event is matched by
     * the same kind of status event.
     */
    private fun dispatchChargeEvent(status: Boolean, message: String?) {

            if (hasEnoughBalance()) {
                WalletAnalytics.INSTANCE.trackWalletChargeStatus(authModel, Wallet.AMAZONPAY.name, status, message)
            } else {
                WalletAnalytics.INSTANCE.trackWalletRechargeStatus(authModel, Wallet.AMAZONPAY.name, status, message, remainingBalance())
            }
    }

    /**
     * Records a failed status and passes the cause to the listener as an error.
     */
    private fun dispatchChargeError(cause: Throwable) {
        dispatchChargeEvent(false, null)
        WalletAnalytics.trackAmazonPayChargeOthersStatus(authModel, "Failed",cause.message, null)
        chargeWalletListener?.onEvent(Response.Error(cause))
    }

    /**
     * The host activity must forward its results here; other request codes are ignored.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 2) {
            when (resultCode) {
                // Closing the page without finishing counts as a user cancellation.
                Activity.RESULT_CANCELED ->
                    dispatchChargeError(ErrorResult.userCancelled())
                else ->
                    if (APayError.fromIntent(data) == null) {
                        val response = PaytmResponseParser.fromIntent(resultCode, data)
                        WalletAnalytics.trackAmazonPayChargeOthersStatus(authModel, "Success", null, response.toString())
                        transactionId?.let {
                            dispatchVerifyError(response.toString(), it)
                        } ?: chargeWalletListener?.onEvent(Response.Error(ErrorResult.unknown()))
                    } else {
                        // The error type name becomes the message under code FE003, and an error
                        // with no type falls back to an unknown error.
                        dispatchChargeError(
                                APayError
                                        .fromIntent(data)
                                        ?.errorType
                                        ?.name
                                        ?.let { name -> ErrorResult("FE003", name) }
                                ?: ErrorResult.unknown()

                        )
                    }
            }
        }
    }

    /**
     * Wraps the optional phone, email and meta fields with Input.fromNullable, while the id is
     * passed as it is.
     */
    private fun AuthModel.buildCustomer(): Customer {
        return Customer(
                customer.id,
                Input.fromNullable(customer.phone),
                Input.fromNullable(customer.email),
                Input.fromNullable(customer.meta)
        )
    }
}
