/*
 * Translates between React Native bridge values and the video player's models. convertMap and
 * convertList turn plain Java maps and lists into bridge writable maps and arrays, calling each
 * other for nested containers. toExoPlayerConfig and toVideoSource go the other way: they read
 * optional keys from a ReadableMap and set most fields only when their keys are present, so absent
 * keys keep the model's defaults. toVideoSource works in a fixed order: identity and URL,
 * watermark, DRM, session, video type, server-side ads, protocol, extra data and headers, player
 * type, then client-side ads.
 */
package app;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.alneren.video.base.CSAI;
import com.alneren.video.base.DAI;
import com.alneren.video.base.DAISDKType;
import com.alneren.video.base.ExoPlayerConfig;
import com.alneren.video.base.IMA;
import com.alneren.video.base.SSAI;
import com.alneren.video.base.VMAX;
import com.alneren.video.base.VMAXVastTag;
import com.alneren.video.base.VideoSource;
import com.alneren.video.base.WMDetails;
import com.alneren.video.csl.SessionDetails;
import com.alneren.video.drm.DRMDetails;
import com.alneren.video.drm.DRMProvider;
import com.alneren.video.models.PlayerType;
import com.alneren.video.models.VideoType;

import com.google.common.base.Splitter;

import java.net.URI;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class Converters {
  /**
   * Each value is routed by its runtime type, and Lists and Maps recurse through convertList and
   * convertMap. A value of any other type, including null, is skipped, so its key is absent from
   * the result. A null map throws on keySet.
   */
  public static WritableMap convertMap(Map<String, Object> map) {
    WritableMap writableMap = Arguments.createMap();
    for (String key : map.keySet()) {
      Object value = map.get(key);
      if (value instanceof String) {
        writableMap.putString(key, (String) value);
      } else if (value instanceof Integer) {
        writableMap.putInt(key, (Integer) value);
      } else if (value instanceof Long) {
        // Long is narrowed to int with intValue, which keeps only the low 32 bits: 4294967301L
        // becomes 5, while values within int range pass through unchanged.
        writableMap.putInt(key, ((Long) value).intValue());
      } else if (value instanceof Boolean) {
        writableMap.putBoolean(key, (Boolean) value);
      } else if (value instanceof Double) {
        writableMap.putDouble(key, (Double) value);
      } else if (value instanceof URI) {
        writableMap.putString(key, value.toString());
      } else if (value instanceof List) {
        writableMap.putArray(key, convertList((List) value));
      } else if (value instanceof Map) {
        writableMap.putMap(key, convertMap((Map) value));
      }
    }
    return writableMap;
  }

  /**
   * Works like convertMap but for arrays. Elements are pushed in list order, nested Maps recurse,
   * and Float is widened to double. An element of any other type, including null, is dropped,
   * which shortens the array rather than leaving a gap.
   */
  public static WritableArray convertList(List list) {
    WritableArray writableArray = Arguments.createArray();
    for (Object value : list) {
      if (value instanceof String) {
        writableArray.pushString((String) value);
      } else if (value instanceof Integer) {
        writableArray.pushInt((Integer) value);
      } else if (value instanceof Boolean) {
        writableArray.pushBoolean((Boolean) value);
      } else if (value instanceof Double) {
        writableArray.pushDouble((Double) value);
      } else if (value instanceof Float) {
        writableArray.pushDouble(((Float) value).doubleValue());
      } else if (value instanceof URI) {
        writableArray.pushString(value.toString());
      } else if (value instanceof Map) {
        writableArray.pushMap(convertMap((Map) value));
      }
    }
    return writableArray;
  }

  /**
   * Each setter runs only when its key is present. All reads share one try block, so if a read
   * throws (for example on a value of the wrong type), every key after it is skipped and the
   * partly filled config is still returned.
   */
  public static ExoPlayerConfig toExoPlayerConfig(ReadableMap readableMap) {
    ExoPlayerConfig config = new ExoPlayerConfig();

    try {
      if (readableMap.hasKey("configId")) {
        config.setConfigId(readableMap.getString("configId"));
      }
      if (readableMap.hasKey("initialMaxBitRate4G")) {
        // Bit rates are read as int and then widened to long, so the bridge value must fit in an
        // int.
        config.setInitialMaxBitRate4G((long) readableMap.getInt("initialMaxBitRate4G"));
      }
      if (readableMap.hasKey("initialMaxBitRateWIFI")) {
        config.setInitialMaxBitRateWifi((long) readableMap.getInt("initialMaxBitRateWIFI"));
      }
      if (readableMap.hasKey("initialBitRateReels")) {
        config.setInitialBitRateReels((long) readableMap.getInt("initialBitRateReels"));
      }
      if (readableMap.hasKey("maxBitRatePreRollAds")) {
        config.setMaxBitRatePreRollAds((long) readableMap.getInt("maxBitRatePreRollAds"));
      }
      if (readableMap.hasKey("vastLoadTimeout")) {
        config.setVastLoadTimeout(readableMap.getInt("vastLoadTimeout"));
      }
      if (readableMap.hasKey("adMediaLoadTimeout")) {
        config.setAdMediaLoadTimeout((readableMap.getInt("adMediaLoadTimeout")));
      }
      if (readableMap.hasKey("minOffsetToLiveEdge")) {
        config.setMinOffsetToLiveEdge(readableMap.getInt("minOffsetToLiveEdge"));
      }
      if (readableMap.hasKey("maxOffsetToLiveEdge")) {
        config.setMaxOffsetToLiveEdge(readableMap.getInt("maxOffsetToLiveEdge"));
      }
      if (readableMap.hasKey("minBufferMs")) {
        config.setMinBufferMs(readableMap.getInt("minBufferMs"));
      }
      if (readableMap.hasKey("maxBufferMs")) {
        config.setMaxBufferMs(readableMap.getInt("maxBufferMs"));
      }
      if (readableMap.hasKey("bufferForPlaybackMs")) {
        config.setBufferForPlaybackMs(readableMap.getInt("bufferForPlaybackMs"));
      }
      if (readableMap.hasKey("bufferForPlaybackAfterRebufferMs")) {
        config.setBufferForPlaybackAfterRebufferMs(readableMap.getInt("bufferForPlaybackAfterRebufferMs"));
      }
      if (readableMap.hasKey("targetBufferBytes")) {
        config.setTargetBufferBytes(readableMap.getInt("targetBufferBytes"));
      }
      if (readableMap.hasKey("minDurationForQualityIncreaseMs")) {
        config.setMinDurationForQualityIncreaseMs(readableMap.getInt("minDurationForQualityIncreaseMs"));
      }
      if (readableMap.hasKey("maxDurationForQualityDecreaseMs")) {
        config.setMaxDurationForQualityDecreaseMs(readableMap.getInt("maxDurationForQualityDecreaseMs"));
      }
      if (readableMap.hasKey("minDurationToRetainAfterDiscardMs")) {
        config.setMinDurationToRetainAfterDiscardMs(readableMap.getInt("minDurationToRetainAfterDiscardMs"));
      }
      if (readableMap.hasKey("bandwidthFraction")
          && readableMap.getDouble("bandwidthFraction") != 0) {
        config.setBandwidthFraction((float) readableMap.getDouble("bandwidthFraction"));
      }
      if (readableMap.hasKey("bufferedFractionToLiveEdgeForQualityIncrease")
          && readableMap.getDouble("bufferedFractionToLiveEdgeForQualityIncrease") != 0) {
        config.setBufferedFractionToLiveEdgeForQualityIncrease(
            (float) readableMap.getDouble("bufferedFractionToLiveEdgeForQualityIncrease"));
      }
    } catch (Exception exception) {
      exception.printStackTrace();
      Logger.logger
          .log(4, "Converters", exception.getMessage());
    }
    return config;
  }

  /**
   * appName must be non-null because contains is called on it at the end. A null readableMap
   * throws on the first hasKey.
   */
  public static VideoSource toVideoSource(ReadableMap readableMap, String appName) {
    VideoSource videoSource = new VideoSource();
    String url = "";
    if (readableMap.hasKey("videoId")) {
      videoSource.setContentId(readableMap.getString("videoId"));
    }
    if (readableMap.hasKey("contextParams")) {
      videoSource.setContextParams(readableMap.getMap("contextParams").toHashMap());
    }
    if (readableMap.hasKey("title")) {
      videoSource.setTitle(readableMap.getString("title"));
    }
    if (readableMap.hasKey("description")) {
      videoSource.setDescription(readableMap.getString("description"));
    }
    if (readableMap.hasKey("posterUrl")) {
      videoSource.setPosterUrl(readableMap.getString("posterUrl"));
    }
    if (readableMap.hasKey("url")) {
      // The URL goes to parseUrl here and is read again further down to choose the video type.
      videoSource.parseUrl(readableMap.getString("url"));
    }
    if (readableMap.hasKey("wm")) {
      ReadableMap wmMap = readableMap.getMap("wm");
      // Watermark details are set only when enabled is true and the token, URL and key are all
      // present, so the enabled flag passed on is always true.
      if (wmMap != null
          && wmMap.hasKey("enabled")
          && wmMap.getBoolean("enabled")
          && wmMap.hasKey("wmToken")
          && wmMap.hasKey("wmUrl")
          && wmMap.hasKey("wmKey")) {
        videoSource.setWmDetails(
            new WMDetails(
                wmMap.getBoolean("enabled"),
                wmMap.getString("wmToken"),
                wmMap.getString("wmUrl"),
                wmMap.getString("wmKey")));
      }
    }
    if (readableMap.hasKey("drm")) {
      ReadableMap drmMap = readableMap.getMap("drm");
      // DRM needs a non-null licence URL and a provider key; without them no DRM details are
      // attached.
      if (drmMap != null
          && drmMap.hasKey("licenceUrl")
          && drmMap.getString("licenceUrl") != null
          && drmMap.hasKey("provider")) {
        AbstractMap<String, String> drmHeaders = new HashMap<>();
        if (drmMap.hasKey("headers") && drmMap.getArray("headers") != null) {
          ReadableArray headers = drmMap.getArray("headers");
          for (int i = 0; i < headers.size(); i++) {
            ReadableMap header = headers.getMap(i);
            // A header entry is skipped if it lacks a non-null name or a value key. A repeated
            // name keeps the last value, because HashMap.put replaces the earlier one.
            if (header.hasKey("name")
                && header.getString("name") != null
                && header.hasKey("value")) {
              drmHeaders.put(header.getString("name"), header.getString("value"));
            }
          }
        }
        videoSource.setDrmDetails(
            new DRMDetails(
                drmMap.getString("licenceUrl"),
                drmHeaders,
                drmMap.getString("provider") != null
                    ? DRMProvider.fromValue(drmMap.getString("provider"))
                    : DRMProvider.NONE));
      }
    }
    if (readableMap.hasKey("session")) {
      ReadableMap sessionMap = readableMap.getMap("session");
      if (sessionMap != null
          && sessionMap.hasKey("baseUrl")
          && sessionMap.hasKey("sessionId")) {
        videoSource.setSessionDetails(
            new SessionDetails(
                sessionMap.getString("baseUrl"),
                sessionMap.getString("sessionId"),
                sessionMap.hasKey("ttl") ? sessionMap.getInt("ttl") : 0));
      }
    }
    if (readableMap.hasKey("url")) {
      url = readableMap.getString("url");
    }
    // Without deliveryType, the name of VideoType.UNKNOWN is passed with the same URL, so
    // getVideoType is called in both cases.
    if (readableMap.hasKey("deliveryType")) {
      videoSource.setVideoType(
          VideoType.getVideoType(readableMap.getString("deliveryType"), url));
    } else {
      videoSource.setVideoType(VideoType.getVideoType(VideoType.UNKNOWN.toString(), url));
    }
    // SSAI starts disabled with an empty provider. A source without a usable ssai block therefore
    // ends with server-side ads off, as does one that names the DAI provider but lacks extraData,
    // assetKey or sdkType.
    videoSource.getSsai().setEnabled(false);
    videoSource.getSsai().setProvider("");
    if (readableMap.hasKey("ssai")) {
      ReadableMap ssaiMap = readableMap.getMap("ssai");
      if (ssaiMap != null
          && ssaiMap.hasKey("enabled")
          && ssaiMap.hasKey("provider")) {
        boolean ssaiEnabled = ssaiMap.getBoolean("enabled");
        String provider = ssaiMap.getString("provider");
        // The DAI path needs enabled, the DAI provider name, and extraData holding assetKey and
        // sdkType. It replaces the SSAI object with a configured DAI and then calls
        // loadDynamicAds.
        if (ssaiEnabled
            && SSAI.Companion.getDaiProvider().equals(provider)
            && ssaiMap.hasKey("extraData")) {
          ReadableMap ssaiExtraData = ssaiMap.getMap("extraData");
          if (ssaiExtraData != null
              && ssaiExtraData.hasKey("assetKey")
              && ssaiExtraData.hasKey("sdkType")) {
            DAI dai = new DAI();
            dai.setEnabled(true);
            dai.setProvider(provider);
            DAISDKType.Companion sdkTypeCompanion = DAISDKType.Companion;
            dai.setSdkType(
                DAISDKType.Companion.fromValue(ssaiExtraData.getString("sdkType")));
            videoSource.setAssetKey(ssaiExtraData.getString("assetKey"));
            if (ssaiExtraData.hasKey("queryParams")) {
              dai.setQueryParams(ssaiExtraData.getString("queryParams"));
            }
            if (ssaiExtraData.hasKey("adTagParams")) {
              dai.setAdTagParams(ssaiExtraData.getMap("adTagParams").toHashMap());
            }
            videoSource.setSsai(dai);
            // Called after setSsai and setAssetKey, so both are already set on the source when it
            // runs.
            videoSource.loadDynamicAds();
          }
        } else if (ssaiEnabled
            && provider != null
            && !SSAI.Companion.getDaiProvider().equals(provider)) {
          // Any other server-side provider is only recorded by name
          videoSource.getSsai().setEnabled(true);
          videoSource.getSsai().setProvider(provider);
        }
      }
    }
    // A missing or null networkProtocol falls back to "HTTP/1.1".
    if (!readableMap.hasKey("networkProtocol") || readableMap.getString("networkProtocol") == null) {
      videoSource.setNetworkProtocol("HTTP/1.1");
    } else {
      videoSource.setNetworkProtocol(readableMap.getString("networkProtocol"));
    }
    if (readableMap.hasKey("extraData")) {
      try {
        // Only string values are copied; numbers, booleans, maps and nulls are skipped. If an
        // exception occurs, entries already copied stay and the rest are dropped.
        Iterator<Map.Entry<String, Object>> entryIterator =
            readableMap.getMap("extraData").getEntryIterator();
        while (entryIterator.hasNext()) {
          Map.Entry<String, Object> entry = entryIterator.next();
          if (entry.getValue() instanceof String) {
            videoSource
                .getExtraData()
                .put(entry.getKey(), (String) entry.getValue());
          }
        }
      } catch (Exception exception) {
        exception.printStackTrace();
      }
    }
    if (readableMap.hasKey("requestHeaders")) {
      try {
        // Same rule as extraData: only string header values are copied, and a failure stops at the
        // failing entry.
        Iterator<Map.Entry<String, Object>> headerIterator =
            readableMap.getMap("requestHeaders").getEntryIterator();
        while (headerIterator.hasNext()) {
          Map.Entry<String, Object> header = headerIterator.next();
          if (header.getValue() instanceof String) {
            videoSource
                .getRequestHeaders()
                .put(header.getKey(), (String) header.getValue());
          }
        }
      } catch (Exception exception) {
        exception.printStackTrace();
      }
    }
    if (readableMap.hasKey("playerType")) {
      videoSource.setPlayerType(PlayerType.fromValue(readableMap.getString("playerType")));
    }
    if (readableMap.hasKey("csai")) {
      ReadableMap csaiMap = readableMap.getMap("csai");
      // Client-side ads need enabled set to true plus extraData and provider keys. A provider that
      // matches neither the IMA tag nor the VMAX tag leaves csai untouched.
      if (csaiMap != null
          && csaiMap.hasKey("enabled")
          && csaiMap.getBoolean("enabled")
          && csaiMap.hasKey("extraData")
          && csaiMap.hasKey("provider")) {
        if (CSAI.Companion.getImaTag()
            .equals(csaiMap.getString("provider"))) {
          // For the IMA provider an IMA object is always attached, but it stays disabled unless
          // extraData has a non-null adTagUrl.
          IMA ima = new IMA();
          ima.setEnabled(false);
          ReadableMap imaData = csaiMap.getMap("extraData");
          if (imaData != null
              && imaData.hasKey("adTagUrl")
              && imaData.getString("adTagUrl") != null) {
            ima.setEnabled(true);
            ima.setAdTagUrl(imaData.getString("adTagUrl"));
          }
          videoSource.setCsai(ima);
        } else if (CSAI.Companion.getVmaxTag()
            .equals(csaiMap.getString("provider"))) {
          VMAX vmax = new VMAX();
          ReadableMap vmaxData = csaiMap.getMap("extraData");
          boolean preRollEnabled =
              vmaxData != null
                  && vmaxData.hasKey("preRollEnabled")
                  && vmaxData.getBoolean("preRollEnabled");
          boolean hasMidRollTags = vmaxData != null && vmaxData.hasKey("midRollVastTagIds");
          // VMAX is enabled by pre-roll alone, or by mid-roll tag ids when the source supports
          // mid-roll. Both flags require vmaxData to be non-null, so vmaxData is non-null inside
          // this block.
          if (preRollEnabled || (hasMidRollTags && videoSource.isMidRollSupported())) {
            vmax.setEnabled(true);
            if (hasMidRollTags && videoSource.isMidRollSupported()) {
              // Each tag entry contributes its vastTagId and vastTagType, kept in array order.
              ReadableArray midRollTagIds = vmaxData.getArray("midRollVastTagIds");
              ArrayList midRollTags = new ArrayList(midRollTagIds.size());
              for (int i = 0; i < midRollTagIds.size(); i++) {
                ReadableMap tag = midRollTagIds.getMap(i);
                midRollTags.add(
                    new VMAXVastTag(
                        tag.getString("vastTagId"),
                        tag.getString("vastTagType")));
              }
              vmax.setMidRollVastTags(midRollTags);
              if (vmaxData.hasKey("midRollMaxDuration")) {
                vmax.setMidRollMaxDuration(vmaxData.getInt("midRollMaxDuration"));
              }
              // timerBasedAdInterval is read from the top-level map, not from the VMAX extraData.
              if (readableMap.hasKey("timerBasedAdInterval")) {
                vmax.setTimerBasedAdInterval(readableMap.getInt("timerBasedAdInterval"));
              }
            }
            if (vmaxData.hasKey("adTagParams")
                && vmaxData.getMap("adTagParams") != null
                && vmaxData.getMap("adTagParams").hasKey("cust_params")
                && vmaxData.getMap("adTagParams").getString("cust_params") != null) {
              // cust_params is a query string: pairs split on '&', key and value on '='
              try {
                // For "a=1&b=2" this yields {a=1, b=2}. Guava's MapSplitter throws
                // IllegalArgumentException on a duplicate key or on a piece that is not a single
                // key=value pair, and in that case custParams stays unset.
                Map<String, String> list =
                    Splitter.on('&')
                        .withKeyValueSeparator('=')
                        .split(vmaxData.getMap("adTagParams").getString("cust_params"));
                vmax.setCustParams(new HashMap(list));
              } catch (IllegalArgumentException exception) {
                exception.printStackTrace();
              }
            }
            // Pre-roll timeout, max duration and tag ids are applied only when pre-roll is
            // enabled, and each of them is optional.
            if (preRollEnabled) {
              vmax.setPreRollEnabled(true);
              if (vmaxData.hasKey("preRollTimeOut")) {
                vmax.setPreRollTimeout(vmaxData.getInt("preRollTimeOut"));
              }
              if (vmaxData.hasKey("preRollMaxDuration")) {
                vmax.setPreRollMaxDuration(vmaxData.getInt("preRollMaxDuration"));
              }
              if (vmaxData.hasKey("preRollVastTagIds")) {
                ReadableArray preRollTagIds = vmaxData.getArray("preRollVastTagIds");
                ArrayList preRollTags = new ArrayList(preRollTagIds.size());
                for (int i = 0; i < preRollTagIds.size(); i++) {
                  ReadableMap tag = preRollTagIds.getMap(i);
                  preRollTags.add(
                      new VMAXVastTag(
                          tag.getString("vastTagId"),
                          tag.getString("vastTagType")));
                }
                vmax.setPreRollVastTags(preRollTags);
              }
            }
          }
          // The VMAX object is attached even when neither pre-roll nor mid-roll enabled it above.
          videoSource.setCsai(vmax);
        }
      }
    }
    // When appName contains "com.sampleviewer", the name is also added to extraData under
    // "app_name".
    if (appName.contains("com.sampleviewer")) {
      videoSource.getExtraData().put("app_name", appName);
    }
    return videoSource;
  }
}
