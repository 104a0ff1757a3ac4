package com.app.dream11.react

import android.app.Activity
import android.content.Intent
import com.facebook.react.bridge.BaseActivityEventListener
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.UiThreadUtil
import common.ActivityResultCallbacks
import o.UpiActions
import o.toAsync

/**
 * The app's own React module: what the scripts ask of the app (payments first). It keeps the React
 * context that the app's flows start screens from, and hands the results of the screens they open
 * to the callbacks waiting for them (common.ActivityResultCallbacks).
 */
class Dream11ReactBridge(context: ReactApplicationContext) : ReactContextBaseJavaModule(context) {

    init {
        reactContext = java.lang.ref.WeakReference(context)
        context.addActivityEventListener(object : BaseActivityEventListener() {
            override fun onActivityResult(activity: Activity?, requestCode: Int, resultCode: Int, data: Intent?) {
                ActivityResultCallbacks.dispatch(requestCode, resultCode, data)
            }
        })
    }

    override fun getName(): String = "Dream11ReactBridge"

    private val deepLinking: app.DeepLinkingFeature by lazy(DeepLinkingFeatureProvider)

    /** The app-wide feature, read from the registry on first use (the wallet flows track through it). */
    val appFeature: o.AppFeature by lazy(AppFeatureProvider)

    /** Opens the app's deep link [path] as a link from outside would. */
    @ReactMethod
    fun redirectToDeepLink(path: String) {
        deepLinking.updateDeepLink(app.DeepLinkUpdate(path, false))
    }

    /** The device's settings store (the last location the app saved is kept there). */
    val d11Storage: shared.PreferenceStore
        get() = com.app.dream11.dream11.DreamApplication.getInstance().preferenceStore

    /** The preview of the link [url] (title, description, image, host); a page that can't be read settles nothing. */
    @ReactMethod
    fun getUrlPreview(url: String, promise: Promise) {
        com.app.dream11.core.factory.ServiceFactory.getInstance().serviceProvider.urlPreviewService().getUrlPreview(url)
            .subscribe({ UrlPreviewSuccessHandler(promise)(it) }, { UrlPreviewErrorHandler(it) })
    }

    /** The app's start settings from the server (/init/v3): resolves with their version-update rules. */
    @ReactMethod
    fun getAppInit(promise: Promise) {
        val call = com.app.dream11.core.factory.ServiceFactory.getInstance().httpClient.get().httpInterface()?.init()
            ?: return promise.reject(IllegalStateException("The app's REST client isn't made yet"))
        call.toAsync().subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .subscribe({ AppInitSuccessHandler(promise)(it) }, { AppInitErrorHandler(promise)(it) })
    }

    /** The last saved location, as a map (empty when none is saved). */
    @ReactMethod
    fun getLocationValue(promise: Promise) {
        LocationValueAction(promise, this)()
    }

    /** Starts a payment: {instrument, action: {action, data}}; the payment's result settles the promise. */
    @ReactMethod
    fun performPaymentAction(data: ReadableMap, promise: Promise) {
        UiThreadUtil.runOnUiThread { PerformPaymentAction(data, promise)() }
    }

    @ReactMethod
    fun getSavedPaymentCards(base64: String, checkSum: String, promise: Promise) {
        SavedPaymentCardsAction(base64, checkSum, promise)()
    }

    @ReactMethod
    fun deleteSavedPaymentCard(base64: String, checkSum: String, cardToken: String, promise: Promise) {
        DeleteCardAction(base64, checkSum, cardToken, promise)()
    }

    /** Links the wallet of [walletChannel] ([isLinkingFlow]) or pays with it; resolves with the wallet screen's result. */
    @ReactMethod
    fun linkWallet(isLinkingFlow: Boolean, walletChannel: String, base64: String, checkSum: String, promise: Promise) {
        UiThreadUtil.runOnUiThread { WalletLinkAction(isLinkingFlow, walletChannel, base64, checkSum, promise)() }
    }

    /** The match centre has loaded, showing [experimentNames]: they are reported as read. */
    @ReactMethod
    fun setMatchCentreLoaded(experimentNames: ReadableArray) {
        SetMatchCentreLoadedLambda(ArrayList((0 until experimentNames.size()).map { experimentNames.getString(it).orEmpty() }))()
    }

    /** Blocks screenshots of the current screen, or allows them again. */
    @ReactMethod
    fun toggleScreenShot(shouldBlockScreenShot: Boolean) {
        UiThreadUtil.runOnUiThread { ToggleScreenShotLambda(shouldBlockScreenShot)() }
    }

    /** The UPI apps of [visibility] ({packageName, appName} each) that the device has (all with [includeUnavailable]). */
    @ReactMethod
    fun getUpiApps(visibility: ReadableArray, includeUnavailable: Boolean, promise: Promise) {
        val apps = (0 until visibility.size()).map { upiApp(visibility.getMap(it)) }
        D11PaymentManager.getUpiApps(reactApplicationContext, apps, includeUnavailable)
            .subscribe({ promise.resolve(D11PaymentManager.toWritableArray(it)) }, { promise.reject(it) })
    }

    /** Whether the UPI app of [app] can pay, through the SDK's flow or outside it. */
    @ReactMethod
    fun checkUpiAvailability(app: ReadableMap, visibilityKey: String, paytmVisibilityKey: String, promise: Promise) {
        D11PaymentManager.getUpiAvailability(reactApplicationContext, upiApp(app), visibilityKey, paytmVisibilityKey)
            .subscribe({ promise.resolve(D11PaymentManager.toWritableArray(it)) }, { promise.reject(it) })
    }

    /** The device's UPI app of [packageName], if installed. */
    @ReactMethod
    fun getUpiAppInfo(packageName: String, appName: String, promise: Promise) {
        UpiActions.getDeviceUpiApps(reactApplicationContext, UpiAppInfoListener(promise, packageName, appName))
    }

    /** Whether the SDK's own flow offers the UPI app of [packageName]. */
    @ReactMethod
    fun isUpiSdkAvailable(packageName: String, appName: String, promise: Promise) {
        D11PaymentManager.payments(reactApplicationContext.applicationContext as android.app.Application)
        UpiActions.shouldShowUpiSdk(D11PaymentManager.upiFor(packageName), null, null,
            UpiSdkAvailabilityListener(promise, packageName, appName))
    }

    private fun upiApp(map: ReadableMap?) = D11PaymentManager.UPIApp(
        map?.hasKey("isSdkFlow") == true && map.getBoolean("isSdkFlow"),
        map?.getString("packageName").orEmpty(),
        map?.getString("appName").orEmpty(),
        false,
    )

    companion object {
        /** The React context of the running module; cleared (empty) before the first is made. */
        @JvmField
        var reactContext: java.lang.ref.WeakReference<ReactApplicationContext> = java.lang.ref.WeakReference(null)

        @JvmStatic
        fun instance(): java.lang.ref.WeakReference<ReactApplicationContext> = reactContext

        @JvmStatic
        fun reactContextRef(): java.lang.ref.WeakReference<ReactApplicationContext> = reactContext
    }
}
