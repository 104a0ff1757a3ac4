/*
 * Converts Apollo call outcomes into the SDK's own result types. mapApolloErrors replaces both
 * thrown Apollo failures and responses carrying GraphQL errors with an ErrorResult error on the
 * stream, so downstream code only sees error-free responses. The toPaymentResult and
 * toWalletDetails extensions then copy fields of generated operation results into PaymentResult
 * and WalletDetails.
 */
package o

import com.apollographql.apollo.api.Response as ApiResponse
import com.apollographql.apollo.exception.ApolloHttpException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.alralin.commons.ErrorResult
import com.alralin.commons.PaymentResult
import com.alralin.commons.wallets.Wallet
import com.alralin.commons.wallets.WalletDetails
import com.alralin.commons.wallets.WalletMetaMapDetails
import com.alralin.graphql.api.AmazonpayOrderMutation
import com.alralin.graphql.api.BnplAutoDebitPayMutation
import com.alralin.graphql.api.BnplPayWithOtpMutation
import com.alralin.graphql.api.VerifyAndUpdateTxnMutation
import com.alralin.graphql.api.WalletAutoDebitMutation
import com.alralin.graphql.api.WalletCreateOrderMutation
import com.alralin.graphql.api.WalletValidateOtpWithKycMutation
import com.google.gson.Gson
import io.reactivex.Observable
import java.util.LinkedHashMap
import org.json.JSONObject

// Turns Apollo failures and GraphQL error answers into ErrorResult errors on the stream.
internal fun <T> Observable<ApiResponse<T>>.mapApolloErrors(): Observable<ApiResponse<T>> =
    onErrorResumeNext { error: Throwable ->
        error.mapApolloError<T>()
    }.flatMap {
        // An answer without errors goes on unchanged; one with errors fails as its first error's
        // "error" {code, message}, as an HTTP error's body is read below.
        val error = it.errors?.firstOrNull()?.customAttributes?.get("error") as? Map<*, *>
        val code = error?.get("code") as? String
        val message = error?.get("message") as? String
        when {
            // hasErrors is checked first, so code and message only matter when errors exist. For
            // example, errors = [{error: {code: "E1", message: "m"}}] fails with ErrorResult("E1",
            // "m"). An error without an "error" map, or with a non-String code or message, fails
            // with ErrorResult.unknown().
            !it.hasErrors() -> Observable.just(it)
            code != null && message != null -> errorObservable(code, message)
            else -> unknownErrorObservable()
        }
    }

/**
 * Only ApolloNetworkException gets the fixed FE001 code. An ApolloHttpException is read for a
 * server error, and any other Throwable becomes ErrorResult.unknown().
 */
private fun <T> Throwable.mapApolloError(): Observable<ApiResponse<T>> {
    if (this is ApolloNetworkException) {
        return errorObservable("FE001", "No network connection")
    }
    if (this is ApolloHttpException) {
        // OkHttp's ResponseBody.string() consumes the body, so it is read once here. A missing raw
        // response or body leads to the unknown error.
        val body = rawResponse()?.body?.string()
        return try {
            if (body != null) {
                val error = body.parseErrorObject()
                if (error != null) {
                    // getString throws when code or message is absent, and JSONObject throws on a
                    // non-JSON body. Both cases land in the catch below. For example,
                    // {"errors":[{"error":{"code":"E2","message":"m"}}]} becomes ErrorResult("E2",
                    // "m").
                    val code = error.getString("code")
                    val message = error.getString("message")
                    errorObservable(code, message)
                } else unknownErrorObservable()
            } else unknownErrorObservable()
        } catch (e: Exception) {
            unknownErrorObservable()
        }
    }
    return unknownErrorObservable()
}

/**
 * Every mapped failure reaches subscribers as an ErrorResult through Observable.error, never as an
 * emitted response.
 */
private fun <T> errorObservable(code: String, message: String): Observable<ApiResponse<T>> =
    Observable.error(ErrorResult(code, message))

private fun <T> unknownErrorObservable(): Observable<ApiResponse<T>> =
    Observable.error(ErrorResult.unknown())

// Reads errors[0].error from a GraphQL error body.
private fun String.parseErrorObject(): JSONObject? =
    JSONObject(this)
        .optJSONArray("errors")
        ?.optJSONObject(0)
        ?.optJSONObject("error")

/**
 * The six converters below copy the same nine values in the same positional order. Because the
 * arguments are unnamed, reordering them changes which PaymentResult parameter each value fills.
 */
fun WalletAutoDebitMutation.PaymentResult.toPaymentResult() =
    PaymentResult(
        status, subStatusName, orderId, amount, transactionId, subStatus, subStatusName, paymentMode, currency
    )

fun VerifyAndUpdateTxnMutation.PaymentResult.toPaymentResult() =
    PaymentResult(
        status, subStatusName, orderId, amount, transactionId, subStatus, subStatusName, paymentMode, currency
    )

fun AmazonpayOrderMutation.PaymentResult.toPaymentResult() =
    PaymentResult(
        status, subStatusName, orderId, amount, transactionId, subStatus, subStatusName, paymentMode, currency
    )

fun WalletCreateOrderMutation.PaymentResult.toPaymentResult() =
    PaymentResult(
        status, subStatusName, orderId, amount, transactionId, subStatus, subStatusName, paymentMode, currency
    )

fun BnplPayWithOtpMutation.PaymentResult.toPaymentResult() =
    PaymentResult(
        status, subStatusName, orderId, amount, transactionId, subStatus, subStatusName, paymentMode, currency
    )

fun BnplAutoDebitPayMutation.PaymentResult.toPaymentResult() =
    PaymentResult(
        status, subStatusName, orderId, amount, transactionId, subStatus, subStatusName, paymentMode, currency
    )

fun WalletValidateOtpWithKycMutation.Data.toWalletDetails(): WalletDetails {
    // Requires the asAlraLinWalletMeta meta to be a LinkedHashMap whose "map" entry is itself a
    // LinkedHashMap. If any link is null or of another type, the cast throws instead of returning.
    val map = (walletValidateOtpWithKyc.paymentPartnerMeta?.asAlraLinWalletMeta?.meta)?.let { meta ->
        (meta as LinkedHashMap<*, *>)["map"]
    } as LinkedHashMap<*, *>
    // Gson serialises the untyped map to JSON and reads it back as WalletMetaMapDetails, binding
    // entries to fields by name. Keys with no matching field are dropped.
    val meta = Gson().fromJson(Gson().toJson(map, LinkedHashMap::class.java),
        WalletMetaMapDetails::class.java
    )
    // A null isLinked becomes false, while balance and displayMessage are passed on as they are.
    return WalletDetails(
        Wallet.ALRALIN,
        walletValidateOtpWithKyc.isLinked ?: false,
        walletValidateOtpWithKyc.balance,
        walletValidateOtpWithKyc.displayMessage,
        true,
        creditLimit = walletValidateOtpWithKyc.paymentPartnerMeta.asAlraLinWalletMeta.creditLimitAvailable,
        debitLimit = walletValidateOtpWithKyc.paymentPartnerMeta.asAlraLinWalletMeta.debitLimitAvailable,
        walletMetaMapDetails = meta
    )
}
