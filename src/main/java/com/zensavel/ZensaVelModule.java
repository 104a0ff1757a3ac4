/*
 * Bridges a JavaScript app to an experiments client kept in QuateLioModule's plugin registry.
 * getExperimentPlugin (async) or getExperimentPluginSync reads the registry's experiments config,
 * builds an HttpConfig with buildHttpConfig, turns each default value into an ExperimentValue
 * through a Gson round trip, builds an ExperimentsClient and registers it with addPlugin. Every
 * later call (the flag getters, fetchExperiments, refreshExperiments, getAllVariables,
 * getExperimentVariants) looks the plugin up again and casts it. If that lookup yields null,
 * getClient throws, and the catch rejects the promise or returns a fallback. The static
 * fetchOnInit is shared by all instances and is overwritten by whichever setup method ran last,
 * while install separately loads the native library and hands the JS runtime to it.
 */
package com.zensavel;

import com.dream.sports.pluggermodule.config.RetryPolicy;
import com.dream.sports.pluggermodule.playground.Plugins;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.module.annotations.ReactModule;
import com.google.gson.Gson;
import com.quatelio.QuateLioModule;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;

import common.FetchCallback;
import o.ExperimentValue;
import app.ExperimentVariant;
import o.ExperimentsClient;
import o.ExperimentsPlugin;
import o.ExperimentsPluginImpl;
import o.HttpConfig;
import o.PluginFactoryHolder;
import o.PluginRequest;
import o.RetrialConfig;
import o.Delay;
import o.HttpTimeoutConfig;

@ReactModule(name = ZensaVelModule.NAME)
public class ZensaVelModule extends ReactContextBaseJavaModule implements FetchCallback {
  public static final String NAME = "ZensaVel";
  /**
   * Static, so one value is shared across module instances. getExperimentPlugin sets it from
   * config (default true), and getExperimentPluginSync always sets it to false.
   */
  public static boolean fetchOnInit = true;

  public ZensaVelModule(ReactApplicationContext reactContext) {
    super(reactContext);

  }

  /**
   * The module passes itself to ExperimentsClient.Builder as its FetchCallback, so the client
   * reports to these two methods. A success report does nothing here.
   */
  @Override
  public void onSuccess() {


  }

  /**
   * The message is read and discarded, so failures reported through this callback have no visible
   * effect.
   */
  @Override
  public void onFailure(Throwable throwable) {
    throwable.getMessage();
  }

  @Override
  public String getName() {
    return NAME;
  }


  public Boolean getBooleanFlag(String flagName, String variantKey, Boolean defaultValue, Boolean useCache) {
    try {

      // Any exception from the plugin lookup or the client read falls back to the caller's default value.
      ExperimentsClient client = ((ExperimentsPlugin) QuateLioModule.getPlugin(Plugins.EXPERIMENTS)).getClient();
      return client.getBoolean(flagName, variantKey, defaultValue, useCache);
    } catch (Exception exception) {
      exception.printStackTrace();
      return defaultValue;
    }
  }

  /**
   * defaultValue is a Boolean passed straight to getNumber. On an exception this returns null
   * rather than the default, unlike getBooleanFlag.
   */
  public Double getNumberFlag(String flagName, String variantKey, Boolean defaultValue, Boolean useCache) {
    try {

      ExperimentsClient client = ((ExperimentsPlugin) QuateLioModule.getPlugin(Plugins.EXPERIMENTS)).getClient();
      return client.getNumber(flagName, variantKey, defaultValue, useCache);
    } catch (Exception exception) {
      exception.printStackTrace();
      return null;
    }
  }

  /**
   * Same shape as getNumberFlag: the Boolean default goes to the client, and null is returned on
   * any exception.
   */
  public String getStringFlag(String flagName, String variantKey, Boolean defaultValue, Boolean useCache) {
    try {

      ExperimentsClient client = ((ExperimentsPlugin) QuateLioModule.getPlugin(Plugins.EXPERIMENTS)).getClient();
      return client.getString(flagName, variantKey, defaultValue, useCache);
    } catch (Exception exception) {
      exception.printStackTrace();
      return null;
    }
  }

  /*
 * Loads the native library and installs its bindings into the JS runtime.
 * This is called synchronously from JS
 */
  @ReactMethod(isBlockingSynchronousMethod = true)
  public boolean install() {
    try {
      // UnsatisfiedLinkError is an Error, not an Exception, so it is caught explicitly and a failed
      // library load returns false.
      System.loadLibrary("plugexperimentscpp");
      ReactApplicationContext context = getReactApplicationContext();
      // get() yields the JS runtime's address as a long, and the app's files directory path is
      // sent as the document directory.
      nativeInstall(context.getJavaScriptContextHolder().get(), context.getFilesDir().getAbsolutePath());
      return true;
    } catch (Exception | UnsatisfiedLinkError exception) {
      return false;
    }
  }

  /*
* Installs the native bindings using the JS runtime pointer and the files directory
*/
  private native void nativeInstall(long jsiPtr, String documentDirectoryPath);

  /**
   * Registers the plugin at most once. If one is already registered, the promise resolves without
   * rebuilding the client or reading config. A config of {shouldFetchOnInit=false,
   * defaultValues={}} registers a client that neither fetches on init nor refreshes on foreground.
   */
  @ReactMethod
  public void getExperimentPlugin(Promise promise) {
    try {
      HashMap<String, Object> config = new HashMap<>();
      ExperimentsPlugin experimentsPlugin = (ExperimentsPlugin) QuateLioModule.getPlugin(Plugins.EXPERIMENTS);
      if (experimentsPlugin != null) {
        promise.resolve(null);
        return;
      }
      // With no plugin config the map stays empty. The booleans keep their defaults, but
      // "defaultValues" is then absent and iterating it throws, so the promise is rejected.
      Object pluginConfig = QuateLioModule.getPluginConfig(Plugins.EXPERIMENTS);
      if (pluginConfig != null) {
        config = (HashMap<String, Object>) pluginConfig;
      }

      boolean shouldFetchOnInit = true;
      boolean shouldRefreshDRSOnForeground = false;
      // The value is unboxed as boolean, so a non-Boolean value throws ClassCastException and
      // rejects the promise.
      if (config.containsKey("shouldFetchOnInit")) {
        shouldFetchOnInit = (boolean) config.get("shouldFetchOnInit");
      }
      if (config.containsKey("shouldRefreshDRSOnForeground")) {
        shouldRefreshDRSOnForeground = (boolean) config.get("shouldRefreshDRSOnForeground");
      }
      // The static field is updated before the client is built. It still holds the new value even
      // if a later step throws.
      fetchOnInit = shouldFetchOnInit;
      HashMap<String, Object> httpConfigMap = config.containsKey("httpConfig") ? (HashMap<String, Object>) config.get("httpConfig") : null;

      // Without an "httpConfig" entry the shared config is reused; with one, buildHttpConfig
      // throws if any field fails to parse, and the catch rejects the promise.
      HttpConfig httpConfig = httpConfigMap == null ? QuateLioModule.sharedHttpConfig : buildHttpConfig(httpConfigMap);

      // The map holds one nested map per flag key.
      HashMap<String, HashMap<String, Object>> defaultValuesMap = (HashMap<String, HashMap<String, Object>>) config.get("defaultValues");
      HashMap<String, ExperimentValue> _defaultValues = new HashMap<>();

      for (String key : defaultValuesMap.keySet()) {
        // Gson first turns the nested map into a JSON tree, then binds that tree to
        // ExperimentValue by field name.
        _defaultValues.put(key, new Gson().fromJson(new Gson().toJsonTree(defaultValuesMap.get(key)), ExperimentValue.class));

      }

      // Passing this makes the module the client's own FetchCallback, which is separate from the
      // per-call callbacks in fetchExperiments and refreshExperiments.
      ExperimentsClient experimentsClient = new ExperimentsClient.Builder(this).setDefaultValues(_defaultValues).setHttpConfig(httpConfig).setFetchOnInit(shouldFetchOnInit).setRefreshOnForeground(shouldRefreshDRSOnForeground).build();
      // The factory creates the plugin instance. The cast requires it to be an
      // ExperimentsPluginImpl, otherwise the promise is rejected.
      ExperimentsPluginImpl instance = (ExperimentsPluginImpl) PluginFactoryHolder.factory.invoke();
      QuateLioModule.addPlugin(new PluginRequest(instance, Plugins.EXPERIMENTS.getPluginName(), experimentsClient));
      // The looked-up plugin is discarded, and the promise resolves whatever this returns.
      QuateLioModule.getPlugin(Plugins.EXPERIMENTS);
      promise.resolve(null);
    } catch (Exception exception) {
      exception.getMessage();
      promise.reject(exception.getMessage(), exception);
    }
  }

  /**
   * Same setup as getExperimentPlugin, but it returns true when a plugin is already registered or
   * gets registered. It returns false on any exception, including missing "defaultValues".
   */
  public Boolean getExperimentPluginSync() {
    try {
      HashMap<String, Object> config = new HashMap<>();
      ExperimentsPlugin experimentsPlugin = (ExperimentsPlugin) QuateLioModule.getPlugin(Plugins.EXPERIMENTS);
      if (experimentsPlugin != null) {
        return true;
      }
      Object pluginConfig = QuateLioModule.getPluginConfig(Plugins.EXPERIMENTS);
      if (pluginConfig != null) {
        config = (HashMap<String, Object>) pluginConfig;
      }

      boolean shouldRefreshDRSOnForeground = false;

      if (config.containsKey("shouldRefreshDRSOnForeground")) {
        shouldRefreshDRSOnForeground = (boolean) config.get("shouldRefreshDRSOnForeground");
      }
      // "shouldFetchOnInit" is never read here, so the client never fetches on init through this
      // path.
      fetchOnInit = false ;
      HashMap<String, Object> httpConfigMap = config.containsKey("httpConfig") ? (HashMap<String, Object>) config.get("httpConfig") : null;

      HttpConfig httpConfig = httpConfigMap == null ? QuateLioModule.sharedHttpConfig : buildHttpConfig(httpConfigMap);

      HashMap<String, HashMap<String, Object>> defaultValuesMap = (HashMap<String, HashMap<String, Object>>) config.get("defaultValues");
      HashMap<String, ExperimentValue> _defaultValues = new HashMap<>();

      for (String key : defaultValuesMap.keySet()) {
        _defaultValues.put(key, new Gson().fromJson(new Gson().toJsonTree(defaultValuesMap.get(key)), ExperimentValue.class));

      }

      ExperimentsClient experimentsClient = new ExperimentsClient.Builder(this).setDefaultValues(_defaultValues).setHttpConfig(httpConfig).setFetchOnInit(false).setRefreshOnForeground(shouldRefreshDRSOnForeground).build();
      ExperimentsPluginImpl instance = (ExperimentsPluginImpl) PluginFactoryHolder.factory.invoke();
      QuateLioModule.addPlugin(new PluginRequest(instance, Plugins.EXPERIMENTS.getPluginName(), experimentsClient));
      // Both inner branches give true, so the result depends only on whether the lookup is
      // non-null.
      return QuateLioModule.getPlugin(Plugins.EXPERIMENTS) == null ? false : !fetchOnInit ? true : true;
    } catch (Exception exception) {
      exception.getMessage();
      return false;
    }
  }

  /**
   * Unset values fall back to defaults: 0 attempts, 500 ms delay, LINEAR policy, no omitted codes
   * and a 5000 ms call timeout. For example, {shouldRetry=true, retrialConfig={attempts=3,
   * delay={time=1000, policy=<QUADRATIC's string>}}} gives 3 attempts, a 1000 ms delay, QUADRATIC
   * and a 5000 ms timeout. The response-code argument is fixed at 200.
   */
  public static HttpConfig buildHttpConfig(HashMap<String, Object> config) {
    try {
      // Only an exact match with INCREMENTAL's or QUADRATIC's toString replaces LINEAR. A missing
      // or unknown policy string keeps LINEAR.
      RetryPolicy policy = RetryPolicy.LINEAR;
      // An absent key leaves apiBaseUrl null, and it is passed on as is.
      String apiBaseUrl = (String) config.get("apiBaseUrl");
      // Unboxing a missing "shouldRetry" throws, so the whole method throws.
      boolean shouldRetry = (boolean) config.get("shouldRetry");
      HashMap<String, String> headersMap = config.containsKey("headers") ? (HashMap<String, String>) config.get("headers") : null;
      HashMap<String, Object> retrialConfigMap = config.containsKey("retrialConfig") ? (HashMap<String, Object>) config.get("retrialConfig") : null;
      HashMap<String, Object> timeoutConfigMap = config.containsKey("timeoutConfig") ? (HashMap<String, Object>) config.get("timeoutConfig") : null;

      int attempts = 0;
      long delayInMS = 500;
      HashSet<Integer> omittedRetrialCodes = new HashSet<>();
      if (retrialConfigMap != null) {

        // Reads through Number, so both 3 and 3.0 give 3.
        attempts = ((Number) retrialConfigMap.get("attempts")).intValue();
        // "delay" is optional, but when it is present, "time" is required, since unboxing a
        // missing value throws.
        HashMap<String, Object> delay = retrialConfigMap.containsKey("delay") ? (HashMap<String, Object>) retrialConfigMap.get("delay") : null;
        if (delay != null) {
          delayInMS = ((Number) (delay.get("time"))).longValue();
          String policyType = ((String) (delay.get("policy")));
          // Objects.equals is used so that a null policy string compares as unequal instead of
          // throwing.
          if (Objects.equals(policyType, RetryPolicy.INCREMENTAL.toString())) {
            policy = RetryPolicy.INCREMENTAL;
          } else if (Objects.equals(policyType, RetryPolicy.QUADRATIC.toString())) {
            policy = RetryPolicy.QUADRATIC;
          }
        }
        // The codes must already be a HashSet; any other collection type fails the cast and the
        // method throws.
        if (retrialConfigMap.containsKey("omittedRetrialCodes"))
          omittedRetrialCodes = (HashSet<Integer>) retrialConfigMap.get("omittedRetrialCodes");
      }

      // If "timeoutConfig" is present, "callTimeout" must be too, otherwise the method throws.
      long callTimeout = timeoutConfigMap != null ? ((Number) (timeoutConfigMap.get("callTimeout"))).longValue() : 5000;

      RetrialConfig retryConfig = new RetrialConfig(attempts, new Delay(delayInMS, policy), omittedRetrialCodes);
      // The second argument is always true. Only callTimeout comes from config.
      HttpTimeoutConfig timeoutConfig = new HttpTimeoutConfig(callTimeout, true);

      return new HttpConfig(headersMap, apiBaseUrl, shouldRetry, 200, timeoutConfig, retryConfig);
    } catch (Exception exception) {
      exception.getMessage();
      // The same exception is rethrown unchanged, so callers in this module reject their promise
      // or return false.
      throw exception;
    }
  }

  /**
   * The promise is settled later by the anonymous callback, not by this method's return.
   */
  @ReactMethod
  public Promise fetchExperiments(ReadableMap context, Promise promise) {
    try {
    // Each context value is converted on its own before the fetch, and a conversion failure here
    // rejects the promise.
    HashMap<String, Object> contextMap = context.toHashMap();
    HashMap<String, ExperimentValue> _context = new HashMap<>();

    for (String key : contextMap.keySet()) {
      _context.put(key, new Gson().fromJson(new Gson().toJsonTree(contextMap.get(key)), ExperimentValue.class));

    }
      ((ExperimentsPlugin) QuateLioModule.getPlugin(Plugins.EXPERIMENTS)).getClient().fetch(_context, new FetchCallback() {

        @Override
        public void onSuccess() {
          promise.resolve(null);
        }

        @Override
        public void onFailure(Throwable exception) {

          promise.reject(exception.getMessage(), exception);
        }
      });

      return promise;
    } catch (Exception exception) {
      exception.printStackTrace();
      promise.reject(exception.getMessage(), exception);
      return promise;
    }
  }

  /**
   * Same pattern as fetchExperiments, without a context: the client's refresh outcome settles the
   * promise.
   */
  @ReactMethod
  public Promise refreshExperiments(Promise promise) {
    try {
      ((ExperimentsPlugin) QuateLioModule.getPlugin(Plugins.EXPERIMENTS)).getClient().refresh(new FetchCallback() {

        @Override
        public void onSuccess() {
          promise.resolve(null);
        }

        @Override
        public void onFailure(Throwable exception) {

          promise.reject(exception.getMessage(), exception);
        }
      });
      return promise;
    } catch (Exception exception) {
      exception.printStackTrace();
      promise.reject(exception.getMessage(), exception);
      return promise;
    }
  }


  /**
   * Resolves with the string form of the client's value for variantKey, or with null when the
   * client returns none.
   */
  @ReactMethod
  public Promise getAllVariables(String variantKey, Promise promise) {
    try {
      ExperimentValue value = ((ExperimentsPlugin) QuateLioModule.getPlugin(Plugins.EXPERIMENTS)).getClient().getValue(variantKey);
      if (value != null) {
        promise.resolve(value.toString());
      } else {
        promise.resolve(null);
      }
      return promise;
    } catch (Exception exception) {
      exception.printStackTrace();
      promise.reject(exception.getMessage(), exception);
      return promise;
    }

  }

  @ReactMethod
  public Promise getExperimentVariants(Promise promise) {
    try {
      // Gson serialises the whole variants map to one JSON string, and a null map becomes the
      // string "null".
      HashMap<String , ExperimentVariant> value = ((ExperimentsPlugin) QuateLioModule.getPlugin(Plugins.EXPERIMENTS)).getClient().getAllVariants();

        promise.resolve(new Gson().toJson(value));

      return promise;
    } catch (Exception exception) {
      exception.printStackTrace();
      promise.reject(exception.getMessage(), exception);
      return promise;
    }

  }

}
