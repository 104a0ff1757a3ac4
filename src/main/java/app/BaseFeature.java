/*
 * Shared base for app features: it gives subclasses user state kept in preferences, game config
 * lookups, remote config flags from RxApollo.ConfigProviders.getDefaultShuffle(), event tracking
 * through EventService, blocking HTTP PUT uploads and API error mapping. Error mapping runs
 * through mapError. It loads policies from errorpolicy.json once per process and indexes them by
 * API URL in a static map. It then turns the throwable into an ErrorModel, collects the endpoint's
 * policies plus the "ALL" policies, tries a message code match before an HTTP code range match,
 * and builds an ErrorFeatureResponse. The policy cache and the login-selection flag are static, so
 * every instance shares them; the two PublishSubjects belong to each instance.
 */
package app;

import android.net.Uri;

import androidx.core.app.NotificationManagerCompat;

import com.app.dream11.core.ApiErrorPolicy;
import com.app.dream11.core.ErrorActionEnum;
import com.app.dream11.core.ErrorPolicies;
import com.app.dream11.core.device.store.database.EventUserParams;
import com.app.dream11.dream11.DreamApplication;
import com.app.dream11.dream11.UTMParams;
import com.app.dream11.integration.EventTracker;
import com.app.dream11.model.DefaultErrorMessage;
import com.app.dream11.model.ErrorMessage;
import com.app.dream11.model.ErrorModel;
import com.app.dream11.model.EventCategory;
import com.app.dream11.model.FeatureUpdate;
import com.app.dream11.model.FlowState;
import com.app.dream11.model.GameConfig;
import com.app.dream11.model.IAppDataProvider;
import com.app.dream11.model.NewEvents;
import com.app.dream11.model.StateErrorMessage;
import com.app.dream11.utils.NameValuePair;
import com.app.dream11.utils.Strings;

import common.RxApollo;
import common.RxApollo.ErrorFeatureResponse;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.subjects.PublishSubject;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

import o.ErrorHandler;
import o.ErrorMessages;
import o.GameConfigService;
import o.LocaleManager;
import o.PlatformService;
import o.ServiceProvider;

import shared.EventService;

/**
 * The error-policy cache and isUserFromLoginSelection are shared by every instance and subclass;
 * the subjects, logger and service references are per instance.
 */
public class BaseFeature implements common.Tracker {
    public static final String ALL = "ALL";
    /**
     * Null until getErrorPolicies first runs; if readJsonFile yields null it stays null, and the
     * next mapError call tries the file again.
     */
    private static ErrorPolicies errorPolicies;
    private static boolean isUserFromLoginSelection;
    /**
     * Filled once by prepareApiPolicyMap. The key "ALL" holds policies that apply to every
     * endpoint.
     */
    private static Map<String, List<ApiErrorPolicy>> apiErrorPolicies = new HashMap();
    public static String PREF_IS_SYNCED = "pref_is_synced";
    /**
     * A PublishSubject does not replay, so a subscriber only receives flow states emitted after it
     * subscribes.
     */
    private PublishSubject<FlowState> flowStatePublishSubject = PublishSubject.create();
    protected FeatureLogger logger = new FeatureLogger(this);
    /**
     * Fed by postFeatureUpdate. As with the flow subject, late subscribers miss earlier updates.
     */
    private PublishSubject<FeatureUpdate> featureUpdatePublishSubject = PublishSubject.create();
    /**
     * Maps endpoints to messages; getErrorFeatureResponse uses these to replace the message for
     * 5xx responses.
     */
    private HashMap<String, String> errorMessages;
    public IAppDataProvider dataProvider;
    public ServiceProvider serviceProvider;
    protected final Database database;
    public PlatformService platformServices;
    private final GameConfigService gameConfigService;
    private final EventService eventService;

    /**
     * Resolves the database and the platform, game config and event services once and keeps them.
     * The game lookup methods further down ask serviceProvider.gameConfigService() again on every
     * call.
     */
    public BaseFeature(IAppDataProvider iAppDataProvider, ServiceProvider serviceProvider) {
        this.errorMessages = ErrorMessages.messages();
        this.dataProvider = iAppDataProvider;
        this.serviceProvider = serviceProvider;
        this.database = iAppDataProvider.getDevice().getDatabase();
        this.platformServices = serviceProvider.platformService();
        this.gameConfigService = serviceProvider.gameConfigService();
        this.eventService = serviceProvider.eventServices().getEventService();
    }

    /**
     * Builds a new OkHttpClient on each call, with 120 second read, write and connect timeouts,
     * and PUTs the URI's content to the given URL. execute() blocks the calling thread. The result
     * is TRUE only for a 2xx status. Any exception becomes FALSE, including the one Android throws
     * for network calls on the main thread.
     */
    public Boolean uploadFileViaUri(Uri uri, String str) {
        RequestBody body = CommonUtils.uriToRequestBody(DreamApplication.getInstance(), uri);
        Request request = new Request.Builder().url(str).put(body).build();
        OkHttpClient client = new OkHttpClient.Builder().readTimeout(120, TimeUnit.SECONDS).writeTimeout(120, TimeUnit.SECONDS).connectTimeout(120, TimeUnit.SECONDS).build();
        // try-with-resources closes the Response so its connection is released once the status has
        // been read.
        try (Response response = client.newCall(request).execute()) {
            return Boolean.valueOf(response.isSuccessful());
        } catch (Exception e) {
            return Boolean.FALSE;
        }
    }

    /**
     * Same flow as uploadFileViaUri, except the body is read from the file's path.
     */
    public Boolean uploadFile(File file, String str) {
        RequestBody body = CommonUtils.fileToRequestBody(file.getPath());
        Request request = new Request.Builder().url(str).put(body).build();
        OkHttpClient client = new OkHttpClient.Builder().readTimeout(120, TimeUnit.SECONDS).writeTimeout(120, TimeUnit.SECONDS).connectTimeout(120, TimeUnit.SECONDS).build();
        try (Response response = client.newCall(request).execute()) {
            return Boolean.valueOf(response.isSuccessful());
        } catch (Exception e) {
            return Boolean.FALSE;
        }
    }

    public Observable<FlowState> subcribeFlowStateChange() {
        return this.flowStatePublishSubject;
    }

    /**
     * Login selection takes priority over onboarding. Both true gives "LaunchScreen", only
     * onboarding gives "RafOnb", and neither gives an empty string.
     */
    public String getUserFlowValue() {
        String str = "";
        if (isOnBoarding()) {
            str = "RafOnb";
        }
        return isUserFromLoginSelection() ? "LaunchScreen" : str;
    }

    public boolean isOnBoarding() {
        // The remote disable_onboarding flag overrides the stored preference. A missing preference
        // reads as false.
        if (RxApollo.ConfigProviders.getDefaultShuffle().getBoolean("disable_onboarding")) {
            return false;
        }
        return this.database.getPreferences().getBoolean("shouldShowOnboarding", false);
    }

    public void setIsOnBoarding(boolean z) {
        // Writes the same key that isOnBoarding reads, but the remote disable_onboarding flag
        // still wins on read.
        this.database.getPreferences().putBoolean("shouldShowOnboarding", z);
    }

    public boolean isUserFromLoginSelection() {
        return isUserFromLoginSelection;
    }

    public void setIsUserFromLoginSelection(boolean z) {
        isUserFromLoginSelection = z;
    }

    public GameConfig getActiveGameConfig() {
        return this.gameConfigService.getActiveGameConfig();
    }

    @Deprecated
    public Observable<GameConfig> getActiveGameConfigs() {
        // The lookup runs on each subscription, not when this method is called. A missing config
        // is logged and then delivered as onError, so subscribers must handle the error.
        return Observable.create((ObservableOnSubscribe<GameConfig>) emitter -> {
            GameConfig gameConfig = this.gameConfigService.getActiveGameConfig();
            if (gameConfig != null) {
                emitter.onNext(gameConfig);
                emitter.onComplete();
            } else {
                Exception exception = new Exception("getActiveGameConfig is null");
                // The log goes through trackEvent, which fetches the active game config again;
                // that config is null at this point.
                pushLogsDataHighway("BaseFeature", "getActiveGameConfig is null");
                emitter.onError(exception);
            }
        });
    }

    /**
     * Both the auth token and the session id must be non-null and non-empty; if either is missing
     * the user counts as logged out.
     */
    public boolean isUserLoggedIn() {
        UserPreferences preferences = this.database.getPreferences();
        boolean tokenEmpty = CommonUtils.isNullOrEmpty(preferences.getAuthToken());
        boolean sessionEmpty = CommonUtils.isNullOrEmpty(preferences.getSessionId());
        if (!tokenEmpty) {
            if (!sessionEmpty) {
                return true;
            }
        }
        return false;
    }

    public boolean isMobileNumberVerified() {
        return this.database.getPreferences().getBoolean("is_mobile_number_phone_verified", false);
    }

    @Deprecated
    protected Observable<GameConfig> getActiveGameObservable() {
        return getActiveGameConfigs();
    }

    /**
     * Returns an event only when the JSON and the URL are non-null and the URL contains "utm";
     * otherwise, or on any exception, it returns null. Missing utm keys become empty strings
     * through optString. For example, a URL with path /promo carrying utm_source=sms, with JSON
     * holding only utm_source sms, gives landingSource sms, empty strings for the other five utm
     * properties and landingPage /promo.
     */
    public NewEvents getLandingSourceEvent(String str, boolean z, JSONObject jSONObject) {
        try {
            Uri parse = Uri.parse(str);
            if (jSONObject != null && str != null && str.contains("utm")) {
                NewEvents newEvents = new NewEvents("Campaign Landing", EventCategory.$UNKNOWN);
                newEvents.addProperty("landingSource", jSONObject.optString("utm_source"));
                newEvents.addProperty("landingMedium", jSONObject.optString("utm_medium"));
                newEvents.addProperty("landingContent", jSONObject.optString("utm_content"));
                newEvents.addProperty("landindCampaign", jSONObject.optString("utm_campaign"));
                newEvents.addProperty("landingTerm", jSONObject.optString("utm_term"));
                newEvents.addProperty("landingRefId", jSONObject.optString("utm_ref"));
                newEvents.addProperty("additionalInfo", str);
                newEvents.addProperty("landingPage", parse.getPath());
                newEvents.addProperty("isLoggedIn", Boolean.valueOf(z));
                return newEvents;
            }
        } catch (Exception unused) {
        }
        return null;
    }

    public String getStringById(int i, Object... objArr) {
        return this.platformServices.getFormattedString(i, objArr);
    }

    public String getStringById(int i) {
        return this.platformServices.getString(i);
    }

    public ErrorModel getDefaultErrorModel() {
        return new ErrorModel(Strings.DefaultError.get(this));
    }

    public ErrorFeatureResponse mapError(Throwable th) {
        // Called only for its side effect: it makes sure the static policy map is built before the
        // lookups below.
        getErrorPolicies();
        ErrorModel errorModel = getErrorModel(th);
        List<ApiErrorPolicy> applicableErrorPoliciesForApi = getApplicableErrorPoliciesForApi(errorModel.getError().getApiEndPoint());
        // A policy matching the message code wins. The HTTP code range is only tried when no
        // message code matches.
        ApiErrorPolicy errorPolicyForMsgCode = getErrorPolicyForMsgCode(applicableErrorPoliciesForApi, errorModel.getError().getMsgCode());
        if (errorPolicyForMsgCode == null) {
            errorPolicyForMsgCode = getErrorPolicyForHttpCode(applicableErrorPoliciesForApi, errorModel.getError().getHttpCode());
        }
        return getErrorFeatureResponse(errorPolicyForMsgCode, errorModel);
    }

    public Observable<FeatureUpdate> subscribeFeatureUpdate() {
        return this.featureUpdatePublishSubject;
    }

    public void postFeatureUpdate(FeatureUpdate featureUpdate) {
        this.featureUpdatePublishSubject.onNext(featureUpdate);
    }

    public int getUserId() {
        return this.database.getPreferences().getInt("user_id", 0);
    }

    public String getUserTeamName() {
        return this.database.getPreferences().getString("team_name", "");
    }

    /**
     * Groups policies by apiUrl and keeps file order within each list. Policies with a null or
     * empty URL are left out. It runs only inside the class lock in getErrorPolicies, right after
     * the file is read.
     */
    private void prepareApiPolicyMap() {
        ErrorPolicies errorPolicies2 = errorPolicies;
        if (!(errorPolicies2 == null || errorPolicies2.getApiErrorPolicies() == null)) {
            for (ApiErrorPolicy next : errorPolicies.getApiErrorPolicies()) {
                if (!CommonUtils.isNullOrEmpty(next.getApiUrl())) {
                    if (apiErrorPolicies.containsKey(next.getApiUrl())) {
                        apiErrorPolicies.get(next.getApiUrl()).add(next);
                    } else {
                        ArrayList arrayList = new ArrayList();
                        arrayList.add(next);
                        apiErrorPolicies.put(next.getApiUrl(), arrayList);
                    }
                }
            }
        }
    }

    private ErrorPolicies getErrorPolicies() {
        // Locking on the class means concurrent first calls from different instances read the file
        // and fill the shared map only once.
        synchronized (BaseFeature.class) {
            if (errorPolicies == null) {
                errorPolicies = this.database.readJsonFile("errorpolicy.json", ErrorPolicies.class);
                prepareApiPolicyMap();
            }
            return errorPolicies;
        }
    }

    public ErrorModel getErrorModel(Throwable th) {
        return ErrorHandler.getInstance().toErrorModel(th);
    }

    // Policies of the first configured URL contained in the endpoint, followed by the "ALL" policies
    private List<ApiErrorPolicy> getApplicableErrorPoliciesForApi(String str) {
        ArrayList arrayList = new ArrayList();
        String str2 = "";
        if (str == null) {
            str = str2;
        }
        Map<String, List<ApiErrorPolicy>> map = apiErrorPolicies;
        if (map == null) {
            return arrayList;
        }
        // HashMap order is unspecified, so when several keys occur in the endpoint, the one picked
        // is arbitrary. The endpoint is lower-cased but the keys are not, so a key with upper-case
        // letters never matches here.
        for (String key : map.keySet()) {
            if (str.toLowerCase().contains(key)) {
                str2 = key;
                break;
            }
        }
        // With no match str2 stays empty, and prepareApiPolicyMap never stores an empty key, so
        // only the "ALL" policies are returned.
        if (apiErrorPolicies.containsKey(str2)) {
            arrayList.addAll(apiErrorPolicies.get(str2));
        }
        if (apiErrorPolicies.containsKey("ALL")) {
            arrayList.addAll(apiErrorPolicies.get("ALL"));
        }
        return arrayList;
    }

    private ApiErrorPolicy getErrorPolicyForMsgCode(List<ApiErrorPolicy> list, String str) {
        // Returns the first policy, in list order, whose code equals the given one ignoring case.
        // Endpoint policies come before "ALL" ones, so they win. An empty list or an empty code
        // gives null.
        if (CommonUtils.isNotEmpty(list) && !CommonUtils.isNullOrEmpty(str)) {
            for (ApiErrorPolicy next : list) {
                if (str.equalsIgnoreCase(next.getMsgCode())) {
                    return next;
                }
            }
        }
        return null;
    }

    private ApiErrorPolicy getErrorPolicyForHttpCode(List<ApiErrorPolicy> list, int i) {
        if (CommonUtils.isNotEmpty(list)) {
            for (ApiErrorPolicy next : list) {
                // Both bounds are inclusive. Only policies with no message code, or the code
                // "ALL", qualify. For example, range 500-599 with an empty code matches HTTP 503,
                // but the same range with code E1 is skipped.
                if (next.getCodeRange().getLowerBound() <= i && next.getCodeRange().getUpperBound() >= i) {
                    String msgCode = next.getMsgCode();
                    if ((msgCode == null || msgCode.isEmpty()) || msgCode.equalsIgnoreCase("ALL")) {
                        return next;
                    }
                }
            }
        }
        return null;
    }

    private ErrorFeatureResponse getErrorFeatureResponse(ApiErrorPolicy apiErrorPolicy, ErrorModel errorModel) {
        ErrorMessage errorMessage;
        ErrorFeatureResponse response = new ErrorFeatureResponse();
        // Without a policy, the message comes straight from the error model with
        // SHOW_ERROR_MESSAGE, and handledByPolicy keeps its default.
        if (apiErrorPolicy == null || errorModel == null) {
            if (errorModel != null) {
                errorMessage = ErrorMessage.createFromErrorModel(errorModel);
                response.setAction(ErrorActionEnum.SHOW_ERROR_MESSAGE);
            } else {
                errorMessage = null;
            }
        } else {
            // With a policy, a default message configured for this HTTP code and the policy's
            // action is preferred, then the model's own message. The response is marked as handled
            // with the policy's action.
            ErrorMessage defaultErrorMessage = getDefaultErrorMessage(errorModel, apiErrorPolicy.getActionEnum());
            errorMessage = defaultErrorMessage == null ? ErrorMessage.createFromErrorModel(errorModel) : defaultErrorMessage;
            response.setHandledByPolicy(true);
            response.setAction(apiErrorPolicy.getActionEnum());
        }
        if (errorMessage == null) {
            // Last resort when there is no error model: an empty title and a fixed string resource
            // read through the device info.
            errorMessage = new ErrorMessage("", this.dataProvider.getDevice().getInfo().getString(2131887634));
            response.setAction(ErrorActionEnum.SHOW_ERROR_MESSAGE);
        }
        // Endpoint and status are set only when error details exist. In the override below, a 503
        // on an endpoint listed in errorMessages replaces the chosen message, while a 404 on the
        // same endpoint keeps it.
        if (!(errorModel == null || errorModel.getError() == null)) {
            response.setEndpoint(errorModel.getError().getApiEndPoint());
            response.setStatusCode(errorModel.getError().getHttpCode());
        }
        // Server errors (5xx) on endpoints with a configured message use that message
        response.setData((errorModel == null || errorModel.getError() == null || errorModel.getError().getApiEndPoint() == null || errorModel.getError().getApiEndPoint().isEmpty() || !this.errorMessages.containsKey(errorModel.getError().getApiEndPoint()) || errorModel.getError().getHttpCode() < 500 || errorModel.getError().getHttpCode() > 599) ? errorMessage : new ErrorMessage("", this.errorMessages.get(errorModel.getError().getApiEndPoint())));
        return response;
    }

    /**
     * Checks every default-message group whose inclusive code range covers the HTTP code, and
     * within it every message whose action list contains the action. The break only leaves the
     * inner loop, so later matches overwrite earlier ones and the last match wins. For example,
     * groups 400-499 and 400-404 both listing the action give the second group's message for HTTP
     * 401.
     */
    private ErrorMessage getDefaultErrorMessage(ErrorModel errorModel, ErrorActionEnum errorActionEnum) {
        ErrorPolicies errorPolicies2 = getErrorPolicies();
        ErrorMessage errorMessage = null;
        if (errorPolicies2 != null) {
            for (DefaultErrorMessage next : errorPolicies2.getDefaultMessages()) {
                if (next.getCodeRange() != null && next.getCodeRange().getLowerBound() <= errorModel.getError().getHttpCode() && next.getCodeRange().getUpperBound() >= errorModel.getError().getHttpCode()) {
                    List<StateErrorMessage> messages = next.getMessages();
                    if (messages != null) {
                        for (StateErrorMessage next2 : messages) {
                            if (next2 != null) {
                                ErrorActionEnum[] actionEnums = next2.getActionEnums();
                                int length = actionEnums.length;
                                int i = 0;
                                while (true) {
                                    if (i >= length) {
                                        break;
                                    } else if (actionEnums[i] == errorActionEnum) {
                                        errorMessage = next2.getMessage();
                                        break;
                                    } else {
                                        i++;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return errorMessage;
    }

    public void shareText(String str, String str2) {
        this.platformServices.shareText(str, str2);
    }

    public void trackEvent(NewEvents newEvents, EventTracker... eventTrackerArr) {
        // The current active game config, which may be null, is attached to each event. The
        // tracker varargs become a list, which is empty when no trackers are given.
        this.eventService.trackEvent(newEvents, getActiveGameConfig(), Arrays.asList(eventTrackerArr));
    }

    public void trackEvent(AnalyticsEvent analyticsEvent, EventTracker... eventTrackerArr) {
        this.eventService.trackAnalyticsEvent(analyticsEvent, getActiveGameConfig(), Arrays.asList(eventTrackerArr));
    }

    public void trackCodegenEvent(NewEvents newEvents, EventTracker... eventTrackerArr) {
        this.eventService.trackCodegenEvent(newEvents, getActiveGameConfig(), Arrays.asList(eventTrackerArr));
    }

    public void setScreenName(String str, EventTracker... eventTrackerArr) {
        this.eventService.setScreenName(str);
    }

    public boolean isSelfProfile(int i) {
        // With no stored user_id the default is 0, so isSelfProfile(0) is true in that case.
        Database database = this.database;
        return database != null && i == database.getPreferences().getInt("user_id", 0);
    }

    public void setActiveGame(String str) {
        // These lookups go through serviceProvider each time rather than the gameConfigService
        // field.
        this.serviceProvider.gameConfigService().setActiveGame(str);
    }

    public GameConfig getGameByWlsId(String str) {
        return this.serviceProvider.gameConfigService().getGameByWlsId(str);
    }

    public List<GameConfig> getGames() {
        return this.serviceProvider.gameConfigService().getGames();
    }

    public GameConfig getGameByWlsSlug(String str) {
        return this.serviceProvider.gameConfigService().getGameByWlsSlug(str);
    }

    public Observable<List<GameConfig>> getGamesObservable() {
        return this.serviceProvider.gameConfigService().getGamesObservable();
    }

    public String getCurrentScreenName() {
        return this.eventService.getCurrentScreenName();
    }

    public String getActiveScreenNameForCLEvents() {
        return this.eventService.getActiveScreenNameForCLEvents();
    }

    public GameConfig getGameByGameId(String str) {
        return this.serviceProvider.gameConfigService().getGameByGameId(str);
    }

    public String getSite() {
        // Assumes an active game config exists; with none it throws NullPointerException.
        // isDreamTeamEnabled returns false in that case instead.
        return getActiveGameConfig().getWLSSlug();
    }

    public boolean isDreamTeamEnabled() {
        GameConfig activeGameConfig = getActiveGameConfig();
        if (activeGameConfig != null) {
            return activeGameConfig.isDreamTeamEnabled();
        }
        return false;
    }

    public String getGameId() {
        return getActiveGameConfig().getGameId();
    }

    public boolean isLocalisationEnabled() {
        // Besides returning the flag, each call with the flag on pushes the remote
        // disabled_languages list to LocaleManager.
        boolean enabled = RxApollo.ConfigProviders.getDefaultShuffle().getBoolean("is_localisation_enabled");
        if (enabled) {
            LocaleManager.getInstance().disableLanguages(this.dataProvider.getDevice().getInfo(), getDisabledLanguages());
        }
        return enabled;
    }

    public List<String> getDisabledLanguages() {
        return RxApollo.ConfigProviders.getDefaultShuffle().getObject("disabled_languages", ArrayList.class);
    }

    public boolean shouldSendBackgroundActivityEvent() {
        return RxApollo.ConfigProviders.getDefaultShuffle().getBoolean("should_send_bkg_activity_event");
    }

    public List<String> getBannedStateIds() {
        // Splits on commas without trimming, so "1, 2" gives "1" and " 2", and an empty value
        // gives one empty string. The result is a new mutable ArrayList.
        return new ArrayList(Arrays.asList(RxApollo.ConfigProviders.getDefaultShuffle().getString("banned_state_ids_list").split(",")));
    }

    public boolean shouldRemoveNonAsciiChar() {
        return RxApollo.ConfigProviders.getDefaultShuffle().getBoolean("remove_unsafe_char");
    }

    public boolean isRNBottomTabsEnabled() {
        // Needs both the remote config flag and the experiment flag service to report the feature
        // as enabled.
        return RxApollo.ConfigProviders.getDefaultShuffle().getBoolean("is_rn_bottom_tabs_side_drawer_enabled") && this.serviceProvider.experimentServices().getFlagService().isFeatureEnabled("is_rn_bottom_tabs_side_drawer_enabled");
    }

    public boolean isPhoneBookSynced() {
        // Reads PREF_IS_SYNCED from the preferences, defaulting to false when it was never
        // written.
        return this.dataProvider.getDevice().getDatabase().getPreferences().getBoolean(PREF_IS_SYNCED, false);
    }

    /**
     * Returns the first utm_source value that is not null. When there are no params, no match or
     * any exception, it returns an empty string.
     */
    public String getUtmRedirection() {
        try {
            UTMParams utmParams = new UtmParamsHelper().getInfo().getUtmParams();
            if (utmParams != null) {
                for (NameValuePair nameValuePair : utmParams.getNamedValuePair()) {
                    if (nameValuePair.getName().equals("utm_source") && nameValuePair.getValue() != null) {
                        return nameValuePair.getValue();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public Boolean isNotificationUnsubscribed() {
        // Inverts areNotificationsEnabled, so the result is TRUE when notifications are off for
        // the app.
        return Boolean.valueOf(!NotificationManagerCompat.from(this.dataProvider.getDevice().getInfo()).areNotificationsEnabled());
    }

    public Long getTokenReqCoolOffPeriodInMillis() {
        return RxApollo.ConfigProviders.getDefaultShuffle().getLong("token_req_cool_off_in_millis");
    }

    /**
     * The remote fallback the token refresh asks for once the last refresh is stale; unset, it is
     * empty, so the session is refreshed instead.
     */
    public String getRefreshTokenPath() {
        return RxApollo.ConfigProviders.getDefaultShuffle().getString("refresh_token_path");
    }

    public String getAppSHA1() {
        // The input joins package name, version name, version code and device type with "###";
        // changing the order or the separator changes the resulting value.
        return this.dataProvider.getDevice().getSha1(String.valueOf(this.dataProvider.getDevice().getPackageName()) + "###" + this.dataProvider.getDevice().getVersionName() + "###" + this.dataProvider.getDevice().getVersionCode() + "###" + this.dataProvider.getDevice().getType());
    }

    public void pushLogsDataHighway(String str, String str2) {
        // The message and tag are wrapped in a LogEvent and sent through trackEvent with no
        // trackers given.
        trackEvent(new LogEvent(new LogMessage(str2), new LogTag(str)));
    }

    public EventUserParams getUserPropertyBlob() {
        return this.database.getPreferences().getEventUserParams();
    }
}
