package com.evberia;

import com.dream.sports.feature.constants.FlagSource;
import com.dream.sports.pluggermodule.config.RetryPolicy;
import com.dream.sports.pluggermodule.playground.Plugins;
import com.facebook.react.bridge.JavaScriptContextHolder;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.module.annotations.ReactModule;
import com.quatelio.QuateLioModule;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;

import o.FeatureFlagValue;
import o.FeatureFlagPlugin;
import o.FeatureFlagPluginConfig;
import o.HttpConfig;
import o.HttpTimeoutConfig;
import o.PluginFactories;
import o.PluginInstance;
import o.PluginRequest;
import o.IRemoteConfigCallback;
import o.RetrialConfig;
import o.Delay;

/**
 * Module exposing feature-flag lookups to JavaScript. It implements ResultCallback because it
 * passes itself to the plugin config builder, so it receives the plugin's init result.
 */
@ReactModule(name = EvbeRiaModule.NAME)
public class EvbeRiaModule extends ReactContextBaseJavaModule implements IRemoteConfigCallback {
  public static final String NAME = "EvbeRia";
  /**
   * Static state is shared by every instance of this module. getFeatureFlagsPluginSync overwrites
   * these fields only for the keys present in the plugin config, so values from an earlier call
   * stay in place otherwise.
   */
  public static boolean plugFeatureFlagsInitialized = false;
  public static boolean fetchOnInit = true;
  public static HashMap<String, HashMap<String, Object>> ffDefaultValues = null;
  public static boolean shouldFetchOnForeground = false;
  /**
   * Default fetch interval, passed to withFetchInterval when the config has no "fetchInterval".
   */
  public static long fetchInterval = 120L;

  public EvbeRiaModule(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  public String getName() {
    return NAME;
  }

  @ReactMethod(isBlockingSynchronousMethod = true)
  public boolean install() {
    try {
      // The native library must be loaded before nativeInstall can be called. Any Exception here
      // makes the method return false instead of throwing to JavaScript.
      System.loadLibrary("plugfeatureflagscpp");
      ReactApplicationContext context = getReactApplicationContext();
      JavaScriptContextHolder jsContext = context.getJavaScriptContextHolder();

      nativeInstall(jsContext.get(), context.getFilesDir().getAbsolutePath());
      return true;
    } catch (Exception | UnsatisfiedLinkError ignored) {
      return false;
    }
  }

  private native void nativeInstall(long jsiPtr, String documentDirectoryPath);

  /**
   * Builds an HttpConfig from a plain HashMap. Any cast or unboxing failure is thrown to the
   * caller. A missing or null "shouldRetry" fails on unboxing, so it throws. Defaults
   * are 0 attempts, a 500 delay with LINEAR policy, and a 5000 call timeout.
   */
  public static HttpConfig buildHttpConfig(HashMap<String, Object> httpConfigMap) {
    HttpConfig httpConfig;
    try {
      RetryPolicy retryPolicy = RetryPolicy.LINEAR;
      String apiBaseUrl = (String) httpConfigMap.get("apiBaseUrl");
      boolean shouldRetry = (Boolean) httpConfigMap.get("shouldRetry");
      final HashMap<String, String> headers = httpConfigMap.containsKey("headers") ? (HashMap<String, String>) httpConfigMap.get("headers") : new HashMap<>();
      HashMap<String, Object> retrialConfigMap = httpConfigMap.containsKey("retrialConfig") ? (HashMap<String, Object>) httpConfigMap.get("retrialConfig") : null;
      HashMap<String, Object> timeoutConfigMap = httpConfigMap.containsKey("timeoutConfig") ? (HashMap<String, Object>) httpConfigMap.get("timeoutConfig") : null;
      int attempts = 0;
      long delayTime = 500L;
      if (retrialConfigMap != null) {
        // Reads through Number, so both 3 and 3.0 give 3.
        attempts = ((Number) retrialConfigMap.get("attempts")).intValue();
        HashMap<String, Object> delay = retrialConfigMap.containsKey("delay") ? (HashMap<String, Object>) retrialConfigMap.get("delay") : null;
        if (delay != null) {
          // Reads through Number, so both 1500 and 1500.0 give 1500L.
          delayTime = ((Number) delay.get("time")).longValue();
          String policy = (String) delay.get("policy");
          // A policy string matching neither INCREMENTAL nor QUADRATIC keeps LINEAR.
          if (Objects.equals(policy, RetryPolicy.INCREMENTAL.toString())) {
            retryPolicy = RetryPolicy.INCREMENTAL;
          } else if (Objects.equals(policy, RetryPolicy.QUADRATIC.toString())) {
            retryPolicy = RetryPolicy.QUADRATIC;
          }
        }
      }
      long callTimeout = 5000L;
      if (timeoutConfigMap != null) {
        callTimeout = ((Number) timeoutConfigMap.get("callTimeout")).longValue();
      }
      // This path never sets omitted retrial codes; the set is always empty.
      RetrialConfig retrialConfig = new RetrialConfig(attempts, new Delay(delayTime, retryPolicy), new HashSet<>());
      HttpTimeoutConfig timeoutConfig = new HttpTimeoutConfig(callTimeout, true);
      httpConfig = new HttpConfig(headers, apiBaseUrl, shouldRetry, 120, timeoutConfig, retrialConfig);
    } catch (Exception e) {
      throw e;
    }
    return httpConfig;
  }

  /**
   * Initiates a request to fetch the latest Feature Flags and their values
   * @param promise a promise object resolving or rejection based on success or failure
   */
  @ReactMethod
  public void fetchFeatureFlags(final Promise promise) {
    try {
      FeatureFlagPlugin plugin = QuateLioModule.getPlugin(Plugins.FEATURE_FLAG);
      // The promise resolves with null on success and rejects with the throwable's message on
      // failure.
      plugin.getClient().fetchFlags(new IRemoteConfigCallback() {
        @Override
        public void onSuccess() {
          promise.resolve(null);
        }

        @Override
        public void onFailure(Throwable throwable) {
          promise.reject(throwable.getMessage(), throwable);
        }
      });
    } catch (Exception ex) {
      ex.printStackTrace();
      promise.reject(ex.getMessage(), ex);
    }
  }
  @Override
  public void onSuccess() {
    plugFeatureFlagsInitialized = true;
  }

  @Override
  public void onFailure(Throwable throwable) {
    throwable.getMessage();
    plugFeatureFlagsInitialized = true;
  }

  /**
   * Checks if a feature flag is enabled
   * @param s feature flag to check
   * @return always true
   */
  public Boolean isEnabled(String s) {
    // Returns true for every input without checking any flag.
    return true;
  }

  /**
   * Returns the value of a feature flag
   * @param s feature flag to check
   * @return value of feature flag as string, or "null" on failure
   */
  public String getFeatureFlagValueSync(String s, String s1) {
    // The second parameter is not used. On any failure this returns the four-character string
    // "null", not a Java null.
    try {
      FeatureFlagPlugin plugin = QuateLioModule.getPlugin(Plugins.FEATURE_FLAG);
      return plugin.getClient().getFlagValue(s, null);
    } catch (Exception e) {
      return "null";
    }
  }

  /**
   * Get Feature Flag value along with source
   * @param s name of Feature Flag
   * @return a map holding the flag's value and source
   */
  public HashMap<String, String> getFeatureFlagValueWithSourceSync(String s) {
    // The returned map always holds both "value" and "source" keys. Failures give "null" and
    // FlagSource.NULL.
    HashMap<String, String> flagMap = new HashMap<>();
    try {
      FeatureFlagPlugin plugin = QuateLioModule.getPlugin(Plugins.FEATURE_FLAG);
      FeatureFlagValue featureFlag = plugin.getClient().getFlag(s);
      flagMap.put("value", featureFlag.getValue());
      flagMap.put("source", featureFlag.getSource().toString());
    } catch (Exception e) {
      flagMap.put("value", "null");
      flagMap.put("source", FlagSource.NULL.toString());
    }
    return flagMap;
  }

  /**
   * Initializes the Feature Flags module
   * @return Boolean value on the basis of successful initialization
   */
  public Boolean getFeatureFlagsPluginSync() {
    // Safe to call again: if the plugin already exists it returns true without reading config.
    try {
      FeatureFlagPlugin plugin = QuateLioModule.getPlugin(Plugins.FEATURE_FLAG);
      if (plugin != null) {
        return true;
      }
      // getPluginConfig returns a bare Object when nothing is registered. This cast then throws,
      // and the method returns false.
      HashMap<String, Object> config = (HashMap<String, Object>) QuateLioModule.getPluginConfig(Plugins.FEATURE_FLAG);
      boolean shouldFetchOnInitFeatureFlags = true;
      if (config.containsKey("shouldFetchOnInit")) {
        shouldFetchOnInitFeatureFlags = (boolean) config.get("shouldFetchOnInit");
      }
      if (config.containsKey("defaultValues")) {
        ffDefaultValues = (HashMap<String, HashMap<String, Object>>) config.get("defaultValues");
      }
      if (config.containsKey("shouldFetchOnForeground")) {
        shouldFetchOnForeground = (boolean) config.get("shouldFetchOnForeground");
      }
      if (config.containsKey("fetchInterval")) {
        // Parsed through toString, so 120 or "120" works. A Double such as 120.0 yields "120.0",
        // which Long.valueOf rejects, so the method returns false.
        fetchInterval = Long.valueOf(config.get("fetchInterval").toString());
      }
      // The static fields are set before the builder reads them, so the values in config take
      // effect.
      fetchOnInit = shouldFetchOnInitFeatureFlags;
      HashMap<String, Object> httpConfigMap = config.containsKey("httpConfig") ? (HashMap<String, Object>) config.get("httpConfig") : null;
      // Without its own httpConfig the plugin reuses the one stored by QuateLioModule's
      // initializePlugger or initializePluggerInSync. That value may be null if building it failed
      // there.
      HttpConfig httpConfig = httpConfigMap == null ? QuateLioModule.sharedHttpConfig : buildHttpConfig(httpConfigMap);
      FeatureFlagPluginConfig clientConfig = new FeatureFlagPluginConfig.Builder(this)
        .setHttpConfig(httpConfig)
        .withFetchInterval(fetchInterval)
        .withShouldFetchOnInit(fetchOnInit)
        .withDefaultValues(ffDefaultValues)
        .withShouldFetchOnForeground(shouldFetchOnForeground)
        .build();
      PluginFactories.FeatureFlagFactory FEATURE_FLAG_FACTORY = PluginFactories.FEATURE_FLAG_FACTORY;
      PluginInstance plugin1 = (PluginInstance) FEATURE_FLAG_FACTORY.create();
      QuateLioModule.addPlugin(new PluginRequest(plugin1, Plugins.FEATURE_FLAG.getPluginName(), clientConfig));
      // addPlugin swallows its own exceptions, so success is judged by looking the plugin up
      // again.
      FeatureFlagPlugin plugin2 = QuateLioModule.getPlugin(Plugins.FEATURE_FLAG);
      if (plugin2 != null) {
        return true;
      } else {
        return false;
      }
    } catch (Exception e) {
      return false;
    }
  }

}
