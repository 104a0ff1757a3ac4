package app;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * The attribution AppsFlyer reported for this install or app open: its raw values by AppsFlyer's
 * keys, the install's AppsFlyer id and install time.
 */
public class AppsFlyerData {
    private final Map<String, String> data;
    private final String appsFlyerId;
    private final String installData;

    public AppsFlyerData(Map<String, String> data, String appsFlyerId, String installData) {
        this.data = data == null ? new HashMap<>() : data;
        this.appsFlyerId = appsFlyerId;
        this.installData = installData;
    }

    public String getAppsFlyerId() {
        return appsFlyerId;
    }

    /** The install time of the payload, else the one the tracker recorded. */
    public String getInstallTime() {
        String installTime = data.get("install_time");
        return installTime != null ? installTime : installData;
    }

    /** The media source ("pid" of a link, else "media_source"). */
    public String getMedia() {
        String pid = data.get("pid");
        return pid != null ? pid : data.get("media_source");
    }

    public String getCampaign() {
        String campaign = data.get("campaign");
        return campaign != null ? campaign : data.get("c");
    }

    /** The channel within the media source ("af_channel"), the campaign's medium. */
    public String getMedium() {
        return data.get("af_channel");
    }

    /** The attribution link that was clicked ("link"). */
    public String getClickUrl() {
        return data.get("link");
    }

    public String getAdSet() {
        return data.get("af_adset");
    }

    public String getAd() {
        return data.get("af_ad");
    }

    /** All the payload's values as one JSON object's text. */
    public String getMetaData() {
        return new JSONObject(data).toString();
    }

    /** A paid (non-organic) install or open: one that a media source brought. */
    public boolean hasAttribution() {
        return "Non-organic".equalsIgnoreCase(data.get("af_status")) || getMedia() != null;
    }

    /** The install source is reported once, on the first launch AppsFlyer saw. */
    public boolean shouldTrackInstall() {
        return "true".equalsIgnoreCase(data.get("is_first_launch"));
    }
}
