package o;

import android.app.Activity;
import android.util.Pair;

import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

import app.Trigger;
import so.plotline.insights.Database.UserDatabase;
import so.plotline.insights.PlotlineWidget;

/**
 * The SDK's running state that the event queue reads: the server's base URL and api key, the
 * event database and the queue itself.
 */
public class SdkState {
    private static final SdkState INSTANCE = new SdkState();
    private String baseUrl = "https://api.plotline.so";
    private String apiKey = "";
    private EventQueueDatabase database;
    private EventQueue eventQueue;
    private final Map<String, Pair<Long, Long>> eventTimes = new HashMap<>();
    private final List<Pair<String, JSONObject>> pendingEvents = new ArrayList<>();
    private final List<Fragment> activeFragments = new ArrayList<>();
    private final UserManager identity = new UserManager();
    private String framework = "NATIVE";
    private boolean debugEnabled;
    private boolean includeChildFragments;
    private EventListener eventListener;
    private UserDatabase userDatabase;
    private CampaignPresenter.StringCallback screenListener;
    private WeakReference<Activity> currentActivity;
    private JSONObject metadata = new JSONObject();
    private boolean viewCheckEnabled;
    private final Map<String, Set<String>> exclusions = new HashMap<>();
    private boolean campaignActive;
    private boolean paused;
    private long flowStartedAt;
    private List<Thumbnail> thumbnails = new ArrayList<>();
    private ProfileSyncTask.ThumbnailListener thumbnailListener;
    private final Map<String, Integer> widgetWeights = new java.util.concurrent.ConcurrentHashMap<>();
    private final List<PlotlineWidget.Listener> widgetListeners = new java.util.concurrent.CopyOnWriteArrayList<>();

    /** Hears each event the SDK sends (name and data), on the main thread. */
    public interface EventListener {
        void onEvent(String eventName, JSONObject eventData);
    }
    private String currentScreen = "";
    private static boolean storyShowing;
    private RedirectHandler redirectHandler;
    private CallbackHandler callbackHandler;

    /** Opens a story button's redirect in the host app instead of the browser. */
    public interface RedirectHandler {
        void onRedirect(String url);
    }

    /** Hears a story button's callback values. */
    public interface CallbackHandler {
        void onCallback(Map<String, String> values);
    }

    /** Whether a story screen is showing. */
    public static boolean isStoryShowing() {
        return storyShowing;
    }

    public static void setStoryShowing(boolean showing) {
        storyShowing = showing;
    }

    public RedirectHandler getRedirectHandler() {
        return redirectHandler;
    }

    public void setRedirectHandler(RedirectHandler redirectHandler) {
        this.redirectHandler = redirectHandler;
    }

    public CallbackHandler getCallbackHandler() {
        return callbackHandler;
    }

    public void setCallbackHandler(CallbackHandler callbackHandler) {
        this.callbackHandler = callbackHandler;
    }

    public static SdkState getInstance() {
        return INSTANCE;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public String getApiKey() {
        return apiKey;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public EventQueueDatabase getDatabase() {
        return database;
    }

    public void setDatabase(EventQueueDatabase database) {
        this.database = database;
    }

    public EventQueue getEventQueue() {
        return eventQueue;
    }

    public void setEventQueue(EventQueue eventQueue) {
        this.eventQueue = eventQueue;
    }

    /** Start and last-update times of the events that campaigns time, by event name. */
    public Map<String, Pair<Long, Long>> getEventTimes() {
        return eventTimes;
    }

    /** The host's UI framework: "REACT_NATIVE" for a React Native host, "NATIVE" (the default) for a native one. */
    public String getFramework() {
        return framework;
    }

    public void setFramework(String framework) {
        this.framework = framework;
    }

    public boolean isDebugEnabled() {
        return debugEnabled;
    }

    public void setDebugEnabled(boolean debugEnabled) {
        this.debugEnabled = debugEnabled;
    }

    /** Keeps an event the SDK sent until the pending events are cleared. */
    public static void recordEvent(String eventName, JSONObject eventData) {
        synchronized (INSTANCE.pendingEvents) {
            INSTANCE.pendingEvents.add(new Pair<>(eventName, eventData));
        }
    }

    public List<Pair<String, JSONObject>> getPendingEvents() {
        synchronized (pendingEvents) {
            return new ArrayList<>(pendingEvents);
        }
    }

    public void clearPendingEvents() {
        synchronized (pendingEvents) {
            pendingEvents.clear();
        }
    }

    public EventListener getEventListener() {
        return eventListener;
    }

    public void setEventListener(EventListener eventListener) {
        this.eventListener = eventListener;
    }

    /** The user and device the events are sent for. */
    public UserManager getIdentity() {
        return identity;
    }

    /** Whether fragment lookups also walk each active fragment's child fragments. */
    public boolean includeChildFragments() {
        return includeChildFragments;
    }

    public void setIncludeChildFragments(boolean includeChildFragments) {
        this.includeChildFragments = includeChildFragments;
    }

    /** The fragments resumed and not yet paused, in the order they were resumed. */
    public List<Fragment> getActiveFragments() {
        return activeFragments;
    }

    /** The user's events and attributes that campaign conditions are checked against. */
    public UserDatabase getUserDatabase() {
        return userDatabase;
    }

    public void setUserDatabase(UserDatabase userDatabase) {
        this.userDatabase = userDatabase;
    }

    public String getCurrentScreen() {
        return currentScreen;
    }

    /** Also tells the screen listener (the debug dialog's label) of the new screen. */
    public void setCurrentScreen(String currentScreen) {
        this.currentScreen = currentScreen;
        if (screenListener != null) {
            screenListener.onResult(currentScreen);
        }
    }

    public void setScreenListener(CampaignPresenter.StringCallback screenListener) {
        this.screenListener = screenListener;
    }

    /** The activity on screen, while it lives. */
    public Activity getCurrentActivity() {
        return currentActivity == null ? null : currentActivity.get();
    }

    public void setCurrentActivity(Activity activity) {
        this.currentActivity = activity == null ? null : new WeakReference<>(activity);
    }

    /** The app's metadata flags for the SDK (debug switches ...), from its config. */
    public JSONObject getMetadata() {
        return metadata;
    }

    public void setMetadata(JSONObject metadata) {
        this.metadata = metadata;
    }

    /** Whether a found target view is checked against the screens' excluded views. */
    public boolean isViewCheckEnabled() {
        return viewCheckEnabled;
    }

    public void setViewCheckEnabled(boolean viewCheckEnabled) {
        this.viewCheckEnabled = viewCheckEnabled;
    }

    /** The view identifiers that campaigns may not target, by screen name. */
    public Map<String, Set<String>> getExclusions() {
        return exclusions;
    }

    /** One campaign shows at a time: set from its launch until it ends. */
    public synchronized boolean isCampaignActive() {
        return campaignActive;
    }

    public synchronized void setCampaignActive(boolean campaignActive) {
        this.campaignActive = campaignActive;
    }

    /** A paused SDK shows no campaign. */
    public boolean isPaused() {
        return paused;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    /** Who the events are sent for now: the client's key and the user. */
    public Session getSession() {
        return new Session(apiKey, identity.getUserId());
    }

    /** The client (its API key) and user of the running SDK, and the flows it knows. */
    public static class Session {
        public final String clientId;
        public final String userId;

        public Session(String clientId, String userId) {
            this.clientId = clientId;
            this.userId = userId;
        }

        /** A flow of the loaded config by its id, or null. */
        public Trigger findFlow(String flowId) {
            return SdkCore.getInstance().getFlowManager().flows.get(flowId);
        }
    }

    /** The widget groups' thumbnails of the last sync. */
    public synchronized void setThumbnails(List<Thumbnail> thumbnails) {
        this.thumbnails = new ArrayList<>(thumbnails);
    }

    public ProfileSyncTask.ThumbnailListener getThumbnailListener() {
        return thumbnailListener;
    }

    public void setThumbnailListener(ProfileSyncTask.ThumbnailListener thumbnailListener) {
        this.thumbnailListener = thumbnailListener;
    }

    /** Each widget group's weight in the ordering, from the last sync. */
    public Map<String, Integer> getWidgetWeights() {
        return widgetWeights;
    }

    /** The host's listeners of changed widgets. */
    public List<PlotlineWidget.Listener> getWidgetListeners() {
        return widgetListeners;
    }

    /** Asks the inline widgets to reload their data. */
    public void refreshWidgets() {
        SdkCore.getInstance().refreshWidgets();
    }

    /** A linear flow's first step is up: the time the running flow started. */
    public void onFlowStarted() {
        flowStartedAt = System.currentTimeMillis();
    }

    /** When the running (or last) linear flow started; 0 before any. */
    public long getFlowStartedAt() {
        return flowStartedAt;
    }
}
