/*
 * Wraps the remote buy-now-pay-later calls so that each runs on an io thread and reports back on
 * the Android main thread through a ResponseListener. The calls cover the eligibility check,
 * unlink, payment initiation, OTP resend, OTP payment and auto-debit. Every method has the same
 * shape: it builds a reactive request with the fixed BNPL.LAZYPAY constant, sends Loading when
 * subscribed, maps the reply into a result type, and keeps the subscription in a shared
 * CompositeDisposable until doFinally removes it. Most methods also send start or result events to
 * BnplEventTracker, keyed by asAuthModel() of base64Request. The methods do not depend on each
 * other, and several can be in flight at once in the same container.
 */
package core

import com.alralin.commons.ErrorResult
import com.alralin.commons.PaymentResult
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.paylater.PayLaterAvailbilityDetails
import com.alralin.commons.paylater.PayLaterInitiatePaymentResendResult
import com.alralin.commons.paylater.PayLaterInitiatePaymentResult
import com.alralin.graphql.type.BNPL
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import o.BnplClient as BnplApi
import io.reactivex.schedulers.Schedulers

object PayLaterRepository {

    // Holds the subscriptions of the running requests.
    private val compat: CompositeDisposable = CompositeDisposable()

    /**
     * Reports whether the user is eligible and linked: Loading, then Complete with both flags, or
     * Error with the throwable.
     */
    @JvmStatic
    fun checkAvailability(
        base64Request: String,
        checksum: String,
        listener: ResponseListener<PayLaterAvailbilityDetails>,
    ) {
        // Captured by doFinally so the finished request can take itself out of compat. It is set
        // only after subscribe returns, in the also step at the end of the chain.
        var subscription: Disposable? = null
        // The eligibility-check event is tracked right away on the calling thread, before the
        // request exists. let drops that call's result and builds the request.
        BnplEventTracker
            .trackEligibilityCheck(base64Request.asAuthModel())
            .let { BnplApi
                .getBnplEligibility(BNPL.LAZYPAY, base64Request, checksum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())}
            .doOnSubscribe {
                // doOnSubscribe runs inside the subscribe call, so Loading reaches the listener on
                // the caller's thread before the io work starts; the same holds in every method
                // below.
                listener.onEvent(Response.Loading)
            }
            .doFinally { subscription?.let(compat::delete) }
            .subscribe(
                {
                    // A null reply or null bnplEligibility counts as not eligible and not linked,
                    // and no result event is tracked for that case.
                    it?.bnplEligibility?.let {
                        BnplEventTracker.trackEligibilityResult(
                            base64Request.asAuthModel(),
                            isEligible = it.isEligible,
                            isLinked = it.isLinked
                        )
                        listener.onEvent(Response.Complete(PayLaterAvailbilityDetails(it.isEligible, it.isLinked)))
                    } ?: listener.onEvent(Response.Complete(PayLaterAvailbilityDetails(false, false)))
                },
                { throwable ->
                    (throwable as? ErrorResult)?.let {
                        // An ErrorResult is logged with its code and description. Any other
                        // throwable is logged with only its message.
                        BnplEventTracker
                            .trackEligibilityResult(
                                key = base64Request.asAuthModel(),
                                isEligible = false,
                                isLinked = false,
                                error = it.code,
                                desc = it.description
                            )
                    } ?: BnplEventTracker.trackEligibilityResult(
                        key = base64Request.asAuthModel(),
                        isEligible = false,
                        isLinked = false,
                        desc = throwable.message
                    )
                    // The failure is tracked first, then the raw throwable goes to the listener.
                    listener.onEvent(Response.Error(throwable))
                }
            )
            .also { subscription = it }
            .let(compat::add)
    }

    /**
     * Unlinks the user from the provider; the listener only ever gets Loading and then Complete
     * with a Boolean.
     */
    @JvmStatic
    fun unlink(
        base64Request: String,
        checksum: String,
        isDelinkedListener: ResponseListener<Boolean>,
    ) {
        var subscription: Disposable? = null
        // The key is computed once and shared by the start event and both result events.
        base64Request.asAuthModel().let { key ->
            BnplEventTracker.trackUnlinkStarted(key)
            BnplApi
                .unlinkBnplUser(BNPL.LAZYPAY, base64Request, checksum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    isDelinkedListener.onEvent(Response.Loading)
                }.doFinally { subscription?.let(compat::delete) }.subscribe(
                    {
                        // A missing isDelinked is tracked and reported as false.
                        BnplEventTracker.trackUnlinkResult(
                            key = key,
                            isUnlinked = it.isDelinked ?: false
                        )
                        isDelinkedListener.onEvent(Response.Complete(it?.isDelinked ?: false))
                    },
                    {
                        (it as? ErrorResult)?.let {
                            BnplEventTracker
                                .trackUnlinkResult(
                                    key = key,
                                    isUnlinked = false,
                                    error = it.code,
                                    desc = it.description
                                )
                        } ?: BnplEventTracker.trackUnlinkResult(
                            key = key,
                            isUnlinked = false,
                            desc = it.message
                        )
                        // Failures are not passed on as Error. The listener gets Complete(false),
                        // the same as a refused unlink, and the cause shows only in the tracked
                        // event.
                        isDelinkedListener.onEvent(Response.Complete(false))
                    }
                ).also { subscription = it }.let(compat::add)
        }
    }

    /**
     * Starts a payment and returns its due date and transaction reference.
     */
    @JvmStatic
    fun initiate(
        base64Request: String,
        checksum: String,
        items: List<String>?,
        listener: ResponseListener<PayLaterInitiatePaymentResult>,
    ) {
        var subscription: Disposable? = null
        // A null items list is sent as an empty list.
        BnplApi
            .initiateBnplPayment(BNPL.LAZYPAY, base64Request, checksum, items.orEmpty())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                listener.onEvent(Response.Loading)
            }
            .doFinally { subscription?.let(compat::delete) }
            .subscribe(
                {
                    // Only the outcome is tracked here; unlike eligibility and unlink, there is no
                    // start event.
                    BnplEventTracker
                        .trackInitiatePayment(
                            key = base64Request.asAuthModel(),
                            txnRefNo = it.txnRefNo,
                            dueDate = it.dueDate,
                        )
                    listener.onEvent(Response.Complete(PayLaterInitiatePaymentResult(it.dueDate, it.txnRefNo)))
                },
                {
                    // For a throwable that is not an ErrorResult, its message goes into the error
                    // argument, not desc.
                    when (it) {
                        is ErrorResult -> BnplEventTracker.trackInitiatePayment(
                            key = base64Request.asAuthModel(),
                            txnRefNo = null,
                            dueDate = null,
                            error = it.code,
                            desc = it.description
                        )
                        else -> BnplEventTracker.trackInitiatePayment(
                            key = base64Request.asAuthModel(),
                            txnRefNo = null,
                            dueDate = null,
                            error = it.message
                        )
                    }
                    listener.onEvent(Response.Error(it))
                }
            )
            .also { subscription = it }
            .let(compat::add)
    }

    /**
     * Asks for a new OTP for transactionRefNo; no events are tracked for this call.
     */
    @JvmStatic
    fun resend(
        transactionRefNo: String,
        base64Request: String,
        checksum: String,
        listener: ResponseListener<PayLaterInitiatePaymentResendResult>,
    ) {
        var subscription: Disposable? = null
        BnplApi
            .initiateBnplPaymentResendOtp(BNPL.LAZYPAY, transactionRefNo, base64Request, checksum)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                listener.onEvent(Response.Loading)
            }
            .doFinally { subscription?.let(compat::delete) }
            .subscribe(
                {
                    // status and attemptsRemaining are copied as received; no retry limit is
                    // checked here.
                    listener.onEvent(
                        Response.Complete(
                            PayLaterInitiatePaymentResendResult(
                                it.status,
                                it.attemptsRemaining
                            )
                        )
                    )
                },
                {
                    listener.onEvent(Response.Error(it))
                }
            )
            .also { subscription = it }
            .let(compat::add)
    }

    /**
     * Completes a payment with the user's OTP for transactionRefNo.
     */
    @JvmStatic
    fun payWithOtp(
        transactionRefNo: String,
        otp: String,
        base64Request: String,
        checksum: String,
        listener: ResponseListener<PaymentResult>,
    ) {
        var subscription: Disposable? = null
        BnplApi
            .payBnplWithOtp(transactionRefNo, otp, BNPL.LAZYPAY, base64Request, checksum)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                listener.onEvent(Response.Loading)
            }
            .doFinally { subscription?.let(compat::delete) }
            .subscribe(
                {
                    // If the reply has no paymentResult, or toOtpPaymentResult gives null, the
                    // listener gets Error(ErrorResult.unknown()) instead of Complete.
                    it.paymentResult
                        ?.let { it.toOtpPaymentResult() }
                        ?.also { listener.onEvent(Response.Complete(it)) }
                        ?: listener.onEvent(Response.Error(ErrorResult.unknown()))
                },
                {
                    listener.onEvent(Response.Error(it))
                }
            )
            .also { subscription = it }
            .let(compat::add)
    }

    /**
     * Pays by auto-debit without an OTP step, tracking both start and result.
     */
    @JvmStatic
    fun autoDebitPay(
        base64Request: String,
        checksum: String,
        items: List<String>?,
        listener: ResponseListener<PaymentResult>,
    ) {
        var subscription: Disposable? = null
        BnplApi
            .autoDebitBnplPay(BNPL.LAZYPAY, base64Request, checksum, items.orEmpty())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                // Here the start event is tracked inside doOnSubscribe, so it fires at subscribe
                // time together with Loading. The null, null, false arguments are fixed in every
                // call from this method.
                BnplEventTracker
                    .trackAutoDebitStarted(base64Request.asAuthModel(), null, null, false)

                listener.onEvent(Response.Loading) }
            .doFinally { subscription?.let(compat::delete) }
            .subscribe(
                {
                    val paymentResult = it.paymentResult?.let { it.toAutoDebitPaymentResult() }
                    // Tracked before the null check, so a result event is logged even when the
                    // listener then gets an unknown error.
                    BnplEventTracker
                        .trackAutoDebitResult(
                            base64Request.asAuthModel(), null, null, false
                        )

                    paymentResult?.also { listener.onEvent(Response.Complete(paymentResult)) }
                        ?: listener.onEvent(Response.Error(ErrorResult.unknown()))
                },
                {
                    // Positional arguments: the ErrorResult's code and description follow the
                    // three fixed values. Other throwables pass only their message as desc.
                    when (it) {
                        is ErrorResult -> BnplEventTracker
                            .trackAutoDebitResult(
                                base64Request.asAuthModel(),
                                null,
                                null,
                                false,
                                it.code,
                                it.description
                            )
                        else -> BnplEventTracker.trackAutoDebitResult(
                            base64Request.asAuthModel(),
                            null,
                            null,
                            false,
                            desc = it.message
                        )
                    }
                    // The error reaches the listener after tracking, whatever the throwable's
                    // type.
                    listener.onEvent(Response.Error(it))
                }
            )
            .also { subscription = it }
            .let(compat::add)
    }
}
