/*
 * Loads and applies the SDK's remote configuration as an AsyncTask. The constructor gathers app
 * and device details, stores the API key, endpoint and app version in preferences, and tracks an
 * update event when the installed version code is newer than the stored one. In the background,
 * loadConfig gives the API key and device info to the SdkCore singleton. It then applies a cached
 * config if one is still fresh, or else asks the API initializer to fetch one, whose callback
 * reaches applyConfig through onConfigFetched and onConfigLoaded. applyConfig writes every setting
 * into SdkCore, reloads its managers, marks the config loaded, tracks app open, replays pending
 * events and identity, and starts session tracking.
 */
package app;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import o.CachedConfig;
import o.ConfigUploadTask;
import o.InitResponseTask;
import o.PlotlineApi;
import o.ProfileSyncTask;
import o.SdkCore;
import o.TaskExecutor;
import o.TaskRunner;
import o.ViewUtils;

public class ConfigLoadTask extends AsyncTask {
    /**
     * These device fields start as empty strings, so if the constructor's try block fails partway,
     * loadConfig still passes "" for any field that was not reached.
     */
    public String appVersion = "";
    public String sdkVersion = "";
    public String versionCode = "";
    public String model = "";
    public String manufacturer = "";
    /**
     * Holds the application context taken in the constructor. It is later used for feature flag
     * upload, resource loading, session tracking and the WebView warm-up.
     */
    public Context appContext;
    public String apiKey;
    public String userId;

    public ConfigLoadTask(Context context, String apiKey, String userId) {
        this.appContext = context.getApplicationContext();
        // Every step shares one try, so the first exception skips all later steps. For example, a
        // failing package lookup leaves appVersionCode unsaved and no context provider set.
        try {
            // Runs first, so the core is initialised before its endpoint is read and saved below.
            SdkCore.getInstance().init(context);
            this.appVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            this.sdkVersion = String.valueOf(Build.VERSION.SDK_INT);
            SdkPreferences.saveString(context, "apiKey", apiKey);
            SdkPreferences.saveString(context, "endpoint", SdkCore.getInstance().getEndpoint());
            SdkPreferences.saveString(context, "appVersion", this.appVersion);
            this.model = Build.MODEL;
            this.manufacturer = Build.MANUFACTURER;
            this.versionCode = String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
            String storedVersionCode = SdkPreferences.readString(context, "appVersionCode", "");
            // Tracks an update when the stored version code is older than the installed one
            if (!storedVersionCode.isEmpty()) {
                // A stored value that is not a number throws here. The outer catch takes it, which
                // also skips saving the new version code.
                int intValue = Integer.valueOf(storedVersionCode).intValue();
                int intValue2 = Integer.valueOf(this.versionCode).intValue();
                // A stored 0 counts as no previous version. For example, stored "41" with
                // installed 42 tracks oldVersion "41" (as a string) and currentVersion 42, while
                // equal codes, a downgrade or a first install (empty string) track nothing.
                if (intValue != 0 && intValue2 > intValue) {
                    JSONObject jSONObject = new JSONObject();
                    jSONObject.put("oldVersion", storedVersionCode);
                    jSONObject.put("currentVersion", intValue2);
                    SdkCore.trackEvent("Default: App Updated", jSONObject);
                }
            }
            // Saved after the comparison, so the next launch compares against this version.
            SdkPreferences.saveString(context, "appVersionCode", this.versionCode);
            SdkCore.getInstance().setContextProvider(new AppContextProvider(this.appContext));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Set outside the try, so apiKey and userId are assigned even when the steps above fail.
        this.apiKey = apiKey;
        this.userId = userId;
    }

    public final void applyConfig(JSONObject config) {
        new JSONArray();
        new JSONArray();
        new JSONArray();
        new JSONObject();
        new JSONArray();
        new JSONArray();
        new JSONArray();
        new ArrayList<>();
        // Maps each codeEventName to its composite code events in input order; for entries named
        // a, a, b this gives {a: [e1, e2], b: [e3]}.
        HashMap<String, ArrayList<JSONObject>> compositeCodeEvents = new HashMap<>();
        try {
            // events, attributes, studies and compositeCodeEvents are required. If any is missing,
            // getJSONArray throws before any setter runs, and the outer catch leaves the core
            // unchanged.
            JSONArray events = config.getJSONArray("events");
            JSONArray attributes = config.getJSONArray("attributes");
            JSONArray studies = config.getJSONArray("studies");
            // Groups composite code events by their code event name
            for (JSONObject codeEvent : ViewUtils.jsonArrayToObjects(config.getJSONArray("compositeCodeEvents"))) {
                String codeEventName = codeEvent.getString("codeEventName");
                if (!compositeCodeEvents.containsKey(codeEventName)) {
                    compositeCodeEvents.put(codeEventName, new ArrayList<>());
                }
                compositeCodeEvents.get(codeEventName).add(codeEvent);
            }
            // The optional keys below change core state only when present; an absent key leaves
            // the earlier value in place.
            if (config.has("shouldRegisterAttributesEvents")) {
                SdkCore.getInstance().setRegisterAttributesEvents(Boolean.valueOf(config.getBoolean("shouldRegisterAttributesEvents")));
            }
            if (config.has("shouldEnableFlows")) {
                SdkCore.getInstance().setFlowsEnabled(Boolean.valueOf(config.getBoolean("shouldEnableFlows")));
            }
            if (config.has("searchIntervalMillis")) {
                SdkCore.getInstance().setSearchIntervalMillis(config.getLong("searchIntervalMillis"));
            }
            if (config.has("scrollIntervalMillis")) {
                SdkCore.getInstance().setScrollIntervalMillis(config.getLong("scrollIntervalMillis"));
            }
            if (config.has("productColors")) {
                SdkCore.setProductColors(config.getJSONObject("productColors"));
            }
            if (config.has("studyLandscapeWidth")) {
                int width = config.getInt("studyLandscapeWidth");
                SdkCore.getInstance().setStudyLandscapeWidth(width);
            }
            if (config.has("journeys")) {
                JSONArray journeys = config.getJSONArray("journeys");
                // Clearing before loading makes each config replace the journeys rather than add
                // to them.
                SdkCore.getInstance().getJourneyManager().clear();
                SdkCore.getInstance().getJourneyManager().load(journeys);
                int interval = config.has("decisionTaskInterval") ? config.getInt("decisionTaskInterval") : 10;
                // The decision task is created only once, with decisionTaskInterval or a default
                // of 10, so a later config's interval has no effect once a task exists.
                if (SdkCore.getInstance().getDecisionTask() == null) {
                    SdkCore.getInstance().setDecisionTask(new DecisionTask(interval));
                }
            }
            if (config.has("flows")) {
                JSONArray flows = config.getJSONArray("flows");
                SdkCore.getInstance().getFlowManager().clear();
                SdkCore.getInstance().getFlowManager().load(flows);
            }
            if (config.has("pageCaptureUsers")) {
                // Has its own try, so a bad pageCaptureUsers value does not stop the rest of the
                // config. The post runs onConfigApplied on the main thread to start page capture
                // for userId.
                try {
                    SdkCore.getInstance().setPageCaptureUsers(config.getJSONObject("pageCaptureUsers"));
                    ConfigLoadTask task = this;
                    new Handler(Looper.getMainLooper()).post(() -> task.onConfigApplied());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (config.has("metricEventsType")) {
                // An absent or null value becomes "NONE"; only "ALL" and "SELECTED" set up event
                // batching.
                String metricEventsType = config.optString("metricEventsType", "NONE");
                SdkCore.getInstance().setMetricEventsType(metricEventsType);
                if (metricEventsType.equals("ALL") || metricEventsType.equals("SELECTED")) {
                    // The batch size defaults to 100 and the wait time to 30. The batcher is built
                    // only when none exists, so later configs do not resize it.
                    int maxEventsBatch = config.has("maxEventsBatch") ? config.getInt("maxEventsBatch") : 100;
                    int maxEventsWaitTime = config.has("maxEventsWaitTime") ? config.getInt("maxEventsWaitTime") : 30;
                    if (SdkCore.getInstance().getMetricEventsBatcher() == null) {
                        SdkCore.getInstance().setMetricEventsBatcher(new MetricEventsBatcher(maxEventsBatch, maxEventsWaitTime));
                    }
                    if (metricEventsType.equals("SELECTED")) {
                        // Only SELECTED mode narrows storage to the listed events and attributes.
                        JSONArray storedEvents = config.optJSONArray("storedEvents");
                        JSONArray storedAttributes = config.optJSONArray("storedAttributes");
                        SdkCore.getInstance().setStoredEvents(ViewUtils.jsonArrayToList(storedEvents));
                        SdkCore.getInstance().setStoredAttributes(ViewUtils.jsonArrayToList(storedAttributes));
                    }
                }
            }
            if (config.has("metricEvents")) {
                JSONArray metricEvents = config.getJSONArray("metricEvents");
                SdkCore.getInstance().setMetricEvents(ViewUtils.jsonArrayToList(metricEvents));
            }
            boolean hasSessionLimit = config.has("sessionLimit");
            // Declared here but used only as the loop counter for the res entries below.
            int index = 0;
            if (hasSessionLimit) {
                // optInt returns 0 when the value cannot be read as a number.
                int sessionLimit = config.optInt("sessionLimit", 0);
                SdkCore.getInstance().setSessionLimit(sessionLimit);
            }
            if (config.has("minVideoAnalyticsDuration")) {
                SdkCore.getInstance().setMinVideoAnalyticsDuration(config.getInt("minVideoAnalyticsDuration"));
            }
            if (config.has("widgets")) {
                JSONArray widgets = config.getJSONArray("widgets");
                // Widgets are synced on a separate task; reloading is off unless
                // shouldReloadWidgets is true.
                boolean shouldReloadWidgets = config.optBoolean("shouldReloadWidgets", false);
                TaskExecutor.executeTask(new ProfileSyncTask(widgets, shouldReloadWidgets));
            }
            if (config.has("shouldDetectOverlappingFragments")) {
                SdkCore.setDetectOverlappingFragments(config.optBoolean("shouldDetectOverlappingFragments", false));
            }
            if (config.has("shouldAllowConcurrentTriggers")) {
                SdkCore.getInstance().setAllowConcurrentTriggers(Boolean.valueOf(config.optBoolean("shouldAllowConcurrentTriggers", false)));
            }
            if (config.has("featureFlags")) {
                JSONArray featureFlags = config.getJSONArray("featureFlags");
                // Feature flags are handed to an upload task run by TaskRunner, with the
                // application context.
                TaskRunner.execute(new ConfigUploadTask(this.appContext, featureFlags));
            }
            // The core lists are set only after the optional settings, just before the config is
            // marked loaded.
            SdkCore.getInstance().setEvents(ViewUtils.jsonArrayToList(events));
            SdkCore.getInstance().setAttributes(ViewUtils.jsonArrayToList(attributes));
            SdkCore.getInstance().setCompositeCodeEvents(compositeCodeEvents);
            // Cleared before loading, so the studies match this config exactly.
            SdkCore.getInstance().getStudyManager().clear();
            SdkCore.getInstance().getStudyManager().load(studies);
            // Set before app open is tracked and pending events are replayed, so those calls run
            // with the config marked loaded.
            SdkCore.getInstance().setConfigLoaded(Boolean.TRUE);
            SdkCore.updateProperties(new JSONObject());
            SdkCore.track("Default: App Open");
            if (config.has("serverEvents")) {
                try {
                    JSONArray serverEvents = config.getJSONArray("serverEvents");
                    // Each entry needs eventName and a properties object. A JSONException stops
                    // the remaining entries but not the rest of applyConfig.
                    for (int i = 0; i < serverEvents.length(); i++) {
                        JSONObject serverEvent = serverEvents.getJSONObject(i);
                        SdkCore.trackEvent(serverEvent.getString("eventName"), serverEvent.getJSONObject("properties"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            if (config.has("res")) {
                try {
                    JSONArray resources = config.getJSONArray("res");
                    // Each string in res is loaded into the application context. Any exception
                    // stops the remaining resources only.
                    for (; index < resources.length(); index++) {
                        ResourceLoader.load(resources.getString(index), this.appContext, null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            for (Object item : SdkCore.getInstance().getPendingItems()) {}
            SdkCore.getInstance().clearPendingItems();
            // Replays events that were tracked before the config was available
            for (Pair pair : SdkCore.getInstance().getPendingEvents()) {
                SdkCore.trackEvent((String) pair.first, (JSONObject) pair.second);
            }
            // Cleared after the replay, so a later applyConfig does not send the same events
            // again.
            SdkCore.getInstance().clearPendingEvents();
            // A pending identity is applied only when it is not empty, then cleared so it is
            // applied once.
            if (SdkCore.getInstance().getPendingIdentity().length() > 0) {
                SdkCore.identify(SdkCore.getInstance().getPendingIdentity());
                SdkCore.getInstance().clearPendingIdentity();
            }
            SdkCore.getInstance().getSessionTracker().start(this.appContext);
            // The blank-HTML WebView load runs unless the config sets shouldInitializeWebView to
            // false.
            if (config.optBoolean("shouldInitializeWebView", true)) {
                ViewUtils.loadBlankHtml(this.appContext);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public Object doInBackground(Object[] objArr) {
        // The result is always null; all work happens as side effects on SdkCore.
        return loadConfig();
    }

    /**
     * A fresh cached config is applied right away on this background thread. Otherwise the fetch
     * callback applies the fetched config later through onConfigFetched.
     */
    public Void loadConfig() {
        SdkCore core = SdkCore.getInstance();
        core.setApiKey(this.apiKey);
        core.setDeviceInfo(this.appVersion, this.sdkVersion, this.versionCode, this.model, this.manufacturer);
        JSONObject cachedConfig = readCachedConfig();
        if (cachedConfig == null) {
            PlotlineApi.initialize(fetchedConfig -> onConfigFetched(this, fetchedConfig));
        } else {
            applyConfig(cachedConfig);
        }
        return null;
    }

    private void onConfigLoaded(JSONObject jSONObject) {
        applyConfig(jSONObject);
    }

    // Returns the cached config while it is still within its max age
    public static JSONObject readCachedConfig() {
        JSONObject jSONObject;
        try {
            CachedConfig cached = InitResponseTask.getCachedConfig();
            if (cached != null) {
                Number number = cached.maxAge;
                Number number2 = cached.savedAt;
                // The age is now minus savedAt, kept only while it is at most maxAge. With savedAt
                // 1000 and maxAge 60000, the cache is used up to time 61000 and returns null from
                // 61001. A missing savedAt or maxAge, or content that fails to parse, also gives
                // null.
                if (number != null && number2 != null && System.currentTimeMillis() - number2.longValue() <= number.longValue()) {
                    jSONObject = new JSONObject(cached.content);
                    return jSONObject;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        jSONObject = null;
        return jSONObject;
    }

    /**
     * Called only through the main-thread post in applyConfig after pageCaptureUsers is set.
     */
    private void onConfigApplied() {
        PageCapture.start(this.userId);
    }

    /**
     * Static entry used by the fetch callback in loadConfig to reach the private onConfigLoaded.
     */
    public static void onConfigFetched(ConfigLoadTask task, JSONObject config) {
        task.onConfigLoaded(config);
    }
}
