/*
 * Sends buy-now-pay-later requests through a lazily created PaymentService. Each method decodes
 * the caller's base64Request into an auth model and copies the merchant key, account key and
 * customer out of it. Where the call needs them, it also copies the amount, order number and
 * callback URLs. It then passes these with the BNPL name and the original base64Request and
 * checksum. The OTP methods take the transaction reference number, and for payment the OTP, from
 * the caller rather than from the decoded request. Each method returns the service's Observable
 * with only the subscription scheduler changed.
 */
package o

import io.reactivex.schedulers.Schedulers
import com.alralin.commons.asAuthModel
import com.alralin.graphql.api.BnplAutoDebitPayMutation
import com.alralin.graphql.api.BnplEligibilityQuery
import com.alralin.graphql.api.BnplInitiatePaymentMutation
import com.alralin.graphql.api.BnplInitiatePaymentResendOtpMutation
import com.alralin.graphql.api.BnplPayWithOtpMutation
import com.alralin.graphql.api.BnplUnlinkUserMutation
import com.alralin.graphql.type.BNPL
import com.alralin.graphql.type.Customer
import com.alralin.graphql.type.PaymentCallbackInput
import com.apollographql.apollo.api.Input
import io.reactivex.Observable
import payment.PaymentService

// BNPL GraphQL calls; every request is subscribed on the io scheduler.
object BnplClient {

    /**
     * BnplClientProvider is itself a () -> PaymentService, so it serves as the lazy initializer;
     * Kotlin's default synchronized lazy means concurrent first calls share one service instance.
     */
    private val graphQl: PaymentService by lazy(BnplClientProvider)

    @JvmStatic
    fun getBnplEligibility(bnplName: BNPL, base64Request: String, checksum: String): Observable<BnplEligibilityQuery.Data> {
        // The request fields come from base64Request itself, so the server receives the same data
        // both parsed into arguments and verbatim alongside its checksum.
        val authModel = base64Request.asAuthModel()
        // Customer phone, email and meta go through Apollo's Input.optional, which leaves a null
        // value out of the request instead of sending an explicit null; the id is passed
        // unwrapped.
        return graphQl.checkBnplEligibility(
                merchantKey = authModel.merchantKey,
                accountKey = authModel.accountKey,
                customer = Customer(authModel.customer.id, Input.optional(authModel.customer.phone), Input.optional(authModel.customer.email), Input.optional(authModel.customer.meta)),
                bnplName = bnplName,
                amount = authModel.amount,
                base64Request = base64Request,
                checksum = checksum
        ).subscribeOn(Schedulers.io())
    }

    @JvmStatic
    fun unlinkBnplUser(bnplName: BNPL, base64Request: String, checksum: String): Observable<BnplUnlinkUserMutation.BnplUnlinkUser> {
        val authModel = base64Request.asAuthModel()
        // Unlinking sends only identity data and the BNPL name, with no amount, order number or
        // callback URLs.
        return graphQl.unlinkBnplUser(
                merchantKey = authModel.merchantKey,
                accountKey = authModel.accountKey,
                customer = Customer(authModel.customer.id, Input.optional(authModel.customer.phone), Input.optional(authModel.customer.email), Input.optional(authModel.customer.meta)),
                bnplName = bnplName,
                base64Request = base64Request,
                checksum = checksum
        ).subscribeOn(Schedulers.io())
    }

    @JvmStatic
    fun initiateBnplPayment(bnplName: BNPL, base64Request: String, checksum: String, methods: List<String>): Observable<BnplInitiatePaymentMutation.BnplInitiatePayment> {
        val authModel = base64Request.asAuthModel()
        // A missing order number is sent as an empty string. The callback URLs use
        // Input.fromNullable, so a null failure or success URL is sent as an explicit null, unlike
        // the optional customer fields. The methods list is passed as options.
        return graphQl.initiateBnplPayment(
                merchantKey = authModel.merchantKey,
                accountKey = authModel.accountKey,
                orderNumber = authModel.orderNumber
                        ?: "",
                amount = authModel.amount,
                postPaymentUrl = PaymentCallbackInput(Input.fromNullable(authModel.postPaymentUrl?.failure), Input.fromNullable(authModel.postPaymentUrl?.success)),
                customer = Customer(authModel.customer.id, Input.optional(authModel.customer.phone), Input.optional(authModel.customer.email), Input.optional(authModel.customer.meta)),
                bnplName = bnplName,
                options = methods,
                base64Request = base64Request,
                checksum = checksum
        ).subscribeOn(Schedulers.io())
    }

    @JvmStatic
    fun initiateBnplPaymentResendOtp(bnplName: BNPL, transactionRefNo: String, base64Request: String, checksum: String): Observable<BnplInitiatePaymentResendOtpMutation.BnplInitiatePaymentResendOtp> {
        val authModel = base64Request.asAuthModel()
        // This service call takes the raw request and checksum under the names base64String and
        // checkSum, and identifies the payment by the caller's transaction reference number.
        return graphQl.resendBnplPaymentOtp(
                merchantKey = authModel.merchantKey,
                accountKey = authModel.accountKey,
                customer = Customer(authModel.customer.id, Input.optional(authModel.customer.phone), Input.optional(authModel.customer.email), Input.optional(authModel.customer.meta)),
                bnplName = bnplName,
                transactionRefNumber = transactionRefNo,
                base64String = base64Request,
                checkSum = checksum
        ).subscribeOn(Schedulers.io())

    }


    @JvmStatic
    fun payBnplWithOtp(transactionRefNo: String, otp: String, bnplName: BNPL, base64Request: String, checksum: String): Observable<BnplPayWithOtpMutation.BnplPayWithOtp> {
        val authModel = base64Request.asAuthModel()
        // The OTP and transaction reference come straight from the caller, while identity data is
        // still read from the decoded request.
        return graphQl.bnplPayWithOtp(
                otp = otp,
                transactionRefNumber = transactionRefNo,
                bnplName = bnplName,
                merchantKey = authModel.merchantKey,
                accountKey = authModel.accountKey,
                customer = Customer(authModel.customer.id, Input.optional(authModel.customer.phone), Input.optional(authModel.customer.email), Input.optional(authModel.customer.meta)),
                base64String = base64Request,
                checkSum = checksum
        ).subscribeOn(Schedulers.io())
    }

    @JvmStatic
    fun autoDebitBnplPay(bnplName: BNPL, base64Request: String, checksum: String, methods: List<String>): Observable<BnplAutoDebitPayMutation.BnplAutoDebitPay> {
        val authModel = base64Request.asAuthModel()
        // The arguments match initiateBnplPayment exactly, including the empty-string order number
        // fallback; only the service call differs.
        return graphQl.bnplAutoDebitPay(
                merchantKey = authModel.merchantKey,
                accountKey = authModel.accountKey,
                orderNumber = authModel.orderNumber
                        ?: "",
                amount = authModel.amount,
                postPaymentUrl = PaymentCallbackInput(Input.fromNullable(authModel.postPaymentUrl?.failure), Input.fromNullable(authModel.postPaymentUrl?.success)),
                customer = Customer(authModel.customer.id, Input.optional(authModel.customer.phone), Input.optional(authModel.customer.email), Input.optional(authModel.customer.meta)),
                bnplName = bnplName,
                options = methods,
                base64Request = base64Request,
                checksum = checksum
        ).subscribeOn(Schedulers.io())
    }
}
