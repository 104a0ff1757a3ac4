/*
 * Fetches geo data over an HTTP GET, keeps the JSON response text in memory, and parses it with
 * Gson when asked. updateGeoService is the entry point: it returns early while a stored response
 * has not expired, and otherwise calls fetchGeoInfo. fetchGeoInfo builds the URL and an optional
 * auth header, then sends the request. Its success callback stores the body only if it parses as
 * GeoData. getGeo parses the stored string again on each call. The shared instance is created
 * lazily, under a lock, by Companion.getInstance.
 */
package com.dorvero.ng.internal.geodetection;

import com.google.gson.Gson;
import com.dorvero.ng.core.VmaxManager;
import com.dorvero.ng.enums.VmaxHttpMethod;
import com.dorvero.ng.error.VmaxCoreException;
import com.dorvero.ng.error.VmaxError;
import com.dorvero.ng.interfaces.VmaxHttpClientStatusListener;
import com.dorvero.ng.network.VmaxHttpClientController;
import com.dorvero.ng.network.VmaxHttpClientModel;
import com.dorvero.ng.utilities.Constant;
import com.dorvero.ng.utilities.Utility;
import com.dorvero.ng.utilities.VmaxLogger;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Service class to fetch the geo info
 */
public final class VmaxGeoDetectionService {
    private static final String GEO_PREFS = "Geo_Prefs";
    public static final Companion Companion = new Companion(null);
    /**
     * Set lazily by Companion.getInstance and then reused.
     */
    private static VmaxGeoDetectionService singletonInstance;
    /**
     * Raw JSON of the last response that parsed as a non-null GeoData; null until the first such
     * response.
     */
    private String geoResponseData;

    private VmaxGeoDetectionService() {
    }

    public VmaxGeoDetectionService(DefaultConstructorMarker constructorMarker) {
        this();
    }

    /**
     * Requires VmaxManager and its account key to be non-null, because checkNotNull throws
     * otherwise; updateGeoService catches that exception.
     */
    private final void fetchGeoInfo() {
        VmaxLogger.Companion.showDebugLog("GeoDetection service : Fetching data");
        VmaxManager vmaxManager = VmaxManager.Companion.getInstance();
        Intrinsics.checkNotNull(vmaxManager);
        String url = Constant.VmaxUrlConstant.Companion.getGEO_DETECTION_URL();
        String accountKey = vmaxManager.getAccountKey();
        Intrinsics.checkNotNull(accountKey);
        // Replaces every occurrence of the placeholder, ignoring case, with the account key.
        String invoke = StringsKt.replace(url, "{account-key}", accountKey, true);
        VmaxLogger.Companion.showDebugLog("GeoDetection service : Url - " + invoke);
        Map headers = new HashMap();
        // The X-AUTH header is sent only when a DGS secret key is set; its value is the HMAC of
        // the account key computed with that key.
        if (vmaxManager.getDgsSecretKey$VmaxNGCore_alneren() != null) {
            String accountKey2 = vmaxManager.getAccountKey();
            Intrinsics.checkNotNull(accountKey2);
            String obj = accountKey2.toString();
            String dgsSecretKey$VmaxNGCore_alneren = vmaxManager.getDgsSecretKey$VmaxNGCore_alneren();
            Intrinsics.checkNotNull(dgsSecretKey$VmaxNGCore_alneren);
            String calculateHMAC = Utility.calculateHMAC(obj, dgsSecretKey$VmaxNGCore_alneren);
            Intrinsics.checkNotNull(calculateHMAC);
            headers.put("X-AUTH", calculateHMAC);
        }
        VmaxHttpClientController vmaxHttpClientController = new VmaxHttpClientController(new VmaxHttpClientModel(invoke, null, VmaxHttpMethod.GET, 10L, headers, 0), new VmaxHttpClientStatusListener() {
            @Override // com.dorvero.ng.interfaces.VmaxHttpClientStatusListener
            public void onFailure(VmaxError vmaxError) {
                VmaxLogger.Companion.showDebugLog("GeoDetection service : failed to fetch data");
            }

            @Override // com.dorvero.ng.interfaces.VmaxHttpClientStatusListener
            public void onSuccess(String str, HashMap<String, String> hashMap) {
                VmaxLogger.Companion.showDebugLog("GeoDetection service : response received " + str);
                Intrinsics.checkNotNull(str);
                // An unparseable body is only logged, so any previously stored response stays in
                // place.
                if (isValidJson(str)) {
                    storeGeoResponse(str);
                    return;
                }
                VmaxLogger.Companion.showDebugLog("GeoDetection service : invalid response received");
            }
        });
        // Only VmaxCoreException is caught here; other exceptions reach updateGeoService's catch.
        try {
            vmaxHttpClientController.request();
        } catch (VmaxCoreException unused) {
            VmaxLogger.Companion.showDebugLog("GeoDetection service : network failed to fetch data");
        }
    }

    /**
     * Locks on the class, then delegates to the companion, which also locks on itself.
     */
    public static final VmaxGeoDetectionService getInstance() {
        VmaxGeoDetectionService instance;
        synchronized (VmaxGeoDetectionService.class) {
            instance = Companion.getInstance();
        }
        return instance;
    }

    /**
     * Returns false both when Gson throws on malformed text and when Gson yields null, as it does
     * for empty input.
     */
    private final boolean isValidJson(String str) {
        try {
            return new Gson().fromJson(str, GeoData.class) != null;
        } catch (Exception unused) {
            return false;
        }
    }

    /**
     * Replaces any earlier response; a null argument leaves the stored value unchanged.
     */
    private final void storeGeoResponse(String str) {
        if (str != null) {
            VmaxLogger.Companion.showDebugLog("GeoDetection service : storing data");
            this.geoResponseData = str;
        }
    }

    /**
     * Returns null until a response is stored; otherwise parses it again on each call and returns
     * its Geo.
     */
    public final Geo getGeo() {
        String str = this.geoResponseData;
        if (!(str == null || str.length() == 0)) {
            return ((GeoData) new Gson().fromJson(this.geoResponseData, GeoData.class)).getGeo();
        }
        return null;
    }

    public final void release() {
        VmaxLogger.Companion.showDebugLog("VmaxGeoDetectionService :: release()");
    }

    /**
     * A fetch runs when nothing is stored or when expiry is below the current epoch milliseconds.
     * For example, expiry 1000 with a clock of 2000 triggers a fetch; expiry 2000 with a clock of
     * 2000 does not.
     */
    public final void updateGeoService() {
        try {
            String str = this.geoResponseData;
            if (!(str == null || str.length() == 0)) {
                VmaxLogger.Companion.showDebugLog("GeoData :: " + this.geoResponseData);
                GeoData geoData = (GeoData) new Gson().fromJson(this.geoResponseData, GeoData.class);
                // If the stored text parses to null, the method returns without fetching.
                if (geoData == null) {
                    return;
                }
                long expiry = geoData.getExpiry();
                long currentTimeMillis = System.currentTimeMillis();
                VmaxLogger.Companion.showDebugLog("expiry is " + expiry + " and currentTime is " + currentTimeMillis);
                if (expiry >= currentTimeMillis) {
                    VmaxLogger.Companion.showDebugLog("GeoDetection service : Data is not expired!");
                    return;
                } else {
                    VmaxLogger.Companion.showDebugLog("GeoDetection service : Data is expired!");
                }
            }
            fetchGeoInfo();
        } catch (Exception unused) {
            VmaxLogger.Companion.showErrorLog("Error in Geo Detection service");
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        /**
         * Creates the instance on the first call, inside the lock, so concurrent callers get the
         * same object.
         */
        public final VmaxGeoDetectionService getInstance() {
            VmaxGeoDetectionService vmaxGeoDetectionService;
            synchronized (this) {
                if (VmaxGeoDetectionService.singletonInstance == null) {
                    VmaxGeoDetectionService.singletonInstance = new VmaxGeoDetectionService(null);
                }
                vmaxGeoDetectionService = VmaxGeoDetectionService.singletonInstance;
            }
            return vmaxGeoDetectionService;
        }
    }
}
