/*
 * Collects device and app details into a flat string map and sends them, merged with
 * caller-supplied fields, as single-event batches through a Retrofit API. Companion.init must run
 * first: it stores one shared AnalyticsHelper in a static field and starts a background load of
 * the advertiser id, which also lives in a static field. Until that load finishes, events carry a
 * null advertiser id. trackEvent reads the shared instance, builds the base fields through the
 * access$getParams bridge and enqueues the request. buildOrderParams produces an ordered map of
 * order fields that can be passed as the extra parameters.
 */
package o;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.MapsKt;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.alralin.analytics.AnalyticsApi;
import com.alralin.analytics.DeviceInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class AnalyticsHelper {
    public static final Companion Companion = new Companion((byte) 0);
    /**
     * Null until the background load started by Companion.init stores a value; each createParams
     * call picks up whatever value is present at that moment.
     */
    private static String advertiserId;
    /**
     * Shared instance; Companion.init sets it only while it is still null, so the context passed
     * on the first call is the one kept.
     */
    private static AnalyticsHelper instance;
    private final Context context;
    private AnalyticsApi analyticsApi;
    
    public static final void setAdvertiserId(String str) {
        advertiserId = str;
    }

    public static final void setInstance(AnalyticsHelper analyticsHelper) {
        instance = analyticsHelper;
    }
    
    public AnalyticsHelper(Context applicationContext) {
        Intrinsics.checkNotNullParameter(applicationContext, "applicationContext");
        this.context = applicationContext;
        AnalyticsApiProvider newRetrofitProvide = AnalyticsApiProvider.INSTANCE;
        // The API client is obtained once here and reused for every event sent through this
        // instance.
        this.analyticsApi = AnalyticsApiProvider.getAnalyticsApi();
    }

    public static final AnalyticsHelper getInstance() {
        return instance;
    }

    /**
     * Static bridge so the nested Companion can reach the private createParams; it passes
     * NameNotFoundException on, and trackEvent catches it.
     */
    public static final HashMap access$getParams(AnalyticsHelper gsc) throws PackageManager.NameNotFoundException {
        return gsc.createParams();
    }

    public final AnalyticsApi getAnalyticsApi() {
        return this.analyticsApi;
    }

    /**
     * Builds a fresh map on each call, so eventTime is the wall-clock time in milliseconds when
     * the event is assembled. HashMap accepts null values, so an advertiser id that has not loaded
     * yet is stored as null instead of causing a failure.
     */
    private HashMap<String, String> createParams() throws PackageManager.NameNotFoundException {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("advertiserId", advertiserId);
        DeviceInfo position = DeviceInfo.INSTANCE;
        hashMap.put("deviceId", DeviceInfo.getDeviceId());
        DeviceInfo position1 = DeviceInfo.INSTANCE;
        hashMap.put("browserVersion", DeviceInfo.getBrowserVersion(this.context));
        hashMap.put("browserName", "Android WebView");
        hashMap.put("osName", "Android");
        DeviceInfo position2 = DeviceInfo.INSTANCE;
        hashMap.put("osVersion", DeviceInfo.getOsVersion());
        DeviceInfo position3 = DeviceInfo.INSTANCE;
        hashMap.put("country", DeviceInfo.getCountry(this.context));
        hashMap.put("appName", this.context.getPackageName());
        // API level of the running device as text, e.g. level 33 becomes "33".
        hashMap.put("sdkVersion", String.valueOf(Build.VERSION.SDK_INT));
        hashMap.put("appVersion", DeviceInfo.INSTANCE.getAppVersion(this.context));
        hashMap.put("platform", "Android");
        DeviceInfo position5 = DeviceInfo.INSTANCE;
        hashMap.put("userAgent", DeviceInfo.getUserAgent());
        hashMap.put("eventTime", String.valueOf(System.currentTimeMillis()));
        DeviceInfo position6 = DeviceInfo.INSTANCE;
        hashMap.put("mobile", DeviceInfo.getMobile());
        DeviceInfo position7 = DeviceInfo.INSTANCE;
        hashMap.put("model", DeviceInfo.getModel());
        DeviceInfo position8 = DeviceInfo.INSTANCE;
        hashMap.put("readable_model_name", DeviceInfo.getReadableModelName());
        DeviceInfo position9 = DeviceInfo.INSTANCE;
        hashMap.put("screen_resolution", DeviceInfo.getScreenResolution(this.context));
        DeviceInfo position10 = DeviceInfo.INSTANCE;
        hashMap.put("network_provider", DeviceInfo.getNetworkProvider(this.context));
        DeviceInfo position11 = DeviceInfo.INSTANCE;
        // device_name repeats the value stored under model.
        hashMap.put("device_name", DeviceInfo.getModel());
        hashMap.put("alralin_version_name", "6.2.7");
        hashMap.put("alralin_version_code", "46");
        return hashMap;
    }

    public static final class Companion {
        private Companion() {
        }

        public static void init(Context applicationContext) {
            Intrinsics.checkNotNullParameter(applicationContext, "applicationContext");
            // Later calls keep the existing instance, even when given another context, but each
            // call still starts a new advertiser id load below.
            if (AnalyticsHelper.getInstance() == null) {
                AnalyticsHelper.setInstance(new AnalyticsHelper(applicationContext));
            }
            initAsync(applicationContext);
        }

        // The advertiser id is fetched off the calling thread
        private static void initAsync(Context context) {
            // A new single-thread executor is made on every call; shutdown right after execute
            // still lets the submitted task run, after which the thread ends instead of lingering.
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.execute(() -> loadAdvertiserId(context));
            executor.shutdown();
        }

        private static final void loadAdvertiserId(Context $applicationContext) {
            Intrinsics.checkNotNullParameter($applicationContext, "$applicationContext");
            Companion companion = AnalyticsHelper.Companion;
            DeviceInfo position = DeviceInfo.INSTANCE;
            AnalyticsHelper.setAdvertiserId(DeviceInfo.getAdvertiserId($applicationContext));
        }

        /**
         * Sends one event whose fields are the base map plus params; MapsKt.plus lets entries in
         * params replace base fields with the same key, e.g. passing eventTime overrides the
         * generated timestamp.
         */
        public static void trackEvent(String name, Map<String, ? extends Object> params) {
            Intrinsics.checkNotNullParameter(name, "name");
            Intrinsics.checkNotNullParameter(params, "params");
            try {
                isNotInitialized();
                AnalyticsHelper gsc = AnalyticsHelper.getInstance();
                // When init has not run, there is no instance and the event is dropped without any
                // error.
                if (gsc != null) {
                    // enqueue sends asynchronously; both callbacks only null-check their
                    // arguments, so responses and failures are ignored.
                    gsc.getAnalyticsApi().trackEvent(new AnalyticsEventBatch(new AnalyticsEvent[]{new AnalyticsEvent(name, MapsKt.plus((Map) AnalyticsHelper.access$getParams(gsc), params))})).enqueue(new Callback<Void>() {
                        @Override // retrofit2.Callback
                        public final void onResponse(Call<Void> call, Response<Void> response) {
                            Intrinsics.checkNotNullParameter(call, "call");
                            Intrinsics.checkNotNullParameter(response, "response");
                        }

                        @Override // retrofit2.Callback
                        public final void onFailure(Call<Void> call, Throwable t) {
                            Intrinsics.checkNotNullParameter(call, "call");
                            Intrinsics.checkNotNullParameter(t, "t");
                        }
                    });
                }
            } catch (Exception e) {
                // Exceptions raised while assembling or enqueuing, such as NameNotFoundException
                // from createParams, are printed and not rethrown, so callers do not see failures
                // from this block.
                e.printStackTrace();
            }
        }

        private static boolean isNotInitialized() {
            return AnalyticsHelper.getInstance() == null;
        }

        /**
         * Returns an insertion-ordered map, so keys come out in the order they were put.
         * merchantOrderId is not null-checked and may be stored as null; the customer id goes
         * under the key userID, and amount is boxed as a Double.
         */
        public static Map<String, Object> buildOrderParams(String merchantKey, String accountKey, String merchantCustomerId, String merchantOrderId, double amount) {
            Intrinsics.checkNotNullParameter(merchantKey, "merchantKey");
            Intrinsics.checkNotNullParameter(accountKey, "accountKey");
            Intrinsics.checkNotNullParameter(merchantCustomerId, "merchantCustomerId");
            Map<String, Object> linkedHashMap = new LinkedHashMap<>();
            linkedHashMap.put("merchantKey", merchantKey);
            linkedHashMap.put("accountKey", accountKey);
            linkedHashMap.put("userID", merchantCustomerId);
            linkedHashMap.put("merchantOrderId", merchantOrderId);
            linkedHashMap.put("amount", Double.valueOf(amount));
            linkedHashMap.put("appVersionSource", "googlePlayStore");
            return linkedHashMap;
        }

        /**
         * Byte-taking constructor used by the static Companion field initializer; it delegates to
         * the private constructor.
         */
        public Companion(byte b) {
            this();
        }
    }
}
