/*
 * Lists every stat kind with its wire string, its collection group and whether it may be built
 * from caller-supplied data. Gson reads and writes each constant as its @SerializedName string.
 * The companion lookup resolves the "type" field read in BaseStatKt.
 */
package com.sendbird.android.internal.stats;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

public enum StatType {
    @SerializedName("api:result")
    API_RESULT("api:result", null, false, 6, null),
    @SerializedName("ws:connect")
    WS_CONNECT("ws:connect", null, false, 6, null),
    @SerializedName("feature:local_cache")
    FEATURE_LOCAL_CACHE("feature:local_cache", StatConfigType.DAILY, false, 4, null),
    @SerializedName("feature:local_cache_event")
    FEATURE_LOCAL_CACHE_EVENT("feature:local_cache_event", null, false, 6, null),
    @SerializedName("noti:stats")
    NOTIFICATION_STATS("noti:stats", StatConfigType.REALTIME, true);
    
    public static final Companion Companion = new Companion(null);
    /**
     * True only for NOTIFICATION_STATS; BaseStatKt.toBaseStat returns null for any type where it
     * is false.
     */
    private final boolean isExternal;
    private final StatConfigType statConfigType;
    private final String value;

    StatType(String value, StatConfigType statConfigType, boolean isExternal) {
        this.value = value;
        this.statConfigType = statConfigType;
        this.isExternal = isExternal;
    }

    public final String getValue() {
        return this.value;
    }

    public final StatConfigType getStatConfigType() {
        return this.statConfigType;
    }

    public final boolean isExternal() {
        return this.isExternal;
    }

    // Bits of mask mark which arguments fall back to their defaults.
    StatType(String value, StatConfigType statConfigType, boolean isExternal, int mask, DefaultConstructorMarker marker) {
        // API_RESULT passes mask 6, which sets both bits and gives DEFAULT and false.
        // FEATURE_LOCAL_CACHE passes 4, so it keeps its DAILY group and only the flag defaults to
        // false.
        this(value, (mask & 2) != 0 ? StatConfigType.DEFAULT : statConfigType, (mask & 4) != 0 ? false : isExternal);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Scans all constants ignoring case: "WS:CONNECT" yields WS_CONNECT, and an unmatched or
         * null value yields null.
         */
        public final StatType from$sendbird_release(String value) {
            StatType statType;
            StatType[] values = StatType.values();
            int length = values.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    statType = null;
                    break;
                }
                statType = values[i];
                if (StringsKt.equals(statType.getValue(), value, true)) {
                    break;
                }
                i++;
            }
            return statType;
        }
    }
}
