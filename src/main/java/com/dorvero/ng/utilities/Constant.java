/*
 * Gathers fixed strings and numbers (placeholder keys, header names, URL schemes, VAST event
 * names, timeouts and thresholds) into nested interfaces whose fields are compile-time constants.
 * Each Companion copy is initialised from its interface field, so both always hold the same value,
 * and each Companion field points at one private-constructor singleton. The only mutable state is
 * in VmaxUrlConstant.Companion: static URL templates built from the brace tokens in Keys, read and
 * replaced through its getters and setters, and shared by every caller in the process.
 */
package com.dorvero.ng.utilities;

import kotlin.jvm.internal.Intrinsics;

/**
 * It contains all the repeating constants that are used for processing and generating request.
 *
 * Each group exposes its constants directly and through a Companion instance.
 */

final public class Constant {

  /**
   * The brace-wrapped values are the tokens spliced into the URL templates in VmaxUrlConstant,
   * where they stay as literal text, so a template holds, for example, {account-key} verbatim.
   */
  public interface Keys {
    // placeholder keys used in the url templates
    String INVENTORY = "inventory";
    /**
     * INVENTORY and SERVICES, unlike the other keys, carry no braces, and none of the templates
     * below contain them.
     */
    String SERVICES = "services";
    String BASE_URL = "{base-url}";
    String SOURCE_CONFIG_DOMAIN = "{source-config-domain}";
    /**
     * Same name as McsConstant.ACS_ENDPOINT_VERSION but a different value: this is the token
     * inside APP_CONFIG_QUERY_URL, while the other is a concrete version string.
     */
    String ACS_ENDPOINT_VERSION = "{acs-endpoint-version}";
    String SOURCE_CONFIG_KEY_ID = "{source-config-key-id}";
    /**
     * Likewise differs from SourceConfigConstant.SOURCE_CONFIG_VERSION: this one is the brace
     * token used in SOURCE_CONFIG_URL.
     */
    String SOURCE_CONFIG_VERSION = "{source-config-version}";
    String APP_ID = "{app-id}";
    String ACCOUNT_KEY = "{account-key}";
    /**
     * Interface fields are implicitly public static final; this one is not a compile-time
     * constant, so reading it loads the nested Companion class and yields its single instance.
     */
    Companion Companion = Keys.Companion.$$INSTANCE;

    final class Companion {
      /**
       * Keys.INVENTORY is a compile-time constant, so this copy is one too, and callers of either
       * get the literal inlined when they compile; changing a value therefore means recompiling
       * those callers.
       */
      public static final String INVENTORY = Keys.INVENTORY;
      public static final String SERVICES = Keys.SERVICES;
      public static final String BASE_URL = Keys.BASE_URL;
      public static final String SOURCE_CONFIG_DOMAIN = Keys.SOURCE_CONFIG_DOMAIN;
      public static final String ACS_ENDPOINT_VERSION = Keys.ACS_ENDPOINT_VERSION;
      public static final String SOURCE_CONFIG_KEY_ID = Keys.SOURCE_CONFIG_KEY_ID;
      public static final String SOURCE_CONFIG_VERSION = Keys.SOURCE_CONFIG_VERSION;
      public static final String APP_ID = Keys.APP_ID;
      public static final String ACCOUNT_KEY = Keys.ACCOUNT_KEY;
      /**
       * Package-private, so code outside this package reaches the instance only through the
       * Keys.Companion field; the private constructor below keeps it the only instance.
       */
      static final Companion $$INSTANCE = new Companion();

      private Companion() {}
    }
  }

  /**
   * Names of the request headers.
   */
  public interface RequestHeaders {
    /**
     * HTTP treats header names case-insensitively, so the capitalisation here does not affect how
     * a header is matched on the wire.
     */
    String REFERER = "Referer";
    String USER_AGENT = "User-Agent";
    String REQUESTED_WITH = "X-Requested-With";
    Companion Companion = RequestHeaders.Companion.$$INSTANCE;

    final class Companion {
      public static final String REFERER = RequestHeaders.REFERER;
      public static final String USER_AGENT = RequestHeaders.USER_AGENT;
      public static final String REQUESTED_WITH = RequestHeaders.REQUESTED_WITH;
      static final Companion $$INSTANCE = new Companion();

      private Companion() {}
    }
  }

  public interface McsConstant {
    String ACS_ENDPOINT_VERSION = "1.0.0";
    Companion Companion = McsConstant.Companion.$$INSTANCE;

    final class Companion {
      public static final String ACS_ENDPOINT_VERSION = McsConstant.ACS_ENDPOINT_VERSION;
      static final Companion $$INSTANCE = new Companion();

      private Companion() {}
    }
  }

  public interface SourceConfigConstant {
    String SOURCE_CONFIG_VERSION = "1.0.0";
    Companion Companion = SourceConfigConstant.Companion.$$INSTANCE;

    final class Companion {
      public static final String SOURCE_CONFIG_VERSION = SourceConfigConstant.SOURCE_CONFIG_VERSION;
      static final Companion $$INSTANCE = new Companion();

      private Companion() {}
    }
  }

  /**
   * Sdk version and device os constants.
   */
  public interface AppConstant {
    String SDK_VERSION = "A-AN-4.0.55";
    String DEVICE_OS = "AN";
    Companion Companion = AppConstant.Companion.$$INSTANCE;

    final class Companion {
      public static final String SDK_VERSION = AppConstant.SDK_VERSION;
      public static final String DEVICE_OS = AppConstant.DEVICE_OS;
      static final Companion $$INSTANCE = new Companion();

      private Companion() {}
    }
  }


  /**
   * All constants related to the response headers.
   */
  public interface ResponseHeaderKeys
  {
    /**
     * A response may carry several Set-Cookie headers, so a lookup by this name can yield more
     * than one value.
     */
    String response_COOKIE = "Set-Cookie";
    Companion Companion = ResponseHeaderKeys.Companion.$$INSTANCE;

    final class Companion {
      public static final String response_COOKIE = ResponseHeaderKeys.response_COOKIE;
      static final Companion $$INSTANCE = new Companion();

      private Companion() {}
    }
  }

  /**
   * All url schemes constants.
   */
  public interface UrlSchemes {
    /**
     * Bare scheme names without a colon, as a URI parser reports them: the scheme of sms:123 is
     * sms, matching SMS here.
     */
    String MRAID = "mraid";
    String VMAX = "vmax";
    String INTENT = "intent";
    String SMS = "sms";
    String MARKET = "market";
    String TEL = "tel";
    Companion Companion = UrlSchemes.Companion.$$INSTANCE;

    final class Companion {
      public static final String MRAID = UrlSchemes.MRAID;
      public static final String VMAX = UrlSchemes.VMAX;
      public static final String INTENT = UrlSchemes.INTENT;
      public static final String SMS = UrlSchemes.SMS;
      public static final String MARKET = UrlSchemes.MARKET;
      public static final String TEL = UrlSchemes.TEL;
      static final Companion $$INSTANCE = new Companion();

      private Companion() {}
    }
  }


  /**
   * Location permissions.
   */
  public interface VmaxAppPermission {
    /**
     * Full Android permission names, the same strings as
     * android.Manifest.permission.ACCESS_COARSE_LOCATION and ACCESS_FINE_LOCATION.
     */
    String ACCESS_COARSE_LOCATION = "android.permission.ACCESS_COARSE_LOCATION";
    String ACCESS_FINE_LOCATION = "android.permission.ACCESS_FINE_LOCATION";
    Companion Companion = VmaxAppPermission.Companion.$$INSTANCE;

    final class Companion {
      public static final String ACCESS_COARSE_LOCATION = VmaxAppPermission.ACCESS_COARSE_LOCATION;
      public static final String ACCESS_FINE_LOCATION = VmaxAppPermission.ACCESS_FINE_LOCATION;
      static final Companion $$INSTANCE = new Companion();

      private Companion() {}
    }
  }

  /**
   * The IAB(interactive advertising bureau) specifications like when the ad should be
   * called viewable.
   */
  public interface IabSpecs {
    /**
     * VmaxAdViewportHelper compares against this with >=, so a view exactly 50 percent visible
     * counts as viewable and one at 49 percent does not.
     */
    int IAB_VIEWABLE_PERCENTAGE = 50;
    Companion Companion = IabSpecs.Companion.$$INSTANCE;

    final class Companion {
      public static final int IAB_VIEWABLE_PERCENTAGE = IabSpecs.IAB_VIEWABLE_PERCENTAGE;
      static final Companion $$INSTANCE = new Companion();

      private Companion() {}
    }
  }

  /**
   * Time unit conversion constants.
   */
  public interface TimeUnit {
    /**
     * A float, so dividing a millisecond count by it gives fractional seconds: 2500 / MILLIS is
     * 2.5f, whereas integer division by 1000 would give 2.
     */
    float MILLIS = 1000F;
    Companion Companion = TimeUnit.Companion.$$INSTANCE;

    final class Companion {
      public static final float MILLIS = TimeUnit.MILLIS;
      static final Companion $$INSTANCE = new Companion();

      private Companion() {}
    }
  }

  public interface VmaxVastEvent {
    /**
     * Event names are camel-case as written, and string matching is case-sensitive, so
     * firstQuartile and firstquartile do not match.
     */
    String EVENT_IMPRESSION = "impression";
    String EVENT_START = "start";
    String EVENT_FIRST_QUARTILE = "firstQuartile";
    String EVENT_MIDPOINT = "midpoint";
    String EVENT_THIRD_QUARTILE = "thirdQuartile";
    String EVENT_COMPLETE = "complete";
    String EVENT_PAUSE = "pause";
    String EVENT_RESUME = "resume";
    String EVENT_ERROR = "error";
    String EVENT_FULLSCREEN = "fullscreen";
    String EVENT_EXIT_FULLSCREEN = "exitFullscreen";
    /**
     * SKIPPABLE_STATE_CHANGE is the only name in this group without the EVENT_ prefix.
     */
    String SKIPPABLE_STATE_CHANGE = "skippableStateChange";
    String EVENT_UNMUTE = "unmute";
    String EVENT_MUTE = "mute";
    String EVENT_CLICK = "click";
    String EVENT_CLOSE = "close";
    String EVENT_SKIP = "skip";
    Companion Companion = VmaxVastEvent.Companion.$$INSTANCE;

    final class Companion {
      public static final String EVENT_IMPRESSION = VmaxVastEvent.EVENT_IMPRESSION;
      public static final String EVENT_START = VmaxVastEvent.EVENT_START;
      public static final String EVENT_FIRST_QUARTILE = VmaxVastEvent.EVENT_FIRST_QUARTILE;
      public static final String EVENT_MIDPOINT = VmaxVastEvent.EVENT_MIDPOINT;
      public static final String EVENT_THIRD_QUARTILE = VmaxVastEvent.EVENT_THIRD_QUARTILE;
      public static final String EVENT_COMPLETE = VmaxVastEvent.EVENT_COMPLETE;
      public static final String EVENT_PAUSE = VmaxVastEvent.EVENT_PAUSE;
      public static final String EVENT_RESUME = VmaxVastEvent.EVENT_RESUME;
      public static final String EVENT_ERROR = VmaxVastEvent.EVENT_ERROR;
      public static final String EVENT_FULLSCREEN = VmaxVastEvent.EVENT_FULLSCREEN;
      public static final String EVENT_EXIT_FULLSCREEN = VmaxVastEvent.EVENT_EXIT_FULLSCREEN;
      public static final String SKIPPABLE_STATE_CHANGE = VmaxVastEvent.SKIPPABLE_STATE_CHANGE;
      public static final String EVENT_UNMUTE = VmaxVastEvent.EVENT_UNMUTE;
      public static final String EVENT_MUTE = VmaxVastEvent.EVENT_MUTE;
      public static final String EVENT_CLICK = VmaxVastEvent.EVENT_CLICK;
      public static final String EVENT_CLOSE = VmaxVastEvent.EVENT_CLOSE;
      public static final String EVENT_SKIP = VmaxVastEvent.EVENT_SKIP;
      static final Companion $$INSTANCE = new Companion();

      private Companion() {}
    }
  }

  /**
   * Constants related to vast ads.
   */
  public interface VastAdConstants {
    /**
     * Plain ints; this interface fixes no unit for the two timeout values.
     */
    int MAXIMUM_WRAPPER_HIERARCHY_PERMITTED = 5;
    int MEDIA_LOAD_TIMEOUT = 8;
    int AD_SHOW_TIMEOUT = 10;
    Companion Companion = VastAdConstants.Companion.$$INSTANCE;

    final class Companion {
      public static final int MAXIMUM_WRAPPER_HIERARCHY_PERMITTED = VastAdConstants.MAXIMUM_WRAPPER_HIERARCHY_PERMITTED;
      public static final int MEDIA_LOAD_TIMEOUT = VastAdConstants.MEDIA_LOAD_TIMEOUT;
      public static final int AD_SHOW_TIMEOUT = VastAdConstants.AD_SHOW_TIMEOUT;
      static final Companion $$INSTANCE = new Companion();

      private Companion() {}
    }
  }

  public interface VmaxUrlConstant {
    String SOURCE_CONFIG_URL = "https://" + Keys.SOURCE_CONFIG_DOMAIN + "/" + Keys.ACCOUNT_KEY + "/source-config/"
        + Keys.SOURCE_CONFIG_VERSION + "/" + Keys.APP_ID + "/" + Keys.SOURCE_CONFIG_KEY_ID;
    Companion Companion = VmaxUrlConstant.Companion.$$INSTANCE;

    final class Companion {
      public static final String SOURCE_CONFIG_URL = VmaxUrlConstant.SOURCE_CONFIG_URL;
      /**
       * Public here, unlike the package-private $$INSTANCE of the other groups; the getters and
       * setters below are instance methods, so callers need this object or the
       * VmaxUrlConstant.Companion field to reach them.
       */
      public static final Companion $$INSTANCE = new Companion();

      /**
       * These static fields are neither final nor constant, so a value set through a setter
       * replaces the template for every reader in the process.
       */
      private static String DOMAIN = "";

      /**
       * Starts as {base-url}/{account-key}/app-config/{acs-endpoint-version}/{app-id}; unlike
       * SOURCE_CONFIG_URL it can be replaced at runtime through setAPP_CONFIG_QUERY_URL.
       */
      private static String APP_CONFIG_QUERY_URL = Keys.BASE_URL + "/" + Keys.ACCOUNT_KEY + "/app-config/" + Keys.ACS_ENDPOINT_VERSION + "/" + Keys.APP_ID;

      /**
       * Starts as {base-url}/{account-key}/adspot/1.0.1, with the path version written literally
       * rather than as a token.
       */
      private static String ADSPOT_QUERY_URL = Keys.BASE_URL + "/" + Keys.ACCOUNT_KEY + "/adspot/1.0.1";

      /**
       * GEO_DETECTION_URL and USER_PROFILE_URL start with identical text,
       * {base-url}/{account-key}/ ending in a slash, and differ only once a setter replaces one of
       * them.
       */
      private static String GEO_DETECTION_URL = Keys.BASE_URL + "/" + Keys.ACCOUNT_KEY + "/";

      private static String USER_PROFILE_URL = Keys.BASE_URL + "/" + Keys.ACCOUNT_KEY + "/";

      private Companion() {}

      /**
       * Getters return the current value, which is the initial template only until the matching
       * setter runs.
       */
      public final String getADSPOT_QUERY_URL() {
        return ADSPOT_QUERY_URL;
      }

      public final String getAPP_CONFIG_QUERY_URL() {
        return APP_CONFIG_QUERY_URL;
      }

      public final String getDOMAIN() {
        return DOMAIN;
      }

      public final String getGEO_DETECTION_URL() {
        return GEO_DETECTION_URL;
      }

      public final String getUSER_PROFILE_URL() {
        return USER_PROFILE_URL;
      }

      /**
       * Each setter rejects null through Intrinsics.checkNotNullParameter, which throws before the
       * field changes, so these fields never hold null.
       */
      public final void setADSPOT_QUERY_URL(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        ADSPOT_QUERY_URL = value;
      }

      public final void setAPP_CONFIG_QUERY_URL(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        APP_CONFIG_QUERY_URL = value;
      }

      /**
       * DOMAIN has a getter and setter, but no template in Constant contains it.
       */
      public final void setDOMAIN(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        DOMAIN = value;
      }

      public final void setGEO_DETECTION_URL(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        GEO_DETECTION_URL = value;
      }

      public final void setUSER_PROFILE_URL(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        USER_PROFILE_URL = value;
      }
    }
  }

  /**
   * Constants related to network.
   */
  public interface VmaxNetworkConstants {
    long REQUEST_TIMEOUT_IN_SECONDS = 10L;
    int MAX_THREAD_POOL_SIZE = 10;
    Companion Companion = VmaxNetworkConstants.Companion.$$INSTANCE;

    final class Companion {
      public static final long REQUEST_TIMEOUT_IN_SECONDS = VmaxNetworkConstants.REQUEST_TIMEOUT_IN_SECONDS;
      public static final int MAX_THREAD_POOL_SIZE = VmaxNetworkConstants.MAX_THREAD_POOL_SIZE;
      static final Companion $$INSTANCE = new Companion();

      private Companion() {}
    }
  }

  /**
   * Constants related to network.
   */
  public interface NetworkConstant {
    /**
     * Connection codes are strings, so compare them with equals rather than ==; 5G is 7, after
     * LAN's 6, so the codes do not rise with network generation.
     */
    String IS_WIFI_CONNECTED = "1";
    String IS_CARRIER_CONNECTED = "2";
    String IS_2G_CONNECTED = "3";
    String IS_3G_CONNECTED = "4";
    String IS_4G_CONNECTED = "5";
    String IS_LAN_CONNECTED = "6";
    String IS_5G_CONNECTED = "7";
    Companion Companion = NetworkConstant.Companion.$$INSTANCE;

    final class Companion {
      public static final String IS_WIFI_CONNECTED = NetworkConstant.IS_WIFI_CONNECTED;
      public static final String IS_CARRIER_CONNECTED = NetworkConstant.IS_CARRIER_CONNECTED;
      public static final String IS_2G_CONNECTED = NetworkConstant.IS_2G_CONNECTED;
      public static final String IS_3G_CONNECTED = NetworkConstant.IS_3G_CONNECTED;
      public static final String IS_4G_CONNECTED = NetworkConstant.IS_4G_CONNECTED;
      public static final String IS_LAN_CONNECTED = NetworkConstant.IS_LAN_CONNECTED;
      public static final String IS_5G_CONNECTED = NetworkConstant.IS_5G_CONNECTED;
      static final Companion $$INSTANCE = new Companion();

      private Companion() {}
    }
  }

  public interface OMViewability {
    int OM_EVENT_ID = 555;
    Companion Companion = OMViewability.Companion.$$INSTANCE;

    final class Companion {
      public static final int OM_EVENT_ID = OMViewability.OM_EVENT_ID;
      static final Companion $$INSTANCE = new Companion();

      private Companion() {}
    }
  }

  public interface MemoryConstant {
    double THRESHOLD_MEMORY_CONSUMPTION_PERCENTAGE = 85.0;
    Companion Companion = MemoryConstant.Companion.$$INSTANCE;

    final class Companion {
      public static final double THRESHOLD_MEMORY_CONSUMPTION_PERCENTAGE = MemoryConstant.THRESHOLD_MEMORY_CONSUMPTION_PERCENTAGE;
      static final Companion $$INSTANCE = new Companion();

      private Companion() {}
    }
  }

  public interface GeneralConstants {
    /**
     * SMS_SCHEME_OFFSET includes the trailing colon that UrlSchemes.SMS lacks, and BODY_OFFSET
     * begins with the same semicolon as SEPERATOR_OFFSET.
     */
    String SMS_SCHEME_OFFSET = "sms:";
    String BODY_OFFSET = ";body=";
    String SEPERATOR_OFFSET = ";";
    String SMS_BODY = "sms_body";
    Companion Companion = GeneralConstants.Companion.$$INSTANCE;

    final class Companion {
      public static final String SMS_SCHEME_OFFSET = GeneralConstants.SMS_SCHEME_OFFSET;
      public static final String BODY_OFFSET = GeneralConstants.BODY_OFFSET;
      public static final String SEPERATOR_OFFSET = GeneralConstants.SEPERATOR_OFFSET;
      public static final String SMS_BODY = GeneralConstants.SMS_BODY;
      static final Companion $$INSTANCE = new Companion();

      private Companion() {}
    }
  }
}
