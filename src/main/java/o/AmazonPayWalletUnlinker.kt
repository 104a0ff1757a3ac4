/*
 * Unlinks an Amazon Pay wallet with one GraphQL mutation built from the decoded auth model, the
 * checksum and the raw base64 request. unlink emits Loading on subscribe and then routes the
 * outcome to handleSuccess or handleError. Each of those records a WalletDelinkStatus analytics
 * event and then sends Complete or Error to the listener passed in. Requests run on the IO
 * scheduler with callbacks on the main thread, and dispose cancels them.
 */
package o

import com.alralin.commons.AuthModel
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.wallets.UnlinkResult
import com.alralin.commons.wallets.Wallet
import com.alralin.graphql.type.Customer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import com.apollographql.apollo.api.Input

class AmazonPayWalletUnlinker(
        val base64Request: String,
        private val checksum: String
) : WalletUnlinker {

    private val disposables = CompositeDisposable()
    /**
     * Decoded lazily on the first unlink and reused for analytics and the mutation arguments.
     */
    private val authModel by lazy { base64Request.asAuthModel() }

    /**
     * Each call starts its own request, and the listener is never stored, so it is reached only
     * through this subscription's callbacks.
     */
    override fun unlink(unlinkWalletListener: ResponseListener<UnlinkResult>) {
        WalletAnalytics.INSTANCE.trackWalletDelinkStart(authModel)
        GraphQlClient.graphQlInterface()
                .unlinkAmazonpayWallet(
                        authModel.merchantKey,
                        authModel.accountKey,
                        authModel.toCustomer(),
                        checksum,
                        base64Request
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { unlinkWalletListener.onEvent(Response.Loading) }
                .subscribe(
                        { result -> handleSuccess(unlinkWalletListener , result.unlinkAmazonpayWallet.message) },
                        { error -> handleError(error, unlinkWalletListener) }
                ).also { disposables.add(it) }
    }

    // Wraps the customer's optional fields for the GraphQL input.
    private fun AuthModel.toCustomer(): Customer {
        val email = Input.fromNullable(customer.email)
        val phone = Input.fromNullable(customer.phone)
        return Customer(customer.id, phone, email, Input.fromNullable(customer.meta))
    }

    private fun handleSuccess(unlinkWalletListener: ResponseListener<UnlinkResult>, message: String?) {
        WalletAnalytics.INSTANCE.track(
                authModel,
                "WalletDelinkStatus",
                Wallet.AMAZONPAY.name,
                StatusMapFactory.create("Success", true))
        // The server message may be null and is passed on unchanged inside UnlinkResult.
        unlinkWalletListener.onEvent(Response.Complete(UnlinkResult(message)))
    }

    private fun handleError(error: Throwable, unlinkWalletListener: ResponseListener<UnlinkResult>) {
        // The error is printed and also delivered unchanged to the listener.
        error.printStackTrace()
        WalletAnalytics.INSTANCE.track(
                authModel,
                "WalletDelinkStatus",
                Wallet.AMAZONPAY.name,
                StatusMapFactory.create("Success", false))
        unlinkWalletListener.onEvent(Response.Error(error))
    }

    override fun dispose() {
        // Any unlink started after this is cancelled as soon as its subscription is added, after
        // Loading has already been emitted.
        disposables.dispose()
    }
}
