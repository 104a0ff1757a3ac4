/*
 * Bridges React Native to an events plugin held by QuateLioModule: it builds an EventConfig from
 * the stored plugin config map, registers the events plugin if it is absent, and fires events
 * turned from JS maps into EventData. buildHttpConfig overlays per-key values on
 * QuateLioModule.sharedHttpConfig, and both event-config builders use it when an httpConfig map is
 * given. getEventsPlugin has to run before fireEvent or addProps, since both fetch the registered
 * plugin and call through it. install loads a native library and hands it the JSI runtime pointer
 * and the app files directory.
 */
package com.evnora;

import androidx.annotation.NonNull;

import com.dream.sports.events.IEventCallback;
import com.dream.sports.events.filters.EventDestinations;
import com.dream.sports.pluggermodule.config.RetryPolicy;
import com.dream.sports.pluggermodule.playground.Plugins;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.module.annotations.ReactModule;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.google.gson.internal.LinkedTreeMap;
import com.quatelio.QuateLioModule;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;

import common.BatchingConfig;
import common.BlacklistConfig;
import common.EventConfig;
import common.EventData;
import common.EventFactory;
import common.EventsPlugin;
import common.FlushInterval;
import common.GlobalPropsConfig;
import o.HttpConfig;
import o.HttpTimeoutConfig;
import o.PluginRequest;
import o.Delay;
import o.RetrialConfig;

import org.json.JSONObject;

@ReactModule(name = EvnoRaModule.NAME)
public class EvnoRaModule extends ReactContextBaseJavaModule {

    public static final String NAME = "EvnoRa";
    public static Promise plugEventsPromise;

    public EvnoRaModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }


    @NonNull
    @Override
    public String getName() {
        return NAME;
    }

    /**
     * Builds an HttpConfig where each key present in the map overrides the matching value of
     * QuateLioModule.sharedHttpConfig and each absent key keeps the shared value. Any failure
     * while reading, such as a wrong type or a retrialConfig without attempts, drops every
     * override and returns the shared config whole.
     */
    public static HttpConfig buildHttpConfig(HashMap<String, Object> httpConfig){
        HttpConfig httpConfigModuleConfig = QuateLioModule.sharedHttpConfig;

        try{
            HttpConfig localHttpConfig;
            // Stays LINEAR unless a retry delay map names another policy; with no delay map the
            // retry also keeps the default delay time of 500.
            RetryPolicy retryPolicy = RetryPolicy.LINEAR;
            String apiBaseUrl = httpConfig.containsKey("apiBaseUrl") ? (String) httpConfig.get("apiBaseUrl") : httpConfigModuleConfig.getApiBaseUrl();
            Boolean shouldRetry = httpConfig.containsKey("shouldRetry") ? (Boolean) httpConfig.get("shouldRetry") : httpConfigModuleConfig.shouldRetry();
            HashMap<String, String> headers = httpConfig.containsKey("headers") ? (HashMap<String, String>) httpConfig.get("headers") : httpConfigModuleConfig.getHeaders();
            // Nested retrial and timeout maps are read only when present; otherwise the shared
            // config's retrial or timeout setting is reused whole, with no per-field merge.
            HashMap<String,Object> retrialConfigObj = httpConfig.containsKey("retrialConfig") ? (HashMap<String,Object>) httpConfig.get("retrialConfig") : null;
            HashMap<String,Object> timeoctConfigObj = httpConfig.containsKey("timeoutConfig") ? (HashMap<String,Object>) httpConfig.get("timeoutConfig") : null;

            RetrialConfig retryConfig;
            if(retrialConfigObj!=null) {
                // Reads through Number, so both 3 and 3.0 give 3.
                int attempts = ((Number) retrialConfigObj.get("attempts")).intValue();
                HashMap<String, Object> retryDelayObj = retrialConfigObj.containsKey("delay") ? (HashMap<String, Object>) retrialConfigObj.get("delay") : null;
                long retryDelayObjTime = 500;
                if (retryDelayObj != null) {
                    retryDelayObjTime = ((Number) retryDelayObj.get("time")).longValue();
                    String retryDelayObjPolicy = (String) retryDelayObj.get("policy");
                    // The policy string is compared with each enum constant's toString(); any
                    // other string, or a missing policy, leaves LINEAR. For example a delay of
                    // time 1000 with a policy matching QUADRATIC gives Delay(1000, QUADRATIC).
                    if (Objects.equals(retryDelayObjPolicy, RetryPolicy.INCREMENTAL.toString())) {
                        retryPolicy = RetryPolicy.INCREMENTAL;
                    } else if (Objects.equals(retryDelayObjPolicy, RetryPolicy.QUADRATIC.toString())) {
                        retryPolicy = RetryPolicy.QUADRATIC;
                    }
                }

                // A custom retrial config starts with an empty set as its third argument, so
                // whatever the shared config holds there is not carried over.
                retryConfig = new RetrialConfig(attempts, new Delay(retryDelayObjTime, retryPolicy), new HashSet<>());
            }
            else {
                retryConfig = httpConfigModuleConfig.getRetrialConfig();
            }

            HttpTimeoutConfig callTimeoutConfig;
            if(timeoctConfigObj!=null) {
                // Read through Number like attempts, so Integer and Double both work; a missing
                // key unboxes null and falls through to the catch.
                long callTimeout = ((Number) timeoctConfigObj.get("callTimeout")).longValue();

                callTimeoutConfig = new HttpTimeoutConfig(callTimeout, true);
            }
            else {
                callTimeoutConfig = httpConfigModuleConfig.getTimeoutConfig();
            }

            // The fourth argument is fixed rather than taken from the map or the shared config.
            localHttpConfig = new HttpConfig(
                    headers,
                    apiBaseUrl,
                    shouldRetry,
                    200,
                    callTimeoutConfig,
                    retryConfig);

            return localHttpConfig;
        }
        catch (Exception e) {
            e.getMessage();
            return httpConfigModuleConfig;
        }
    }

    /**
     * Turns the stored plugin config map into an EventConfig, starting from defaults: batching and
     * global props on, blacklisting off, a 5000 flush interval, an empty blacklist URL and default
     * global props. Persistence is set false on the builder whatever the map says. Any exception
     * returns null instead of a config.
     */
    public EventConfig buildEventConfig(HashMap<String, Object> config) {
        try {
            boolean isBatchingNeeded = true;
            boolean isGlobalPropertiesNeeded = true;
            boolean isBlacklistingNeeded = false;
            HttpConfig httpConfig;
            BatchingConfig batchingConfig = null;
            GlobalPropsConfig globalPropsConfig = new GlobalPropsConfig();
            FlushInterval flushInterval = new FlushInterval(5000);
            BlacklistConfig blackListingConfig = new BlacklistConfig("");


            // Flags are cast straight to boolean, so a present key holding null or a non-Boolean
            // value throws and the method returns null.
            if (config.containsKey("enableBatching")) {
                isBatchingNeeded = (boolean) config.get("enableBatching");
            }

            if (config.containsKey("enableEventsPersistence")) {
                isBatchingNeeded = (boolean) config.get("enableEventsPersistence");
            }
            if (config.containsKey("shouldAddGlobalProps")) {
                isGlobalPropertiesNeeded = (boolean) config.get("shouldAddGlobalProps");
            }
            if (config.containsKey("enableBlacklisting")) {
                isBlacklistingNeeded = (boolean) config.get("enableBlacklisting");
            }

            // Without an httpConfig map the shared config is used as is; with one, buildHttpConfig
            // merges it over the shared values.
            HashMap<String, Object> httpConfigObj = config.containsKey("httpConfig") ?(HashMap<String, Object>) config.get("httpConfig") : null;
            if(httpConfigObj==null) {
                httpConfig = QuateLioModule.sharedHttpConfig;
            }
            else {
                httpConfig = buildHttpConfig(httpConfigObj);
            }

            HashMap<String, Object> batchingConfigObj = config.containsKey("batchingConfig") ? (HashMap<String, Object>) config.get("batchingConfig") : null;
            HashMap<String, Object> globalPropsConfigObj = config.containsKey("globalPropsConfig") ? (HashMap<String, Object>) config.get("globalPropsConfig") : null;
            Object persistEventsConfigObj = config.containsKey("persistEventsConfig") ? config.get("persistEventsConfig") : null;
            HashMap<String, Object> blackListingConfigObj = config.containsKey("blackListingConfig") ? (HashMap<String, Object>) config.get("blackListingConfig") : null;

            // batchingConfig stays null, and setBatching receives null, when batching is off or no
            // map is given. Both values must be Double: intValue and longValue truncate, so
            // batchSize 10.0 gives 10 and batchInterval 2500.7 gives 2500, while an Integer fails
            // the cast and the method returns null.
            if (isBatchingNeeded && batchingConfigObj != null) {
                // Handle batching configuration
                int batchSize = ((Double) batchingConfigObj.get("batchSize")).intValue();
                long batchInterval = ((Double) batchingConfigObj.get("batchInterval")).longValue();
                batchingConfig = new BatchingConfig(batchSize, batchInterval);
            }



            // Handle global props configuration
            if (isGlobalPropertiesNeeded && globalPropsConfigObj != null) {
                // A missing commonProps or transformMap is passed on as null; the first
                // constructor argument is always false here.
                HashMap<String, String> commonProps = globalPropsConfigObj.containsKey("commonProps") ? (HashMap<String, String>) globalPropsConfigObj.get("commonProps") : null;
                HashMap<String, HashMap> transformMap = globalPropsConfigObj.containsKey("transformMap") ? (HashMap<String, HashMap>) globalPropsConfigObj.get("transformMap") : null;
                globalPropsConfig = new GlobalPropsConfig(false, commonProps, transformMap);
            }

            // The empty-URL default is replaced only when blacklisting is enabled and a map is
            // given; a map without url yields a BlacklistConfig with a null URL.
            if (isBlacklistingNeeded && blackListingConfigObj != null) {
                String url = null;
                if (blackListingConfigObj.containsKey("url")) {
                    url = (String) blackListingConfigObj.get("url");
                }
                blackListingConfig = new BlacklistConfig(url);
            }
            return new EventConfig.Builder(
                    httpConfig,
                    blackListingConfig)
                    .setGlobalProps(isGlobalPropertiesNeeded)
                    .setBatching(batchingConfig)
                    .setPersistence(false)
                    .setFlushInterval(flushInterval)
                    .setBlacklisting(isBlacklistingNeeded)
                    .setGlobalPropsConfig(globalPropsConfig)
                    .build();
        } catch (Exception e) {
            e.getMessage();
            return null;
        }
    }

    /**
     * Same steps and defaults as buildEventConfig, differing only in reading batchSize and
     * batchInterval as Integer; this is the builder the synchronous getEventsPlugin uses.
     */
    public EventConfig buildEventConfigSync(HashMap<String, Object> config) {
        try {
            boolean isBatchingNeeded = true;
            boolean isGlobalPropertiesNeeded = true;
            boolean isBlacklistingNeeded = false;
            HttpConfig httpConfig;
            BatchingConfig batchingConfig = null;
            GlobalPropsConfig globalPropsConfig = new GlobalPropsConfig();
            FlushInterval flushInterval = new FlushInterval(5000);
            BlacklistConfig blackListingConfig = new BlacklistConfig("");


            if (config.containsKey("enableBatching")) {
                isBatchingNeeded = (boolean) config.get("enableBatching");
            }

            if (config.containsKey("enableEventsPersistence")) {
                isBatchingNeeded = (boolean) config.get("enableEventsPersistence");
            }
            if (config.containsKey("shouldAddGlobalProps")) {
                isGlobalPropertiesNeeded = (boolean) config.get("shouldAddGlobalProps");
            }
            if (config.containsKey("enableBlacklisting")) {
                isBlacklistingNeeded = (boolean) config.get("enableBlacklisting");
            }

            HashMap<String, Object> httpConfigObj = config.containsKey("httpConfig") ? (HashMap<String, Object>) config.get("httpConfig") : null;
            if(httpConfigObj==null) {
                httpConfig = QuateLioModule.sharedHttpConfig;
            }
            else {
                httpConfig = buildHttpConfig(httpConfigObj);
            }

            HashMap<String, Object> batchingConfigObj = config.containsKey("batchingConfig") ? (HashMap<String, Object>) config.get("batchingConfig") : null;
            HashMap<String, Object> globalPropsConfigObj = config.containsKey("globalPropsConfig") ? (HashMap<String, Object>) config.get("globalPropsConfig") : null;
            Object persistEventsConfigObj = config.containsKey("persistEventsConfig") ? config.get("persistEventsConfig") : null;
            HashMap<String, Object> blackListingConfigObj = config.containsKey("blackListingConfig") ? (HashMap<String, Object>) config.get("blackListingConfig") : null;

            // Integer casts here, so batchSize 10 gives 10 and batchInterval 2500 gives 2500L,
            // while a Double such as 10.0 fails the cast and the method returns null.
            if (isBatchingNeeded && batchingConfigObj != null) {
                // Handle batching configuration
                int batchSize = ((Integer) batchingConfigObj.get("batchSize")).intValue();
                long batchInterval = ((Integer) batchingConfigObj.get("batchInterval")).longValue();
                batchingConfig = new BatchingConfig(batchSize, batchInterval);
            }



            // Handle global props configuration
            if (isGlobalPropertiesNeeded && globalPropsConfigObj != null) {
                HashMap<String, String> commonProps = globalPropsConfigObj.containsKey("commonProps") ? (HashMap<String, String>) globalPropsConfigObj.get("commonProps") : null;
                HashMap<String, HashMap> transformMap = globalPropsConfigObj.containsKey("transformMap") ? (HashMap<String, HashMap>) globalPropsConfigObj.get("transformMap") : null;
                globalPropsConfig = new GlobalPropsConfig(false, commonProps, transformMap);
            }

            if (isBlacklistingNeeded && blackListingConfigObj != null) {
                String url = null;
                if (blackListingConfigObj.containsKey("url")) {
                    url = (String) blackListingConfigObj.get("url");
                }
                blackListingConfig = new BlacklistConfig(url);
            }
            return new EventConfig.Builder(
                    httpConfig,
                    blackListingConfig)
                    .setGlobalProps(isGlobalPropertiesNeeded)
                    .setBatching(batchingConfig)
                    .setPersistence(false)
                    .setFlushInterval(flushInterval)
                    .setBlacklisting(isBlacklistingNeeded)
                    .setGlobalPropsConfig(globalPropsConfig)
                    .build();
        } catch (Exception e) {
            e.getMessage();
            return null;
        }
    }


    /**
     * Converts a parsed event map into EventData. An absent name becomes empty, priority defaults
     * to false, and each destinations string is matched against known EventDestinations constants
     * by toString(); unmatched strings are dropped, so a list of one known and one unknown name
     * yields one destination. Missing or empty props, or any failure while reading, yields a
     * placeholder with empty name, empty props, no destinations and priority true.
     */
    private static EventData buildEvent(HashMap<String, Object> eventMap) {

        HashMap<String, Object> props;
        Boolean isPriority = false;
        String eventName;

        ArrayList<EventDestinations> eventDestinations = new ArrayList<>();
        try {
            eventName = eventMap.containsKey("name") ? (String) eventMap.get("name") : "";
            // props is copied out of a LinkedTreeMap, the map type Gson builds for JSON objects;
            // any other map type fails the cast and gives the placeholder event.
            props = eventMap.containsKey("props") ? new HashMap<>((LinkedTreeMap<String, Object>)eventMap.get("props")) : null;
            isPriority =  eventMap.containsKey("isPriority") ? (Boolean) eventMap.get("isPriority") : false;
            ArrayList<String> destinations = eventMap.containsKey("destinations") ? (ArrayList<String>) eventMap.get("destinations") : null;
            // A destinations key holding null passes this check and throws on iteration, which
            // also ends in the placeholder event.
            if (eventMap.containsKey("destinations")) {
                for (String destination : destinations) {
                    if(Objects.equals(destination, EventDestinations.APPSFLYER.toString())){
                        eventDestinations.add(EventDestinations.APPSFLYER);
                    }
                    else if(Objects.equals(destination, EventDestinations.FIREBASE.toString())){
                        eventDestinations.add(EventDestinations.FIREBASE);
                    }
                    else if(Objects.equals(destination, EventDestinations.FIREBASE_CRASHLYTICS.toString())){
                        eventDestinations.add(EventDestinations.FIREBASE_CRASHLYTICS);
                    }
                    else if(Objects.equals(destination, EventDestinations.CLEVERTAP.toString())){
                        eventDestinations.add(EventDestinations.CLEVERTAP);
                    }
                    else if(Objects.equals(destination, EventDestinations.IN_HOUSE.toString())) {
                        eventDestinations.add(EventDestinations.IN_HOUSE);
                    }
                    else if(Objects.equals(destination, EventDestinations.APPTIMIZE.toString())) {
                        eventDestinations.add(EventDestinations.APPTIMIZE);
                    }
                    else if(Objects.equals(destination, EventDestinations.APXOR.toString())) {
                        eventDestinations.add(EventDestinations.APXOR);
                    }
                    else if(Objects.equals(destination, EventDestinations.DATADOG.toString())) {
                        eventDestinations.add(EventDestinations.DATADOG);
                    }
                }
            }

            // Name, destinations and priority read above are discarded here, so an event whose
            // props object is empty always goes out as the placeholder.
            if (props == null || props.isEmpty()) {
                props = new HashMap<>();
                eventDestinations = new ArrayList<>();
                eventName = "";
                isPriority = true;
                return new EventData(eventName, props, eventDestinations, isPriority);
            } else {
                return new EventData(eventName, props, eventDestinations, isPriority);
            }
        } catch (Exception e) {
            e.getMessage();
            props = new HashMap<>();
            eventName = "";
            isPriority = true;
            eventDestinations = new ArrayList<>();
            return new EventData(eventName, props, eventDestinations, isPriority);
        }
    }


    /**
     * Registers the events plugin once: if QuateLioModule already holds it, the promise resolves
     * at once; otherwise the stored plugin config is built with buildEventConfig, wrapped with a
     * new event source into a PluginRequest and added. The promise resolves with null in both
     * cases, and any exception rejects it with its message.
     */
    @ReactMethod
    public Promise getEventsPlugin(Promise promise) {
        try {
            EventsPlugin eventsPlugin = (EventsPlugin) QuateLioModule.getPlugin(Plugins.EVENTS);
            if (eventsPlugin != null) { // Plugin already exists
                promise.resolve(null);
            } else {
                HashMap<String, Object> pluginConfig = (HashMap<String, Object>) QuateLioModule.getPluginConfig(Plugins.EVENTS);
                EventConfig config = buildEventConfig(pluginConfig);
                QuateLioModule.addPlugin(
                        new PluginRequest(
                                EventFactory.Factory.createSource(),
                                Plugins.EVENTS.getPluginName(),
                                config)
                );
                QuateLioModule.getPlugin(Plugins.EVENTS);
                promise.resolve(null);
            }
            return promise;
        } catch (Exception e) {
            promise.reject(e.getMessage(), e);
            return promise;
        }
    }

    /**
     * Synchronous counterpart for native callers, building the config with buildEventConfigSync;
     * returns whether an events plugin is registered after the attempt, and false on any
     * exception.
     */
    public Boolean getEventsPlugin() {
        try {
            EventsPlugin eventsPlugin = (EventsPlugin) QuateLioModule.getPlugin(Plugins.EVENTS);
            if (eventsPlugin != null) { // Plugin already exists
                return true;
            } else {
                HashMap<String, Object> pluginConfig = (HashMap<String, Object>) QuateLioModule.getPluginConfig(Plugins.EVENTS);
                EventConfig config = buildEventConfigSync(pluginConfig);
                QuateLioModule.addPlugin(
                        new PluginRequest(
                                EventFactory.Factory.createSource(),
                                Plugins.EVENTS.getPluginName(),
                                config)
                );
                // Reading the plugin again confirms that addPlugin actually registered it.
                if (QuateLioModule.getPlugin(Plugins.EVENTS) == null) {
                    return false;
                } else {
                    return true;
                }
            }
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Fires one event from JS. The ReadableMap goes to a HashMap, then a JSONObject, then back to
     * a map through Gson set to LONG_OR_DOUBLE, so whole numbers come out Long and fractional ones
     * Double, e.g. 3 becomes 3L and 2.5 stays 2.5. The promise is returned at once and settled
     * later by the callback.
     */
    @ReactMethod
    public Promise fireEvent(ReadableMap event, Promise promise) {
        try {
            HashMap<String, Object> map =  event.toHashMap();
            JSONObject  jsonObject=new JSONObject(map);
            Gson gson = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();
            HashMap<String, Object> getEventMapFromString = EventFactory.Factory.parseEventMap(gson,jsonObject);
            EventData eventDataDemo = buildEvent(getEventMapFromString);
            // If the events plugin was never registered this is null and the next call throws,
            // which rejects the promise in the catch.
            EventsPlugin eventsPlugin = (EventsPlugin) QuateLioModule.getPlugin(Plugins.EVENTS);
            eventsPlugin.getEventManager().handleEventWithCallback(eventDataDemo, new IEventCallback() {
                        @Override
                        public void sendEventToDestinations(HashMap<String, EventData> eventDataMap) {
                            // Resolves with the per-destination EventData map serialized to a JSON
                            // string by a plain Gson.
                            promise.resolve(new Gson().toJson(eventDataMap));
                        }

                        @Override
                        public void error(Throwable cause) {
                            cause.getMessage();
                            promise.reject(cause.getMessage(), cause);
                        }
                    }
            );
        }
        catch (Exception e) {
            e.printStackTrace();
            promise.reject(e.getMessage(), e);
        }
        return promise;
    }

    /**
     * Forwards common props to the event manager's updateHeaders; with no catch here, calling it
     * before the events plugin is registered throws to the caller.
     */
    public void addProps(HashMap<String, Object> commonProps) {
            EventsPlugin eventsPlugin = (EventsPlugin) QuateLioModule.getPlugin(Plugins.EVENTS);
            eventsPlugin.getEventManager().updateHeaders(commonProps);
    }

    /**
     * Runs as a blocking synchronous call from JS so it can return true or false directly. It
     * needs a live JS runtime, since the JSI pointer comes from the context's
     * JavaScriptContextHolder, and it passes the app's files directory path to the native side.
     */
    @ReactMethod(isBlockingSynchronousMethod = true)
    public boolean install() {
        try {
            // UnsatisfiedLinkError is an Error, not an Exception, so it is caught explicitly and a
            // missing library returns false.
            System.loadLibrary("plugeventscpp");

            ReactApplicationContext context = getReactApplicationContext();

            long jsiPtr = context.getJavaScriptContextHolder().get();

            nativeInstall(jsiPtr, context.getFilesDir().getAbsolutePath());
            return true;
        }
        catch (Exception | UnsatisfiedLinkError e) {
            return false;
        }
    }

    /**
     * Implemented in the plugeventscpp native library; calling it before that library is loaded
     * fails with UnsatisfiedLinkError.
     */
    private native void nativeInstall(long jsiPtr, String path);
}
