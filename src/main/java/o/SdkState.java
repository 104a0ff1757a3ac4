package o;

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
    private String currentScreen = "";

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

    public String getCurrentScreen() {
        return currentScreen;
    }

    public void setCurrentScreen(String currentScreen) {
        this.currentScreen = currentScreen;
    }
}
