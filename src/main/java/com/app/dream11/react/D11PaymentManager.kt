package com.app.dream11.react

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import com.alralin.commons.ErrorResult
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.Result
import com.alralin.commons.cards.ConsentType
import com.alralin.commons.cards.CardDetails
import com.alralin.commons.cards.SavedCardModel
import com.alralin.commons.netbanking.AllBanks
import com.alralin.commons.paylater.PayLaterEnum
import com.alralin.nonui.NetBankingOps
import com.alralin.commons.fromJson
import com.alralin.commons.upi.UPI
import com.alralin.commons.upi.UpiApp
import com.alralin.commons.wallets.Wallet
import com.app.dream11.model.ErrorModel
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableArray
import com.facebook.react.bridge.WritableMap
import com.google.gson.Gson
import common.ActivityResultCallbacks
import io.reactivex.Observable
import o.CLObject
import o.ExperimentManager
import o.PaymentApi
import o.PaymentBridge
import o.PaymentFeature
import o.UpiActions

/**
 * The React side of the payment SDK: the UPI apps it reports, and the maps its results reach
 * JavaScript as.
 */
object D11PaymentManager {

    /** The request code of a payment screen started for React; NetBankingActivityResultCallback reads the same. */
    private const val PAYMENT_ACTIVITY_REQUEST_CODE = 600

    private const val PAYTM_PACKAGE = "net.one97.paytm"

    private val feature = PaymentFeature()

    private val payments: PaymentApi by lazy { PaymentBridge(feature) }

    @Volatile
    private var sdkStarted = false

    /** The payment SDK, started with the application before its first call. */
    internal fun payments(application: Application): PaymentApi {
        if (!sdkStarted) {
            CLObject.init(application)
            sdkStarted = true
        }
        return payments
    }

    private fun reactContext() = Dream11ReactBridge.reactContext.get()

    /**
     * Starts [actionName] of the payment [instrument] from React's current screen, as its data
     * gives it (the order's base64 request and checksum, and what the action takes); the payment
     * screen's result settles [callback], or, for the bank list and a bank's page address, the
     * SDK's answer. An instrument or action that isn't known rejects it. The SDK's deferred actions
     * run on the payment feature's dispatcher, as PaymentBridge runs its entry points.
     */
    @JvmStatic
    fun performAction(instrument: String, actionName: String, actionData: ReadableMap, callback: Promise) {
        val activity = reactContext()?.currentActivity
            ?: return callback.reject(ErrorModel("No screen to start the payment from"))
        val api = payments(activity.application)
        val code = PAYMENT_ACTIVITY_REQUEST_CODE
        val base64 = actionData.getString("base64").orEmpty()
        val checkSum = actionData.getString("checkSum").orEmpty()
        fun text(key: String) = actionData.getString(key).orEmpty()
        fun consent() = ConsentType.valueOf(actionData.getString("consentType") ?: ConsentType.NONE.name)
        fun deferred(action: () -> Unit): () -> Unit = { o.PaymentDispatch.execute(feature.dispatcher, action) }
        var answered = false
        val start: (() -> Unit)? = when ("$instrument/$actionName") {
            "UPI/payWithUpiApp" -> { { api.payWithUpiApp(activity, code, base64, checkSum, text("packageName")) } }
            "UPI/payWithVpa" -> { { api.payWithVpa(activity, code, base64, checkSum, text("vpa")) } }
            "UPI/payWithGPay" -> { { api.payWithUpiOffers(activity, code, base64, checkSum, text("offerTag")) } }
            "UPI/payWithPhonePe" -> { { api.payWithUpi(activity, code, base64, checkSum, text("offerTag")) } }
            "UPI/openUpiOptions" -> deferred(o.UpiStartAction(activity, code, base64, checkSum))
            "CARD/payWithCardToken" -> { {
                api.payWithCardToken(activity, code, base64, checkSum, text("cvv"), text("cardToken"), consent())
            } }
            "CARD/payWithNewCard" -> { {
                api.payWithNewCard(activity, code, base64, checkSum, CardDetails(text("cardNumber"), text("cvv"),
                    actionData.getInt("month"), actionData.getInt("year"), text("nameOnCard"), text("nickName")), consent())
            } }
            "CARD/addCard" -> deferred(o.CardAddAction(activity, code, base64, checkSum))
            "CARD/cardList" -> deferred(o.CardListAction(activity, code, base64, checkSum))
            "CARD/payWithSavedCard" -> deferred(o.SavedCardPaymentAction(activity, code, base64, checkSum,
                gsonValue(actionData.getMap("savedCard")?.toHashMap(), SavedCardModel::class.java)))
            "PAYLATER/payLater" -> { {
                api.payLater(activity, code, base64, checkSum, PayLaterEnum.valueOf(actionData.getString("payLaterVendor") ?: PayLaterEnum.LAZY_PAY.name))
            } }
            "WALLET/payWithWallet" -> { { api.payWithWallet(activity, code, base64, checkSum, Wallet.valueOf(text("wallet"))) } }
            "NETBANKING/payWithBank" -> { { api.openBank(activity, base64, checkSum, text("bankCode"), code) } }
            "NETBANKING/createOrder" -> {
                answered = true
                deferred(o.BankOptionsAction(base64, checkSum, text("bankCode"), promiseListener(callback) { url: String -> url }))
            }
            "NETBANKING/getAllBanks" -> {
                answered = true
                deferred { NetBankingOps.getAllBanks(base64, checkSum, promiseListener(callback, ::banksMap)) }
            }
            else -> null
        }
        if (start == null) return callback.reject(ErrorModel("Unknown payment action $instrument $actionName"))
        if (!answered) {
            ActivityResultCallbacks.register(
                if (instrument == "NETBANKING") NetBankingActivityResultCallback(callback) else instrumentResultCallback(instrument, callback)
            )
        }
        start()
    }

    /**
     * A payment screen's result as its "result" extra gives it; a screen that ended without one is
     * reported by the instrument's callback (ReactBridge.resultCallback): UPI's and card's from how
     * their payment ended, else the user-cancelled default.
     */
    private fun instrumentResultCallback(instrument: String, callback: Promise) = { code: Int, resultCode: Int, data: Intent? ->
        val answer = paymentResultCallback(callback)
        if (data?.hasExtra("result") == true) {
            answer(code, resultCode, data)
        } else {
            o.ReactBridge.resultCallback = answer
            when (instrument) {
                "UPI" -> o.UpiPaymentCallback(o.PaymentsModule(), code)
                "CARD" -> o.CardPaymentCallback(o.PaymentsModule(), code)
                else -> o.CancelPaymentCallback(code)
            }()
        }
    }

    /** Settles [callback] with the SDK's answer: resolved with [answer] of its data, or rejected with its error. */
    private fun <T> promiseListener(callback: Promise, answer: (T) -> Any?) = ResponseListener { response: Response<T> ->
        when (response) {
            is Response.Complete -> callback.resolve(answer(response.data))
            is Response.Error -> callback.reject(response.throwable)
            else -> {}
        }
    }

    /** The bank lists as React reads them: "popularBanks" and "otherBanks", each bank's fields. */
    private fun banksMap(banks: AllBanks): WritableMap = Arguments.createMap().apply {
        putArray("popularBanks", Arguments.createArray().apply { banks.popularBanks.forEach { pushMap(toWritableMap(gsonMap(it))) } })
        putArray("otherBanks", Arguments.createArray().apply { banks.otherBanks.forEach { pushMap(toWritableMap(gsonMap(it))) } })
    }

    /**
     * A payment screen's result as React reads it: on success the payment's result (its order,
     * amount, status) with "success" true, else the error that it ended with.
     */
    private fun paymentResultCallback(callback: Promise) = { _: Int, resultCode: Int, data: Intent? ->
        val paid = if (resultCode == Activity.RESULT_OK) data?.getStringExtra("result")?.fromJson<Result>()?.data else null
        if (paid != null) {
            val values = linkedMapOf<String, Any?>("success" to true)
            (paid as? Map<*, *>)?.forEach { (key, value) -> values[key.toString()] = value }
            callback.resolve(toWritableMap(values))
        } else {
            callback.resolve(activityResultToMap(data))
        }
    }

    /** Resolves with the user's saved cards (each card's fields), or rejects with the SDK's error. */
    @JvmStatic
    fun getSavedPaymentCards(base64: String, checkSum: String, callback: Promise) {
        val context = reactContext() ?: return callback.reject(ErrorModel("No React context"))
        payments(context.applicationContext as Application).fetchSavedCards(base64, checkSum) { response: Response<List<SavedCardModel>> ->
            when (response) {
                is Response.Complete -> callback.resolve(Arguments.createArray().apply {
                    response.data.forEach { pushMap(toWritableMap(gsonMap(it))) }
                })
                is Response.Error -> callback.reject(response.throwable)
                else -> {}
            }
        }
    }

    /** Deletes the saved card of [cardToken]; resolves whether it went. */
    @JvmStatic
    fun deleteSavedPaymentCard(base64: String, checkSum: String, cardToken: String, callback: Promise) {
        val context = reactContext() ?: return callback.reject(ErrorModel("No React context"))
        payments(context.applicationContext as Application)
        com.alralin.nonui.AlraLin.getCard().delete(base64, checkSum, cardToken, ResponseListener { response: Response<Boolean> ->
            when (response) {
                is Response.Complete -> callback.resolve(response.data)
                is Response.Error -> callback.reject(response.throwable)
                else -> {}
            }
        })
    }

    private fun gsonMap(value: Any): Map<String, Any?> {
        val gson = Gson()
        @Suppress("UNCHECKED_CAST")
        return gson.fromJson(gson.toJson(value), Map::class.java) as Map<String, Any?>
    }

    /** [values] (a card's fields, as [gsonMap] gives them) read back as a [type]. */
    private fun <T> gsonValue(values: Map<String, Any?>?, type: Class<T>): T = Gson().run { fromJson(toJson(values), type) }

    /** The device's UPI apps of [visibilityList] (see [buildUpiAppList]), read through the SDK. */
    @JvmStatic
    fun getUpiApps(context: ReactApplicationContext, visibilityList: List<UPIApp>, includeUnavailable: Boolean): Observable<List<UPIApp>> =
        Observable.create { emitter ->
            payments(context.applicationContext as Application)
            UpiActions.getDeviceUpiApps(context, UpiAppsListListener(emitter, ArrayList(), context, visibilityList, includeUnavailable))
        }

    /**
     * Whether [upiApp] can pay: through the SDK's own flow where the SDK offers it, else when it is
     * installed and its visibility switch is on (see [checkUpiAvailability]). Any other app (paid by
     * its UPI intent) when the device's UPI apps hold its package, as UpiAppInfoListener checks.
     */
    @JvmStatic
    fun getUpiAvailability(context: Context, upiApp: UPIApp, visibilityKey: String, paytmVisibilityKey: String): Observable<List<UPIApp>> =
        if (upiFor(upiApp.packageName) == UPI.UPI_INTENT) Observable.create<Boolean> { emitter ->
            payments(context.applicationContext as Application)
            UpiActions.getDeviceUpiApps(context, UpiPackageCheckListener(emitter, upiApp.packageName))
        }.map { listOf(upiApp.copy(isSdkFlow = false, isAvailable = it)) }
        else Observable.create { emitter ->
            payments(context.applicationContext as Application)
            UpiActions.shouldShowUpiSdk(upiFor(upiApp.packageName), null, null,
                UpiAvailabilityListener(emitter, upiApp, visibilityKey, paytmVisibilityKey))
        }

    internal fun upiFor(packageName: String): UPI = when (packageName) {
        "com.google.android.apps.nbu.paisa.user" -> UPI.GPAY
        "com.phonepe.app" -> UPI.PHONEPE
        PAYTM_PACKAGE -> UPI.PAYTM_UPI
        else -> UPI.UPI_INTENT
    }

    /** Adds to [upiAppsList] (a mutable list) each of the device's [upiApps] that it doesn't hold, as available. */
    @JvmStatic
    fun populateUpiApps(upiApps: List<UpiApp>, upiAppsList: List<UPIApp>) {
        val list = upiAppsList as? MutableList<UPIApp> ?: return
        upiApps.forEach { app ->
            if (list.none { it.packageName.equals(app.packageName, ignoreCase = true) }) {
                list.add(UPIApp(false, app.packageName, app.displayName ?: app.name, true))
            }
        }
    }

    /**
     * The apps of [visibilityList] in its order, available when [upiAppsList] (the device's apps)
     * holds their package; those that aren't installed only with [includeUnavailable].
     */
    @JvmStatic
    fun buildUpiAppList(
        context: Context,
        upiApps: List<UpiApp>,
        visibilityList: List<UPIApp>,
        upiAppsList: List<UPIApp>,
        includeUnavailable: Boolean,
    ): List<UPIApp> = visibilityList.mapNotNull { app ->
        val installed = upiAppsList.any { it.packageName.equals(app.packageName, ignoreCase = true) }
        if (installed || includeUnavailable) app.copy(isAvailable = installed) else null
    }

    /**
     * An app outside the SDK's flow: available when its visibility switch ([paytmVisibilityKey]
     * for Paytm, else [visibilityKey]; off when not set) is on and it is installed.
     */
    @JvmStatic
    fun checkUpiAvailability(packageName: String, visibilityKey: String, paytmVisibilityKey: String): Observable<Boolean> {
        val key = if (packageName == PAYTM_PACKAGE) paytmVisibilityKey else visibilityKey
        val context = reactContext()
        if (context == null || !ExperimentManager.getBoolean(key, false)) return Observable.just(false)
        return Observable.create { emitter -> UpiActions.getDeviceUpiApps(context, UpiPackageCheckListener(emitter, packageName)) }
    }

    /**
     * Opens the wallet of [walletChannel] (a Wallet's name) to link it ([isLinkingFlow]) or pay
     * with it; WalletLinkResultListener settles [callback] with the screen's result.
     */
    @JvmStatic
    fun startLinking(activity: Activity?, isLinkingFlow: Boolean, walletChannel: String, base64: String, checkSum: String, callback: Promise) {
        if (activity == null) return callback.reject(ErrorModel("No screen to link the wallet from"))
        payments(activity.application)
        o.WalletActions.link(activity, PAYMENT_ACTIVITY_REQUEST_CODE, base64, checkSum, Wallet.valueOf(walletChannel), isLinkingFlow)
    }

    /** A wallet screen's result: linked ("success" true) with its wallet, else the error it ended with. */
    @JvmStatic
    fun handleResult(resultCode: Int, data: Intent?, walletChannel: String, callback: Promise) {
        if (resultCode == Activity.RESULT_OK) {
            callback.resolve(toWritableMap(mapOf("success" to true, "walletChannel" to walletChannel)))
        } else {
            callback.resolve(activityResultToMap(data).apply { putString("walletChannel", walletChannel) })
        }
    }

    /**
     * Opens the SDK's wallet account screen (DreamX onboarding) with the user's KYC details:
     * the JIT flow carries the user's [winnings]. Its result comes back under the payment request
     * code (handleWalletResult).
     */
    @JvmStatic
    fun addWalletAccount(activity: Activity, base64: String, checkSum: String, firstName: String, lastName: String,
                         dob: String, pan: String, isJITEnabled: Boolean, winnings: Double?) {
        payments(activity.application).linkWallet(activity, PAYMENT_ACTIVITY_REQUEST_CODE, base64, checkSum,
            com.alralin.commons.wallets.DreamXWalletInfo(com.alralin.commons.wallets.KycInfo(pan, firstName, lastName, dob), isJITEnabled, winnings))
    }

    /**
     * The wallet account screen's result: tracked under the flow's wallet name (success or
     * failure) and sent to the scripts as WALLET_ACCOUNT_RESULT (success, walletName, and the
     * error's code and message). Results of other requests are not the screen's.
     */
    @JvmStatic
    fun handleWalletResult(requestCode: Int, resultCode: Int, data: Intent?, walletName: String, appFeature: o.AppFeature) {
        if (requestCode != PAYMENT_ACTIVITY_REQUEST_CODE) return
        val success = resultCode == Activity.RESULT_OK
        o.PaymentEvents.track(appFeature, walletName, if (success) "success" else "failure")
        val values = hashMapOf<String, java.io.Serializable>("success" to success, "walletName" to walletName)
        if (!success) {
            val error = data?.getStringExtra("result")?.fromJson<Result>()?.error ?: ErrorResult.unknown()
            values["errorCode"] = error.code.toString()
            values["errorMessage"] = error.description.toString()
        }
        o.BridgeEventEmitter.emit(common.ReactEvent("WALLET_ACCOUNT_RESULT"), shared.EventPayload.Data.MapData(values))
    }

    /**
     * The balances of the wallets asked for (each {walletChannel, base64, checkSum}), fetched from
     * the payment server: resolves with one map per wallet (walletChannel, isLinked, balance,
     * displayMessage, transactionPossible) once all have answered; the first failure rejects.
     */
    @JvmStatic
    fun fetchWalletBalance(walletChannels: com.facebook.react.bridge.ReadableArray, callback: Promise) {
        val context = reactContext() ?: return callback.reject(ErrorModel("No React context"))
        val api = payments(context.applicationContext as Application)
        val count = walletChannels.size()
        val answers = arrayOfNulls<WritableMap>(count)
        var left = count
        var settled = false
        if (count == 0) return callback.resolve(Arguments.createArray())
        for (i in 0 until count) {
            val entry = walletChannels.getMap(i)
            val channel = entry?.getString("walletChannel").orEmpty()
            val wallet = Wallet.values().firstOrNull { it.name == channel }
                ?: return callback.reject(ErrorModel("Unknown wallet $channel"))
            api.fetchWalletDetails(entry?.getString("base64").orEmpty(), entry?.getString("checkSum").orEmpty(), wallet,
                ResponseListener { response: Response<com.alralin.commons.wallets.WalletDetails> ->
                    synchronized(answers) {
                        if (settled) return@ResponseListener
                        when (response) {
                            is Response.Complete -> {
                                val details = response.data
                                answers[i] = toWritableMap(mapOf("walletChannel" to channel, "isLinked" to details.isLinked,
                                    "balance" to details.balance, "displayMessage" to details.displayMessage,
                                    "transactionPossible" to details.transactionPossible))
                                if (--left == 0) {
                                    settled = true
                                    callback.resolve(Arguments.createArray().apply { answers.forEach { pushMap(it) } })
                                }
                            }
                            is Response.Error -> {
                                settled = true
                                callback.reject(response.throwable)
                            }
                            else -> {}
                        }
                    }
                })
        }
    }

    /** The apps as React's array of maps. */
    @JvmStatic
    fun toWritableArray(apps: List<UPIApp>): WritableArray = Arguments.createArray().apply {
        apps.forEach {
            pushMap(toWritableMap(mapOf("isSdkFlow" to it.isSdkFlow, "packageName" to it.packageName,
                "appName" to it.appName, "isAvailable" to it.isAvailable)))
        }
    }

    /** A UPI app: whether the SDK's own flow pays through it, its package and name, and whether it can pay. */
    data class UPIApp(
        val isSdkFlow: Boolean,
        val packageName: String,
        val appName: String,
        val isAvailable: Boolean,
    )

    /** The values as React's map: booleans, numbers and strings as such, anything else as its text. */
    @JvmStatic
    fun toWritableMap(values: Map<String, Any?>): WritableMap = Arguments.createMap().apply {
        values.forEach { (key, value) ->
            when (value) {
                null -> putNull(key)
                is Boolean -> putBoolean(key, value)
                is Int -> putInt(key, value)
                is Number -> putDouble(key, value.toDouble())
                else -> putString(key, value.toString())
            }
        }
    }

    /**
     * A payment screen that did not succeed: the error its "result" extra carries (the SDK's
     * Result JSON), else an unknown error.
     */
    @JvmStatic
    fun activityResultToMap(data: Intent?): WritableMap {
        val error = data?.getStringExtra("result")?.fromJson<Result>()?.error ?: ErrorResult.unknown()
        return toWritableMap(mapOf("success" to false, "errorCode" to error.code, "errorMessage" to error.description))
    }
}
