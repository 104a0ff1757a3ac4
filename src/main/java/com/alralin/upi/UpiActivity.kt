/*
 * Runs one UPI payment in a screen that shows a loader while busy, taking every input from intent
 * extras written by the companion's builders. On first creation startPayment picks a
 * UpiPaymentHandler by UPI type and starts it; after recreation restoreHandler only rebuilds a
 * handler to receive the pending result. onActivityResult forwards each result to that handler,
 * which reports through responseListener. The listener toggles the loader and finishes with a
 * recorded success or failure, and onDestroy releases the handler.
 */
package com.alralin.upi

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.alralin.commons.ErrorResult
import com.alralin.commons.PaymentResult
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.finishWithCompleteResult
import com.alralin.commons.finishWithErrorResult
import com.alralin.commons.upi.UPI
import com.alralin.commons.upi.UpiApp

import core.PhonePePaymentHandler
import core.UpiBinding
import core.UpiIntentPaymentHandler
import core.UpiPaymentHandler
import o.PaymentFlow
import o.Payments
import o.PaymentsModule

internal class UpiActivity : Activity() {

    private lateinit var binding: UpiBinding

    /**
     * Stays null for UPI_ERROR, unknown types, or UPI_INTENT without an app, in which case results
     * and release are skipped.
     */
    private var paymentHandler: UpiPaymentHandler? = null

    /**
     * A missing or non-UPI extra falls back to UPI_INTENT, which startPayment only launches when
     * an app extra is also present.
     */
    private val upiType by lazy {
        intent.getSerializableExtra(KEY_UPI_TYPE) as? UPI ?: UPI.UPI_INTENT
    }

    /**
     * Empty when absent; passed unchanged to the handler both on start and on each result.
     */
    private val base64Request by lazy { intent.extras?.getString(KEY_BASE64_REQUEST) ?: "" }

    private val checksum by lazy { intent.extras?.getString(KEY_CHECKSUM) ?: "" }
    private val offerTags by lazy { intent.extras?.getStringArrayList(KEY_OFFER_TAGS) }
    private val upiApp by lazy { intent.extras?.getParcelable<UpiApp>(KEY_UPI_APP_DISPLAY_NAME) }

    /**
     * Fallbacks used only when an error intent lacks its own code or message.
     */
    private val errorCode by lazy { intent.extras?.getString(KEY_ERROR_ID) ?: "FE001" }
    private val errorMessage by lazy { intent.extras?.getString(KEY_ERROR_MESSAGE) ?: "No network connection" }

    // Request codes passed to the payment handlers
    private val gpayRequestCode = 10
    private val phonePeRequestCode = 20
    private val upiIntentRequestCode = 30

    /**
     * Every handler reports through this listener; Loading shows the loader, and Complete or Error
     * hide it before finishing the activity.
     */
    private val responseListener = object : ResponseListener<PaymentResult> {
        override fun onEvent(response: Response<PaymentResult>) {
            when (response) {
                is Response.Complete -> {
                    hideLoading()
                    finishWithSuccess(response.data)
                }
                is Response.Error -> {
                    hideLoading()
                    finishWithFailure(response.throwable)
                }
                Response.Loading -> showLoading()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = UpiBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A saved state means the payment was launched before recreation; running startPayment
        // again would call start or launchUpiApp a second time.
        if (savedInstanceState == null) {
            startPayment()
        } else {
            restoreHandler()
        }
    }

    /**
     * After recreation the payment is already in progress, so only a handler for the result is
     * created.
     */
    private fun restoreHandler() {
        // UPI_ERROR and any other type yield no handler, so a later result is ignored.
        paymentHandler = when (upiType) {
            UPI.GPAY -> PaymentFlow(responseListener)
            UPI.PHONEPE -> PhonePePaymentHandler(responseListener)
            UPI.UPI_INTENT -> UpiIntentPaymentHandler(responseListener)
            else -> null
        }
    }

    private fun startPayment() {
        when (upiType) {
            UPI.GPAY -> {
                paymentHandler = PaymentFlow(responseListener).apply {
                    start(
                        activity = this@UpiActivity,
                        base64Request = base64Request,
                        checksum = checksum,
                        requestCode = gpayRequestCode,
                    )
                }
            }
            UPI.PHONEPE -> {
                paymentHandler = PhonePePaymentHandler(responseListener).apply {
                    start(
                        activity = this@UpiActivity,
                        base64Request = base64Request,
                        checksum = checksum,
                        requestCode = phonePeRequestCode,
                        offerTags = offerTags
                    )
                }
            }
            UPI.UPI_INTENT -> {
                // Without an app extra nothing is launched and the activity finishes without this
                // code setting a result.
                upiApp?.let { app ->
                    paymentHandler = UpiIntentPaymentHandler(responseListener).apply {
                        launchUpiApp(
                            activity = this@UpiActivity,
                            base64Request = base64Request,
                            checksum = checksum,
                            upiApp = app,
                            requestCode = upiIntentRequestCode,
                        )
                    }
                } ?: finish()
            }
            // Finishes at once with the error carried by buildErrorIntent, or with the defaults
            // above.
            UPI.UPI_ERROR -> finishWithErrorResult(
                activity = this@UpiActivity,
                error = ErrorResult(error_id = errorCode, error_message = errorMessage)
            )
            else -> finish()
        }
    }

    fun showLoading() {
        binding.loader.visibility = View.VISIBLE
    }

    fun hideLoading() {
        binding.loader.visibility = View.INVISIBLE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The request code is not checked: any result goes to the one current handler, together
        // with the original request.
        paymentHandler?.handleResult(
            base64Request = base64Request,
            resultCode = resultCode,
            data = data
        )
    }

    fun finishWithSuccess(data: PaymentResult) {
        // Success is recorded with a null throwable and failure with its throwable, in both cases
        // before the activity finishes.
        PaymentsModule.recordPayment(Payments.Instrument.UPI, null)
        finishWithCompleteResult(activity = this, result = data)
    }

    fun finishWithFailure(throwable: Throwable) {
        PaymentsModule.recordPayment(Payments.Instrument.UPI, throwable)
        finishWithErrorResult(activity = this, error = throwable)
    }

    override fun onBackPressed() {
        // Replaces the default back handling, so leaving always ends with a user-cancelled error
        // result.
        finishWithErrorResult(activity = this, error = ErrorResult.userCancelled())
    }

    override fun onDestroy() {
        // Also runs on recreation, after which restoreHandler builds a fresh handler.
        paymentHandler?.release()
        super.onDestroy()
    }

    companion object {
        /**
         * Keys shared by the builders and the lazy readers above; renaming one side alone breaks
         * the hand-off.
         */
        private const val KEY_UPI_TYPE = "upi_type"
        private const val KEY_OFFER_TAGS = "offer_tags"
        private const val KEY_UPI_APP_DISPLAY_NAME = "upi_app_display_name"
        private const val KEY_BASE64_REQUEST = "base64_request"
        private const val KEY_CHECKSUM = "checksum"
        private const val KEY_ERROR_ID = "e_id"
        private const val KEY_ERROR_MESSAGE = "e_message"

        fun buildIntent(
            context: Context,
            base64Request: String,
            checksum: String,
            upi: UPI,
            offerTags: List<String>?
        ) = Intent(context, UpiActivity::class.java).apply {
            putExtra(KEY_UPI_TYPE, upi)
            putExtra(KEY_BASE64_REQUEST, base64Request)
            putExtra(KEY_CHECKSUM, checksum)
            // Copied into an ArrayList because the extra needs that type; a null list adds no
            // extra, so offerTags reads null.
            offerTags?.let { putStringArrayListExtra(KEY_OFFER_TAGS, ArrayList(it)) }
        }

        fun buildAppIntent(
            context: Context,
            base64Request: String,
            checksum: String,
            upiApp: UpiApp,
        ) = Intent(context, UpiActivity::class.java).apply {
            // Always UPI_INTENT, the only path that reads the app extra.
            putExtra(KEY_UPI_TYPE, UPI.UPI_INTENT)
            putExtra(KEY_BASE64_REQUEST, base64Request)
            putExtra(KEY_CHECKSUM, checksum)
            putExtra(KEY_UPI_APP_DISPLAY_NAME, upiApp)
        }

        fun buildErrorIntent(
            context: Context,
            errorCode: String,
            errorMessage: String
        ) = Intent(context, UpiActivity::class.java).apply {
            // UPI_ERROR makes startPayment finish at once with this code and message instead of
            // starting any handler.
            putExtra(KEY_UPI_TYPE, UPI.UPI_ERROR)
            putExtra(KEY_ERROR_ID, errorCode)
            putExtra(KEY_ERROR_MESSAGE, errorMessage)
        }
    }
}
