/*
 * Sets up a plugin manager from a JavaScript-side configuration and gives other modules static
 * access to plugins and their settings. Both initializers, the promise-based initializePlugger
 * taking a ReadableMap and initializePluggerInSync taking a raw HashMap, follow the same path.
 * Each builds an HttpConfig and an ApiKey, publishes the HttpConfig in sharedHttpConfig, and
 * copies each recognised plugin's config into pluginConfigMap. Only then does it call
 * registerAsync. Plugins registered later through addPlugin read their settings back with
 * getPluginConfig, so these maps must be filled before those later calls.
 */
package com.quatelio;

import com.dream.sports.pluggermodule.config.RetryPolicy;
import com.dream.sports.pluggermodule.playground.Plugins;
import com.facebook.react.bridge.JavaScriptContextHolder;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.google.gson.Gson;
import com.facebook.react.module.annotations.ReactModule;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import app.HttpClientSetup;
import o.ExperimentValue;
import o.HttpConfig;
import o.HttpTimeoutConfig;
import o.MapHelper;
import o.ReadableMapConverter;
import shared.ApiKey;
import shared.PluginManager;
import o.PluginListHelper;
import o.PluginRequest;
import o.RetrialConfig;
import o.Delay;
import o.UserSession;

@ReactModule(name = QuateLioModule.NAME)
public class QuateLioModule extends ReactContextBaseJavaModule {
    public static final String NAME = "QuateLio";
    /**
     * Written by both initializers just before registration and read by other modules when a
     * plugin has no HTTP settings of its own. It is null before initialization, and also null
     * afterwards if buildHttpConfig failed.
     */
    public static HttpConfig sharedHttpConfig = null;
    /**
     * Keyed by plugin enum, one entry per plugin. A later initialization with the same plugin
     * replaces its entry, and the shown code never removes entries.
     */
    private static final ConcurrentHashMap<Plugins, Object> pluginConfigMap = new ConcurrentHashMap<>();

    public QuateLioModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return NAME;
    }

    /**
     * Runs as a blocking synchronous bridge call so JavaScript receives the boolean at once. Both
     * a missing native library (UnsatisfiedLinkError) and any Exception yield false instead of
     * propagating.
     */
    @ReactMethod(isBlockingSynchronousMethod = true)
    public boolean install() {
        try {
            System.loadLibrary("pluggercpp");
            ReactApplicationContext context = getReactApplicationContext();
            JavaScriptContextHolder jsContext = context.getJavaScriptContextHolder();

            // The native side receives the raw JS runtime pointer and the app's files directory.
            // It is only reached after loadLibrary succeeds.
            nativeInstall(jsContext.get(), context.getFilesDir().getAbsolutePath());
            return true;
        } catch (Exception | UnsatisfiedLinkError ignored) {
            return false;
        }
    }

    private native void nativeInstall(long jsiPtr, String documentDirectoryPath);

    /**
     * Initializes the Plugger module
     * @param configMap Map of the configuration parameters passed
     * @return the promise, resolved once initialized or rejected on failure
     */
    @ReactMethod
    public Promise initializePlugger(ReadableMap configMap, Promise promise) {
        try {
            Boolean isPluggerInitialized = PluginManager.INSTANCE.isLoaded();
            // A second call is rejected rather than re-registering. The synchronous variant
            // returns true in this case instead.
            if (isPluggerInitialized)
                promise.reject("Plugger already initialized!!", new Exception("Plugger already initialized!!"));
            else {
                ReactApplicationContext reactContext = getReactApplicationContext();
                ReadableMap httpConfigMap = configMap.hasKey("httpConfig") ? configMap.getMap("httpConfig") : null;
                ReadableMap clientConfigMap = configMap.hasKey("clientConfig") ? configMap.getMap("clientConfig") : null;

                // A missing httpConfig reaches buildHttpConfig as null; the resulting exception is
                // caught there, so httpConfig becomes null and initialization carries on.
                HttpConfig httpConfig = buildHttpConfig(httpConfigMap);
                // An absent clientConfig gives an ApiKey with an empty string. A clientConfig
                // without "apiKey" gives null, because buildClientConfig returns null in that
                // case.
                ApiKey clientConfig = clientConfigMap != null ? buildClientConfig(clientConfigMap) : new ApiKey("");

                QuateLioModule.sharedHttpConfig = httpConfig;
                ReadableArray pluginArray = configMap.hasKey("plugins") ? configMap.getArray("plugins") : null;
                Object[] pluginObjects = PluginListHelper.toArray(pluginArray);
                // Each element is cast to a HashMap. A bad element throws, and the catch below
                // rejects the promise. By then sharedHttpConfig is already set and earlier plugins
                // are already in pluginConfigMap.
                for (Object plugins: pluginObjects) {
                    HashMap<String, Object> pluginConfig = (HashMap<String, Object>) plugins;
                    String pluginName = (String) pluginConfig.get("name");
                    Object config = pluginConfig.get("config");

                    // Experiment defaults are converted to ExperimentValue objects through a Gson
                    // JSON tree. For example, config
                    // {"defaultValues":{"e1":{...}},"shouldFetchOnInit":true} is stored as
                    // {"defaultValues":{"e1":ExperimentValue},"shouldFetchOnInit":true}. A config
                    // with no "defaultValues" makes the loop dereference null and throw.
                    if (Objects.equals(pluginName, Plugins.EXPERIMENTS.toString())) {
                        Plugins pluginEnum = Plugins.EXPERIMENTS;
                        HashMap<String, Object> defaultValues = new HashMap<String, Object>();
                        HashMap<String, ExperimentValue> drsDefaultValues = new HashMap<>();
                        if (config != null) {
                            HashMap<String, Object> pluginConfigData = (HashMap<String, Object>) config;
                            HashMap<String, Object> drsDefaultValuesHashMap = (HashMap<String, Object>) pluginConfigData.get("defaultValues");
                            for (String key : drsDefaultValuesHashMap.keySet()) {
                                ExperimentValue drsDefaultValue = new Gson().fromJson(new Gson().toJsonTree(drsDefaultValuesHashMap.get(key)), ExperimentValue.class);
                                drsDefaultValues.put(key, drsDefaultValue);
                            }
                            defaultValues.put("defaultValues", drsDefaultValues);
                            if (pluginConfigData.containsKey("shouldFetchOnInit")) {
                                Object shouldFetchDRSOnInit = pluginConfigData.get("shouldFetchOnInit");
                                defaultValues.put("shouldFetchOnInit", shouldFetchDRSOnInit);
                            }
                            if (pluginConfigData.containsKey("shouldRefreshDRSOnForeground")) {
                                Object shouldRefreshDRSOnForeground = pluginConfigData.get("shouldRefreshDRSOnForeground");
                                defaultValues.put("shouldRefreshDRSOnForeground", shouldRefreshDRSOnForeground);
                            }
                            pluginConfigMap.put(pluginEnum, defaultValues);
                        }
                    } else if (Objects.equals(pluginName, "FEATURE_FLAGS")) {
                        Plugins pluginEnum = Plugins.FEATURE_FLAG;
                        if (config != null) {
                            pluginConfigMap.put(pluginEnum, config);
                        }
                    } else if (Objects.equals(pluginName, Plugins.EVENTS.toString())) {
                        Plugins pluginEnum = Plugins.EVENTS;
                        if (config != null) {
                            pluginConfigMap.put(pluginEnum, config);
                        }
                    } else if (Objects.equals(pluginName, Plugins.AUTH_CONSUMER.toString())) {
                        Plugins pluginEnum = Plugins.AUTH_CONSUMER;
                        if (config != null) {
                            pluginConfigMap.put(pluginEnum, config);
                        }
                    }
                }

                // Registration gets an empty list. The promise is resolved as soon as
                // registerAsync returns; no callback is awaited.
                HttpClientSetup clientConfigMain = new HttpClientSetup(httpConfig, new ArrayList<>(), clientConfig);
                PluginManager.INSTANCE.registerAsync(clientConfigMain, reactContext.getApplicationContext());
                promise.resolve(null);
            }
        } catch (Exception ex) {
            ex.getMessage();
            promise.reject(ex.getMessage(), ex);
        }
        // The same promise object passed in is returned. Callers learn the outcome only through
        // its resolve or reject.
        return promise;
    }

    /**
     * Mirrors initializePlugger for native callers. The raw maps are converted with
     * ReadableMapConverter so the ReadableMap-based builders can be reused. It returns true if
     * already loaded or after registering, and false on any exception. A missing "plugins" key
     * means an empty list.
     */
    public Boolean initializePluggerInSync(HashMap configMap) {
        try {
            Boolean isPluggerInitialized = PluginManager.INSTANCE.isLoaded();
            if (isPluggerInitialized) {
                return true;
            } else {
                ReactApplicationContext reactContext = getReactApplicationContext();
                HashMap httpConfigMap = configMap.containsKey("httpConfig") ? (HashMap) configMap.get("httpConfig") : null;
                HashMap clientConfigMap = configMap.containsKey("clientConfig") ? (HashMap) configMap.get("clientConfig") : null;

                HttpConfig httpConfig = buildHttpConfig(ReadableMapConverter.toReadableMap(httpConfigMap));
                ApiKey clientConfig = clientConfigMap != null ? buildClientConfig(ReadableMapConverter.toReadableMap(clientConfigMap)) : new ApiKey("");

                QuateLioModule.sharedHttpConfig = httpConfig;
                ArrayList pluginArray = configMap.containsKey("plugins") ? (ArrayList) configMap.get("plugins"): new ArrayList();
                Object[] pluginObjects = pluginArray.toArray();
                for (Object plugins: pluginObjects) {
                    HashMap<String, Object> pluginConfig = (HashMap<String, Object>) plugins;
                    String pluginName = (String) pluginConfig.get("name");
                    Object config = pluginConfig.get("config");

                    if (Objects.equals(pluginName, Plugins.EXPERIMENTS.toString())) {
                        Plugins pluginEnum = Plugins.EXPERIMENTS;
                        HashMap<String, Object> defaultValues = new HashMap<String, Object>();
                        HashMap<String, ExperimentValue> drsDefaultValues = new HashMap<>();
                        if (config != null) {
                            HashMap<String, Object> pluginConfigData = (HashMap<String, Object>) config;
                            HashMap<String, Object> drsDefaultValuesHashMap = (HashMap<String, Object>) pluginConfigData.get("defaultValues");
                            for (String key : drsDefaultValuesHashMap.keySet()) {
                                ExperimentValue drsDefaultValue = new Gson().fromJson(new Gson().toJsonTree(drsDefaultValuesHashMap.get(key)), ExperimentValue.class);
                                drsDefaultValues.put(key, drsDefaultValue);
                            }
                            defaultValues.put("defaultValues", drsDefaultValues);
                            if (pluginConfigData.containsKey("shouldFetchOnInit")) {
                                Object shouldFetchDRSOnInit = pluginConfigData.get("shouldFetchOnInit");
                                defaultValues.put("shouldFetchOnInit", shouldFetchDRSOnInit);
                            }
                            if (pluginConfigData.containsKey("shouldRefreshDRSOnForeground")) {
                                Object shouldRefreshDRSOnForeground = pluginConfigData.get("shouldRefreshDRSOnForeground");
                                defaultValues.put("shouldRefreshDRSOnForeground", shouldRefreshDRSOnForeground);
                            }
                            pluginConfigMap.put(pluginEnum, defaultValues);
                        }
                    } else if (Objects.equals(pluginName, "FEATURE_FLAGS")) {
                        Plugins pluginEnum = Plugins.FEATURE_FLAG;
                        if (config != null) {
                            pluginConfigMap.put(pluginEnum, config);
                        }
                    } else if (Objects.equals(pluginName, Plugins.EVENTS.toString())) {
                        Plugins pluginEnum = Plugins.EVENTS;
                        if (config != null) {
                            pluginConfigMap.put(pluginEnum, config);
                        }
                    } else if (Objects.equals(pluginName, Plugins.AUTH_CONSUMER.toString())) {
                        Plugins pluginEnum = Plugins.AUTH_CONSUMER;
                        if (config != null) {
                            pluginConfigMap.put(pluginEnum, config);
                        }
                    }
                }

                HttpClientSetup clientConfigMain = new HttpClientSetup(httpConfig, new ArrayList<>(), clientConfig);
                PluginManager.INSTANCE.registerAsync(clientConfigMain, reactContext.getApplicationContext());
                return true;
            }
        } catch (Exception ex) {
            ex.getMessage();
            return false;
        }
    }

    /**
     * Converts the JavaScript HTTP settings into an HttpConfig. "apiBaseUrl" and "shouldRetry" are
     * read without a presence check. Any failure, including a null map or a missing required key,
     * is swallowed and returns null. Defaults are 0 attempts, a 500 delay with LINEAR policy, no
     * omitted codes and a 5000 call timeout.
     */
    public static HttpConfig buildHttpConfig(ReadableMap httpConfigMap) {
        HttpConfig httpConfig;
        try {
            RetryPolicy retryPolicy = RetryPolicy.LINEAR;
            String apiBaseUrl = httpConfigMap.getString("apiBaseUrl");
            boolean shouldRetry = httpConfigMap.getBoolean("shouldRetry");
            // Headers are taken from the nested map's HashMap form and passed through
            // MapHelper.copy. Without "headers" an empty map is used.
            final HashMap<String, String> headers = httpConfigMap.hasKey("headers") ? MapHelper.copy(httpConfigMap.getMap("headers").toHashMap()) : new HashMap<>();
            ReadableMap retrialConfigMap = httpConfigMap.hasKey("retrialConfig") ? httpConfigMap.getMap("retrialConfig") : null;
            ReadableMap timeoutConfigMap = httpConfigMap.hasKey("timeoutConfig") ? httpConfigMap.getMap("timeoutConfig") : null;

            Set<Integer> omittedRetrialCodes = new HashSet<>();
            int attempts = 0;
            long delayTime = 500L;
            // Worked example: retrialConfig
            // {"attempts":3,"delay":{"time":200,"policy":"QUADRATIC"}} gives RetrialConfig(3,
            // Delay(200, QUADRATIC), {}), while the timeout stays at 5000.
            if (retrialConfigMap != null) {
                attempts = retrialConfigMap.getInt("attempts");
                ReadableMap delay = retrialConfigMap.hasKey("delay") ? retrialConfigMap.getMap("delay") : null;
                if (delay != null) {
                    // The delay is read with getInt and then widened, so it must fit in an int.
                    // The same holds for callTimeout below.
                    delayTime = Integer.valueOf(delay.getInt("time"));
                    String policy = delay.getString("policy");
                    // A policy string matching neither name, or a missing one, leaves LINEAR in
                    // place.
                    if (Objects.equals(policy, RetryPolicy.INCREMENTAL.toString())) {
                        retryPolicy = RetryPolicy.INCREMENTAL;
                    } else if (Objects.equals(policy, RetryPolicy.QUADRATIC.toString())) {
                        retryPolicy = RetryPolicy.QUADRATIC;
                    }
                }
                // Omitted codes are read only when retrialConfig exists. Each array entry is taken
                // as an int, and duplicates collapse in the set.
                if (retrialConfigMap.hasKey("omittedRetrialCodes")) {
                    ReadableArray omitArray = retrialConfigMap.getArray("omittedRetrialCodes");
                    for (int i = 0; i < omitArray.size(); i++) {
                        omittedRetrialCodes.add(omitArray.getInt(i));
                    }
                }
            }

            long callTimeout = 5000L;
            if (timeoutConfigMap != null) {
                callTimeout = Integer.valueOf(timeoutConfigMap.getInt("callTimeout"));
            }
            RetrialConfig retrialConfig = new RetrialConfig(attempts, new Delay(delayTime, retryPolicy), omittedRetrialCodes);
            HttpTimeoutConfig timeoutConfig = new HttpTimeoutConfig(callTimeout, true);
            httpConfig = new HttpConfig(headers, apiBaseUrl, shouldRetry, 200, timeoutConfig, retrialConfig);
        } catch (Exception e) {
            e.getMessage();
            httpConfig = null;
        }
        return httpConfig;
    }

    /**
     * Returns null, not an empty key, when the map has no "apiKey". A value that is not a string
     * makes the cast throw to the caller.
     */
    static ApiKey buildClientConfig(ReadableMap clientConfigMap) {
        HashMap<String, Object> map = clientConfigMap.toHashMap();
        ApiKey clientConfig = null;
        if (map.containsKey("apiKey")) {
            String apiKey = (String) map.get("apiKey");
            clientConfig = new ApiKey(apiKey);
        }
        return clientConfig;
    }

    /**
     * Checks if the Plugger is initialized already or not
     * @return the Boolean value
     */
    public Boolean isPluggerInitialized() {
        return PluginManager.INSTANCE.isLoaded();
    }

    /**
     * The plugin manager's session is cleared both before and after the user id is recorded in
     * UserSession.
     */
    public void setUser(String userUid) {
        PluginManager.INSTANCE.clearSession();
        UserSession.setUser(userUid);
        PluginManager.INSTANCE.clearSession();
        PluginManager.INSTANCE.clearSession();
    }

    /**
     * Guest mode follows the same clear, set, clear sequence, using a fingerprint in place of a
     * user id.
     */
    public void setGuest(String fingerPrint) {
        PluginManager.INSTANCE.clearSession();
        UserSession.setGuest(fingerPrint);
        PluginManager.INSTANCE.clearSession();
    }

    /**
     * Registration errors are swallowed. Callers find out about failure by calling getPlugin
     * afterwards and checking for null, as the feature-flag module does.
     */
    static public void addPlugin(PluginRequest request) {
        try {
            PluginManager.INSTANCE.register(request);
        } catch (Exception e) {
            e.getMessage();
        }
    }


    /**
     * The cast is unchecked, so a wrong type argument fails at the caller's assignment rather than
     * here. Exceptions from configFor become null.
     */
    static public <T> T getPlugin(Plugins pluginName) {
        T pluginInstance;
        try {
            pluginInstance = (T) PluginManager.INSTANCE.configFor(pluginName);
        } catch (Exception e) {
            pluginInstance = null;
            e.getMessage();
        }
        return pluginInstance;
    }

    /**
     * Never returns null: an unknown plugin yields a fresh plain Object. A caller that casts the
     * result to HashMap gets a ClassCastException, which the feature-flag initializer catches and
     * turns into false.
     */
    static public Object getPluginConfig(Plugins pluginName) {
        if (QuateLioModule.pluginConfigMap.containsKey(pluginName)) {
            return QuateLioModule.pluginConfigMap.get(pluginName);
        } else {
            return new Object();
        }
    }
}
