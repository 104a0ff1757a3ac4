package o;

import android.util.Pair;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import so.plotline.insights.Database.UserDatabase;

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
    private String framework;
    private boolean debugEnabled;
    private boolean includeChildFragments;
    private EventListener eventListener;
    private UserDatabase userDatabase;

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

    /** The host's UI framework ("REACT_NATIVE" for a React Native host), or null for a native one. */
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

    public void setCurrentScreen(String currentScreen) {
        this.currentScreen = currentScreen;
    }
}
