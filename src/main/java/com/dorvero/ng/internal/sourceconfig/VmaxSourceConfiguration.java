/*
 * Fetches an encrypted JSON configuration over HTTP, decrypts it with AES-GCM using the private
 * key held by the manager singleton, and checks that it parses with non-null services and
 * inventory. It keeps both the full decrypted text and a copy with the top-level "services" entry
 * removed. fetchSourceConfig fills the URL placeholders, then the HTTP listener runs decrypt,
 * isValidJson and preparePublisherSourceConfig in that order before calling onSuccess. Failures go
 * through onFailure with error code 1001 and differ only in message. getConfig reads the publisher
 * copy and getSdkConfig the full text, so both return null until a fetch has stored usable data.
 */
package com.dorvero.ng.internal.sourceconfig;
import kotlin.jvm.internal.Intrinsics;

import android.graphics.Color;
import android.util.Base64;
import android.view.ViewConfiguration;

import com.google.gson.Gson;
import com.dorvero.ng.core.VmaxManager;
import com.dorvero.ng.enums.VmaxHttpMethod;
import com.dorvero.ng.error.VmaxCoreError;
import com.dorvero.ng.error.VmaxCoreException;
import com.dorvero.ng.error.VmaxError;
import com.dorvero.ng.interfaces.VmaxHttpClientStatusListener;
import com.dorvero.ng.internal.sourceconfig.models.Services;
import com.dorvero.ng.internal.sourceconfig.models.VmaxSourceConfigurationData;
import com.dorvero.ng.network.VmaxHttpClientController;
import com.dorvero.ng.network.VmaxHttpClientModel;
import com.dorvero.ng.utilities.VmaxLogger;

import java.nio.charset.Charset;
import java.util.HashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import o.NullChecks;
import o.StringDecodeState;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class VmaxSourceConfiguration {

  /**
   * Read only by decodeString; initKeys fills this and values from the static initializer before
   * any decoding can happen.
   */
  private static char[] encodedChars;
  private static int flowIndex = 1;
  private static long values;
  /**
   * Created lazily by Companion.getInstance and reached only through the two access$ accessors
   * below.
   */
  private static VmaxSourceConfiguration singletonInstance;
  public static final Companion Companion;
  private static int flowState;

  /**
   * Decrypted config re-serialized without its "services" member; stays null until
   * preparePublisherSourceConfig succeeds and keeps its old value if a later parse fails.
   */
  private String publisherSourceConfigData;
  /**
   * Holds whatever decryption returned for the latest response, including null when decryption
   * failed, so readers must handle null.
   */
  private String sourceConfigData;
  /**
   * Replaced on every fetch; onFailure reports through it and does nothing while it is null.
   */
  private SourceConfigStatusListener sourceConfigStatusListener;

  /**
   * onSuccess is reached only after the decrypted data has passed isValidJson and the publisher
   * copy has been prepared.
   */
  public interface SourceConfigStatusListener {

    void onFailure(VmaxError vmaxError);

    void onSuccess();
  }

  static {
    // Must run before anything calls decodeString, since that method indexes encodedChars and
    // multiplies by values.
    initKeys();
    Companion companion = new Companion(null);
    Companion = companion;
    int next = flowIndex + 93;
    flowState = next % 128;
  }

  // Decodes a string from encodedChars using the stored key.
  private static String decodeString(char key, int length, int offset) {
    String result;
    synchronized (StringDecodeState.lock) {
      char[] chars = new char[length];
      StringDecodeState.position = 0;
      while (StringDecodeState.position < length) {
        chars[StringDecodeState.position] = (char) (int) (encodedChars[StringDecodeState.position + offset]
            ^ StringDecodeState.position * values ^ key);
        StringDecodeState.position++;
      }
      result = new String(chars);
    }
    return result;
  }

  private VmaxSourceConfiguration() {}

  /**
   * Delegates to the private constructor so that Companion.getInstance can create the single
   * instance.
   */
  public VmaxSourceConfiguration(DefaultConstructorMarker marker) {
    this();
  }

  /**
   * The access$ methods let the anonymous HTTP listener and Companion reach private members and
   * the private static singleton field.
   */
  public static final String access$decryptAesGcmBase64CipherText(VmaxSourceConfiguration configuration,
      String cipherText) {
    int next = flowIndex + 95;
    flowState = next % 128;
    boolean odd = next % 2 != 0;
    String decryptedText = configuration.decryptAesGcmBase64CipherText(cipherText);
    if (odd) {
      ((VmaxSourceConfiguration) null).superHashCode();
    }
    int after = flowState + 85;
    flowIndex = after % 128;
    if (after % 2 == 0) {
      ((VmaxSourceConfiguration) null).superHashCode();
    }
    return decryptedText;
  }

  public static final VmaxSourceConfiguration access$getSingletonInstance$cp() {
    int next = flowState + 51;
    flowIndex = next % 128;
    VmaxSourceConfiguration instance = singletonInstance;
    if (next % 2 == 0) {
      int trap = 91 / 0;
    }
    return instance;
  }

  public static final boolean access$isValidJson(VmaxSourceConfiguration configuration) {
    int next = flowIndex + 33;
    flowState = next % 128;
    boolean validJson = configuration.isValidJson();
    int after = flowIndex + 9;
    flowState = after % 128;
    if (after % 2 != 0) {
      int trap = 38 / 0;
    }
    return validJson;
  }

  public static final void access$onFailure(VmaxSourceConfiguration configuration, VmaxError vmaxError) {
    int next = flowIndex + 71;
    flowState = next % 128;
    boolean odd = next % 2 != 0;
    configuration.onFailure(vmaxError);
    if (odd) {
      int length = ((Object[]) null).length;
    }
    int after = flowIndex + 115;
    flowState = after % 128;
    if (after % 2 != 0) {
      ((VmaxSourceConfiguration) null).superHashCode();
    }
  }

  public static final void access$preparePublisherSourceConfig(VmaxSourceConfiguration configuration) {
    int next = flowIndex + 75;
    flowState = next % 128;
    boolean odd = next % 2 != 0;
    configuration.preparePublisherSourceConfig();
    if (odd) {
      ((VmaxSourceConfiguration) null).superHashCode();
    }
  }

  public static final void access$setSingletonInstance$cp(VmaxSourceConfiguration instance) {
    int next = flowState + 51;
    flowIndex = next % 128;
    singletonInstance = instance;
    int after = flowState + 3;
    flowIndex = after % 128;
  }

  public static final void access$setSourceConfigData$p(VmaxSourceConfiguration configuration,
      String sourceConfigData) {
    int next = flowState + 59;
    flowIndex = next % 128;
    configuration.sourceConfigData = sourceConfigData;
    if (next % 2 == 0) {
      int trap = 75 / 0;
    }
    int after = flowState + 39;
    flowIndex = after % 128;
    if (after % 2 == 0) {
      int trap = 74 / 0;
    }
  }

  /**
   * Expects Base64 of a 12-byte IV followed by ciphertext with its 128-bit tag, and a Base64
   * private key from the manager. It returns null on any exception, such as bad Base64, a wrong
   * key or a tag mismatch.
   */
  private final String decryptAesGcmBase64CipherText(String cipherTextWithIv) {
    VmaxLogger.Companion logger = VmaxLogger.Companion;
    logger.showDebugLog("SourceConfigService: decrypting cipher text");
    VmaxManager vmaxManager = VmaxManager.Companion.getInstance();
    // Runs outside the try, so a missing manager throws to the caller; in the fetch listener that
    // lands in the catch that reports "Error parsing source config json".
    Intrinsics.checkNotNull(vmaxManager);
    String privateKey = vmaxManager.getPrivateKey();
    String decryptedText;
    try {
      byte[] encryptedData = Base64.decode(cipherTextWithIv, 0);
      byte[] keyBytes = Base64.decode(privateKey, 0);
      // The algorithm name for the key comes from decodeString. Color.rgb(0, 0, 0) is 0xFF000000,
      // that is -16777216, so the offset is 0. When both ViewConfiguration values are below 65536
      // the shifts give 0, which leaves key 42191 and a length of 3.
      String keyAlgorithm = decodeString((char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 42191),
          3 - (ViewConfiguration.getScrollDefaultDelay() >> 16), Color.rgb(0, 0, 0) + 16777216).intern();
      SecretKeySpec keySpec = new SecretKeySpec(keyBytes, keyAlgorithm);
      Intrinsics.checkNotNullExpressionValue(encryptedData, "encryptedData");
      // The first 12 bytes are the IV, the rest is the cipher text.
      byte[] iv = ArraysKt.copyOfRange(encryptedData, 0, 12);
      byte[] cipherText = ArraysKt.copyOfRange(encryptedData, 12, encryptedData.length);
      // 128 is the authentication tag length in bits, and the 12-byte IV sliced above is the
      // nonce.
      GCMParameterSpec gcmParameterSpec = new GCMParameterSpec(128, iv);
      Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
      // Mode 2 is Cipher.DECRYPT_MODE.
      cipher.init(2, keySpec, gcmParameterSpec);
      // doFinal checks the GCM tag and throws when the data or key does not match, which turns
      // into a null result.
      byte[] decryptedBytes = cipher.doFinal(cipherText);
      Intrinsics.checkNotNullExpressionValue(decryptedBytes, "decryptedBytes");
      Charset charset = Charsets.UTF_8;
      decryptedText = new String(decryptedBytes, charset);
      logger.showDebugLog("SourceConfigService: decryption completed");
    } catch (Exception e) {
      return null;
    }
    int next = flowIndex + 39;
    flowState = next % 128;
    if (next % 2 != 0) {
      int trap = 9 / 0;
    }
    return decryptedText;
  }

  /**
   * Takes the class monitor, then Companion.getInstance takes the Companion monitor, so concurrent
   * callers still see one instance.
   */
  public static final VmaxSourceConfiguration getInstance() {
    VmaxSourceConfiguration instance;
    synchronized (VmaxSourceConfiguration.class) {
      instance = Companion.getInstance();
    }
    return instance;
  }

  /**
   * A null sourceConfigData makes Gson return null, so the result is false. Malformed JSON throws
   * and is caught, also giving false. Only an object with both services and inventory non-null
   * yields true.
   */
  private final boolean isValidJson() {
    try {
      VmaxSourceConfigurationData configData =
          new Gson().fromJson(sourceConfigData, VmaxSourceConfigurationData.class);
      Services services = null;
      if (configData != null) {
        int next = flowIndex + 15;
        flowState = next % 128;
        services = configData.getServices();
        if (next % 2 != 0) {
          int length = ((Object[]) null).length;
        }
      }
      if (services == null) {
        return false;
      }
      if (configData.getInventory() == null) {
        return false;
      }
      int after = flowState + 43;
      flowIndex = after % 128;
      return true;
    } catch (Exception e) {
      e.printStackTrace();
    }
    return false;
  }

  private final void onFailure(VmaxError vmaxError) {
    int next = flowState + 15;
    flowIndex = next % 128;
    SourceConfigStatusListener listener = this.sourceConfigStatusListener;
    if (next % 2 == 0) {
      int trap = 4 / 0;
    }
    if (listener != null) {
      listener.onFailure(vmaxError);
    }
    int after = flowIndex + 97;
    flowState = after % 128;
  }

  /**
   * For example, {"services":{...},"inventory":[...]} is stored as {"inventory":[...]}. On a parse
   * failure, including a null sourceConfigData, the previous publisher copy is kept.
   */
  private final void preparePublisherSourceConfig() {
    int next = flowState + 119;
    flowIndex = next % 128;
    try {
      JsonObject configJson = JsonParser.parseString(sourceConfigData).getAsJsonObject();
      configJson.remove("services");
      publisherSourceConfigData = configJson.toString();
      if (next % 2 == 0) {
        int trap = 10 / 0;
      }
    } catch (Exception e) {
      return;
    }
    int after = flowIndex + 39;
    flowState = after % 128;
  }

  static void initKeys() {
    values = -3704986564728543562L;
    encodedChars = new char[]{'\ua48e', '\u023c', '\ue9f0'};
  }

  /**
   * Stores the listener first so that failures raised during the request can reach it through
   * onFailure.
   */
  public final void fetchSourceConfig$VmaxNGCore_alneren(final SourceConfigStatusListener statusListener) {
    try {
      sourceConfigStatusListener = statusListener;
      VmaxManager vmaxManager = VmaxManager.Companion.getInstance();
      Intrinsics.checkNotNull(vmaxManager);
      // Only the scheme-plus-domain placeholder is swapped for the "vmax.sourceConfigUrl" system
      // property, or its default, case-sensitively.
      String baseUrl = StringsKt.replace(
          "https://{source-config-domain}/{account-key}/source-config/{source-config-version}/{app-id}/{source-config-key-id}",
          "https://{source-config-domain}", System.getProperty("vmax.sourceConfigUrl", "https://ads-config.example"), false);
      String accountKey = vmaxManager.getAccountKey();
      Intrinsics.checkNotNull(accountKey);
      // The account key is inserted ignoring case, and the version segment is always the fixed
      // string shown.
      String versionedUrl = StringsKt.replace(StringsKt.replace(baseUrl,
          "{account-key}", accountKey.toString(), true), "{source-config-version}", "1.0.0", false);
      String appId = vmaxManager.getAppId();
      Intrinsics.checkNotNull(appId);
      // The app id and key id are each checked for null before insertion; a null one throws a
      // NullPointerException, which the VmaxCoreException catch below does not handle.
      String appUrl = StringsKt.replace(versionedUrl, "{app-id}", appId.toString(), true);
      String keyId = vmaxManager.getKeyId();
      Intrinsics.checkNotNull(keyId);
      String finalUrl = StringsKt.replace(appUrl, "{source-config-key-id}", keyId.toString(), true);
      VmaxLogger.Companion.showDebugLog("SourceConfigService: Fetching data");
      VmaxHttpClientModel vmaxHttpClientModel =
          new VmaxHttpClientModel(finalUrl, null, VmaxHttpMethod.GET, 10L, null, 0);
      new VmaxHttpClientController(vmaxHttpClientModel, new VmaxHttpClientStatusListener() {
        @Override
        public void onFailure(VmaxError vmaxError) {
          VmaxLogger.Companion.showDebugLog(new StringBuilder("SourceConfigService : failed to fetch data | vmaxError: ")
              .append(vmaxError != null ? vmaxError.getErrorDescription() : null).toString());
          // The underlying error text is only logged; the listener always receives the generic
          // fetch failure.
          VmaxSourceConfiguration.access$onFailure(VmaxSourceConfiguration.this,
              new VmaxCoreError(1001, "failed to fetch data"));
        }

        @Override
        public void onSuccess(String response, HashMap<String, String> dataHeaderMap) {
          VmaxLogger.Companion logger = VmaxLogger.Companion;
          logger.showDebugLog("SourceConfigService: response received");
          // A null or empty body skips decryption and reports "Source config is empty".
          if (response != null && response.length() > 0) {
            try {
              VmaxSourceConfiguration configuration = VmaxSourceConfiguration.this;
              // A null decryption result is still stored, so isValidJson then fails and the
              // listener hears "Invalid Source Config Data".
              VmaxSourceConfiguration.access$setSourceConfigData$p(configuration,
                  VmaxSourceConfiguration.access$decryptAesGcmBase64CipherText(configuration, response));
              if (VmaxSourceConfiguration.access$isValidJson(VmaxSourceConfiguration.this)) {
                // The publisher copy is built before onSuccess, so getConfig already returns fresh
                // values inside the success callback.
                VmaxSourceConfiguration.access$preparePublisherSourceConfig(VmaxSourceConfiguration.this);
                // Uses the captured parameter rather than the field, so this fetch's own listener
                // is told even if a later fetch replaced the field.
                SourceConfigStatusListener listener = statusListener;
                if (listener != null) {
                  listener.onSuccess();
                }
              } else {
                VmaxSourceConfiguration.access$onFailure(VmaxSourceConfiguration.this,
                    new VmaxCoreError(1001, "Invalid Source Config Data"));
              }
            } catch (Exception e) {
              // Any exception in this block, including one thrown by the listener's own onSuccess,
              // is reported as a parse error.
              VmaxLogger.Companion.showErrorLog(new StringBuilder("Error parsing source config json : ")
                  .append(e).toString());
              VmaxSourceConfiguration.access$onFailure(VmaxSourceConfiguration.this,
                  new VmaxCoreError(1001, "Error parsing source config json"));
            }
          } else {
            VmaxSourceConfiguration.access$onFailure(VmaxSourceConfiguration.this,
                new VmaxCoreError(1001, "Source config is empty"));
            logger.showErrorLog("Source config is empty");
          }
        }
      }).request();
    } catch (VmaxCoreException e) {
      VmaxLogger.Companion.showDebugLog("Source config : network failed to fetch data");
      onFailure(new VmaxCoreError(1001, "Failed to fetch data"));
      return;
    }
    int next = flowIndex + 7;
    flowState = next % 128;
  }

  /**
   * Returns the JSON text of the value, not its plain content: with {"a":"x"}, getConfig("a")
   * gives "\"x\"" with the quotes included. Returns null if no publisher copy exists, if the key
   * is absent or if parsing fails.
   */
  public final String getConfig$VmaxNGCore_alneren(String key) {
    int next = flowIndex + 75;
    flowState = next % 128;
    String value = null;
    // A null key throws here, before the try, instead of returning null.
    Intrinsics.checkNotNullParameter(key, "key");
    JsonObject configJson;
    try {
      configJson = JsonParser.parseString(publisherSourceConfigData).getAsJsonObject();
      boolean hasKey = configJson.has(key);
      if (next % 2 != 0) {
        int length = ((Object[]) null).length;
      }
      if (!hasKey) {
        return value;
      }
    } catch (Exception e) {
      return value;
    }
    int after = flowState + 65;
    flowIndex = after % 128;
    try {
      String found = configJson.get(key).toString();
      if (after % 2 == 0) {
        int length = ((Object[]) null).length;
      }
      value = found;
    } catch (Exception e) {
      return value;
    }
    return value;
  }

  /**
   * Works like getConfig but on the full decrypted text, so "services" can be read here. For
   * example, getSdkConfig("services") returns that object serialized as JSON.
   */
  public final String getSdkConfig$VmaxNGCore_alneren(String key) {
    int next = flowIndex + 123;
    flowState = next % 128;
    Intrinsics.checkNotNullParameter(key, "key");
    String value = null;
    try {
      JsonObject configJson = JsonParser.parseString(sourceConfigData).getAsJsonObject();
      if (!configJson.has(key)) {
        return value;
      }
      value = configJson.get(key).toString();
    } catch (Exception e) {
      // Unlike getConfig, a parse failure here prints the stack trace before returning null.
      e.printStackTrace();
      return value;
    }
    int after = flowIndex + 47;
    flowState = after % 128;
    return value;
  }

  public static final class Companion {

    private Companion() {}

    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    public static void getInstance$annotations() {}

    /**
     * Creates the instance on first call under this Companion's monitor, so later calls return the
     * same object.
     */
    public final VmaxSourceConfiguration getInstance() {
      VmaxSourceConfiguration configuration;
      synchronized (this) {
        if (VmaxSourceConfiguration.access$getSingletonInstance$cp() == null) {
          VmaxSourceConfiguration.access$setSingletonInstance$cp(new VmaxSourceConfiguration(null));
        }
        configuration = VmaxSourceConfiguration.access$getSingletonInstance$cp();
      }
      return configuration;
    }
  }

  private int superHashCode() {
    return super.hashCode();
  }
}
