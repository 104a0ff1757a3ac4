/*
 * Runs a card payment inside a WebView. On create it reads the payment details from intent extras
 * and requests either an ACS URL or a save-card-and-pay URL, then loads the URL that comes back.
 * At the same time it fetches an OTP-read config. After each page finishes loading, when auto
 * reading is on, the URL is matched against the configured payment pages and the page is checked
 * for OTP fields. When the page script confirms the fields through the JavaScript bridge, a
 * permission is requested and an OTP bottom sheet is shown. If the permission is denied, the SMS
 * user consent flow is started instead. The payment ends in one of two ways: a return URL carries
 * all four result parameters, or the page script calls onPaymentComplete. Either way a result is
 * set and the activity finishes.
 */
package com.alralin.cards

import io.reactivex.disposables.CompositeDisposable
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import com.alralin.analytics.PaymentStatus
import com.alralin.cards.otp.AutoOtpReadBottomSheet
import com.alralin.commons.AuthModel
import com.alralin.commons.ErrorResult
import com.alralin.commons.PaymentProcessingDialogFragment
import com.alralin.commons.PaymentResult
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.cards.CardDetails
import com.alralin.commons.cards.ConsentType
import com.alralin.commons.finishWithErrorResult
import com.alralin.commons.getReturnIntent
import com.alralin.graphql.api.GetOTPReadConfigQuery
import com.alralin.sms.SmsRetrieverBroadcastReceiver
import com.alralin.webview.BaseWebViewActivity
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.gson.Gson
import java.util.regex.Pattern
import o.AcsRequest
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import o.ConfigQuery
import o.OtpHelper
import o.OtpSheetHost
import o.CardAnalytics
import o.PageConfig
import o.PermissionCallback
import o.Payments
import o.PaymentsModule
import o.PermissionHelper
import o.SaveCardRequest
import o.toPageConfig

/**
 * Implements the permission, SMS receiver and sheet host callbacks so that their results come back
 * to this activity. The OTP sheet reads the confirmed page and the auth model through getPages and
 * getAuthModelValue.
 */
internal class CardWebViewActivity : BaseWebViewActivity(), PermissionHelper.Callback,
    SmsRetrieverBroadcastReceiver.Listener, PermissionCallback, OtpSheetHost {

    /**
     * The cast is not nullable. If the activity is started without this extra, the first read in
     * onCreate throws.
     */
    private val transactionType: CardTransactionType by lazy {
        intent.extras?.getSerializable(EXTRA_TRANSACTION_TYPE) as CardTransactionType
    }
    /**
     * Sent, together with the checksum, to both URL requests and to the config query. It is also
     * decoded into authModel.
     */
    private val base64Request: String by lazy {
        intent.extras?.getString(EXTRA_BASE64_REQUEST) ?: EMPTY
    }
    private val checksum: String by lazy {
        intent.extras?.getString(EXTRA_CHECKSUM) ?: EMPTY
    }
    /**
     * Only buildAcsIntent puts this extra. When it is absent, handleTransactionType makes no ACS
     * request.
     */
    private val cvv: String? by lazy {
        intent.extras?.getString(EXTRA_CVV)
    }
    private val cardIssuer: String by lazy {
        intent.extras?.getString(EXTRA_C_ISSUER) ?: EMPTY
    }
    private val cardBrand: String by lazy {
        intent.extras?.getString(EXTRA_C_BRAND) ?: EMPTY
    }
    private val cardType: String by lazy {
        intent.extras?.getString(EXTRA_C_TYPE) ?: EMPTY
    }
    /**
     * The as? cast yields null when the extra is missing or has another type, and then no
     * save-card request is made.
     */
    private val cardDetails: CardDetails? by lazy {
        intent.extras?.getSerializable(EXTRA_C_DETAILS) as? CardDetails
    }
    private val isNewCard: Boolean by lazy {
        intent.extras?.getBoolean(EXTRA_IS_NEW_CARD) ?: false
    }
    /**
     * Falls back to ConsentType.NONE when the extra is missing.
     */
    private val consentType: ConsentType by lazy {
        (intent.getSerializableExtra(EXTRA_CONSENT_TYPE) ?: ConsentType.NONE) as ConsentType
    }
    /**
     * Read in onCreate rather than lazily. requestAcsOtp returns without making a request while
     * this is null.
     */
    private var cardToken: String? = null

    /**
     * Decoded on first use. startOtpCapture in onCreate is the earliest reader.
     */
    override val authModel: AuthModel by lazy { base64Request.asAuthModel() }

    /**
     * Stays null until the config query succeeds. Until then, neither onPageFinished nor
     * loadPageConfig does anything for OTP reading.
     */
    private var otpConfigData: GetOTPReadConfigQuery.Data? = null
    /**
     * Set only by JsInterface.elementsExist once a page's OTP fields are confirmed. It supplies
     * the regexes for the sheet and for SMS extraction. It is volatile because the bridge thread
     * writes it and the UI thread reads it.
     */
    @Volatile private var matchedPage: GetOTPReadConfigQuery.PaymentPage? = null
    /**
     * Page found for the current URL but not yet confirmed by the page script. elementsExist is
     * the only place that promotes it to matchedPage.
     */
    @Volatile private var pendingPage: GetOTPReadConfigQuery.PaymentPage? = null
    /**
     * URL of the last configured page that was found. It is passed to the sheet and to analytics.
     */
    @Volatile private var currentUrl: String? = null
    /**
     * Set when the page script reports completion. After that, shouldOverrideUrlLoading stops
     * parsing return URLs, so a later navigation cannot start a second finish.
     */
    @Volatile private var urlHandled: Boolean = false
    private var otpSheet: AutoOtpReadBottomSheet? = null
    /**
     * Passed to the sheet under "otpst". Once the config query succeeds, it is replaced by the
     * config's submit time in seconds.
     */
    private var otpState: Int = 5
    /**
     * Copied from the config's autoSubmitOTP and passed to the sheet under "asotp".
     */
    private var autoOtpEnabled: Boolean = false
    /**
     * Request code for the consent activity. onActivityResult only acts on results carrying this
     * code, which is separate from REQUEST_CODE_SMS used for the permission request.
     */
    private val smsRequestCode = 1393

    /**
     * Created lazily, the first time startSmsConsent registers it. Consent mode matches the
     * startSmsUserConsent call made there.
     */
    private val smsReceiver: SmsRetrieverBroadcastReceiver by lazy {
        SmsRetrieverBroadcastReceiver().apply {
            setListener(this@CardWebViewActivity)
            setRetrieverType(SmsRetrieverBroadcastReceiver.SmsRetrieverType.CONSENT)
        }
    }

    /**
     * Holds the config subscription. It is disposed in onDestroy so that no result is delivered
     * after the activity is gone.
     */
    private val disposable: CompositeDisposable = CompositeDisposable()

    /**
     * Receives this activity both as its host and as the callback for permission results.
     */
    private val permissionHelper = PermissionHelper(this@CardWebViewActivity, REQUEST_CODE_SMS, this)

    /**
     * Captured when the activity is constructed and handed to the OTP sheet under "time".
     */
    private val startTime = System.currentTimeMillis()

    override fun getToolbarTitle(): String = getString(com.alralin.commons.R.string.dpay_payment)

    override fun createWebViewClient(): WebViewClient = CardWebViewClient()

    override fun createChromeClient(): WebChromeClient = CardWebChromeClient()

    override fun shouldRequestFocus(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        cardToken = intent.extras?.getString(EXTRA_CARD_TOKEN)
        // The bridge is added before any URL is loaded; WebView exposes an added interface from
        // the next page load onwards. The URL requests below load their page only when they
        // complete.
        getWebView().addJavascriptInterface(JsInterface(), "JSInterface")
        handleTransactionType(transactionType)
        // Runs concurrently with the URL request. If a page finishes before the config arrives,
        // that page is not scanned for OTP fields.
        startOtpCapture()
    }

    /**
     * Any other transaction type loads nothing here.
     */
    private fun handleTransactionType(type: CardTransactionType) {
        when (type) {
            CardTransactionType.ACS -> cvv?.let { requestAcsOtp(it) }
            CardTransactionType.SAVE_CARD_AND_PAY ->
                cardDetails?.let { submitCardDetails(it) }
            else -> {}
        }
    }

    /**
     * A Loading event shows the processing dialog. Complete loads the returned URL, and the chrome
     * client hides the dialog once progress reaches 100. Error logs the message and finishes with
     * a failure.
     */
    private fun submitCardDetails(details: CardDetails) {
        SaveCardRequest(base64Request, checksum, details, consentType)
            .execute(object : ResponseListener<String> {
                override fun onEvent(response: Response<String>) {
                    when (response) {
                        is Response.Complete -> {
                            CardAnalytics.INSTANCE.logFetchSavedCardAndPayUrlSuccess(authModel)
                            getWebView().loadUrl(response.data as String)
                        }
                        is Response.Error -> {
                            CardAnalytics.INSTANCE.logFetchSavedCardAndPayUrlError(authModel, response.throwable.message)
                            finishWithError(response.throwable)
                        }
                        Response.Loading -> showProcessingDialog()
                        else -> {}
                    }
                }
            })
    }

    /**
     * Follows the same event flow as submitCardDetails, but sends the CVV and card token. Without
     * a token it returns before any request is made.
     */
    private fun requestAcsOtp(cvv: String) {
        val token = cardToken ?: return
        AcsRequest(base64Request, checksum, cvv, token, consentType)
            .execute(object : ResponseListener<String> {
                override fun onEvent(response: Response<String>) {
                    when (response) {
                        is Response.Complete -> {
                            CardAnalytics.INSTANCE.trackFetchAcsUrlSuccess(authModel)
                            getWebView().loadUrl(response.data as String)
                        }
                        is Response.Error -> {
                            CardAnalytics.INSTANCE.logFetchAcsUrlError(authModel, response.throwable.message)
                            finishWithError(response.throwable)
                        }
                        Response.Loading -> showProcessingDialog()
                        else -> {}
                    }
                }
            })
    }

    private fun startOtpCapture() {
        CardAnalytics.INSTANCE.logEvent(
            authModel,
            "OtpCaptureStart",
            cardBrand,
            cardType,
            cardIssuer
        )
        // The config is fetched on the io scheduler and observed on the main thread. doOnSuccess
        // copies both settings before subscribe stores the data, so once otpConfigData is non-null
        // the settings are already in place. The error handler is empty, so a failed query leaves
        // otpConfigData null and auto reading never starts.
        disposable.add(
            ConfigQuery.createRequest()
                .fetchOtpConfig(
                    authModel.merchantKey,
                    authModel.accountKey,
                    checksum,
                    base64Request,
                    authModel.customer.id
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess { data ->
                    autoOtpEnabled = data.otpReadConfig.autoSubmitOTP
                    otpState = data.otpReadConfig.otpSubmitTimeInSeconds
                }
                .subscribe({ data ->
                    otpConfigData = data
                }, { })
        )
    }

    /**
     * Adds the dialog only when none is found under its tag and the activity is still alive.
     * commitAllowingStateLoss lets the add run even after state is saved. Exceptions are only
     * printed.
     */
    fun showProcessingDialog() {
        try {
            if (getProcessingDialog() == null && !isFinishing && !isDestroyed) {
                supportFragmentManager.beginTransaction()
                    .add(PaymentProcessingDialogFragment(), PROCESSING_DIALOG_TAG)
                    .commitAllowingStateLoss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun hideProcessingDialog() {
        try {
            if (!supportFragmentManager.isDestroyed && !isFinishing && !isDestroyed) {
                // Pending transactions are run first, so a dialog whose add is still queued can be
                // found by tag and dismissed.
                supportFragmentManager.executePendingTransactions()
                getProcessingDialog()?.let {
                    (it as PaymentProcessingDialogFragment).dismissAllowingStateLoss()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun getProcessingDialog(): Fragment? =
        supportFragmentManager.findFragmentByTag(PROCESSING_DIALOG_TAG)

    /**
     * Finishes only when all four query parameters are present; a URL missing any of them is
     * ignored and loading goes on. For example, "?status=1&orderId=A1&amount=10.50&txnRefNo=R9"
     * yields PaymentResult(1, …, 10.5, …), logged as SUCCESS. A non-numeric status or amount
     * throws NumberFormatException, which ends in an unknown error result.
     */
    private fun handleReturnUrl(returnUrl: String) {
        try {
            val uri = Uri.parse(returnUrl)
            val status = uri.getQueryParameter("status")
            val orderId = uri.getQueryParameter("orderId")
            val amount = uri.getQueryParameter("amount")
            val txnRefNo = uri.getQueryParameter("txnRefNo")
            if (status != null && orderId != null && amount != null && txnRefNo != null) {
                finishWithResult(
                    PaymentResult(
                        status.toInt(),
                        null,
                        orderId,
                        amount.toDouble(),
                        txnRefNo,
                        null,
                        null,
                        null,
                        null
                    ),
                    false
                )
            }
        } catch (e: Exception) {
            finishWithErrorResult(ErrorResult.unknown())
        }
    }

    fun onUrlChanged(url: String) {
        // Without a matched page, or when the scan is disabled and no sheet is shown,
        // the URL is looked up among the configured pages.
        matchedPage?.let { page ->
            if (Pattern.compile(page.urlRegex).matcher(url).find()) {
                // Runs the script built from the matched page's otpInput value.
                fillOtp(page.otpInput)
            } else if (matchedPage?.disableURLScan != true) {
                loadPageConfig(url)
            } else {
                // With URL scanning disabled for the matched page, a non-matching URL only
                // dismisses the sheet.
                otpSheet?.dismissAllowingStateLoss()
            }
        } ?: loadPageConfig(url)
    }

    private fun loadPageConfig(url: String) {
        // Does nothing until the config has loaded.
        val pages = otpConfigData?.otpReadConfig?.paymentPages ?: return
        val page = OtpHelper.findPage(pages, url)
        if (page != null) {
            // URL and page are stored as pending before the field check is handed to
            // submitOtpFields. The answer about which fields exist comes back through
            // elementsExist.
            currentUrl = url
            pendingPage = page
            submitOtpFields(
                OtpHelper.checkFields(page.showResendButton, page.otpInput, page.submitButton, page.resendLink)
            )
        }
    }

    private fun fillOtp(otp: String) {
        submitOtpFields(OtpHelper.otpInputScript(otp))
    }

    override fun onBackPressed() {
        // Back shows the dialog from buildBackDialog instead of calling super, so the activity
        // does not close directly.
        buildBackDialog().show()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The helper was built with this activity as its callback, so its result comes back
        // through onPermissionGranted or onPermissionDenied.
        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onPermissionGranted() {
        showOtpSheet(true)
    }

    override fun onPermissionDenied() {
        // The sheet is shown without permission, and SMS user consent is started so a message can
        // still be read once the user approves it.
        showOtpSheet(false)
        startSmsConsent()
    }

    private fun showOtpSheet(hasSmsPermission: Boolean) {
        try {
            // Arguments are read from matchedPage at this moment. Later changes to that page do
            // not reach a sheet that is already shown.
            val sheet = AutoOtpReadBottomSheet().apply {
                arguments = Bundle().apply {
                    putString("SR", matchedPage?.senderRegex)
                    putString("MBR", matchedPage?.messageBodyRegex)
                    putString("OTPR", matchedPage?.otpRegex)
                    putBoolean("asotp", autoOtpEnabled)
                    putInt("otpst", otpState)
                    putBoolean("has_sms_perm", hasSmsPermission)
                    putString("url", currentUrl)
                    putString("c_brand", cardBrand)
                    putString("c_type", cardType)
                    putString("c_issuer", cardIssuer)
                    putLong("time", startTime)
                }
            }
            // The reference is kept so that onActivityResult and onUrlChanged can pass an OTP to
            // this sheet or dismiss it.
            otpSheet = sheet
            supportFragmentManager.beginTransaction()
                .add(sheet, OTP_SHEET_TAG)
                .commitAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun startSmsConsent() {
        // A null sender means messages from any sender are eligible for consent.
        SmsRetriever.getClient(this).startSmsUserConsent(null)
        // When both the device and the target SDK are Android 14 or higher, the platform requires
        // an explicit export flag for runtime receivers. Both branches also require the sender to
        // hold SmsRetriever.SEND_PERMISSION.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE &&
            applicationInfo.targetSdkVersion >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE
        ) {
            registerReceiver(
                smsReceiver,
                IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),
                SmsRetriever.SEND_PERMISSION,
                null,
                Context.RECEIVER_EXPORTED
            )
        } else {
            registerReceiver(
                smsReceiver,
                IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),
                SmsRetriever.SEND_PERMISSION,
                null
            )
        }
    }

    override fun onConsentIntent(intent: Intent) {
        // The consent screen is launched only while the permission is still missing. Its result
        // returns to onActivityResult under smsRequestCode.
        if (!permissionHelper.hasPermission()) {
            startActivityForResult(intent, smsRequestCode)
        }
    }

    /**
     * Ignored, because in consent mode the text arrives through the consent activity result.
     */
    override fun onMessage(message: String) {}

    override fun isSmsAutoFillSupported(): Boolean = false

    /**
     * Logs through logOtpConfigCheck with the third argument true. elementsExist passes false
     * there and names the missing fields instead.
     */
    override fun onSmsFailed() {
        CardAnalytics.logOtpConfigCheck(
            authModel,
            false,
            true,
            null,
            currentUrl,
            cardBrand,
            cardType,
            cardIssuer
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // With RESULT_OK, the SMS text is matched against the confirmed page's regexes. A found
        // OTP goes to the sheet. Analytics is logged either way, with the matches joined by
        // commas, for example ["1234", "Bank"] becomes "1234,Bank". Any other result code
        // dismisses the sheet.
        if (requestCode == smsRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                val message = data?.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
                message?.let {
                    val text = OtpHelper.extractOtp(
                        null,
                        matchedPage?.senderRegex,
                        matchedPage?.messageBodyRegex,
                        matchedPage?.otpRegex,
                        it
                    )
                    if (text.hasOtp()) {
                        text.otp()?.let { otp ->
                            otpSheet?.onOtpReceived(otp)
                        }
                    }
                    CardAnalytics.INSTANCE.logOtpSmsReceived(
                        authModel,
                        currentUrl,
                        text.hasOtp(),
                        text.matches()?.joinToString(","), null, null, null
                    )
                }
            } else {
                otpSheet?.dismissAllowingStateLoss()
            }
        }
    }

    override fun onDestroy() {
        // The subscription is disposed before super.
        disposable.dispose()
        unregisterSmsReceiver()
        super.onDestroy()
    }

    private fun unregisterSmsReceiver() {
        // The receiver is registered only after a denied permission. Unregistering a receiver that
        // was never registered throws IllegalArgumentException, which runCatching absorbs.
        runCatching {
            unregisterReceiver(smsReceiver)
        }
    }

    /**
     * Null until a page has been confirmed by elementsExist.
     */
    override fun getPages(): PageConfig? = matchedPage?.toPageConfig()

    override fun getAuthModelValue(): AuthModel = authModel

    /**
     * A status of 1 is logged as SUCCESS; any other status is logged as FAIL. The payment is
     * recorded with no error and the activity finishes with RESULT_OK.
     */
    fun <T> finishWithResult(result: T, shouldParseToAnalytics: Boolean = true) {
        val returnIntent = getReturnIntent(result, null)
        if (result is PaymentResult) {
            CardAnalytics.INSTANCE.logPaymentStatus(
                authModel,
                transactionType,
                if (result.status == 1) PaymentStatus.SUCCESS else PaymentStatus.FAIL,
                shouldParseToAnalytics
            )
        }
        setResult(Activity.RESULT_OK, returnIntent)
        PaymentsModule.recordPayment(Payments.Instrument.CARD, null)
        finish()
    }

    /**
     * Always logs FAIL and records the throwable before finishWithErrorResult builds the result.
     */
    fun finishWithError(throwable: Throwable) {
        CardAnalytics.INSTANCE.logPaymentStatus(authModel, transactionType, PaymentStatus.FAIL, true)
        PaymentsModule.recordPayment(Payments.Instrument.CARD, throwable)
        finishWithErrorResult(throwable)
    }

    internal inner class CardWebViewClient : WebViewClient() {

        /**
         * Each navigation is checked for return parameters until completion is reported. Returning
         * false lets the WebView go on loading in every case, even while the activity is
         * finishing.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            if (!urlHandled) handleReturnUrl(url)
            return false
        }

        /**
         * Every finished page is logged. A page is scanned only once the config has loaded with
         * autoReadOTP set.
         */
        override fun onPageFinished(view: WebView, url: String) {
            CardAnalytics.INSTANCE.logOtpUrlTraversed(
                authModel,
                url,
                cardBrand,
                cardType,
                cardIssuer
            )
            if (otpConfigData?.otpReadConfig?.autoReadOTP == true) {
                onUrlChanged(url)
            }
        }

        override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
            // Any SSL error cancels the load, so no certificate error is let through.
            handler.cancel()
        }
    }

    internal inner class CardWebChromeClient : WebChromeClient() {

        override fun onProgressChanged(view: WebView, newProgress: Int) {
            // Progress below 100 shows the dialog again, so each new navigation brings it back
            // until that load completes.
            if (newProgress == 100) {
                hideProcessingDialog()
            } else {
                showProcessingDialog()
            }
        }
    }

    /**
     * WebView calls these methods on a background thread, not the UI thread. That is why the
     * shared fields are volatile and analytics is posted with runOnUiThread.
     */
    inner class JsInterface {
        private val activity = this@CardWebViewActivity

        // Called by the page script with "true" for each OTP element it found;
        // when all are present the page is taken and the SMS permission requested.
        @JavascriptInterface
        fun elementsExist(
            inputTextExist: String,
            submitButtonExist: String,
            resendLinkExist: String
        ) {
            // Missing fields are collected into a comma list. For example, "false", "true",
            // "false" gives "inputText,resendLink".
            var paramsNotMatched: String? = null
            if ("true" != inputTextExist) paramsNotMatched = "inputText"
            if ("true" != submitButtonExist) {
                paramsNotMatched = if (paramsNotMatched == null) "submitButton"
                else "$paramsNotMatched,submitButton"
            }
            if ("true" != resendLinkExist) {
                paramsNotMatched = if (paramsNotMatched == null) "resendLink"
                else "$paramsNotMatched,resendLink"
            }
            // Only when all three arguments are exactly "true" is the pending page confirmed.
            if (paramsNotMatched == null) {
                activity.matchedPage = activity.pendingPage
                activity.permissionHelper.requestPermission()
            } else {
                activity.runOnUiThread {
                    CardAnalytics.logOtpConfigCheck(
                        activity.authModel,
                        false,
                        false,
                        paramsNotMatched,
                        activity.currentUrl,
                        activity.cardBrand,
                        activity.cardType,
                        activity.cardIssuer
                    )
                }
            }
        }

        @JavascriptInterface
        fun onPaymentComplete(response: String?) {
            // Set before parsing, so return URL handling stops even when the JSON turns out to be
            // invalid.
            activity.urlHandled = true
            try {
                // A null response, or JSON that Gson cannot read as a PaymentResult, finishes with
                // an unknown error.
                if (response != null) {
                    activity.finishWithResult(
                        com.google.gson.Gson().fromJson(response, PaymentResult::class.java),
                        shouldParseToAnalytics = false
                    )
                } else {
                    activity.finishWithError(ErrorResult.unknown())
                }
            } catch (e: Exception) {
                activity.finishWithError(ErrorResult.unknown())
            }
        }

        @JavascriptInterface
        fun onInputFocus() {
            // Forwards the focus event to the WebView's requestInputType.
            activity.getWebView().requestInputType()
        }
    }

    companion object {

        /**
         * Puts no CVV or card token, so handleTransactionType takes the save-card branch only.
         * Null issuer, brand or type values are read back as EMPTY.
         */
        fun buildSaveCardIntent(
            context: Context,
            base64Request: String,
            checksum: String,
            cardIssuer: String?,
            cardBrand: String?,
            cardType: String?,
            cardDetails: CardDetails,
            consentType: ConsentType
        ): Intent = Intent(context, CardWebViewActivity::class.java).apply {
            putExtra(EXTRA_TRANSACTION_TYPE, CardTransactionType.SAVE_CARD_AND_PAY)
            putExtra(EXTRA_BASE64_REQUEST, base64Request)
            putExtra(EXTRA_CHECKSUM, checksum)
            putExtra(EXTRA_C_ISSUER, cardIssuer)
            putExtra(EXTRA_C_BRAND, cardBrand)
            putExtra(EXTRA_C_TYPE, cardType)
            putExtra(EXTRA_C_DETAILS, cardDetails)
            putExtra(EXTRA_CONSENT_TYPE, consentType)
        }

        /**
         * Adds the CVV and card token that requestAcsOtp needs, and no card details.
         */
        fun buildAcsIntent(
            context: Context,
            base64Request: String,
            checksum: String,
            cardIssuer: String?,
            cardBrand: String?,
            cardType: String?,
            cardToken: String,
            cvv: String,
            consentType: ConsentType
        ): Intent = Intent(context, CardWebViewActivity::class.java).apply {
            putExtra(EXTRA_TRANSACTION_TYPE, CardTransactionType.ACS)
            putExtra(EXTRA_BASE64_REQUEST, base64Request)
            putExtra(EXTRA_CHECKSUM, checksum)
            putExtra(EXTRA_CVV, cvv)
            putExtra(EXTRA_CARD_TOKEN, cardToken)
            putExtra(EXTRA_C_ISSUER, cardIssuer)
            putExtra(EXTRA_C_BRAND, cardBrand)
            putExtra(EXTRA_C_TYPE, cardType)
            putExtra(EXTRA_CONSENT_TYPE, consentType)
        }

        /**
         * These keys are shared between the builders and the lazy readers above, so a key must
         * change on both sides together.
         */
        private const val EXTRA_TRANSACTION_TYPE = "transaction_type"
        private const val EXTRA_BASE64_REQUEST = "base64_request"
        private const val EXTRA_CHECKSUM = "checksum"
        private const val EXTRA_CVV = "cvv"
        private const val EXTRA_CARD_TOKEN = "card_token"
        private const val EXTRA_C_ISSUER = "c_issuer"
        private const val EXTRA_C_BRAND = "c_brand"
        private const val EXTRA_C_TYPE = "c_type"
        private const val EXTRA_C_DETAILS = "c_details"
        private const val EXTRA_IS_NEW_CARD = "is_new_card"
        private const val EXTRA_CONSENT_TYPE = "consent_type"
        /**
         * Given to PermissionHelper for the permission request. It is kept apart from
         * smsRequestCode.
         */
        private const val REQUEST_CODE_SMS = 102
        /**
         * Fragment tags. The processing dialog tag is what keeps that dialog to a single instance.
         */
        private const val OTP_SHEET_TAG = "AORBS"
        private const val PROCESSING_DIALOG_TAG = "PPDF"
        private const val EMPTY = ""
    }
}
