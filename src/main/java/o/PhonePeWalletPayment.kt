/*
 * Tops up a wallet through a GraphQL add-money mutation, then opens the returned redirect URL in
 * another activity and waits for its result. charge stores the listener and runs the mutation on
 * an IO thread, delivering results on the main thread. On subscribe it records analytics and
 * reports Loading; on failure it reports Error. The host must pass the activity result to
 * onActivityResult, which runs the given auto-debit action and forwards its responses to the
 * listener stored by charge. dispose cancels any mutation still pending.
 */
package o

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.alralin.commons.AuthModel
import com.alralin.commons.PaymentResult
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.wallets.Wallet
import com.alralin.graphql.api.WalletAddMoneyMutation
import com.alralin.graphql.type.Customer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import com.apollographql.apollo.api.Input

internal class PhonePeWalletPayment(val base64Request: String,
    private val checksum: String,
    private val referenceId: Int?,
    private val walletBalance: Double?) : PaymentHandler {
    /**
     * Set by charge and null before it, so onActivityResult has no one to forward to until charge
     * runs.
     */
    private var listener: ResponseListener<PaymentResult>? = null
    private val disposables: CompositeDisposable = CompositeDisposable()
    /**
     * Decoded from base64Request on first access, not at construction.
     */
    private val authModel: AuthModel by lazy {
        base64Request.asAuthModel()
    }

    override fun charge(activity: Activity, chargeWalletListener: ResponseListener<PaymentResult>) {
        listener = chargeWalletListener
        // The success URL and order number fall back to empty strings when absent, and referenceId
        // may be passed as null.
        disposables.add(GraphQlClient.graphQlInterface()
                .addMoneyToWallet(authModel.merchantKey, authModel.accountKey, checksum,
                 base64Request, toGraphQlWallet(Wallet.PHONEPE),
                customerOf(authModel), authModel.amount,
                authModel.postPaymentUrl?.success ?: "", referenceId,
                authModel.orderNumber ?: "")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { _ ->
                    WalletAnalytics.INSTANCE.trackWalletRechargeStart(authModel, Wallet.PHONEPE.name,
                        remainingAmount())
                    chargeWalletListener.onEvent(Response.Loading)
                }
            .subscribe({ walletAddMoney: WalletAddMoneyMutation.WalletAddMoney -> openRedirectUrl(activity, walletAddMoney.redirectUrl) },
                { throwable ->
                    WalletAnalytics.INSTANCE.trackWalletRechargeStatus(authModel, Wallet.PHONEPE.name, false, null,
                        remainingAmount())
                    // A failed request is tracked as an unsuccessful recharge before the error
                    // reaches the listener.
                    chargeWalletListener.onEvent(Response.Error(throwable))
                }))
    }

    fun onActivityResult(requestCode: Int, phonePeAutoDebitOperation: AutoDebitAction) {
        // Results for any other request code are ignored.
        if (requestCode == PHONEPE_REQUEST_CODE) {
            phonePeAutoDebitOperation.execute(
                object : ResponseListener<PaymentResult> {
                    override fun onEvent(response: Response<PaymentResult>) {
                        when (response) {
                            is Response.Complete -> listener?.onEvent(Response.Complete(response.data))
                            is Response.Error -> listener?.onEvent(Response.Error(response.throwable))
                            Response.Loading -> listener?.onEvent(Response.Loading)
                        }
                    }
                })
        }
    }

    override fun dispose() {
        disposables.dispose()
    }

    /**
     * Amount still owed after the wallet balance. For example, an amount of 500.0 with a balance
     * of 120.0 gives 380.0, and a null balance counts as 0.0.
     */
    private fun remainingAmount() = authModel.amount - (walletBalance ?: 0.0)

    companion object {
        private const val PHONEPE_REQUEST_CODE = 9002

        // Starts the activity with PHONEPE_REQUEST_CODE so that onActivityResult can recognise its
        // result.
        private fun openRedirectUrl(activity: Activity, url: String?) {
            val parsedUrl = Uri.parse(url)
            val intent = Intent(Intent.ACTION_VIEW, parsedUrl)
            activity.startActivityForResult(intent, PHONEPE_REQUEST_CODE)
        }

        // Phone, email and meta become nullable GraphQL inputs, while the customer id is passed as
        // it is.
        private fun customerOf(authModel: AuthModel): Customer =
            Customer(authModel.customer.id, Input.fromNullable(authModel.customer.phone),
                Input.fromNullable(authModel.customer.email),
                Input.fromNullable(authModel.customer.meta))
    }
}
