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
class Dream11ReactBridge(internal val context: ReactApplicationContext) : ReactContextBaseJavaModule(context) {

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

    /** A flow's deep link: the link under "url" of its arguments (none, nothing opens). */
    fun redirectToDeepLink(args: ReadableMap?) {
        args?.getString("url")?.let { redirectToDeepLink(it) }
    }

    /** What the app does for the module that the module can't: the intents of its screens (DreamApplication's delegate). */
    private val delegate: common.BridgeDelegate by lazy(DelegateProvider(context))

    /** The intent of the flow state's screen, from React's current screen (null without one). */
    fun getIntentForScreen(flowState: com.app.dream11.model.FlowState): Intent? = delegate.getIntentForScreen(flowState, context.currentActivity)

    /** The intent of a flow that leaves the app (a link outside it), else null. */
    fun checkAngGetExternalIntent(name: String?, args: ReadableMap?): Intent? = delegate.checkAngGetExternalIntent(name, args)

    /**
     * Starts the flow [name] with [args] as a script asks: a deep link (DEEPLINK), a React route
     * (RN_FLOW: route, params, isPopup), a link outside the app, or the screen of a flow state.
     */
    @ReactMethod
    fun startFlow(name: String, args: ReadableMap?) {
        UiThreadUtil.runOnUiThread(StartFlowAction(name, this, args))
    }

    /** The user's synced contacts: the app's users first, then the others. */
    @ReactMethod
    fun getAllContacts(promise: Promise) {
        o.FeatureRegistry.instance().contactSyncViewModel.getContacts()
            .subscribe({ GetAllContactsSuccessHandler(promise)(it) }, { GetAllContactsErrorHandler(promise)(it) })
    }

    /** Asks the user to turn the device's location on: resolves true once on, false when left off. */
    @ReactMethod
    fun requestLocationSetting(promise: Promise) {
        UiThreadUtil.runOnUiThread { core.LocationSettingRequester.request(context.currentActivity, LocationSettingCallback(promise, this)) }
    }

    /** The location request failed (no screen to ask from, or the device has no location settings). */
    fun handleLocationSettingRequestFailure(exception: Exception, promise: Promise) {
        promise.reject("LOCATION_SETTING_ERROR", exception)
    }

    /**
     * Asks the user to update the app (the prompt's "title" and "message"): taking it opens the
     * update ([startAppUpdate]); declining it, or no screen to ask on, reports [appUpdateError].
     */
    @ReactMethod
    fun showAppUpdatePrompt(map: ReadableMap) {
        UiThreadUtil.runOnUiThread {
            val listener: core.OnAppUpdateActionListener = AppUpdateCallback(map, this, this)
            val activity = context.currentActivity ?: return@runOnUiThread listener.onError()
            android.app.AlertDialog.Builder(activity)
                .setTitle(map.getString("title"))
                .setMessage(map.getString("message"))
                .setPositiveButton(android.R.string.ok) { _, _ -> listener.onSuccess() }
                .setNegativeButton(android.R.string.cancel) { _, _ -> listener.onCancel() }
                .setCancelable(false)
                .show()
        }
    }

    /** Opens the app's update: the prompt's "url", else the app's page in the store. */
    fun startAppUpdate(map: ReadableMap) {
        val activity = context.currentActivity ?: return appUpdateError()
        val url = (if (map.hasKey("url")) map.getString("url") else null) ?: "market://details?id=${activity.packageName}"
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, android.net.Uri.parse(url)))
        } catch (e: android.content.ActivityNotFoundException) {
            appUpdateError()
        }
    }

    /** Tells the scripts that the update did not start (APP_UPDATE_ERROR). */
    fun appUpdateError() {
        o.BridgeEventEmitter.emit(common.ReactEvent("APP_UPDATE_ERROR"), shared.EventPayload.Data.MapData(HashMap()))
    }

    /** Opens the GIF sheet over React's screen; the GIF picked settles the promise. */
    @ReactMethod
    fun openGifBottomSheet(groupId: String, swipeItemIndex: String?, feedTrigger: String, postId: Int,
                           isLeagueCardLive: Boolean, isChatScreen: Boolean, promise: Promise) {
        UiThreadUtil.runOnUiThread {
            val activity = context.currentActivity as? androidx.fragment.app.FragmentActivity
                ?: return@runOnUiThread promise.reject("GIF_SHEET_ERROR", "No screen to open the GIF sheet on")
            com.app.dream11.chat.gif.GifBottomSheet().apply {
                setMListener(GifBottomSheetListenerImpl(promise, groupId, swipeItemIndex, feedTrigger, postId,
                    isLeagueCardLive, this@Dream11ReactBridge, isChatScreen))
            }.show(activity.supportFragmentManager, "GifBottomSheet")
        }
    }

    /** The properties every GIF sheet event carries: where the sheet was opened from. */
    fun addCommonEvents(event: com.app.dream11.model.NewEvents, groupId: String, isLeagueCardLive: Boolean, postId: Int,
                        feedTrigger: String, isChatScreen: Boolean, swipeItemIndex: String?) {
        event.addProperty("group_id", groupId)
        event.addProperty("is_league_card_live", isLeagueCardLive)
        event.addProperty("post_id", postId)
        event.addProperty("feed_trigger", feedTrigger)
        event.addProperty("screen", if (isChatScreen) "chat" else "feed")
        event.addProperty("swipe_item_index", swipeItemIndex ?: "")
    }

    /** The balances of the wallets asked for (each {walletChannel, base64, checkSum}). */
    @ReactMethod
    fun fetchWalletBalance(walletChannels: ReadableArray, promise: Promise) {
        FetchWalletBalanceAction(walletChannels, promise)()
    }

    /** Opens the payment SDK's wallet account screen with the user's KYC details (data); its result is tracked and sent to the scripts. */
    @ReactMethod
    fun createWalletAccount(data: ReadableMap?) {
        UiThreadUtil.runOnUiThread(CreateWalletAccountAction(data, this))
    }

    /** The home screen's feature, read from the registry on each use. */
    private val homeFeature get() = HomeFeatureProvider()

    /** Whether the home screen's data is loaded ahead of the screen. */
    @ReactMethod
    fun isHomePrefetchEnabled(promise: Promise) {
        promise.resolve(homeFeature.isPrefetchEnabled())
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

/** React's current screen, as the module's flows read it (React's own getter is protected). */
internal val Dream11ReactBridge.currentActivity: Activity?
    get() = context.currentActivity

/** The module's React context, as its flows read it (React's own getter is protected). */
internal val Dream11ReactBridge.reactApplicationContext: ReactApplicationContext
    get() = context
