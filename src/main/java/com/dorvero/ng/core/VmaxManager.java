/*
 * Holds the SDK's process-wide state (account, app and key identifiers, advertising id, app
 * config) in one lazily created VmaxManager and drives start-up. initialize() checks the network
 * and the mandatory keys, then starts three independent jobs: user agent, advertising id on a
 * worker thread, and the source config fetch. When the source config arrives, the services and ad
 * spot managers must both initialize; only then does the app count as initialized, the app config
 * is fetched and the listener hears success. App config keys are dispatched to handlers added with
 * register(), and an "expiry" key schedules a timer that refetches it.
 */
package com.dorvero.ng.core;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.dorvero.ng.enums.VmaxHttpMethod;
import com.dorvero.ng.error.VmaxCoreError;
import com.dorvero.ng.error.VmaxCoreException;
import com.dorvero.ng.error.VmaxError;
import com.dorvero.ng.interfaces.VmaxAdsInsertionListener;
import com.dorvero.ng.interfaces.VmaxAdsInsertionProcessListener;
import com.dorvero.ng.interfaces.VmaxAppConfigHandler;
import com.dorvero.ng.interfaces.VmaxHttpClientStatusListener;
import com.dorvero.ng.internal.VmaxAdSpotManager;
import com.dorvero.ng.internal.VmaxRemoteAdsConfig;
import com.dorvero.ng.internal.VmaxServicesManager;
import com.dorvero.ng.internal.geodetection.VmaxGeoDetectionService;
import com.dorvero.ng.internal.memory.VmaxMemoryMonitor;
import com.dorvero.ng.internal.sourceconfig.VmaxSourceConfiguration;
import com.dorvero.ng.internal.userprofile.VmaxUserProfileService;
import com.dorvero.ng.network.VmaxHttpClientController;
import com.dorvero.ng.network.VmaxHttpClientModel;
import com.dorvero.ng.request.VmaxAdsInsertionRequest;
import com.dorvero.ng.request.VmaxRequest;
import com.dorvero.ng.request.advisor.VmaxRequestAdvisorManager;
import com.dorvero.ng.request.vmaxRequestBuilder.VmaxAdsInsertionRequestBuilder;
import com.dorvero.ng.request.vmaxRequestBuilder.VmaxAdspotRequestBuilder;
import com.dorvero.ng.utilities.Constant;
import com.dorvero.ng.utilities.NetworkUtil;
import com.dorvero.ng.utilities.Utility;
import com.dorvero.ng.utilities.VmaxLogger;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.Pair;

import kotlin.text.StringsKt;

import org.json.JSONObject;

public final class VmaxManager {
    /**
     * Created on first use by Companion.getInstance() and never reset here, so every caller shares
     * one VmaxManager.
     */
    private static VmaxManager singletonInstance;
    public static final Companion Companion = new Companion();
    /**
     * Maps a top-level app config key to the handler that receives that key's JSON object; one
     * handler per key.
     */
    private final HashMap<String, VmaxAppConfigHandler> handlerMap = new HashMap<>();
    private Boolean isAppMuted = Boolean.FALSE;
    private String accountKey;
    private String advertisingId;
    private String appId;
    private Context applicationContext;
    private String asSecretKey;
    private Timer appConfigExpiryTimer;
    private Integer appConfigExpiry;
    /**
     * Last parsed app config response; set back to null when the expiry timer fires, until the
     * next response replaces it.
     */
    private JSONObject appConfigObject;
    private String dgsSecretKey;
    private InitializationStatusListener initializationListener;
    /**
     * Set to true only when both managers report success after the source config fetch;
     * createVmaxAdSpace() refuses to build ad spaces while it is false.
     */
    private boolean isAppInitialized;
    private String keyId;
    private String limitAdTracking;
    private String privateKey;
    private VmaxRemoteAdsConfig remoteAdsConfig;
    private String upsSecretKey;

    private VmaxManager() {
    }

    public static synchronized VmaxManager getInstance() {
        return Companion.getInstance();
    }

    /**
     * Reads the advertising id and limit-ad-tracking flag off the calling thread, then copies both
     * into VmaxDevice's request attributes. Until the task finishes, the getters here may still
     * return null.
     */
    private void fetchAdvertisingId() {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {
            Pair<String, String> pair = Utility.computeAdvertisingId(Companion.getInstance().applicationContext);
            limitAdTracking = pair.getFirst();
            advertisingId = pair.getSecond();
            VmaxDevice.Companion.getInstance$VmaxNGCore_alneren().getAdvertisingIdRequestAttribute().value = advertisingId;
            VmaxDevice.Companion.getInstance$VmaxNGCore_alneren().getLimitAdTrackingRequestAttribute().value = limitAdTracking;
        });
        // shutdown() lets the one queued task run to completion and only stops the executor from
        // taking new work, so the thread ends after the lookup.
        executor.shutdown();
    }

    private void fetchAppConfig() {
        // Fills the three placeholders of the config URL template; only "{account-key}" is matched
        // ignoring case. accountKey and appId must already be set by initialize().
        String url = StringsKt.replace(
                StringsKt.replace(
                        StringsKt.replace(Constant.VmaxUrlConstant.Companion.getAPP_CONFIG_QUERY_URL(),
                                "{account-key}", Companion.getInstance().accountKey.toString(), true),
                        "{acs-endpoint-version}", "1.0.0", false),
                "{app-id}", String.valueOf(appId), false);
        VmaxLogger.Companion.showDebugLog("App Config service : Fetching data - " + url);

        VmaxHttpClientController vmaxHttpClientController = new VmaxHttpClientController(new VmaxHttpClientModel(url, null,
                VmaxHttpMethod.GET, 10L, null, 0),
                new VmaxHttpClientStatusListener() {
                    @Override
                    public void onFailure(VmaxError vmaxError) {
                        VmaxLogger.Companion.showDebugLog("App Config service : failed to fetch data vmaxError: " + (vmaxError != null ? vmaxError.getErrorDescription() : null));
                    }

                    @Override
                    public void onSuccess(String response, HashMap<String, String> headers) {
                        VmaxLogger.Companion.showDebugLog("App Config service : response received");

                        // An empty or null body is logged as a missing config, and appConfigObject
                        // keeps its previous value.
                        if (!TextUtils.isEmpty(response)) {
                            try {
                                appConfigObject = new JSONObject(response);
                                // Each top-level key is handled on its own: "expiry" restarts the
                                // timer, and any key with a registered handler is passed to it, so
                                // one key can do both.
                                Iterator<String> keys = appConfigObject.keys();
                                while (keys.hasNext()) {
                                    String key = keys.next();
                                    Object object = appConfigObject.get(key);

                                    if (key.equals("expiry")) {
                                        // The expiry must be a JSON integer; any other type throws
                                        // here and ends the loop in the catch below.
                                        appConfigExpiry = (Integer) object;
                                        // Every fetch that carries an expiry schedules another
                                        // timer, cancelling the one before. release() also
                                        // cancels it.
                                        startAppConfigExpiryTimer();
                                    }

                                    if (handlerMap.containsKey(key)) {
                                        VmaxAppConfigHandler vmaxAppConfigHandler = handlerMap.get(key);
                                        // The value is cast to JSONObject, so a registered key
                                        // whose value is a string, number or array throws, and
                                        // keys later in the iteration are not dispatched.
                                        vmaxAppConfigHandler.onConfigReceived((JSONObject) object);
                                    }
                                }
                            } catch (Exception e) {
                                VmaxLogger.Companion.showErrorLog("Error parsing app config json : " + e);
                            }
                        } else {
                            VmaxLogger.Companion.showErrorLog("App config not found");
                        }
                    }
                });
        // A request that fails to start is only logged; there is no retry, so a later fetch
        // happens only if the expiry timer runs.
        try {
            vmaxHttpClientController.request();
        } catch (VmaxCoreException e) {
            VmaxLogger.Companion.showDebugLog("App config : network failed to fetch data");
        }
    }

    // Drops the cached app config and fetches it again once the expiry has elapsed
    private void startAppConfigExpiryTimer() {
        // A null, zero or negative expiry schedules nothing. Timer.schedule takes the delay in
        // milliseconds, so an expiry of 60000 refetches after one minute.
        if (appConfigExpiry != null && appConfigExpiry > 0) {
            if (appConfigExpiryTimer != null) {
                appConfigExpiryTimer.cancel();
            }
            // A cancelled Timer cannot be reused, so a fresh one is made each time; its task runs
            // on the timer's own thread, not the main thread.
            appConfigExpiryTimer = new Timer();
            appConfigExpiryTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    VmaxLogger.Companion.showDebugLog("App Config data expired");
                    // Clearing before the fetch means readers see null rather than stale data
                    // while the new response is pending.
                    appConfigObject = null;
                    fetchAppConfig();
                }
            }, appConfigExpiry);
        }
    }

    public final VmaxAdsInsertionRequestBuilder createAdsInsertionRequestBuilder() {
        return new VmaxAdsInsertionRequestBuilder();
    }

    public final VmaxAdspotRequestBuilder createAdspotRequestBuilder() {
        return new VmaxAdspotRequestBuilder();
    }

    /**
     * Returns null, after logging the reason, when the app is not initialized or the tag id is
     * empty or not alphanumeric once trimmed.
     */
    public final VmaxAdSpace createVmaxAdSpace(String tagId, Context context) {
        VmaxLogger.Companion vmaxLogger;
        String message;
        if (!isAppInitialized) {
            vmaxLogger = VmaxLogger.Companion;
            message = "App is not initialized yet";
        } else if (tagId.length() == 0) {
            vmaxLogger = VmaxLogger.Companion;
            message = "Provide valid tagId";
        } else if (Utility.isAlphanumeric(StringsKt.trim((CharSequence) tagId).toString())) {
            VmaxLogger.Companion.showDebugLog("Creating VmaxAdSpace object");
            return new VmaxAdSpace(StringsKt.trim((CharSequence) tagId).toString(), context);
        } else {
            vmaxLogger = VmaxLogger.Companion;
            message = "TagId should be alphanumeric value";
        }
        // The three failure branches only pick the message; this single call logs it.
        vmaxLogger.showErrorLog(message);
        return null;
    }

    public final String getAccountKey() {
        return this.accountKey;
    }

    public final String getAdvertisingId() {
        return advertisingId;
    }

    public final String getAppId() {
        return this.appId;
    }

    public final Context getApplicationContext() {
        return this.applicationContext;
    }

    public final String getAsSecretKey$VmaxNGCore_alneren() {
        return this.asSecretKey;
    }

    public final String getDgsSecretKey$VmaxNGCore_alneren() {
        return this.dgsSecretKey;
    }

    public final String getKeyId() {
        return this.keyId;
    }

    public final String getLimitAdTracking() {
        return limitAdTracking;
    }

    public final String getPrivateKey() {
        return this.privateKey;
    }

    public final VmaxRemoteAdsConfig getRemoteAdsConfig() {
        return this.remoteAdsConfig;
    }

    public final String getSourceConfiguration(String key) {
        return VmaxSourceConfiguration.Companion.getInstance().getConfig$VmaxNGCore_alneren(key);
    }

    public final String getUpsSecretKey$VmaxNGCore_alneren() {
        return this.upsSecretKey;
    }

    public final VmaxApplication getVmaxApplication() {
        return VmaxApplication.Companion.getInstance$VmaxNGCore_alneren();
    }

    public final VmaxDevice getVmaxDevice() {
        return VmaxDevice.Companion.getInstance$VmaxNGCore_alneren();
    }

    public final VmaxUser getVmaxUser() {
        return VmaxUser.Companion.getInstance$VmaxNGCore_alneren();
    }

    /**
     * Every argument is stored before any check, so the fields keep these values even when
     * initialization fails. A null argument throws inside the try and lands in the catch below,
     * which reports a generic 1001 error.
     */
    public final void initialize(String accountKey, String appId, String privateKey, String keyId,
                                 Context context, InitializationStatusListener initializationStatusListener) {
        try {
            this.accountKey = accountKey;
            this.appId = appId;
            this.privateKey = privateKey;
            this.keyId = keyId;
            // Keeping the application context rather than the caller's context keeps an Activity
            // from being held by this singleton.
            this.applicationContext = context.getApplicationContext();
            this.initializationListener = initializationStatusListener;

            if (!NetworkUtil.isNetworkAvailable(context)) {
                initializationStatusListener.onFailure(new VmaxCoreError(1001, "Please check your internet connection"));
            } else if (appId.length() > 0 && accountKey.length() > 0 && privateKey.length() > 0 && keyId.length() > 0) {
                Utility.computeUserAgent(context);
                fetchAdvertisingId();
                // The advertising id lookup runs in parallel with this fetch and is not awaited,
                // so success can be reported before the advertising id is known.
                VmaxSourceConfiguration.Companion.getInstance().fetchSourceConfig$VmaxNGCore_alneren(new VmaxSourceConfiguration.SourceConfigStatusListener() {
                    @Override
                    public void onSuccess() {
                        VmaxServicesManager vmaxServicesManager = VmaxServicesManager.Companion.getInstance();
                        boolean servicesInitialized = vmaxServicesManager.initialize();
                        VmaxAdSpotManager vmaxAdSpotManager = VmaxAdSpotManager.Companion.getInstance();
                        boolean adspotInitialized = vmaxAdSpotManager.initialize();

                        // Both managers are initialized before the check, so the second still runs
                        // when the first returns false.
                        if (servicesInitialized && adspotInitialized) {
                            isAppInitialized = true;
                            // The app config fetch is not awaited either; onSuccess() fires before
                            // any config handler is called.
                            fetchAppConfig();
                            VmaxMemoryMonitor.Companion.getInstance().initialize(context);
                            initializationStatusListener.onSuccess();
                        } else {
                            initializationStatusListener.onFailure(new VmaxCoreError(1001, "Service domains or tag id inventory data not found"));
                            isAppInitialized = false;
                        }
                    }

                    @Override
                    public void onFailure(VmaxError vmaxError) {
                        initializationStatusListener.onFailure(vmaxError);
                    }
                });
            } else {
                initializationStatusListener.onFailure(new VmaxCoreError(1001, "Mandatory parameters are missing"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            initializationStatusListener.onFailure(new VmaxCoreError(1001));
        }
    }

    public final Boolean isAppMuted() {
        return this.isAppMuted;
    }

    /**
     * Passes every argument straight to the request, which does the ad insertion work.
     */
    public final void process(VmaxAdsInsertionRequest vmaxAdsInsertionRequest,
                              ViewGroup contentPlayerView,
                              Object exoPlayer,
                              ViewGroup adContainer,
                              int top,
                              VmaxAdsInsertionProcessListener vmaxAdsInsertionProcessListener,
                              VmaxAdsInsertionListener vmaxAdsInsertionListener) {
        vmaxAdsInsertionRequest.processAdsInsertionRequest(contentPlayerView, exoPlayer, adContainer, top, vmaxAdsInsertionProcessListener,
                vmaxAdsInsertionListener);
    }

    public final void process(VmaxRequest vmaxRequest) {
        vmaxRequest.processAdRequest();
    }

    /**
     * A second registration for the same key replaces the first. Handlers must be registered
     * before the config response arrives to receive that response.
     */
    public final void register(String key, VmaxAppConfigHandler vmaxAppConfigHandler) {
        this.handlerMap.put(key, vmaxAppConfigHandler);
    }

    /**
     * Releases the services, memory monitor and config handlers and stops any pending config
     * refetch. The identifiers, isAppInitialized and appConfigObject keep their values.
     */
    public final void release() {
        VmaxLogger.Companion.showDebugLog("VmaxManager release()");
        VmaxGeoDetectionService.Companion.getInstance().release();
        VmaxUserProfileService.Companion.getInstance().release();
        VmaxRequestAdvisorManager.Companion.getInstance().release();
        VmaxMemoryMonitor.Companion.getInstance().release();
        handlerMap.clear();
        // Cancelling the timer drops its queued refetch; nulling the field means a later expiry
        // creates a new timer.
        Timer timer = this.appConfigExpiryTimer;

        if (timer != null) {
            timer.cancel();
        }
        this.appConfigExpiryTimer = null;
    }

    public final void setAccountKey(String accountKey) {
        this.accountKey = accountKey;
    }

    public final void setAdvertisingId(String advertisingId) {
        this.advertisingId = advertisingId;
    }

    public final void setAppId(String appId) {
        this.appId = appId;
    }

    public final void setAppMuted(Boolean isAppMuted) {
        this.isAppMuted = isAppMuted;
    }

    public final void setApplicationContext(Context context) {
        this.applicationContext = context;
    }

    public final void setAsSecretKey$VmaxNGCore_alneren(String asSecretKey) {
        this.asSecretKey = asSecretKey;
    }

    public final void setDgsSecretKey$VmaxNGCore_alneren(String dgsSecretKey) {
        this.dgsSecretKey = dgsSecretKey;
    }

    public final void setKeyId(String keyId) {
        this.keyId = keyId;
    }

    public final void setLimitAdTracking(String limitAdTracking) {
        this.limitAdTracking = limitAdTracking;
    }

    public final void setPrivateKey(String privateKey) {
        this.privateKey = privateKey;
    }

    public final void setRemoteAdsConfig(VmaxRemoteAdsConfig vmaxRemoteAdsConfig) {
        this.remoteAdsConfig = vmaxRemoteAdsConfig;
    }

    public final void setUpsSecretKey$VmaxNGCore_alneren(String upsSecretKey) {
        this.upsSecretKey = upsSecretKey;
    }

    public interface InitializationStatusListener {
        void onFailure(VmaxError vmaxError);

        void onSuccess();
    }

    public static final class Companion {
        private Companion() {
        }

        public static void getInstance$annotations() {
        }

        /**
         * Locks on the Companion instance so two threads calling at once cannot each create a
         * VmaxManager.
         */
        public final VmaxManager getInstance() {
            VmaxManager vmaxManager;
            synchronized (this) {
                if (VmaxManager.singletonInstance == null) {
                    VmaxManager.singletonInstance = new VmaxManager();
                }
                vmaxManager = VmaxManager.singletonInstance;
            }
            return vmaxManager;
        }
    }
}
