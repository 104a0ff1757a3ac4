/*
 * Holds one session's replay monitoring values: log, step and screenshot counts, drop counts, a
 * storage-violation flag, a set of error strings and a sampling flag. It is a mutable value with
 * Kotlin data-class style copy, equals, hashCode and toString. toJson writes each value under a
 * snake_case key, and AnalyticsParser.fromJson reads the same keys back, so the two must change
 * together. Both catch any exception and return null. The mask constructor and copy$default follow
 * Kotlin's default-argument convention: each bit stands for one parameter in declaration order,
 * with bit 0 being sessionId.
 */
package com.instabug.library.sessionreplay.monitoring;
import kotlin.ResultKt;

import com.instabug.library.internal.filestore.JsonConvertible;
import com.instabug.library.util.extenstions.JsonExtKt;

import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.Result;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SessionReplayAnalytics implements JsonConvertible {

    public static final Companion Companion = new Companion(null);

    /**
     * The only value that can't change after construction; fromJson refuses to build an instance
     * without it.
     */
    private final String sessionId;
    private long ibgLogsCount;
    private long networkLogsCount;
    private long userStepsCount;
    private long screenshotsMetadataCount;
    private long screenshotsCount;
    private long samplingDrops;
    private long sessionStorageViolationDrops;
    private long screenshotsStorageViolationDrops;
    private boolean aggregateStorageViolation;
    /**
     * The reference is final but the set is mutable. getErrors exposes it, and fromJson adds
     * parsed errors to it in place. Its contents feed equals and hashCode, so adding an error
     * changes both.
     */
    private final Set errors;
    private boolean isSdkSampled;

    /**
     * The errors set is stored as given, so a caller that keeps a reference to it can still change
     * this instance's errors.
     */
    public SessionReplayAnalytics(String sessionId,
                                  long ibgLogsCount,
                                  long networkLogsCount,
                                  long userStepsCount,
                                  long screenshotsMetadataCount,
                                  long screenshotsCount,
                                  long samplingDrops,
                                  long sessionStorageViolationDrops,
                                  long screenshotsStorageViolationDrops,
                                  boolean aggregateStorageViolation,
                                  Set errors,
                                  boolean isSDKSampled) {
        Intrinsics.checkNotNullParameter(sessionId, "sessionId");
        Intrinsics.checkNotNullParameter(errors, "errors");
        this.sessionId = sessionId;
        this.ibgLogsCount = ibgLogsCount;
        this.networkLogsCount = networkLogsCount;
        this.userStepsCount = userStepsCount;
        this.screenshotsMetadataCount = screenshotsMetadataCount;
        this.screenshotsCount = screenshotsCount;
        this.samplingDrops = samplingDrops;
        this.sessionStorageViolationDrops = sessionStorageViolationDrops;
        this.screenshotsStorageViolationDrops = screenshotsStorageViolationDrops;
        this.aggregateStorageViolation = aggregateStorageViolation;
        this.errors = errors;
        this.isSdkSampled = isSDKSampled;
    }

    /** A session's analytics with nothing counted yet. */
    public SessionReplayAnalytics(String sessionId) {
        // Each instance gets its own LinkedHashSet, so errors keep insertion order in toString and
        // in the JSON array.
        this(sessionId, 0, 0, 0, 0, 0, 0, 0, 0, false, new LinkedHashSet(), false);
    }

    // Bits of mask select which arguments take their default value
    public SessionReplayAnalytics(String sessionId,
                                  long ibgLogsCount,
                                  long networkLogsCount,
                                  long userStepsCount,
                                  long screenshotsMetadataCount,
                                  long screenshotsCount,
                                  long samplingDrops,
                                  long sessionStorageViolationDrops,
                                  long screenshotsStorageViolationDrops,
                                  boolean aggregateStorageViolation,
                                  Set errors,
                                  boolean isSDKSampled,
                                  int mask,
                                  DefaultConstructorMarker marker) {
        // Bit 0 (sessionId) is never tested because sessionId has no default. For example,
        // fromJson passes 4094 (0xFFE), which sets bits 1 through 11. Every argument except
        // sessionId then falls back to zero, false or a new set, and the null errors it passes is
        // replaced.
        this(sessionId,
                (mask & 2) != 0 ? 0L : ibgLogsCount,
                (mask & 4) != 0 ? 0L : networkLogsCount,
                (mask & 8) != 0 ? 0L : userStepsCount,
                (mask & 0x10) != 0 ? 0L : screenshotsMetadataCount,
                (mask & 0x20) != 0 ? 0L : screenshotsCount,
                (mask & 0x40) != 0 ? 0L : samplingDrops,
                (mask & 0x80) != 0 ? 0L : sessionStorageViolationDrops,
                (mask & 0x100) != 0 ? 0L : screenshotsStorageViolationDrops,
                (mask & 0x200) != 0 ? false : aggregateStorageViolation,
                (mask & 0x400) != 0 ? new LinkedHashSet() : errors,
                (mask & 0x800) != 0 ? false : isSDKSampled);
    }

    /**
     * Every copy, including copy() and copy$default, ends here with a freshly constructed instance
     * built from exactly these values.
     */
    public final SessionReplayAnalytics copy(String sessionId,
                                             long ibgLogsCount,
                                             long networkLogsCount,
                                             long userStepsCount,
                                             long screenshotsMetadataCount,
                                             long screenshotsCount,
                                             long samplingDrops,
                                             long sessionStorageViolationDrops,
                                             long screenshotsStorageViolationDrops,
                                             boolean aggregateStorageViolation,
                                             Set errors,
                                             boolean isSDKSampled) {
        Intrinsics.checkNotNullParameter(sessionId, "sessionId");
        Intrinsics.checkNotNullParameter(errors, "errors");
        return new SessionReplayAnalytics(sessionId, ibgLogsCount, networkLogsCount, userStepsCount,
                screenshotsMetadataCount, screenshotsCount, samplingDrops, sessionStorageViolationDrops,
                screenshotsStorageViolationDrops, aggregateStorageViolation, errors, isSDKSampled);
    }

    /** A copy of every value; the copy shares the errors set, as a data class copy does. */
    public final SessionReplayAnalytics copy() {
        // Mask 0xFFF sets all twelve bits, so copy$default takes every value from this instance,
        // and the null and zero placeholders passed here are never used.
        return copy$default(this, null, 0, 0, 0, 0, 0, 0, 0, 0, false, null, false, 0xFFF, null);
    }

    // Bits of mask select which values are taken from the given instance
    public static SessionReplayAnalytics copy$default(SessionReplayAnalytics analytics,
                                                      String sessionId,
                                                      long ibgLogsCount,
                                                      long networkLogsCount,
                                                      long userStepsCount,
                                                      long screenshotsMetadataCount,
                                                      long screenshotsCount,
                                                      long samplingDrops,
                                                      long sessionStorageViolationDrops,
                                                      long screenshotsStorageViolationDrops,
                                                      boolean aggregateStorageViolation,
                                                      Set errors,
                                                      boolean isSDKSampled,
                                                      int mask,
                                                      Object marker) {
        // Unlike the constructor's mask, this one also honours bit 0. A clear bit keeps the
        // argument, and a set bit takes the field from analytics. For example, mask 0xFFE with
        // sessionId "b" copies analytics under the new id "b".
        return analytics.copy(
                (mask & 1) != 0 ? analytics.sessionId : sessionId,
                (mask & 2) != 0 ? analytics.ibgLogsCount : ibgLogsCount,
                (mask & 4) != 0 ? analytics.networkLogsCount : networkLogsCount,
                (mask & 8) != 0 ? analytics.userStepsCount : userStepsCount,
                (mask & 0x10) != 0 ? analytics.screenshotsMetadataCount : screenshotsMetadataCount,
                (mask & 0x20) != 0 ? analytics.screenshotsCount : screenshotsCount,
                (mask & 0x40) != 0 ? analytics.samplingDrops : samplingDrops,
                (mask & 0x80) != 0 ? analytics.sessionStorageViolationDrops : sessionStorageViolationDrops,
                (mask & 0x100) != 0 ? analytics.screenshotsStorageViolationDrops : screenshotsStorageViolationDrops,
                (mask & 0x200) != 0 ? analytics.aggregateStorageViolation : aggregateStorageViolation,
                (mask & 0x400) != 0 ? analytics.errors : errors,
                (mask & 0x800) != 0 ? analytics.isSdkSampled : isSDKSampled);
    }

    public final String getSessionId() {
        return sessionId;
    }

    public final long getIbgLogsCount() {
        return ibgLogsCount;
    }

    public final void setIbgLogsCount(long ibgLogsCount) {
        this.ibgLogsCount = ibgLogsCount;
    }

    public final long getNetworkLogsCount() {
        return networkLogsCount;
    }

    public final void setNetworkLogsCount(long networkLogsCount) {
        this.networkLogsCount = networkLogsCount;
    }

    public final long getUserStepsCount() {
        return userStepsCount;
    }

    public final void setUserStepsCount(long userStepsCount) {
        this.userStepsCount = userStepsCount;
    }

    public final long getScreenshotsMetadataCount() {
        return screenshotsMetadataCount;
    }

    public final void setScreenshotsMetadataCount(long screenshotsMetadataCount) {
        this.screenshotsMetadataCount = screenshotsMetadataCount;
    }

    public final long getScreenshotsCount() {
        return screenshotsCount;
    }

    public final void setScreenshotsCount(long screenshotsCount) {
        this.screenshotsCount = screenshotsCount;
    }

    public final long getSamplingDrops() {
        return samplingDrops;
    }

    public final void setSamplingDrops(long samplingDrops) {
        this.samplingDrops = samplingDrops;
    }

    public final long getSessionStorageViolationDrops() {
        return sessionStorageViolationDrops;
    }

    public final void setSessionStorageViolationDrops(long sessionStorageViolationDrops) {
        this.sessionStorageViolationDrops = sessionStorageViolationDrops;
    }

    public final long getScreenshotsStorageViolationDrops() {
        return screenshotsStorageViolationDrops;
    }

    public final void setScreenshotsStorageViolationDrops(long screenshotsStorageViolationDrops) {
        this.screenshotsStorageViolationDrops = screenshotsStorageViolationDrops;
    }

    public final boolean isAggregateStorageViolation() {
        return aggregateStorageViolation;
    }

    public final void setAggregateStorageViolation(boolean aggregateStorageViolation) {
        this.aggregateStorageViolation = aggregateStorageViolation;
    }

    /**
     * Returns the live set, not a copy; adding to it changes this object's equality, hash and
     * JSON.
     */
    public final Set getErrors() {
        return errors;
    }

    public final boolean isSdkSampled() {
        return isSdkSampled;
    }

    public final void setSdkSampled(boolean isSDKSampled) {
        this.isSdkSampled = isSDKSampled;
    }

    @Override
    public JSONObject toJson() {
        Object result;
        try {
            JSONObject json = new JSONObject();
            json.put("session_id", sessionId);
            json.put("ibg_logs_count", ibgLogsCount);
            json.put("network_logs_count", networkLogsCount);
            json.put("user_steps_count", userStepsCount);
            json.put("screenshots_metadata_count", screenshotsMetadataCount);
            json.put("screenshots_count", screenshotsCount);
            json.put("sampling_drops", samplingDrops);
            json.put("session_storage_violation_drops", sessionStorageViolationDrops);
            json.put("screenshots_storage_violation_drops", screenshotsStorageViolationDrops);
            json.put("aggregate_storage_violation", aggregateStorageViolation);
            // The set becomes a JSON array in its iteration order.
            json.put("errors", new JSONArray(errors));
            json.put("sdk_sampled", isSdkSampled);
            result = json;
        } catch (Throwable th) {
            result = ResultKt.createFailure(th);
        }
        return (JSONObject) ((result instanceof Result.Failure) ? null : result);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SessionReplayAnalytics)) {
            return false;
        }
        SessionReplayAnalytics that = (SessionReplayAnalytics) other;
        if (!Intrinsics.areEqual(sessionId, that.sessionId)) {
            return false;
        }
        if (ibgLogsCount != that.ibgLogsCount) {
            return false;
        }
        if (networkLogsCount != that.networkLogsCount) {
            return false;
        }
        if (userStepsCount != that.userStepsCount) {
            return false;
        }
        if (screenshotsMetadataCount != that.screenshotsMetadataCount) {
            return false;
        }
        if (screenshotsCount != that.screenshotsCount) {
            return false;
        }
        if (samplingDrops != that.samplingDrops) {
            return false;
        }
        if (sessionStorageViolationDrops != that.sessionStorageViolationDrops) {
            return false;
        }
        if (screenshotsStorageViolationDrops != that.screenshotsStorageViolationDrops) {
            return false;
        }
        if (aggregateStorageViolation != that.aggregateStorageViolation) {
            return false;
        }
        if (!Intrinsics.areEqual(errors, that.errors)) {
            return false;
        }
        return isSdkSampled == that.isSdkSampled;
    }

    @Override
    public int hashCode() {
        // Booleans contribute 1 or 0, the way Kotlin's generated hash treats them.
        int aggregateHash = aggregateStorageViolation ? 1 : 0;
        int sampledHash = isSdkSampled ? 1 : 0;
        // Folds each value in declaration order with multiplier 31; int overflow simply wraps
        // around.
        return ((((((((((sessionId.hashCode() * 31 + Long.hashCode(ibgLogsCount)) * 31
                + Long.hashCode(networkLogsCount)) * 31 + Long.hashCode(userStepsCount)) * 31
                + Long.hashCode(screenshotsMetadataCount)) * 31 + Long.hashCode(screenshotsCount)) * 31
                + Long.hashCode(samplingDrops)) * 31 + Long.hashCode(sessionStorageViolationDrops)) * 31
                + Long.hashCode(screenshotsStorageViolationDrops)) * 31 + aggregateHash) * 31
                + errors.hashCode()) * 31 + sampledHash;
    }

    @Override
    public String toString() {
        // Labels the output SRAnalytics rather than the class name, and prints the errors set
        // through its own toString.
        return "SRAnalytics(sessionId=" + sessionId
                + ", ibgLogsCount=" + ibgLogsCount
                + ", networkLogsCount=" + networkLogsCount
                + ", userStepsCount=" + userStepsCount
                + ", screenshotsMetadataCount=" + screenshotsMetadataCount
                + ", screenshotsCount=" + screenshotsCount
                + ", samplingDrops=" + samplingDrops
                + ", sessionStorageViolationDrops=" + sessionStorageViolationDrops
                + ", screenshotsStorageViolationDrops=" + screenshotsStorageViolationDrops
                + ", aggregateStorageViolation=" + aggregateStorageViolation
                + ", errors=" + errors
                + ", isSDKSampled=" + isSdkSampled
                + ')';
    }

    /**
     * Stateless singleton that rebuilds an instance from the JSON that toJson writes.
     */
    public static final class AnalyticsParser {
        public static final AnalyticsParser INSTANCE = new AnalyticsParser();

        public final SessionReplayAnalytics fromJson(final JSONObject json) {
            Intrinsics.checkNotNullParameter(json, "json");
            Object result;
            try {
                SessionReplayAnalytics analytics = null;
                // Without a session_id key, no instance is created. Every later step is then
                // skipped by its analytics != null check, and the method returns null.
                if (json.has("session_id")) {
                    String sessionId = json.optString("session_id");
                    if (sessionId != null) {
                        analytics = new SessionReplayAnalytics(sessionId, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                                false, null, false, 4094, null);
                    }
                }
                // Each value is applied only when its key is present, so a missing key keeps the
                // zero or false default from the constructor.
                if (json.has("ibg_logs_count") && analytics != null) {
                    analytics.setIbgLogsCount(json.optLong("ibg_logs_count"));
                }
                if (json.has("network_logs_count") && analytics != null) {
                    analytics.setNetworkLogsCount(json.optLong("network_logs_count"));
                }
                if (json.has("user_steps_count") && analytics != null) {
                    analytics.setUserStepsCount(json.optLong("user_steps_count"));
                }
                if (json.has("screenshots_metadata_count") && analytics != null) {
                    analytics.setScreenshotsMetadataCount(json.optLong("screenshots_metadata_count"));
                }
                if (json.has("screenshots_count") && analytics != null) {
                    analytics.setScreenshotsCount(json.optLong("screenshots_count"));
                }
                if (json.has("sampling_drops") && analytics != null) {
                    analytics.setSamplingDrops(json.optLong("sampling_drops"));
                }
                if (json.has("session_storage_violation_drops") && analytics != null) {
                    analytics.setSessionStorageViolationDrops(json.optLong("session_storage_violation_drops"));
                }
                if (json.has("screenshots_storage_violation_drops") && analytics != null) {
                    analytics.setScreenshotsStorageViolationDrops(
                            json.optLong("screenshots_storage_violation_drops"));
                }
                if (json.has("aggregate_storage_violation") && analytics != null) {
                    analytics.setAggregateStorageViolation(json.optBoolean("aggregate_storage_violation"));
                }
                // optJSONArray gives null when errors is missing or not an array, which leaves the
                // instance's own set empty. Otherwise the parsed strings are added to that set.
                JSONArray errorsArray = json.optJSONArray("errors");
                if (errorsArray != null) {
                    Set<String> errors = JsonExtKt.toMutableStringSet(errorsArray);
                    if (errors != null && analytics != null) {
                        analytics.getErrors().addAll(errors);
                    }
                }
                if (json.has("sdk_sampled") && analytics != null) {
                    analytics.setSdkSampled(json.optBoolean("sdk_sampled"));
                }
                result = analytics;
            } catch (Throwable th) {
                result = ResultKt.createFailure(th);
            }
            // As in toJson, a caught exception surfaces as a null result rather than being thrown.
            return (SessionReplayAnalytics) ((result instanceof Result.Failure) ? null : result);
        }

        private AnalyticsParser() {
        }
    }

    /**
     * Has no members. The marker constructor only forwards to the private one, and it is used for
     * the static Companion field.
     */
    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }
}
