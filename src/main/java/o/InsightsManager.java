/*
 * Holds process-wide SDK state in one lazily created singleton: flags, user data, event buffers,
 * listeners, the activity and screen trackers and the Room database, all reached through
 * getInstance() by the static entry points and by other classes. initialize and initSdk create and
 * register the activity tracker once, then initialise the event tracker and upload its events.
 * startSession replaces the screen tracker and may refresh the activity tracker from the feature
 * config. Events posted with postEvent reach addRecentEvent on the main thread, where debug mode
 * dispatches them at once and otherwise up to 15 are buffered. initDatabase must run before
 * getDatabase returns anything but null.
 */
package o;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;

import androidx.room.Room;
import androidx.room.migration.Migration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import internal.Question;
import so.plotline.insights.Database.UserDatabase;
import so.plotline.insights.PlotlineWidget;

public class InsightsManager {
    /**
     * Created lazily by getInstance(). Because the field is public, a null written here makes the
     * next getInstance() call build a fresh instance.
     */
    public static InsightsManager instance;

    public String apiKey = "";

    /**
     * Replaced through setBaseUrl. initialize calls it only when given a non-null endpoint.
     */
    public String baseUrl = "https://api.plotline.so";

    public ScreenTracker fragmentChangeListener;

    /**
     * While true, addWidgetCallback ignores new listeners.
     */
    public Boolean optedOut = false;

    public MenuController menu;

    public ActivityTracker activityTracker;

    public UserInfo userInfo;

    public SyncStore storeRef;

    public UserDatabase database;

    public Boolean debug = false;
    public Boolean isEnabled = false;
    public Boolean sdkEnabled = false;
    public Boolean loggingEnabled = false;
    public Boolean trackingEnabled = true;
    public Boolean networkEnabled = true;
    public Boolean locked = false;

    public long flushDelay = 1000;
    public long cleanUpDelay = 500;

    public SdkEventTracker eventTracker = new SdkEventTracker();
    public UserAttributes userAttributes = new UserAttributes();
    public String locale = "en";
    public Set<String> allowedEvents = new HashSet<>();
    public Set<String> blockedEvents = new HashSet<>();
    /**
     * Maps an event name to its queued JSON payloads. setPendingEvents replaces the whole map and
     * ignores null, and the getter returns this live map rather than a copy.
     */
    public HashMap<String, ArrayList<JSONObject>> pendingEventsByName = new HashMap<>();
    public String environment = "NONE";
    public Set<String> ignoredProperties = new HashSet<>();
    /**
     * Zero turns retry counting off: incrementRetry does nothing and isRetryLimitReached returns
     * false whatever retryCount holds.
     */
    public int maxRetries = 0;
    public int retryCount = 0;

    public Set<String> customTags = new HashSet<>();
    public Set<String> userTags = new HashSet<>();

    public SdkConfiguration configuration = new SdkConfiguration();
    public SessionManager sessionManager = new SessionManager();
    public SdkEventLogger eventLogger = new SdkEventLog();
    public List<Object> pendingActions = new ArrayList<>();
    /**
     * Filled by addRecentEvent and capped at 15 entries. Once full, further events are dropped
     * rather than replacing older ones.
     */
    public List<PendingEvent> recentEvents = new ArrayList<>();

    public List<PlotlineWidget.Listener> widgetCallbacks = new ArrayList<>();

    /**
     * Rolling window of at most 100 name and properties pairs, kept by addEvent. getEventHistory
     * hands out a copy of the list.
     */
    public List<Pair<String, JSONObject>> eventHistory = new ArrayList<>();

    public JSONObject userProperties = new JSONObject();
    public List<Segment> segments = new ArrayList<>();
    public UserPropertyStore userPropertyStore = new UserPropertyStore();
    public int apiVersion = -1;
    public Boolean isConnected = false;
    public String userId = "";
    public String currentScreen = "";

    public String platform = "NATIVE";

    /**
     * Told of every setCurrentScreen call. Null means nobody is notified.
     */
    public FeatureManager.ScreenListener listener = null;

    public Map<Pair<String, String>, Experiment> experiments = new HashMap<>();

    public Set<String> eventWhitelist = new HashSet<>();

    public List<Thumbnail> thumbnails = new ArrayList<>();

    public MimeTypeConfig.Filter mimeTypeFilter = null;

    public DataProvider dataProvider = null;
    public VisibilityListener visibilityListener = null;
    public DeviceInfo deviceInfo = null;
    public JSONObject customData = null;
    public int eventLimit = 0;
    public boolean anonymous = false;
    public boolean devMode = false;

    /**
     * Concurrent maps, so callers on different threads can update entries without an outside lock.
     * Both getters expose these live maps.
     */
    public ConcurrentHashMap<String, Pair<Long, Long>> timers = new ConcurrentHashMap<>();
    public ConcurrentHashMap<String, Double> timings = new ConcurrentHashMap<>();

    /**
     * Puts several subsystems back to a starting state. It clears the opt-out flag, calls reset on
     * SyncStore and MenuController, refreshes the activity tracker, and installs a MIME-type
     * config built from an empty JSON array.
     */
    @Deprecated(forRemoval = true)
    public static void resetState() {
        getInstance().setOptedOut(false);
        SyncStore.reset();
        MenuController.reset();
        ActivityTracker.refresh();
        MimeTypeRegistry.apply(new MimeTypeConfig(new JSONArray()));
    }

    public static void configure(
            Context context,
            String sdkKey,
            String userToken) {
        SdkConfigurator.configure(context, sdkKey, userToken);
    }

    public static void setLoggingEnabled(boolean enabled) {
        getInstance().loggingEnabled = enabled;
    }

    /**
     * If initSdk has not created the tracker yet, the call fails. The catch only prints the stack
     * trace, so the activity is not recorded.
     */
    public static void attachActivity(Activity activity) {
        try {
            getInstance().activityTracker.setActivity(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Enabling also refreshes the activity tracker and starts the current screen tracker. If
     * startSession has not created one yet, getFragmentChangeListener() returns null and the
     * exception is printed, but sdkEnabled has already been set by then.
     */
    public static void setSdkEnabled(Boolean isEnabled) {
        try {
            getInstance().sdkEnabled = isEnabled;
            if (isEnabled) {
                ActivityTracker.refresh();
                getInstance().getFragmentChangeListener().start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setPlatform(String platform) {
        // A null platform is ignored, so the stored value keeps its default "NATIVE" or its last
        // setting.
        if (platform == null) {
            return;
        }

        getInstance().storePlatform(platform);
    }

    /**
     * Properties go into userPropertyStore, not into the userProperties JSON that
     * mergeUserProperties and resetUserProperties manage. Null is ignored.
     */
    public static void addUserProperties(JSONObject properties) {
        if (properties == null) {
            return;
        }

        getInstance().userPropertyStore.addProperties(properties);
    }

    /**
     * set sdk anonymous or not
     * @param status anonymous or not
     */
    public static void setAnonymous(boolean status) {
        getInstance().anonymous = status;
    }

    public static String encodeKey(String key) {
        return UserInfo.encodeKey(key);
    }

    /**
     * show mock study
     */
    public static void showMockStudy(Context context) {
        List<Question> questions = Question.mockQuestions();

        Activity hostActivity = EventDispatcher.findActivity(context);
        if (hostActivity == null) {
            return;
        }

        StudyDialog studyPopup = StudyDialog.create(
                hostActivity,
                "mockStudy",
                questions,
                true,
                "Thanks for your input",
                false
        );

        studyPopup.show();
    }

    /**
     * set visibility listener
     * @param visibilityListener visibility listener
     */
    public static void setVisibilityListener(VisibilityListener visibilityListener) {
        getInstance().visibilityListener = visibilityListener;
    }

    /**
     * set sdk lock status
     * @param locked lock status
     */
    public static void lockSdk(boolean locked) {
        getInstance().setLocked(locked);
    }

    public static Boolean checkFlag(String instrument) {
        return UserInfo.checkFlag(instrument);
    }

    /**
     * Does nothing until startSession has installed a screen tracker.
     */
    public static void notifyFragmentChange() {
        if (getInstance().fragmentChangeListener != null) getInstance().fragmentChangeListener.notifyFragmentChanged();
    }

    /**
     * set data provider
     * @param provider data provider
     */
    public static void setDataProvider(DataProvider provider) {
        getInstance().dataProvider = provider;
    }

    /**
     * track screen
     * @param screen screen
     */
    public static void trackScreen(String screen) {
        if (screen == null) {
            return;
        }

        EventDispatcher.trackScreen(screen);
    }

    public static String encodeValue(String value) {
        return UserInfo.encodeValue(value);
    }


    /**
     * Lazily creates the singleton under the class lock, so threads calling this first at the same
     * moment all get the same instance.
     */
    public static InsightsManager getInstance() {
        synchronized (InsightsManager.class) {
            if (InsightsManager.instance == null) {
                InsightsManager.instance = new InsightsManager();
            }

            return InsightsManager.instance;
        }
    }

    /**
     * Moves the append onto the main looper, so addRecentEvent runs on the main thread whatever
     * thread calls this. If creating the Handler or posting fails, the error is printed and the
     * event is lost.
     */
    public static void postEvent(PendingEvent event) {
        try {
            Handler mainHandler = new Handler(Looper.getMainLooper());

            mainHandler.post(() -> {
                InsightsManager.addRecentEvent(event);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void sendEventPayload(JSONObject eventPayload) {
        if (eventPayload == null) return;

        EventSender.send(eventPayload);
    }

    /**
     * Same as startSession(interval, null), so the new screen tracker is attached with a null
     * activity.
     */
    public static void startSession(String interval) {
        if (interval == null) return;

        startSession(interval, null);
    }

    public void setEventLimit(int limit) {
        this.eventLimit = limit;
    }

    public void setDebug(Boolean debug) {
        this.debug = debug;
    }

    public void setCustomTags(Set<String> customTags) {
        if (customTags != null) this.customTags = customTags;
    }

    public void setMenu(MenuController menu) {
        this.menu = menu;
    }

    /**
     * The list accepts duplicates and null. Callbacks added while opted out are simply not
     * registered.
     */
    public void addWidgetCallback(PlotlineWidget.Listener widgetCallback) {
        try {
            if (this.optedOut) return;
            this.widgetCallbacks.add(widgetCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Set<String> getEventWhitelist() {
        return this.eventWhitelist;
    }

    public void setEnvironment(String environment) {
        if (environment != null) this.environment = environment;
    }

    public void clearRecentEvents() {
        try {
            this.recentEvents.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the database once per instance, under the instance lock, so concurrent first callers
     * share one. Later calls change nothing, even with a different context. The application
     * context is passed so the database keeps that rather than the caller's context.
     */
    public void initDatabase(Context context) {
        synchronized (this) {
            if (this.database == null) {
                // Each migration covers one version step, and Room chains them. For example, a
                // store at version 3 raised to 7 runs 3→4, 4→5, 5→6 and 6→7 in that order, so a
                // gap in this chain breaks upgrades from any version below it.
                Migration migration12 = new EventsWidgetDataMigration(1, 2);
                Migration migration23 = new InitDataMigration(2, 3);
                Migration migration34 = new StoryviewMigration(3, 4);
                Migration migration45 = new InitDataTtlMigration(4, 5);
                Migration migration56 = new StoredEventsMigration(5, 6);
                Migration migration67 = new FeatureFlagsMigration(6,7);

                this.database = Room.databaseBuilder(
                        context.getApplicationContext(),
                        UserDatabase.class,
                        "event-db-4")
                        .addMigrations(
                                migration12,
                                migration23,
                                migration34,
                                migration45,
                                migration56,
                                migration67
                        )
                        .build();
            }
        }
    }

    /**
     * Set user attributes
     */
    public void setUserAttributes(String country, String language, String toVersion, String id, String appVersion) {
        this.getUserAttributes().setCountry(country);
        this.getUserAttributes().setLanguage(language);
        this.getUserAttributes().setToVersion(toVersion);
        this.getUserAttributes().setId(id);
        this.getUserAttributes().setAppVersion(appVersion);
    }

    public void setAllowedEvents(Set<String> allowedEvents) {
        if (allowedEvents != null) this.allowedEvents = allowedEvents;
    }

    /**
     * Swaps in a new list instead of clearing the old one. A list obtained earlier from
     * getPendingActions keeps its contents. clearEventHistory and clearWidgetCallbacks behave the
     * same way.
     */
    public void clearPendingActions() {
        this.pendingActions = new ArrayList<>();
    }

    public void setFlushDelay(long flushDelay) {
        this.flushDelay = flushDelay;
    }

    public void setDevMode(Boolean devMode) {
        this.devMode = devMode;
    }

    public void setPendingEvents(HashMap<String, ArrayList<JSONObject>> pendingEventsByName) {
        if (pendingEventsByName != null) this.pendingEventsByName = pendingEventsByName;
    }

    public void setIgnoredProperties(Set<String> ignoredProperties) {
        if (ignoredProperties != null) this.ignoredProperties = ignoredProperties;
    }

    public void setMimeTypeFilter(MimeTypeConfig.Filter mimeTypeFilter) {
        this.mimeTypeFilter = mimeTypeFilter;
    }

    public void setStore(SyncStore store) {
        this.storeRef = store;
    }

    /**
     * The field is replaced by whatever ViewUtils.mergeJson returns for the current properties and
     * the new ones.
     */
    public void mergeUserProperties(JSONObject properties) {
        this.userProperties = ViewUtils.mergeJson(this.userProperties, properties);
    }

    public void clearEventHistory() {
        this.eventHistory = new ArrayList<>();
    }

    public void setTrackingEnabled(Boolean trackingEnabled) {
        this.trackingEnabled = trackingEnabled;
    }

    /**
     * The value is stored before the listener is called, so a listener that reads getCurrentScreen
     * already sees the new screen.
     */
    public void setCurrentScreen(String currentScreen) {
        this.currentScreen = currentScreen;
        if (this.listener != null) {
            this.listener.onScreenChanged(this.currentScreen);
        }
    }

    public Set<String> getBlockedEvents() {
        return this.blockedEvents;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public List<Segment> getSegments() {
        return this.segments;
    }

    public HashMap<String, ArrayList<JSONObject>> getPendingEventsByName() {
        return this.pendingEventsByName;
    }

    public UserAttributes getUserAttributes() {
        return this.userAttributes;
    }

    public SyncStore getStore() {
        return this.storeRef;
    }

    public List<Object> getPendingActions() {
        return this.pendingActions;
    }

    public String getEnvironment() {
        return this.environment;
    }

    public int getEventLimit() {
        return this.eventLimit;
    }

    /**
     * A shallow copy. Adding to or removing from the result leaves the history alone, but the
     * JSONObject payloads are the same objects.
     */
    public List<Pair<String, JSONObject>> getEventHistory() {
        return new ArrayList<>(this.eventHistory);
    }

    /**
     * Counts one retry and asks RetryScheduler to schedule one, unless maxRetries is 0. It does
     * not check the limit itself, so callers consult isRetryLimitReached. Any exception is
     * swallowed.
     */
    public void incrementRetry() {
        try {
            if (this.maxRetries == 0) return;
            this.retryCount++;
            RetryScheduler.schedule();
        } catch (Exception ignored) {}
    }

    public void resetRetry() {
        this.retryCount = 0;
    }

    /**
     * Example: with maxRetries 3, it returns false after two incrementRetry calls and true from
     * the third on, until resetRetry sets the count back to 0.
     */
    public boolean isRetryLimitReached() {
        try {
            if (this.maxRetries == 0) return false;
            if (this.retryCount >= this.maxRetries) return true;
        } catch (Exception ignored) {
        }
        return false;
    }

    public void clearWidgetCallbacks() {
        this.widgetCallbacks = new ArrayList<>();
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public void resetUserProperties() {
        this.userProperties = new JSONObject();
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public Map<Pair<String, String>, Experiment> getExperiments() {
        return this.experiments;
    }

    public void storePlatform(String platform) {
        this.platform = platform;
    }

    public long getCleanUpDelay() {
        return this.cleanUpDelay;
    }

    public String getBaseUrl() {
        return this.baseUrl;
    }

    public ConcurrentHashMap<String, Pair<Long, Long>> getTimers() {
        return this.timers;
    }

    public Boolean isDevMode() {
        return this.devMode;
    }

    public Boolean isLoggingEnabled() {
        return this.loggingEnabled;
    }

    public long getFlushDelay() {
        return this.flushDelay;
    }

    public boolean isAnonymous() {
        return this.anonymous;
    }

    public Boolean isSdkEnabled() {
        return this.sdkEnabled;
    }

    public int getApiVersion() {
        return this.apiVersion;
    }

    public Boolean isTrackingEnabled() {
        return this.trackingEnabled;
    }

    public Boolean isNetworkEnabled() {
        return this.networkEnabled;
    }
    public Set<String> getUserTags() {
        return this.userTags;
    }

    public Set<String> getIgnoredProperties() {
        return this.ignoredProperties;
    }

    public JSONObject getCustomData() {
        return this.customData;
    }

    /**
     * Reads the singleton's field rather than this one's. getDeviceInfo and getDataProvider do the
     * same, so for an instance not made by getInstance() these can differ from its own fields.
     */
    public VisibilityListener getVisibilityListener() {
        return getInstance().visibilityListener;
    }

    public JSONObject getUserProperties() {
        return this.userProperties;
    }

    public Set<String> getAllowedEvents() {
        return this.allowedEvents;
    }

    public ScreenTracker getFragmentChangeListener() {
        return this.fragmentChangeListener;
    }

    public DeviceInfo getDeviceInfo() {
        return getInstance().deviceInfo;
    }

    public DataProvider getDataProvider() {
        return getInstance().dataProvider;
    }

    public String getApiKey() {
        return this.apiKey;
    }

    /**
     * Stores the locale, then sends it on its own as a {"locale": value} payload through
     * sendEventPayload.
     */
    public void setLocale(String locale) {
        this.locale = locale;
        try {
            sendEventPayload(new JSONObject().put("locale", locale));
        } catch (JSONException ignored) {}
    }

    public SdkEventTracker getEventTracker() {
        return this.eventTracker;
    }

    public List<PendingEvent> getRecentEvents() {
        return this.recentEvents;
    }

    public SessionManager getSessionManager() {
        return this.sessionManager;
    }

    public String getPlatform() {
        return this.platform;
    }

    public String getLocale() {
        return this.locale;
    }

    public MenuController getMenu() {
        return this.menu;
    }

    /**
     * Null when there is no tracker or it has no current activity.
     */
    public Activity getActivity() {
        return (this.activityTracker == null || this.activityTracker.getCurrentActivity() == null) ? null : this.activityTracker.getCurrentActivity();
    }

    public UserInfo getUserInfo() {
        return this.userInfo;
    }

    public Boolean isOptedOut() {
        return this.optedOut;
    }

    public List<PlotlineWidget.Listener> getWidgetCallbacks() {
        return this.widgetCallbacks;
    }

    public Boolean getConnected() {
        return this.isConnected;
    }

    public Boolean getDebug() {
        return this.debug;
    }

    public ConcurrentHashMap<String, Double> getTimings() {
        return this.timings;
    }

    public Set<String> getCustomTags() {
        return this.customTags;
    }

    public boolean isLocked() { return this.locked; }

    public List<Thumbnail> getThumbnails() {
        return this.thumbnails;
    }

    /**
     * True when either flag is set. startSession and refreshFeatures skip their feature check when
     * this is false.
     */
    public Boolean isActive() {
        return this.isEnabled || this.sdkEnabled;
    }

    public void setApiVersion(int apiVersion) {
        this.apiVersion = apiVersion;
    }

    public void setCleanUpDelay(long cleanUpDelay) {
        this.cleanUpDelay = cleanUpDelay;
    }

    public void setConnected(Boolean isConnected) {
        this.isConnected = isConnected;
    }

    /**
     * Once 100 pairs are held, the oldest one is removed before the add. For example, at 100
     * entries, entry 0 goes and the new pair becomes the 100th, so addEvent never grows the list
     * past 100.
     */
    public void addEvent(String name, JSONObject properties) {
        try {
            Pair<String, JSONObject> event = new Pair<>(name, properties);
            if (this.eventHistory.size() >= 100) this.eventHistory.remove(0);
            this.eventHistory.add(event);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setUserTags(Set<String> userTags) {
        if (userTags != null) this.userTags = userTags;
    }

    public void setCustomData(JSONObject customData) {
        this.customData = customData;
    }

    public void setLocked(boolean locked) { this.locked = locked; }

    public SdkConfiguration getConfiguration() {
        return this.configuration;
    }

    public String getUserId() {
        return this.userId;
    }

    public String getCurrentScreen() { return this.currentScreen; }

    /**
     * Null when there is no tracker or no current activity. Otherwise it is whatever the tracker
     * reports.
     */
    public List<androidx.fragment.app.Fragment> getFragments() {
        return (this.activityTracker == null || this.activityTracker.getCurrentActivity() == null) ? null : this.activityTracker.getFragments();
    }

    public SdkEventLogger getEventLogger() {
        return this.eventLogger;
    }

    public UserDatabase getDatabase() {
        return this.database;
    }

    public MimeTypeConfig.Filter getMimeTypeFilter() {
        return this.mimeTypeFilter;
    }

    /**
     * Gives "yes" when connected and "no" otherwise.
     */
    public String getConnectedLabel() {
        return isConnected ? "yes" : "no";
    }


    public void setEnabled(Boolean enabled) {
        this.isEnabled = enabled;
    }

    public void setMaxRetries(int maxRetries) {
        this.maxRetries = maxRetries;
    }

    public void setOptedOut(Boolean optedOut) {
        this.optedOut = optedOut;
    }

    public void setThumbnails(List<Thumbnail> thumbnails) {
        this.thumbnails = thumbnails;
    }

    public void setBlockedEvents(Set<String> blockedEvents) {
        if (blockedEvents != null) this.blockedEvents = blockedEvents;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public void setListener(FeatureManager.ScreenListener listener) {
        this.listener = listener;
    }

    public ActivityTracker getActivityTracker() {
        return this.activityTracker;
    }

    public void setNetworkEnabled(Boolean enabledStatus) {
        this.networkEnabled = enabledStatus;
    }

    /**
     * Normalises the name with an "a:" prefix, so "Home" becomes "a:Home" while "a:Home" stays as
     * it is. It then sets the current screen, tracks it, stops any previous screen tracker with
     * true, and installs a new tracker attached to activity, which may be null.
     */
    public static void startSession(String interval, Activity activity) {
        if (interval == null) return;

        if (!interval.startsWith("a:")) interval = "a:" + interval;

        getInstance().setCurrentScreen(interval);
        trackScreen(interval);
        if (getInstance().fragmentChangeListener != null) getInstance().fragmentChangeListener.stop(true);

        getInstance().fragmentChangeListener = new ScreenTracker(interval);
        getInstance().fragmentChangeListener.attach(activity);

        // checked on the main thread once the screen change has been handled
        try {
            // The lambda below needs an effectively final variable, and interval may have been
            // reassigned above.
            String finalInterval = interval;

            Handler mainHandler = new Handler(Looper.getMainLooper());

            mainHandler.post(() -> {
                try {
                    if (getInstance().isActive()) {
                        FeatureConfig config = FeatureManager.getInstance().config;

                        // Refreshes the activity tracker only when the config has entries and a
                        // knownNames set that lacks this screen name. A null config, empty entries
                        // or a null knownNames skip the refresh.
                        if (config != null && !config.entries.isEmpty() && config.knownNames != null && !config.knownNames.contains(finalInterval)) {
                            ActivityTracker.refresh();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null language is ignored. The value is applied and sent first, then saved under the
     * "locale" key through SdkPreferences.
     */
    public static void setLocale(Context context, String language) {
        if (language == null) return;
        getInstance().setLocale(language);
        app.SdkPreferences.saveString(context, "locale", language);
    }

    public static void logEvent(String eventName, Context context) {
        if (eventName == null) return;

        EventDispatcher.logEvent(eventName, null, context);
    }

    public static void logEvent(String eventName, JSONObject eventParams) {
        if (eventName == null) return;

        EventDispatcher.logEvent(eventName, eventParams);
    }

    /**
     * Runs the same check as the task posted by startSession, but at once on the calling thread,
     * with any failure printed.
     */
    public static void refreshFeatures(String event) {
        try {
            if (getInstance().isActive()) {
                FeatureConfig config = FeatureManager.getInstance().config;

                if (config != null && !config.entries.isEmpty() && config.knownNames != null && !config.knownNames.contains(event)) {
                    ActivityTracker.refresh();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logEvent(String eventName, JSONObject eventParams, Context context) {
        if (eventName == null) return;

        EventDispatcher.logEvent(eventName, eventParams, context);
    }

    /**
     * In debug mode the event is dispatched at once and not stored. Otherwise it is kept only
     * while fewer than 15 are held, so the 16th and later events are dropped.
     */
    public static void addRecentEvent(PendingEvent event) {
        if (event == null) return;

        if (InsightsManager.getInstance().getDebug()) {
            event.dispatch();
        } else if (InsightsManager.getInstance().recentEvents.size() < 15) {
            InsightsManager.getInstance().recentEvents.add(event);
        }
    }

    /**
     * A null endpoint keeps the current base URL. appKey reaches initSdk as its env argument and
     * apiKey as its userToken.
     */
    public static void initialize(Context context, String appKey, String apiKey, String endpoint) {
        if (endpoint != null) getInstance().setBaseUrl(endpoint);

        InsightsManager.initSdk(context, appKey, apiKey);
    }

    /**
     * Tracker setup happens at most once, and is skipped when a tracker already exists or context
     * is null. The event tracker init and the upload run on every call.
     */
    public static void initSdk(Context context, String env, String userToken) {
        if (context != null && context.getApplicationContext() != null && InsightsManager.getInstance().activityTracker == null) {
            InsightsManager.getInstance().activityTracker = new ActivityTracker();
            // Casts the application context to Application, which the lifecycle registration below
            // needs.
            Application app = ((Application) context.getApplicationContext());

            Activity activity = EventDispatcher.findActivity(context);
            if (activity != null && InsightsManager.getInstance().activityTracker != null) {
                try {
                    Handler mainHandler = new Handler(Looper.getMainLooper());
                    final Activity finalActivity = activity;

                    // Attachment is posted to the main looper, so the tracker receives the
                    // activity after initSdk returns rather than during it.
                    mainHandler.post(() -> {
                        InsightsManager.attachActivity(finalActivity);
                    });
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }

            // Registers the tracker with the application so later activity lifecycle changes are
            // reported to it.
            if (InsightsManager.getInstance().activityTracker != null)
                app.registerActivityLifecycleCallbacks(InsightsManager.getInstance().activityTracker);
        }

        // Runs even with a null context. The upload below runs only when both context and env are
        // non-null.
        InsightsManager.getInstance().getEventTracker().init(context, userToken);

        if (context != null && env != null) {
            PendingEventUploader.upload(
                    context,
                    env,
                    InsightsManager.getInstance().getEventTracker().getEvents()
            );
        }
    }
}
