/*
 * Analytics event whose getProperties builds a new HashMap on each call. The map always holds
 * eventName, dreamCoins and json, and holds errorMessage, requestedEndTime and requestedStartTime
 * only when those wrappers are non-null. equals, hashCode and toString all cover the five
 * wrappers, and absent wrappers compare equal to each other and hash as zero.
 */
package o;

import app.AnalyticsEvent;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

public final class RandomStatsData implements AnalyticsEvent {
    private final CoinsProperty dreamCoins;
    private final ErrorMessageProperty errorMessage;
    private final JsonProperty json;
    private final RequestedEndTimeProperty requestedEndTime;
    private final RequestedStartTimeProperty requestedStartTime;

    public RandomStatsData(CoinsProperty dreamCoins, ErrorMessageProperty errorMessage, JsonProperty json, RequestedEndTimeProperty requestedEndTime, RequestedStartTimeProperty requestedStartTime) {
        // Only dreamCoins and json are checked because getProperties and hashCode dereference them without
        // a null test.
        Intrinsics.checkNotNull(dreamCoins, "_dreamCoins");
        Intrinsics.checkNotNull(json, "_json");
        this.dreamCoins = dreamCoins;
        this.errorMessage = errorMessage;
        this.json = json;
        this.requestedEndTime = requestedEndTime;
        this.requestedStartTime = requestedStartTime;
    }

    @Override
    public Map<String, Object> getProperties() {
        Map<String, Object> map = new HashMap<>();
        map.put("eventName", "RandomStatsData");
        map.put("dreamCoins", this.dreamCoins.getValue());
        // A null optional wrapper leaves its key out of the map entirely rather than storing null,
        // so consumers can test presence with containsKey.
        if (this.errorMessage != null) {
            map.put("errorMessage", this.errorMessage.getValue());
        }
        map.put("json", this.json.getValue());
        if (this.requestedEndTime != null) {
            map.put("requestedEndTime", this.requestedEndTime.getValue());
        }
        if (this.requestedStartTime != null) {
            map.put("requestedStartTime", this.requestedStartTime.getValue());
        }
        return map;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RandomStatsData)) {
            return false;
        }
        RandomStatsData randomStatsData = (RandomStatsData) obj;
        // Intrinsics.areEqual treats two nulls as equal, so optional fields that are absent on
        // both sides do not break equality.
        if (!Intrinsics.areEqual(this.dreamCoins, randomStatsData.dreamCoins)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.errorMessage, randomStatsData.errorMessage)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.json, randomStatsData.json)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.requestedEndTime, randomStatsData.requestedEndTime)) {
            return false;
        }
        return Intrinsics.areEqual(this.requestedStartTime, randomStatsData.requestedStartTime);
    }

    @Override
    public int hashCode() {
        // dreamCoins is multiplied by 31 here and again after errorMessage is added, so the result
        // is ((((d*31+e)*31+j)*31+end)*31+start). For example, hashes 1, 0, 2, 0, 0 give 31, then
        // 963, then 29853, then 925443. Large values wrap under int arithmetic.
        int hashCode = this.dreamCoins.hashCode() * 31;
        int hashCode2 = this.errorMessage == null ? 0 : this.errorMessage.hashCode();
        int hashCode3 = this.json.hashCode();
        int hashCode4 = this.requestedEndTime != null ? this.requestedEndTime.hashCode() : 0;
        int hashCode5 = 0;
        if (this.requestedStartTime != null) {
            hashCode5 = this.requestedStartTime.hashCode();
        }
        return ((((((hashCode2 + hashCode) * 31) + hashCode3) * 31) + hashCode4) * 31) + hashCode5;
    }

    @Override
    public String toString() {
        // Labels carry the constructor's underscore-prefixed names, not the property keys used in
        // getProperties.
        return "RandomStatsData(_dreamCoins=" + this.dreamCoins + ", _errorMessage=" + this.errorMessage + ", _json=" + this.json + ", _requestedEndTime=" + this.requestedEndTime + ", _requestedStartTime=" + this.requestedStartTime + ')';
    }
}
