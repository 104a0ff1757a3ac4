package o;

import java.util.Locale;

import org.json.JSONObject;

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
        this.appVersion = appVersion;
        this.sdkVersion = sdkVersion;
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
}
