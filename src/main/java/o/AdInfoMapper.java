package o;

import com.dorvero.ng.model.VmaxAdInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * Adds a VMAX ad's details to an ad event's data, and keeps the details of the last ad made ready.
 */
public final class AdInfoMapper {
    private static VmaxAdInfo readyAdInfo;

    private AdInfoMapper() {
    }

    /**
     * The event data stays as given when there is no ad info.
     */
    public static Map<String, Object> merge(Map<String, Object> eventData, VmaxAdInfo adInfo) {
        Map<String, Object> merged = new HashMap<>(eventData);
        if (adInfo != null) {
            merged.put("adId", adInfo.getAdId());
            merged.put("adName", adInfo.getAdName());
            merged.put("adTitle", adInfo.getAdTitle());
            merged.put("campaignId", adInfo.getCampaignId());
            merged.put("campaignName", adInfo.getCampaignName());
            merged.put("adDuration", adInfo.getAdDuration());
        }
        return merged;
    }

    public static void store(VmaxAdInfo adInfo) {
        readyAdInfo = adInfo;
    }
}
