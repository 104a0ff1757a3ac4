/*
 * Wraps the wallet payment calls, each of which decodes the base64 request into an auth model with
 * asAuthModel and forwards its merchant key, account key and customer data, plus the checksum and
 * the raw request, to one PaymentService GraphQL method. The service is built once, on first use,
 * and is the only state the requests share. Each wallet enum is converted with toGraphQlWallet
 * before it is sent. Most methods return the service result unchanged; fetchWalletDetails instead
 * maps the balance response into a WalletDetails, so callers see one model whichever wallet
 * partner answered.
 */
package o

import com.alralin.commons.asAuthModel
import com.alralin.commons.wallets.DreamXWalletInfo
import com.alralin.commons.wallets.Wallet
import com.alralin.commons.wallets.WalletDetails
import com.alralin.commons.wallets.WalletOrderType
import com.alralin.graphql.api.WalletCreateOrderMutation
import com.alralin.graphql.api.WalletValidateOtpWithKycMutation
import com.alralin.graphql.type.Customer
import com.apollographql.apollo.api.Input
import io.reactivex.Observable
import payment.PaymentService

object WalletRequests {

    /**
     * Created on first access by any request below and reused afterwards; Kotlin's default lazy is
     * synchronized, so concurrent first calls still build one instance.
     */
    private val paymentServiceHolder: PaymentService by lazy {
        GraphQlClient.graphQlInterface()
    }

    /**
     * Requests the wallet balance and link state, then turns each response into a WalletDetails;
     * amount, deviceId and limit are passed through as given, including null.
     */
    fun fetchWalletDetails(
        base64Request: String,
        checksum: String,
        wallet: Wallet,
        amount: Double? = null,
        deviceId: String? = null,
        limit: Int? = null
    ) = base64Request.asAuthModel().let { authModel ->
        paymentServiceHolder.fetchWalletBalance(
            authModel.merchantKey,
            authModel.accountKey,
            authModel.customer.id,
            checksum,
            base64Request,
            toGraphQlWallet(wallet),
            amount,
            deviceId,
            limit
        ).map {
            // The partner meta is read as both PhonePe and AlraLin wallet variants. Whichever
            // variant does not match comes back null, so every field taken from it below falls
            // back to null or false.
            val phonePeMeta = it.walletFetchBalance.paymentPartnerMeta?.asPhonePeMeta
            val alraLinWalletMeta = it.walletFetchBalance.paymentPartnerMeta?.asAlraLinWalletMeta
            // A missing isLinked becomes false. The display message is taken from the PhonePe meta
            // only for Wallet.PHONEPE and from the AlraLin meta for every other wallet. The
            // PhonePe debit and top-up flags default to false, so WalletRules.canUseWallet gets
            // false, false whenever that meta is absent. accountExists is the negation of
            // startSignupFlow: true gives false, false gives true, and an absent flag stays null.
            WalletDetails(
                wallet = wallet,
                isLinked = it.walletFetchBalance.isLinked ?: false,
                balance = it.walletFetchBalance.balance,
                displayMessage = if (wallet == Wallet.PHONEPE) phonePeMeta?.displayMessage else alraLinWalletMeta?.displayMessage,
                transactionPossible = WalletRules.canUseWallet(
                    wallet,
                    phonePeMeta?.debitPossible ?: false,
                    phonePeMeta?.topupPossible ?: false
                ),
                accountExists = alraLinWalletMeta?.startSignupFlow?.not(),
                creditLimit = alraLinWalletMeta?.creditLimitAvailable,
                debitLimit = alraLinWalletMeta?.debitLimitAvailable
            )
        }
    }

    /**
     * Unlike the other requests, the Customer sent here carries the mobileNumber argument as its
     * phone instead of the phone stored in the auth model; email and meta still come from the auth
     * model.
     */
    fun sendOtp(
        base64Request: String,
        checksum: String,
        mobileNumber: String,
        deviceId: String,
        wallet: Wallet
    ) = base64Request.asAuthModel().let { authModel ->
        paymentServiceHolder.sendWalletOtp(
            authModel.merchantKey,
            authModel.accountKey,
            Customer(
                authModel.customer.id,
                Input.fromNullable(mobileNumber),
                Input.fromNullable(authModel.customer.email),
                Input.fromNullable(authModel.customer.meta)
            ),
            base64Request,
            checksum,
            deviceId,
            toGraphQlWallet(wallet)
        )
    }

    /**
     * Submits the entered OTP together with validateToken, building the Customer from the auth
     * model's own phone, email and meta; amount and limit may be null.
     */
    fun validateOtp(
        base64Request: String,
        checksum: String,
        otp: String,
        validateToken: String,
        deviceId: String,
        wallet: Wallet,
        amount: Double? = null,
        limit: Int? = null
    ) = base64Request.asAuthModel().let { authModel ->
        paymentServiceHolder.validateWalletOtp(
            authModel.merchantKey,
            authModel.accountKey,
            Customer(
                authModel.customer.id,
                Input.fromNullable(authModel.customer.phone),
                Input.fromNullable(authModel.customer.email),
                Input.fromNullable(authModel.customer.meta)
            ),
            otp,
            validateToken,
            base64Request,
            checksum,
            deviceId,
            toGraphQlWallet(wallet),
            amount,
            limit
        )
    }

    /**
     * The order number and the success and failure post-payment URLs are read from the auth model,
     * and a missing value becomes an empty string rather than null. The amount is forwarded as the
     * auth model holds it, and walletIds may be null.
     */
    fun autoDebit(
        base64Request: String,
        checksum: String,
        wallet: Wallet,
        walletIds: List<String>?,
        deviceId: String? = null,
        limit: Int? = null
    ) = base64Request.asAuthModel().let { authModel ->
        paymentServiceHolder.walletAutoDebit(
            authModel.merchantKey,
            authModel.accountKey,
            Customer(
                authModel.customer.id,
                Input.fromNullable(authModel.customer.phone),
                Input.fromNullable(authModel.customer.email),
                Input.fromNullable(authModel.customer.meta)
            ),
            base64Request,
            checksum,
            toGraphQlWallet(wallet),
            authModel.orderNumber.orEmpty(),
            authModel.amount,
            authModel.postPaymentUrl?.success.orEmpty(),
            authModel.postPaymentUrl?.failure.orEmpty(),
            walletIds,
            deviceId,
            limit
        )
    }

    /**
     * Needs only the auth details, the customer built from the auth model and the wallet; no
     * device id or amount is sent.
     */
    fun unlinkWallet(
        base64Request: String,
        checksum: String,
        wallet: Wallet
    ) = base64Request.asAuthModel().let { authModel ->
        paymentServiceHolder.unlinkWallet(
            authModel.merchantKey,
            authModel.accountKey,
            Customer(
                authModel.customer.id,
                Input.fromNullable(authModel.customer.phone),
                Input.fromNullable(authModel.customer.email),
                Input.fromNullable(authModel.customer.meta)
            ),
            base64Request,
            checksum,
            toGraphQlWallet(wallet)
        )
    }

    /**
     * Validates the OTP like validateOtp but also sends the KYC data converted by toGraphQlKycInfo
     * and optional JIT metadata built from dreamXWalletInfo.
     */
    fun validateOtpWithKyc(
        base64Request: String,
        checksum: String,
        otp: String,
        validateToken: String,
        deviceId: String,
        wallet: Wallet,
        dreamXWalletInfo: DreamXWalletInfo,
        amount: Double? = null,
        limit: Int? = null
    ): Observable<WalletValidateOtpWithKycMutation.Data> {
        val authModel = base64Request.asAuthModel()

        // The metadata exists only when withJit is set, so "active" is always true whenever it is
        // sent. For example, withJit true and d11Winnings 50.0 produce {"jit": {"active": true,
        // "winningAmount": 50.0}}, while withJit false sends null.
        val validateApiMetaData =
            if (dreamXWalletInfo.withJit) {
                HashMap<String, Any>().apply {
                    val jitMetadata = HashMap<String, Any?>().apply {
                        put("active", dreamXWalletInfo.withJit)
                        put("winningAmount", dreamXWalletInfo.d11Winnings)
                    }
                    put("jit", jitMetadata)
                }
            } else null
        return paymentServiceHolder.validateWalletOtpWithKyc(
            authModel.accountKey,
            authModel.merchantKey,
            Customer(
                authModel.customer.id,
                Input.fromNullable(authModel.customer.phone),
                Input.fromNullable(authModel.customer.email),
                Input.fromNullable(authModel.customer.meta)
            ),
            otp,
            validateToken,
            base64Request,
            checksum,
            deviceId,
            toGraphQlWallet(wallet),
            toGraphQlKycInfo(dreamXWalletInfo.kycInfo),
            amount,
            limit,
            validateApiMetaData
        )
    }

    /**
     * Builds the order from the auth model in the same way as autoDebit, with empty strings for a
     * missing order number or URL, and sends the order type converted by toGraphQlOrderType; limit
     * may be null.
     */
    fun createOrder(base64Request: String,
                    checksum: String,
                    wallet: Wallet,
                    deviceId: String,
                    limit: Int? = null,
                    orderType: WalletOrderType): Observable<WalletCreateOrderMutation.Data> {
        val authModel = base64Request.asAuthModel()
        return paymentServiceHolder.createWalletOrder(
            authModel.accountKey,
            authModel.merchantKey,
            Customer(
                authModel.customer.id,
                Input.fromNullable(authModel.customer.phone),
                Input.fromNullable(authModel.customer.email),
                Input.fromNullable(authModel.customer.meta)
            ),
            base64Request,
            checksum,
            toGraphQlWallet(wallet),
            authModel.orderNumber.orEmpty(),
            authModel.amount,
            authModel.postPaymentUrl?.success.orEmpty(),
            authModel.postPaymentUrl?.failure.orEmpty(),
            deviceId,
            limit,
            toGraphQlOrderType(orderType)
        )
    }
}
