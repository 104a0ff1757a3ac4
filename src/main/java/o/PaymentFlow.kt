package o

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import com.alralin.commons.AvailabilityCode
import com.alralin.commons.ErrorResult
import com.alralin.commons.ResponseListener
import com.alralin.commons.Response
import com.alralin.commons.asAuthModel
import com.alralin.commons.upi.UPI
import com.alralin.commons.upi.UpiAvailability
import com.alralin.graphql.api.UPIMutation
import com.alralin.graphql.api.VerifyAndUpdateTxnMutation
import com.alralin.graphql.type.Customer
import com.alralin.graphql.type.PaymentInstrument
import com.google.android.apps.nbu.paisa.inapp.client.api.Wallet
import com.apollographql.apollo.api.Input
import core.UpiPaymentHandler
import io.reactivex.disposables.CompositeDisposable

internal class PaymentFlow<T>(private val listener : ResponseListener<T>) : UpiPaymentHandler {
  private val packageName = "com.google.android.apps.nbu.paisa.user"
  private val graphQl by lazy {
    GraphQlClient.graphQlInterface()
  }
  /**
   * release calls clear(), which disposes the held subscriptions but leaves the container usable
   * for later payments.
   */
  private val subscriptions by lazy {
    CompositeDisposable()
  }
  /**
   * Set once the order is created; if handleResult runs before that, verification sends an empty
   * reference.
   */
  private var transactionRef : String? = null
  /**
   * Kept so the asynchronous order callback can launch the wallet on the activity given to start.
   */
  private var activity : Activity? = null

  /**
   * Loading is emitted at once; the final outcome reaches the listener only through onError or
   * after handleResult's verification.
   */
  fun start(activity : Activity, base64Request : String, checksum : String, requestCode : Int) {
    listener.onEvent(Response.Loading)

    startPayment(activity, base64Request, checksum, requestCode)
  }

  /**
   * Availability-only path that makes no network call and reports synchronously.
   */
  fun start(context : Context, base64Request : String, checksum : String) {
    listener.onEvent(Response.Loading)

    onAvailability(base64Request, context.isUpiAppInstalled())
  }

  private fun Context.isUpiAppInstalled() : Boolean {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse("upi://pay"))
    val upiApps = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)

    // The qualified receiver is needed because a bare packageName inside this Context extension
    // would resolve to the host app's own package.
    return upiApps.any { it.activityInfo.packageName == this@PaymentFlow.packageName }
  }

  private fun onAvailability(base64Request : String, available : Boolean) {
    listener.onEvent(
      Response.Complete(
        UpiAvailability(
          UPI.GPAY,
          available,
          if(available) {
            AvailabilityCode.SUCCESS
          } else {
            AvailabilityCode.UPI_NOT_REGISTERED
          }
        )
      ) as Response<T>
    )

    PaymentEvents.gPayShouldShow(base64Request, available)
  }

  override fun handleResult(base64Request : String, resultCode : Int, data : Intent?) {
    val json = ActivityResultConverter.toJson(resultCode, data)

    val responseData = json.getJSONObject("responseData").toString()
    val resultCodeString = json.getString("resultCodeString")

    PaymentEvents.gPayPaymentEnd(base64Request, responseData, resultCodeString)

    // RESULT_OK and RESULT_CANCELED both send the unchanged result JSON for verification; result
    // codes other than the three listed are ignored, and the listener hears nothing.
    when(resultCode) {
      Activity.RESULT_OK -> verifyTransaction(base64Request, json.toString())
      Activity.RESULT_CANCELED -> verifyTransaction(base64Request, json.toString())
      RESULT_ERROR -> {
        // statusCode is null when data is null and falls back to ERROR_UNKNOWN when the extra is
        // missing; either way statusMessage gives the generic text.
        val statusCode = data?.getIntExtra("errorCode", ERROR_UNKNOWN)

        json.put("statusCode", statusCode)
        json.put("statusCodeString", statusCode.statusMessage())

        verifyTransaction(base64Request, json.toString())
      }
    }
  }

  private fun startPayment(activity : Activity, base64Request : String, checksum : String, requestCode : Int) {
    this.activity = activity

    val authModel = base64Request.asAuthModel()

    val customer = Customer(
      authModel.customer.id,
      Input.fromNullable(authModel.customer.phone),
      Input.fromNullable(authModel.customer.email),
      Input.fromNullable(authModel.customer.meta)
    )

    // Missing success or failure URLs and a missing order number are sent as empty strings.
    val successUrl = authModel.postPaymentUrl?.success ?: ""
    val failureUrl = authModel.postPaymentUrl?.failure ?: ""
    val orderNumber = authModel.orderNumber ?: ""

    // The mutation runs on the IO scheduler and its result is delivered on the main thread; a
    // failure is logged as an unsuccessful init before onError informs the listener.
    val subscription = graphQl.payWithUpi(
      authModel.accountKey, authModel.merchantKey, customer,
      successUrl, failureUrl, orderNumber, authModel.amount, checksum,
      base64Request, PaymentInstrument.GPAY
    )
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .doOnSubscribe { PaymentEvents.gPayPaymentInit(base64Request) }
      .doOnError { PaymentEvents.gpayPaymentInitStatus(base64Request, false, null) }
      .subscribe({ onMutation(it, base64Request, requestCode) }, this::onError)

    subscriptions.add(subscription)
  }

  private fun onMutation(data : UPIMutation.Data, base64Request : String, requestCode : Int) {
    transactionRef = data.createUPIOrder.transactionRefNumber

    PaymentEvents.gpayPaymentInitStatus(base64Request, true, transactionRef ?: "")

    PaymentEvents.gPayPaymentStart(base64Request)

    // The wallet result comes back under requestCode, and the caller passes it on to handleResult.
    Wallet.getPaymentsClient().loadPaymentData(
      activity,
      data.createUPIOrder.requestJsonString
        ?: "", requestCode
    )
  }

  private fun onError(throwable : Throwable) {
    listener.onEvent(Response.Error(throwable))
  }

  /**
   * The auth model is decoded again from base64Request, so the same request string must reach
   * handleResult.
   */
  private fun verifyTransaction(base64Request : String, json : String) {
    val authModel = base64Request.asAuthModel()

    val subscription = graphQl.verifyAndUpdateTxn(
      accountKey = authModel.accountKey,
      merchantKey = authModel.merchantKey,
      transactionRefNumber = transactionRef ?: "",
      txnInfo = json
    )
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .doOnError { PaymentEvents.gPayPaymentStatus(base64Request, false) }
      .subscribe({ onVerified(base64Request, it) }, this::onError)

    subscriptions.add(subscription)
  }

  private fun onVerified(base64Request : String, verify : VerifyAndUpdateTxnMutation.Data) {
    PaymentEvents.gPayPaymentStatus(base64Request, true)

    // The elvis fires only when paymentResult or its conversion is null, because onEvent returns
    // Unit, which is non-null.
    verify.verifyAndUpdateTxn.paymentResult
      ?.run { toPaymentResult() }
      ?.run { listener.onEvent(Response.Complete(this) as Response<T>) }
      ?: listener.onEvent(Response.Error(ErrorResult.unknown()))
  }

  /**
   * Only 405 and 409 get specific text; null, ERROR_UNKNOWN and every other code map to the
   * generic message.
   */
  private fun Int?.statusMessage() : String {
    return when(this) {
      405 -> "Merchant Account Error"
      409 -> "Buyer Account Error"
      else -> "Internal Error in Google Pay"
    }
  }

  /**
   * Disposing the pending requests means late responses never reach the listener.
   */
  override fun release() {
    subscriptions.clear()
  }

  companion object {
    private const val RESULT_ERROR = 1
    private const val ERROR_UNKNOWN = 8
  }
}
