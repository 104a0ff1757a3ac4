package o;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;

import androidx.room.Room;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Locale;

import org.json.JSONObject;

import app.AppContextProvider;
import app.DecisionTask;
import app.MetricEventsBatcher;
import so.plotline.insights.Database.UserDatabase;

/**
 * The engagement SDK's core: the settings its requests are sent with (base URL and api key, kept in
 * SdkState with the user), the app and SDK versions, the test-user and preview switches and the
 * known flows.
 */
public class SdkCore {
    private static final SdkCore INSTANCE = new SdkCore();
    private final FlowManager flowManager = new FlowManager();
    private String locale;
    private String sdkVersion = "";
    private String appVersion = "";
    private String testUserToken = "";
    private boolean testUser;
    private boolean previewMode;
    private volatile boolean triggerInProgress;
    private String versionCode = "";
    private String model = "";
    private String manufacturer = "";
    private AppContextProvider contextProvider;
    private final ConfigEntryList journeyManager = new ConfigEntryList();
    private final ConfigEntryList studyManager = new ConfigEntryList();
    private final SessionManager sessionTracker = new SessionManager();
    private DecisionTask decisionTask;
    private MetricEventsBatcher metricEventsBatcher;
    private boolean registerAttributesEvents;
    private boolean flowsEnabled;
    private boolean allowConcurrentTriggers;
    private volatile boolean configLoaded;
    private long searchIntervalMillis;
    private long scrollIntervalMillis;
    private int studyLandscapeWidth = -1;
    private volatile boolean logEnabled = true;
    private int sessionLimit;
    private int minVideoAnalyticsDuration;
    private JSONObject pageCaptureUsers = new JSONObject();
    private String metricEventsType = "NONE";
    private List<String> storedEvents = new ArrayList<>();
    private List<String> storedAttributes = new ArrayList<>();
    private List<String> metricEvents = new ArrayList<>();
    private List<String> events = new ArrayList<>();
    private List<String> attributes = new ArrayList<>();
    private HashMap<String, ArrayList<JSONObject>> compositeCodeEvents = new HashMap<>();
    private final List<Object> pendingItems = new ArrayList<>();
    private JSONObject pendingIdentity = new JSONObject();
    private final Map<String, Object> preloadedHeights = new HashMap<>();
    private final List<Runnable> refreshCallbacks = new ArrayList<>();
    private static JSONObject productColors;
    private static boolean detectOverlappingFragments;
    private final IdentityStore tokenHandler = new IdentityStore();
    private final List<FeatureFlagsListener> featureFlagsListeners = new ArrayList<>();
    private volatile boolean configsSynced;

    public static SdkCore getInstance() {
        return INSTANCE;
    }

    /** Sends an event of the SDK's own (recorded and handed to the event listener). */
    public static void trackEvent(String eventName, JSONObject properties) {
        ViewUtils.sendEvent(eventName, properties, null);
    }

    public String getApiKey() {
        return SdkState.getInstance().getApiKey();
    }

    public void setApiKey(String apiKey) {
        SdkState.getInstance().setApiKey(apiKey);
    }

    /**
     * Opens the user database (once) and reads the stored user and device: what the SDK's requests
     * and conditions read before the config is loaded.
     */
    public synchronized void init(Context context) {
        Context appContext = context.getApplicationContext();
        if (SdkState.getInstance().getUserDatabase() == null) {
            SdkState.getInstance().setUserDatabase(Room.databaseBuilder(appContext, UserDatabase.class, "event-db-4")
                    .addMigrations(new EventsWidgetDataMigration(1, 2), new InitDataMigration(2, 3), new StoryviewMigration(3, 4),
                            new InitDataTtlMigration(4, 5), new StoredEventsMigration(5, 6), new FeatureFlagsMigration(6, 7))
                    .build());
        }
        getUserManager().init(appContext);
    }

    /** The server's base URL the requests go to. */
    public String getEndpoint() {
        return SdkState.getInstance().getBaseUrl();
    }

    public void setBaseUrl(String baseUrl) {
        SdkState.getInstance().setBaseUrl(baseUrl);
    }

    public UserManager getUserManager() {
        return SdkState.getInstance().getIdentity();
    }

    /** The locale set for the SDK, else the device's (language tag). */
    public String getLocale() {
        return locale != null ? locale : Locale.getDefault().toLanguageTag();
    }

    /** The SDK and app versions sent with each request; the core holds them itself. */
    public SdkCore getSdkInfo() {
        return this;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    public String getPlatform() {
        return "ANDROID";
    }

    public String getAppVersion() {
        return appVersion;
    }

    /** The app and device details the requests carry (ConfigLoadTask's, at the SDK's start). */
    public void setDeviceInfo(String appVersion, String sdkVersion, String versionCode, String model, String manufacturer) {
        // A package without a version name gives null; the requests send it empty.
        this.appVersion = appVersion == null ? "" : appVersion;
        this.sdkVersion = sdkVersion;
        this.versionCode = versionCode;
        this.model = model;
        this.manufacturer = manufacturer;
    }

    /** The device details the identify defaults read; the core holds them itself. */
    public SdkCore getDeviceInfo() {
        return this;
    }

    public String getOs() {
        return "Android";
    }

    public String getDeviceModel() {
        return model;
    }

    public String getDeviceManufacturer() {
        return manufacturer;
    }

    public String getAppVersionCode() {
        return versionCode;
    }

    public String getAndroidVersion() {
        return Build.VERSION.RELEASE;
    }

    public UserManager getUser() {
        return getUserManager();
    }

    public UserDatabase getDatabase() {
        return SdkState.getInstance().getUserDatabase();
    }

    public void setContextProvider(AppContextProvider contextProvider) {
        this.contextProvider = contextProvider;
    }

    public AppContextProvider getContextProvider() {
        return contextProvider;
    }

    /** Sends the event with no properties. */
    public static void track(String eventName) {
        trackEvent(eventName, new JSONObject());
    }

    /** Sends the user's properties (device defaults when empty) as an identify. */
    public static void updateProperties(JSONObject properties) {
        identify(properties);
    }

    /** Stores the user's attributes and queues the $identify event, off the main thread. */
    public static void identify(JSONObject properties) {
        new IdentifyTask(properties).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /** Whether the config has been applied; identifies made before it wait for it. */
    public boolean isInitialized() {
        return configLoaded;
    }

    public void setConfigLoaded(Boolean configLoaded) {
        this.configLoaded = configLoaded;
    }

    /** Keeps an identify made before the config, merged with earlier ones, for the config to send. */
    public synchronized void queueIdentify(JSONObject payload) {
        pendingIdentity = ViewUtils.mergeJson(pendingIdentity, payload);
    }

    public synchronized JSONObject getPendingIdentity() {
        return pendingIdentity;
    }

    public synchronized void clearPendingIdentity() {
        pendingIdentity = new JSONObject();
    }

    public List<Object> getPendingItems() {
        return pendingItems;
    }

    public void clearPendingItems() {
        pendingItems.clear();
    }

    /** The events the SDK sent before the config was loaded. */
    public List<android.util.Pair<String, JSONObject>> getPendingEvents() {
        return SdkState.getInstance().getPendingEvents();
    }

    public void clearPendingEvents() {
        SdkState.getInstance().clearPendingEvents();
    }

    public void setRegisterAttributesEvents(Boolean registerAttributesEvents) {
        this.registerAttributesEvents = registerAttributesEvents;
    }

    /** Whether attribute keys the config doesn't know are reported to the server. */
    public boolean shouldReportUnknownKeys() {
        return registerAttributesEvents;
    }

    public void setFlowsEnabled(Boolean flowsEnabled) {
        this.flowsEnabled = flowsEnabled;
    }

    public boolean isFlowsEnabled() {
        return flowsEnabled;
    }

    public void setSearchIntervalMillis(long searchIntervalMillis) {
        this.searchIntervalMillis = searchIntervalMillis;
    }

    public void setScrollIntervalMillis(long scrollIntervalMillis) {
        this.scrollIntervalMillis = scrollIntervalMillis;
    }

    public static void setProductColors(JSONObject colors) {
        productColors = colors;
    }

    public void setStudyLandscapeWidth(int studyLandscapeWidth) {
        this.studyLandscapeWidth = studyLandscapeWidth;
    }

    /** A study sheet's height in landscape, in dp; -1 when the config gives none. */
    public int getStudyLandscapeWidth() {
        return studyLandscapeWidth;
    }

    /** Whether the SDK's debug trace (o.DebugLog) writes to the log. */
    public void setLogEnabled(Boolean logEnabled) {
        this.logEnabled = logEnabled;
    }

    public boolean isLogEnabled() {
        return logEnabled;
    }

    public ConfigEntryList getJourneyManager() {
        return journeyManager;
    }

    public ConfigEntryList getStudyManager() {
        return studyManager;
    }

    public DecisionTask getDecisionTask() {
        return decisionTask;
    }

    public void setDecisionTask(DecisionTask decisionTask) {
        this.decisionTask = decisionTask;
    }

    public void setPageCaptureUsers(JSONObject pageCaptureUsers) {
        this.pageCaptureUsers = pageCaptureUsers;
    }

    public JSONObject getPageCaptureUsers() {
        return pageCaptureUsers;
    }

    public void setMetricEventsType(String metricEventsType) {
        this.metricEventsType = metricEventsType;
    }

    /** Which identify attributes are sent: "ALL", "SELECTED" (the stored attributes) or none. */
    public String getIdentifyFilter() {
        return metricEventsType;
    }

    public List<String> getIdentifyAllowedKeys() {
        return storedAttributes;
    }

    public MetricEventsBatcher getMetricEventsBatcher() {
        return metricEventsBatcher;
    }

    public void setMetricEventsBatcher(MetricEventsBatcher metricEventsBatcher) {
        this.metricEventsBatcher = metricEventsBatcher;
    }

    public void setStoredEvents(List<String> storedEvents) {
        this.storedEvents = storedEvents;
    }

    public void setStoredAttributes(List<String> storedAttributes) {
        this.storedAttributes = storedAttributes;
    }

    public void setMetricEvents(List<String> metricEvents) {
        this.metricEvents = metricEvents;
    }

    public void setSessionLimit(int sessionLimit) {
        this.sessionLimit = sessionLimit;
    }

    public void setMinVideoAnalyticsDuration(int minVideoAnalyticsDuration) {
        this.minVideoAnalyticsDuration = minVideoAnalyticsDuration;
    }

    public static void setDetectOverlappingFragments(boolean detect) {
        detectOverlappingFragments = detect;
    }

    /** Whether views covered by another visible fragment are left out of a screen capture. */
    public static boolean shouldDetectOverlappingFragments() {
        return detectOverlappingFragments;
    }

    public void setAllowConcurrentTriggers(Boolean allowConcurrentTriggers) {
        this.allowConcurrentTriggers = allowConcurrentTriggers;
    }

    public void setEvents(List<String> events) {
        this.events = events;
    }

    public List<String> getEvents() {
        return events;
    }

    public void setAttributes(List<String> attributes) {
        this.attributes = attributes;
    }

    /** The attribute keys the config knows. */
    public List<String> getKnownAttributeKeys() {
        return attributes;
    }

    public void setCompositeCodeEvents(HashMap<String, ArrayList<JSONObject>> compositeCodeEvents) {
        this.compositeCodeEvents = compositeCodeEvents;
    }

    public SessionManager getSessionTracker() {
        return sessionTracker;
    }

    public String getTestUserFlag() {
        return String.valueOf(testUser);
    }

    /** The test user's token, sent with upload-URL requests. */
    public String getUploadPath() {
        return testUserToken;
    }

    public void setTestUser(boolean testUser, String testUserToken) {
        this.testUser = testUser;
        this.testUserToken = testUserToken;
    }

    public boolean isPreviewMode() {
        return previewMode;
    }

    public void setPreviewMode(boolean previewMode) {
        this.previewMode = previewMode;
    }

    public void setTriggerInProgress(boolean triggerInProgress) {
        this.triggerInProgress = triggerInProgress;
    }

    public FlowManager getFlowManager() {
        return flowManager;
    }

    /** The push token the host hands the SDK, registered when it changes. */
    public IdentityStore getTokenHandler() {
        return tokenHandler;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    /** The inline widgets' heights in dp by element id (Double), kept so a widget holds its space while it loads. */
    public Map<String, Object> getPreloadedHeights() {
        return preloadedHeights;
    }

    /** A refresh of the inline widgets (each widget adds its own, see refreshWidgets). */
    public synchronized void addRefreshCallback(Runnable callback) {
        refreshCallbacks.add(callback);
    }

    /** Asks every inline widget to reload its widget data. */
    public void refreshWidgets() {
        List<Runnable> callbacks;
        synchronized (this) {
            callbacks = new ArrayList<>(refreshCallbacks);
        }
        for (Runnable callback : callbacks) {
            callback.run();
        }
    }

    /** The host's listeners of the feature flags, told each time the config's flags are stored. */
    public synchronized void addFeatureFlagsListener(FeatureFlagsListener listener) {
        featureFlagsListeners.add(listener);
    }

    public synchronized List<FeatureFlagsListener> getFeatureFlagsListeners() {
        return new ArrayList<>(featureFlagsListeners);
    }

    /** The config's feature flags are stored: the inline widgets reload with them. */
    public void onConfigsSynced() {
        refreshWidgets();
    }

    public boolean isConfigsSynced() {
        return configsSynced;
    }

    public void setConfigsSynced(boolean configsSynced) {
        this.configsSynced = configsSynced;
    }
}
