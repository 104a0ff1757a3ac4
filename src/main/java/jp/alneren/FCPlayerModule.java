/*
 * Bridges React Native calls to the shared PlayerManager singleton for a video player. JavaScript
 * reaches the @ReactMethod entry points, which turn ReadableMap and ReadableArray arguments into
 * VideoSource and ExoPlayerConfig objects through Converters and pass them on.
 * initializeVideoModule is the setup entry: it stores a weak reference to the Application,
 * configures PlayerManager, then sets up the ad account through initializeVMAX. The advertising ID
 * is fetched once on a background thread at construction and cached in a field, while the Android
 * ID is read on each request. Some parameter-check labels are built at runtime by decodeString,
 * which does its work under a shared lock.
 */
package jp.alneren;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.widget.ExpandableListView;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.alneren.video.base.ExoPlayerConfig;
import com.alneren.video.base.VideoSource;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Map;

import core.DecodeState;
import o.DrmInfo;
import core.EventTracker;
import kotlin.jvm.internal.Intrinsics;
import core.PlayerManager;
import app.Converters;

public class FCPlayerModule extends ReactContextBaseJavaModule {

  /**
   * These flags pick the decodeString branch; both start true and are not reassigned in this
   * class, so only the byte-input branch runs.
   */
  private static boolean useCharInput = true;
  /**
   * Subtracted from each looked-up table entry to produce an output character.
   */
  private static int decodeOffset = 116;
  private static boolean useByteInput = true;
  /**
   * Indexed by an input value adjusted by the shift; an index outside the table throws
   * ArrayIndexOutOfBoundsException.
   */
  private static char[] decodeTable = {'\u00e7', '\u00d9', '\u00d7', '\u00e6', '\u00e8', '\u00bf', '\u00ed'};

  /**
   * Set by the constructor's background thread once the lookup succeeds; until then it keeps its
   * initial value, and if the lookup fails it never changes.
   */
  private String advertiserId = "";
  /**
   * Filled on the first getDRMInfo call and reused on later calls.
   */
  private DrmInfo drmDetails;
  private final String TAG = "RNFCVideoPlayer";

  private final ReactApplicationContext reactContext;

  public FCPlayerModule(final ReactApplicationContext context) {
    super(context);
    FCPlayerModule module = this;
    Intrinsics.checkParameterIsNotNull(context, "context");
    this.reactContext = context;
    // getAdvertisingIdInfo blocks and must not run on the main thread, so the lookup runs on its
    // own thread, and getAdvertiserId may be called before it finishes.
    new Thread(() -> {

      Intrinsics.checkParameterIsNotNull(module, "this$0");
      Intrinsics.checkParameterIsNotNull(context, "$context");
      try {
        com.google.android.gms.ads.identifier.AdvertisingIdClient.Info adId = AdvertisingIdClient.getAdvertisingIdInfo(context);
        advertiserId = adId.getId();
      } catch (Exception e) {
        e.printStackTrace();
      }
    }).start();
  }

  @ReactMethod
  public final void setCastReceiverId(String receiverId) {
    PlayerManager.getInstance();
  }

  /**
   * Resolves a map holding drmType and securityLevel as strings. If PlayerManager returns null,
   * checkNotNull throws instead of resolving; the null is not kept, so the next call asks
   * PlayerManager again.
   */
  @ReactMethod
  public final void getDRMInfo(Promise promise) {
    Intrinsics.checkParameterIsNotNull(promise, "promise");
    if (this.drmDetails == null) {
      this.drmDetails = PlayerManager.getInstance().getDrmDetails();
    }
    WritableMap writableMap = new WritableNativeMap();
    DrmInfo drmDetails = this.drmDetails;
    Intrinsics.checkNotNull(drmDetails);
    writableMap.putString("drmType", drmDetails.getDrmType().toString());
    drmDetails = this.drmDetails;
    Intrinsics.checkNotNull(drmDetails);
    writableMap.putString("securityLevel", drmDetails.getSecurityLevel().toString());
    promise.resolve(writableMap);
  }

  @Override
  public String getName() {
    return "FCPlayerModule";
  }

  /**
   * Returning false makes React Native reject another module registered under the same name
   * instead of replacing this one.
   */
  @Override
  public boolean canOverrideExistingModule() {
    return false;
  }

  /**
   * The VideoSource is built on the calling thread, but the stop is posted to the main looper, so
   * the promise resolves with "done" before the stop has run.
   */
  @ReactMethod
  public final void stopPlayback(ReadableMap videoSourceMap, final Promise promise) {
    Intrinsics.checkParameterIsNotNull(promise, "promise");
    final VideoSource videoSource = Converters.toVideoSource(videoSourceMap, this.getReactApplicationContext().getPackageName());
    new Handler(Looper.getMainLooper()).post(() -> PlayerManager.getInstance().stopPlayback(videoSource));
    promise.resolve("done");
  }

  @ReactMethod
  public final void setExoPlayerConfig(ReadableMap configMap) {
    Intrinsics.checkParameterIsNotNull(configMap, "configMap");
    final ExoPlayerConfig exoConfig = Converters.toExoPlayerConfig(configMap);
    PlayerManager.getInstance().setExoPlayerConfig(exoConfig);
  }

  /**
   * Converts each entry to a VideoSource using the app package name, then hands the whole list to
   * the pre-cache manager in one call; an empty array passes an empty list.
   */
  @ReactMethod
  public final void preCacheVideos(ReadableArray videos) {
    Intrinsics.checkParameterIsNotNull(videos, "videos");
    final ArrayList<VideoSource> videoSourcesList = new ArrayList<>();
    final int next = videos.size();
    for (int i = 0; i < next; i++) {
      VideoSource videoSource = Converters.toVideoSource(videos.getMap(i), getReactApplicationContext().getPackageName());
      videoSourcesList.add(videoSource);
    }
    PlayerManager.getInstance().getPreCacheManager().cacheSources(videoSourcesList);
  }

  /**
   * All four arguments are null-checked before the account is set up. The label for the secret
   * check comes from decodeString with shift (myTid() >> 22) + 127; Linux thread IDs stay below
   * 2^22, so the shift works out to 127.
   */
  @ReactMethod
  public final void initializeVMAX(String accountId, String appId, String secret, String keyId) {
    Intrinsics.checkParameterIsNotNull(accountId, "accountId");
    Intrinsics.checkParameterIsNotNull(appId, "appId");
    Intrinsics.checkParameterIsNotNull(secret,
        decodeString(null, new byte[]{-121, -126, -122, -123, -126, -124, -125, -126, -127}, null,
            (android.os.Process.myTid() >> 22) + 127).intern());
    Intrinsics.checkParameterIsNotNull(keyId, "keyId");
    PlayerManager.getInstance().initVmax(accountId, appId, secret, keyId);
  }

  @ReactMethod
  public final void prefetchPreRollAds(ReadableArray vastTagIds) {
    Intrinsics.checkParameterIsNotNull(vastTagIds, "vastTagIds");
    final ArrayList adTagIdList = new ArrayList();
    int next = vastTagIds.size();
    for (int i = 0; i < next; ++i) {
      adTagIdList.add(vastTagIds.getString(i));
    }
    PlayerManager.getInstance();
    PlayerManager playerManager = PlayerManager.getInstance();
    playerManager.getLogger().log(Log.INFO, "FCPlayerModule", "prefetchPreRollAds");
  }

  /**
   * Not exposed to JavaScript. Analytics is set up on PlayerManager before the event is recorded,
   * so callers need no separate setup step.
   */
  public final void trackEvent(String name, Map<String, ? extends Object> params) {
    Intrinsics.checkParameterIsNotNull(name, "name");
    Intrinsics.checkParameterIsNotNull(params, "params");
    PlayerManager.getInstance().initAnalytics();
    EventTracker.trackEvent(name, params);
  }

  /**
   * Reads the Android ID from secure settings on each call and resolves with it; unlike the
   * advertising ID, it is not cached.
   */
  @ReactMethod
  public final void getDeviceId(Promise promise) {
    Intrinsics.checkParameterIsNotNull(promise, "promise");
    String androidId = Settings.Secure.getString(this.getReactApplicationContext().getContentResolver(), "android_id");
    promise.resolve(androidId);
  }

  /**
   * Resolves with whatever advertiserId holds at call time, which is still its initial value if
   * the background lookup has not finished or has failed.
   */
  @ReactMethod
  public final void getAdvertiserId(Promise promise) {
    Intrinsics.checkParameterIsNotNull(promise, "promise");
    promise.resolve(this.advertiserId);
  }

  @ReactMethod
  public final void initializeVideoModule(boolean loggingEnabled, String vmaxAccountId, String appId, String vmaxSecret, String keyId, boolean devMode, Promise promise) {
    Intrinsics.checkParameterIsNotNull(vmaxAccountId, "vmaxAccountId");
    Intrinsics.checkParameterIsNotNull(appId, "appId");
    byte[] encodedName = {-121, -126, -122, -123, -126, -124, -125, -126, -127};
    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
    // getPackedPositionForGroup(0) returns 0, so the sign test gives 0 and the shift is 127, the
    // same value initializeVMAX passes.
    Intrinsics.checkParameterIsNotNull(vmaxSecret,
        decodeString(null, encodedName, null, (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 127)
            .intern());
    Intrinsics.checkParameterIsNotNull(keyId, "keyId");
    Intrinsics.checkParameterIsNotNull(promise, "promise");
    Context context = reactContext.getApplicationContext();
    Application app = (context instanceof Application) ? (Application) context : null;
    // The first call that finds an Application keeps it, and later calls leave the reference
    // alone. configure reads the Application back through applicationRef, so it needs either an
    // earlier reference or an application context that is an Application.
    if (PlayerManager.applicationRef == null && app != null) {
      //initialize application ref
      PlayerManager.applicationRef = new WeakReference<>(app);
    }
    PlayerManager.configure(
      PlayerManager.applicationRef.get(),
      devMode,
      loggingEnabled
    );
    // Configuration comes before initVmax, and the promise resolves with true only after both, so
    // a step that throws leaves the promise unresolved.
    this.initializeVMAX(vmaxAccountId, appId, vmaxSecret, keyId);
    PlayerManager playerManager = PlayerManager.getInstance();
    playerManager.getLogger().log(Log.INFO, "FCPlayerModule", "initializeVideoModule");
    promise.resolve(true);
  }

  @ReactMethod
  public final void setNewRelicTrackerEnabled(boolean enable) {
    PlayerManager.getInstance();
  }

  // Decodes an encoded string: each input value is read in reverse order and mapped through the table.
  private static String decodeString(char[] chars, byte[] bytes, int[] ints, int shift) {
    String result;
    // DecodeState.index and length are shared static counters, so the whole decode holds
    // DecodeState.lock to stop concurrent callers from overwriting each other's position.
    synchronized (DecodeState.lock) {
      char[] table = FCPlayerModule.decodeTable;
      int offset = decodeOffset;
      if (useByteInput) {
        // Output position i reads input position length-1-i, so a 9-byte input fills out[0] from
        // bytes[8] and out[8] from bytes[0]; each byte has the shift added before the table
        // lookup.
        char[] out = new char[DecodeState.length = bytes.length];
        DecodeState.index = 0;
        while (DecodeState.index < DecodeState.length) {
          out[DecodeState.index] = (char) (table[bytes[DecodeState.length - 1 - DecodeState.index] + shift]
              - offset);
          DecodeState.index++;
        }
        return new String(out);
      }
      if (useCharInput) {
        char[] out = new char[DecodeState.length = chars.length];
        DecodeState.index = 0;
        while (DecodeState.index < DecodeState.length) {
          // Unlike the byte branch, char and int inputs have the shift subtracted before the table
          // lookup.
          out[DecodeState.index] = (char) (table[chars[DecodeState.length - 1 - DecodeState.index] - shift]
              - offset);
          DecodeState.index++;
        }
        return new String(out);
      }
      char[] out = new char[DecodeState.length = ints.length];
      DecodeState.index = 0;
      while (DecodeState.index < DecodeState.length) {
        out[DecodeState.index] = (char) (table[ints[DecodeState.length - 1 - DecodeState.index] - shift]
            - offset);
        DecodeState.index++;
      }
      result = new String(out);
    }
    return result;
  }

}
