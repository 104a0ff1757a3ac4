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
import o.setRegistrationCallback
import o.withStartAction

// BNPL GraphQL calls; every request is subscribed on the io scheduler.
object BnplClient {

    /**
     * Created on first access by invoking BnplClientProvider, so the GraphQL interface is not
     * built until the first BNPL call.
     */
    private val graphQl: GraphQlInterface by lazy(BnplClientProvider)

    @JvmStatic
    fun getBnplEligibility(bnplName: BNPL, base64Request: String, checksum: String): withStartAction<BnplEligibilityQuery.Data> {
        // The customer, merchant, account and amount all come from the decoded request, while the
        // raw base64Request and checksum are also sent unchanged.
        val authModel = base64Request.asAuthModel()
        // Each call returns a withStartAction built by passing a fresh Instrument to the request;
        // no request state is kept on this object.
        return graphQl.getBnpl(
                merchant = authModel.merchantKey,
                account = authModel.accountKey,
                customer = Customer(authModel.customer.id, setRegistrationCallback.valueOf(authModel.customer.phone), setRegistrationCallback.valueOf(authModel.customer.email), setRegistrationCallback.valueOf(authModel.customer.meta)),
                bnpl = bnplName,
                amount = authModel.amount,
                base64Request = base64Request,
                checksum = checksum
        ).subscribeOn(Schedulers.io())
    }

    @JvmStatic
    fun unlinkBnplUser(bnplName: BNPL, base64Request: String, checksum: String): withStartAction<BnplUnlinkUserMutation.BnplUnlinkUser> {
        val authModel = base64Request.asAuthModel()
        return graphQl.unlinkBnpl(
                merchant = authModel.merchantKey,
                account = authModel.accountKey,
                customer = Customer(authModel.customer.id, setRegistrationCallback.valueOf(authModel.customer.phone), setRegistrationCallback.valueOf(authModel.customer.email), setRegistrationCallback.valueOf(authModel.customer.meta)),
                bnpl = bnplName,
                base64Request = base64Request,
                checksum = checksum
        ).subscribeOn(Schedulers.io())
    }

    @JvmStatic
    fun initiateBnplPayment(bnplName: BNPL, base64Request: String, checksum: String, methods: List<String>): withStartAction<BnplInitiatePaymentMutation.BnplInitiatePayment> {
        val authModel = base64Request.asAuthModel()
        return graphQl.initiateBnplPayment(
                merchant = authModel.merchantKey,
                account = authModel.accountKey,
                orderNumber = authModel.orderNumber
                        ?: "",
                amount = authModel.amount,
                paymentCallbackInput = PaymentCallbackInput(setRegistrationCallback.invoke(authModel.postPaymentUrl?.failure), setRegistrationCallback.invoke(authModel.postPaymentUrl?.success)),
                customer = Customer(authModel.customer.id, setRegistrationCallback.valueOf(authModel.customer.phone), setRegistrationCallback.valueOf(authModel.customer.email), setRegistrationCallback.valueOf(authModel.customer.meta)),
                bnpl = bnplName,
                methods = methods,
                base64Request = base64Request,
                checksum = checksum
        ).subscribeOn(Schedulers.io())
    }

    @JvmStatic
    fun initiateBnplPaymentResendOtp(bnplName: BNPL, transactionRefNo: String, base64Request: String, checksum: String): withStartAction<BnplInitiatePaymentResendOtpMutation.BnplInitiatePaymentResendOtp> {
        val authModel = base64Request.asAuthModel()
        return graphQl.initiateBnplPaymentResendOtp(
                merchant = authModel.merchantKey,
                account = authModel.accountKey,
                customer = Customer(authModel.customer.id, setRegistrationCallback.valueOf(authModel.customer.phone), setRegistrationCallback.valueOf(authModel.customer.email), setRegistrationCallback.valueOf(authModel.customer.meta)),
                bnpl = bnplName,
                transactionReferenceNo = transactionRefNo,
                base64Request = base64Request,
                checksum = checksum
        ).subscribeOn(Schedulers.io())

    }


    @JvmStatic
    fun payBnplWithOtp(transactionRefNo: String, otp: String, bnplName: BNPL, base64Request: String, checksum: String): withStartAction<BnplPayWithOtpMutation.BnplPayWithOtp> {
        val authModel = base64Request.asAuthModel()
        return graphQl.payBnplWithOtp(
                otp = otp,
                transactionReferenceNo = transactionRefNo,
                bnpl = bnplName,
                merchant = authModel.merchantKey,
                account = authModel.accountKey,
                customer = Customer(authModel.customer.id, setRegistrationCallback.valueOf(authModel.customer.phone), setRegistrationCallback.valueOf(authModel.customer.email), setRegistrationCallback.valueOf(authModel.customer.meta)),
                base64Request = base64Request,
                checksum = checksum
        ).subscribeOn(Schedulers.io())
    }

    /**
     * Builds the same request as initiateBnplPayment, including the empty-string order number
     * fallback, but calls the auto-debit mutation.
     */
    @JvmStatic
    fun autoDebitBnplPay(bnplName: BNPL, base64Request: String, checksum: String, methods: List<String>): withStartAction<BnplAutoDebitPayMutation.BnplAutoDebitPay> {
        val authModel = base64Request.asAuthModel()
        return graphQl.autoDebitBnplPay(
                merchant = authModel.merchantKey,
                account = authModel.accountKey,
                orderNumber = authModel.orderNumber
                        ?: "",
                amount = authModel.amount,
                paymentCallbackInput = PaymentCallbackInput(setRegistrationCallback.invoke(authModel.postPaymentUrl?.failure), setRegistrationCallback.invoke(authModel.postPaymentUrl?.success)),
                customer = Customer(authModel.customer.id, setRegistrationCallback.valueOf(authModel.customer.phone), setRegistrationCallback.valueOf(authModel.customer.email), setRegistrationCallback.valueOf(authModel.customer.meta)),
                bnpl = bnplName,
                methods = methods,
                base64Request = base64Request,
                checksum = checksum
        ).subscribeOn(Schedulers.io())
    }
}
