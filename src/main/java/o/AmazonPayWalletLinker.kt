/*
 * Links an Amazon Pay wallet. launch stores the listener, signs the lazily generated request id
 * and starts the Amazon Pay authorization activity inside a themed Custom Tab. The host activity
 * must forward its result to onActivityResult. That method turns cancellation, SDK errors or a
 * denial into error events, and hands a granted auth code to the GraphQL link mutation. The
 * mutation runs on the IO scheduler, emits Loading on subscribe and delivers Complete or Error to
 * the listener on the main thread, and dispose cancels pending requests.
 */
package o

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import com.amazon.apay.hardened.external.model.APayAuthResponse
import com.amazon.apay.hardened.external.model.APayError
import com.alralin.commons.AuthModel
import com.alralin.commons.ErrorResult
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.wallets.Wallet
import com.alralin.commons.wallets.WalletDetails
import com.alralin.graphql.api.LinkAmazonpayWalletMutation
import com.alralin.graphql.type.Customer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import com.apollographql.apollo.api.Input

class AmazonPayWalletLinker(
        val base64Request: String,
        private val checksum: String
) : WalletLinker {

    /**
     * Set only by launch, so results that arrive before launch reach no listener.
     */
    private var walletListener: ResponseListener<WalletDetails>? = null
    /**
     * Holds the link mutation subscriptions so that dispose can cancel them.
     */
    private val disposables = CompositeDisposable()
    /**
     * Decoded from base64Request on first use and reused by the analytics calls and the mutation
     * arguments.
     */
    private val authModel by lazy { base64Request.asAuthModel() }
    /**
     * Created once by LinkAmazonPayWalletSupplier on first access, so the value signed in launch
     * is the same one later sent to linkWallet as the nonce.
     */
    private val requestId by lazy(LinkAmazonPayWalletSupplier)

    override fun launch(activity: Activity, linkWalletListener: ResponseListener<WalletDetails>) {
        this.walletListener = linkWalletListener

        WalletAnalytics.INSTANCE.trackWalletLinkStart(authModel, Wallet.AMAZONPAY.name)
        val nonce = RequestSigner.sign(requestId)
        val params = buildParams(activity)
        val intent = buildIntent(params)
        val authorizeIntent =
                AmazonPayIntents.authorize(activity, base64Request.asAuthModel().merchantKey, intent)
        val authorizeIntentWithState =
                AuthorizeIntentState.withState(authorizeIntent, nonce)
        // The result returns through the hosting activity, which must pass it to onActivityResult
        // for linking to continue.
        activity.startActivityForResult(authorizeIntentWithState, REQUEST_CODE)
    }

    private fun buildParams(context: Context): CustomTabColorSchemeParams {
        return CustomTabColorSchemeParams.Builder()
                .setToolbarColor(ContextCompat.getColor(context, com.alralin.commons.R.color.dpay_colorPrimary))
                .build()
    }

    private fun buildIntent(params: CustomTabColorSchemeParams): CustomTabsIntent {
        // The toolbar colour is registered only for the dark colour scheme, and no params are set
        // for the other schemes.
        return CustomTabsIntent.Builder().setColorSchemeParams(CustomTabsIntent.COLOR_SCHEME_DARK, params).build()
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results with other request codes are ignored, so the host can forward every activity
        // result here.
        if (requestCode == REQUEST_CODE) {
            if (resultCode == Activity.RESULT_CANCELED) {
                failLink(ErrorResult.userCancelled())
            } else {
                // Check if the response is an error or not
                val error = APayError.fromIntent(data)
                // An error parsed from the result intent takes precedence, so the auth response is
                // read only when no error is present.
                if (error != null) {
                    WalletAnalytics.INSTANCE.trackAmazonPayLinkStatus(authModel, false)
                    // handle the error accordingly
                    val errorType = error?.errorType

                    val result = if (error != null && errorType != null) {
                        // The fixed code FE003 is paired with the SDK error type's name as the
                        // message.
                        ErrorResult("FE003", errorType.name)
                    } else {
                        ErrorResult.unknown()
                    }
                    notifyError(result)
                } else {
                    // authorization request was successful
                    val response = APayAuthResponse.fromIntent(data)
                    // Only GRANTED proceeds to the mutation, and DENIED is reported the same way
                    // as a user cancellation.
                    if (response.status == APayAuthResponse.Status.GRANTED) {
                        WalletAnalytics.INSTANCE.trackAmazonPayLinkStatus(authModel, true)
                        // handle successful authorization
                        linkWallet(requestId, response.authCode, response.redirectUri)
                    } else if (response.status == APayAuthResponse.Status.DENIED) {
                        failLink(ErrorResult.userCancelled())
                    }
                }
            }
        }
    }

    private fun linkWallet(nonce: String, authCode: String, redirectUri: String) {
        WalletAnalytics.trackAmazonPayLinkAuth(authModel)
        // The request runs on the IO scheduler and its callbacks arrive on the main thread, so
        // listener code may touch the UI.
        GraphQlClient.graphQlInterface()
                .linkAmazonpayWallet(
                        authModel.merchantKey,
                        authModel.accountKey,
                        authModel.toCustomer(),
                        checksum,
                        base64Request,
                        authCode,
                        nonce,
                        redirectUri
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { walletListener?.onEvent(Response.Loading) }
                .subscribe(
                        { data ->
                            WalletAnalytics.trackResult(authModel, "Success", "AmazonPayLinkAuthStatus", null)
                            notifyLinked(data)
                        },
                        { error -> WalletAnalytics.trackResult(authModel, "Failed", "AmazonPayLinkAuthStatus", null)
                            notifyError(error) }
                ).also {
                    // Tracked so that dispose cancels an in-flight link request.
                    disposables.add(it)
                }
    }

    // Wraps the customer's optional fields for the GraphQL input.
    private fun AuthModel.toCustomer(): Customer {
        val email = Input.fromNullable(customer.email)
        val phone = Input.fromNullable(customer.phone)
        return Customer(customer.id, phone, email, Input.fromNullable(customer.meta))
    }

    /**
     * Records a failed link status before notifying, and is used for both the cancellation and the
     * denial paths.
     */
    private fun failLink(error: Throwable) {
        WalletAnalytics.INSTANCE.trackAmazonPayLinkStatus(authModel, false)
        notifyError(error)
    }

    private fun notifyLinked(data: LinkAmazonpayWalletMutation.Data) {
        // The balance comes from the mutation response, and isLinked and isAmountManaged are fixed
        // to true.
        walletListener?.onEvent(Response.Complete(WalletDetails(
                Wallet.AMAZONPAY,
                isLinked = true,
                balance = data.linkAmazonpayWallet.balance,
                isAmountManaged = true)
        )
        )
    }

    private fun notifyError(error: Throwable) {
        walletListener?.onEvent(Response.Error(error))
    }

    override fun dispose() {
        // Later subscriptions added to the disposed container are cancelled as soon as they are
        // added.
        disposables.dispose()
    }

    companion object {
        // Request code of the Amazon Pay authorization activity
        private const val REQUEST_CODE = 1
    }
}
