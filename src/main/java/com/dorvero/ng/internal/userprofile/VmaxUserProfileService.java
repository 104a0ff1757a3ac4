/*
 * Keeps one shared service that fetches a user profile from a remote endpoint and caches the
 * response text in memory. updateUserProfileService is the entry point: with no cached text, or
 * with a cached profile whose expiry has passed, it calls fetchUserProfileInfo. That method sends
 * a signed POST built from the VmaxManager user data and the previous profile. A valid JSON reply
 * overwrites userProfileResponseData, and getUser reads the User from that same text.
 */
package com.dorvero.ng.internal.userprofile;

import com.google.gson.Gson;
import com.dorvero.ng.core.VmaxManager;
import com.dorvero.ng.core.VmaxUser;
import com.dorvero.ng.enums.VmaxHttpMethod;
import com.dorvero.ng.error.VmaxCoreException;
import com.dorvero.ng.error.VmaxError;
import com.dorvero.ng.interfaces.VmaxHttpClientStatusListener;
import com.dorvero.ng.internal.userprofile.request.Demographics;
import com.dorvero.ng.internal.userprofile.request.Identifiers;
import com.dorvero.ng.internal.userprofile.request.UserProfileRequestData;
import com.dorvero.ng.internal.userprofile.response.Geo;
import com.dorvero.ng.internal.userprofile.response.Profile;
import com.dorvero.ng.internal.userprofile.response.User;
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

public final class VmaxUserProfileService {

    private static final String USER_PROFILE_PREFS = "UserProfile_Prefs";
    /**
     * Stays null until the first getInstance call creates it under the companion's lock; every
     * later call returns this same object.
     */
    private static VmaxUserProfileService singletonInstance = null;
    public static final Companion Companion = new Companion(null);

    /**
     * Takes the class lock, then Companion.getInstance takes the companion's lock, so creation and
     * lookup are serialized across threads.
     */
    public static final VmaxUserProfileService getInstance() {
        synchronized (VmaxUserProfileService.class) {
            return Companion.getInstance();
        }
    }

    /**
     * Body of the last reply that passed isValidJson, kept only in this field. Null or empty means
     * nothing is cached and makes updateUserProfileService fetch; otherwise the text supplies the
     * expiry, the result of getUser and the profile sent with the next request.
     */
    private String userProfileResponseData;


    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final VmaxUserProfileService getInstance() {
            synchronized (this) {
                if (VmaxUserProfileService.singletonInstance == null) {
                    VmaxUserProfileService.singletonInstance = new VmaxUserProfileService();
                }
                return VmaxUserProfileService.singletonInstance;
            }
        }


    }

    /**
     * Results arrive through the listener, whose onSuccess stores a valid body. Exceptions other
     * than VmaxCoreException, such as a failing null check below, leave this method and are caught
     * in updateUserProfileService.
     */
    private void fetchUserProfileInfo() {
        VmaxLogger.Companion.showDebugLog("UserProfile service : Fetching data");

        String advertisingId = VmaxManager.Companion.getInstance().getAdvertisingId();
        VmaxUser vmaxUser = VmaxManager.Companion.getInstance().getVmaxUser();

        String userId = vmaxUser.getId();
        String gender = vmaxUser.getGender();
        String age = vmaxUser.getAge();
        String country = vmaxUser.getCountry();
        String region = vmaxUser.getRegion();
        String city = vmaxUser.getCity();
        String zipCode = vmaxUser.getZipCode();

        Identifiers identifiers = new Identifiers(userId, advertisingId);
        Demographics demographics = new Demographics(gender, age, new Geo(null, country, region, city, zipCode));

        String accountKey = VmaxManager.Companion.getInstance().getAccountKey();
        String upsSecretKey = VmaxManager.Companion.getInstance().getUpsSecretKey$VmaxNGCore_alneren();

        // Without the secret key no X-AUTH value can be computed, so no request is sent and the
        // cache stays as it was.
        if (upsSecretKey == null) {
            VmaxLogger.Companion.showErrorLog("UserProfile service  : failed :: ups secret key not present");
            return;
        }

        // A null account key throws here; when reached from updateUserProfileService, that
        // exception is caught and logged there.
        Intrinsics.checkNotNull(accountKey);
        // HMAC of the account key under the secret key, sent as the X-AUTH header; a null result
        // throws at the check below.
        String hMac = Utility.calculateHMAC(accountKey.toString(), upsSecretKey);

        Map<String, String> headers = new HashMap<>();

        Intrinsics.checkNotNull(hMac);
        headers.put("X-AUTH", hMac);

        VmaxUserProfileService profile = this;
        Profile userProfile = null;

        // The cached profile, if any, is sent back inside the request; with nothing cached that
        // field is null.
        if (!(profile.userProfileResponseData == null || profile.userProfileResponseData.length() == 0)) {
            userProfile = new Gson().fromJson(profile.userProfileResponseData, Profile.class);
        }

        UserProfileRequestData userProfileRequestData = new UserProfileRequestData(accountKey, identifiers, demographics, userProfile);

        String requestData = new Gson().toJson(userProfileRequestData);
        VmaxLogger.Companion.showDebugLog("UserProfile service request data string :: " + requestData);

        String urlString = Constant.VmaxUrlConstant.Companion.getUSER_PROFILE_URL();

        // The last argument makes the match case-insensitive, so {ACCOUNT-KEY} in the template is
        // filled as well.
        String url = StringsKt.replace(urlString, "{account-key}", accountKey, true);
        VmaxLogger.Companion.showDebugLog("UserProfile service : Url - " + url);

        // The listener closes over profile, this same instance, so a successful reply updates the
        // shared cache.
        VmaxHttpClientController controller = new VmaxHttpClientController(new VmaxHttpClientModel(url, requestData, VmaxHttpMethod.POST, 10L, headers, 0), new VmaxHttpClientStatusListener() {
            @Override
            public void onSuccess(String responseData, HashMap<String, String> responseHeader) {
                VmaxLogger.Companion.showDebugLog("UserProfile service : response received " + responseData);
                Intrinsics.checkNotNull(responseData);
                // Checking first keeps a malformed body from replacing a usable cached profile; a
                // rejected body is only logged.
                if (profile.isValidJson(responseData)) {
                    profile.storeUserProfileResponse(responseData);
                } else {
                    VmaxLogger.Companion.showDebugLog("UserProfile service : invalid response received");
                }
            }

            @Override
            public void onFailure(VmaxError error) {
                // Only logged; the cached text stays, so an expired profile triggers another fetch
                // on the next update call.
                VmaxLogger.Companion.showDebugLog("UserProfile service : failed to fetch data");
            }
        });

        // Only VmaxCoreException is handled here; any other exception from the request reaches the
        // caller.
        try {
            controller.request();
        } catch (VmaxCoreException exception) {
            VmaxLogger.Companion.showDebugLog("UserProfile service : network failed to fetch data");
        }
    }

    /**
     * False only when Gson throws, for malformed text or a shape that does not fit Profile. A body
     * of JSON null parses to null without throwing, so it counts as valid.
     */
    private boolean isValidJson(String responseData) {
        boolean valid = true;
        try {
            new Gson().fromJson(responseData, Profile.class);
        } catch (Exception e) {
            valid = false;
        }

        return valid;
    }

    private void storeUserProfileResponse(String responseData) {
        if (responseData != null) {
            VmaxLogger.Companion.showDebugLog("UserProfile service : storing data");
            userProfileResponseData = responseData;
        }
    }



    /**
     * Parses the cached text again on each call. Returns null when nothing is cached or the text
     * parses to null.
     */
    public final User getUser() {
        User user = null;
        if (!(userProfileResponseData == null || userProfileResponseData.length() == 0)) {
            Profile profile = new Gson().fromJson(userProfileResponseData, Profile.class);
            if (profile != null) {
                user = profile.getUser();
            }
        }
        return user;
    }

    public final void release() {
        VmaxLogger.Companion.showDebugLog("VmaxUserProfile :: release()");
    }



    /**
     * Any Exception from parsing or fetching is caught and logged, so none reaches the caller.
     */
    public final void updateUserProfileService() {
        try {
            // Device Cache Data Update
            Profile userProfile = null;

            if (!(this.userProfileResponseData == null || this.userProfileResponseData.length() == 0)) {
                userProfile = new Gson().fromJson(this.userProfileResponseData, Profile.class);

                // Cached text that parses to null, such as the JSON literal null, ends the method
                // without a fetch.
                if (userProfile == null) {
                    return;
                }

                long expiry = userProfile.getExpiry();
                long currentTime = System.currentTimeMillis();

                VmaxLogger.Companion.showDebugLog("expiry is " + expiry + " and currentTime is " + currentTime);

                // Expiry is compared with System.currentTimeMillis, so it is treated as epoch
                // milliseconds: expiry 1000 against current time 2000 refetches, while an expiry
                // equal to the current time still counts as valid.
                if (expiry < currentTime) {
                    VmaxLogger.Companion.showDebugLog("UserProfile service : Data is expired");
                    fetchUserProfileInfo();
                } else {
                    VmaxLogger.Companion.showDebugLog("UserProfile service : Data is not expired");
                }
            } else {
                fetchUserProfileInfo();
            }
        } catch (Exception e) {
            VmaxLogger.Companion.showErrorLog("Error in User profile service");
        }
    }
}
