/*
 * Holds the thresholds and timing that govern stat uploads, with built-in defaults. Each getter
 * returns the override value set by mergeForTest when there is one, otherwise the base constructor
 * value. mergeFromApi replaces only the base values, so an override set by mergeForTest keeps
 * winning after later API merges. Both merge methods mutate and return this same instance rather
 * than a new one.
 */
package com.sendbird.android.internal.stats

import com.sendbird.android.internal.utils.getIntOrDefault
import com.sendbird.android.internal.utils.getLongOrDefault
import com.google.gson.JsonObject
import java.util.concurrent.TimeUnit

internal data class StatConfig(
    private var _minStatCount: Int = 100,
    private var _minIntervalSec: Long = TimeUnit.HOURS.toSeconds(3),
    private var _maxStatCountPerRequest: Int = 1000,
    private var _lowerThreshold: Int = 10,
    private var _requestDelayRangeSec: Long = TimeUnit.MINUTES.toSeconds(3),
) {
    /**
     * Builds the config from server JSON, passing the same defaults as the primary constructor for
     * each key.
     */
    internal constructor(json: JsonObject) : this(
        json.getIntOrDefault("min_stat_count", 100),
        json.getLongOrDefault("min_interval", TimeUnit.HOURS.toSeconds(3)),
        json.getIntOrDefault("max_stat_count_per_request", 1000),
        json.getIntOrDefault("lower_threshold", 10),
        json.getLongOrDefault("request_delay_range", TimeUnit.MINUTES.toSeconds(3)),
    )

    /**
     * Override slots for the getters below; null means no override, so the getter falls back to
     * the constructor value. As this is a data class, equals, hashCode and copy see only the five
     * constructor values, so these overrides are ignored by them and dropped by copy.
     */
    private var minStatCountMutable: Int? = null
    private var minIntervalSecMutable: Long? = null
    private var maxStatCountPerRequestMutable: Int? = null
    private var lowerThresholdMutable: Int? = null
    private var requestDelayRangeSecMutable: Long? = null

    internal val minStatCount: Int get() = minStatCountMutable ?: _minStatCount
    internal val minIntervalSec: Long get() = minIntervalSecMutable ?: _minIntervalSec
    @get:JvmName("getMaxStatCountPerRequest\$sendbird_release")
    internal val maxStatCountPerRequest: Int get() = maxStatCountPerRequestMutable ?: _maxStatCountPerRequest
    @get:JvmName("getLowerThreshold\$sendbird_release")
    internal val lowerThreshold: Int get() = lowerThresholdMutable ?: _lowerThreshold
    @get:JvmName("getRequestDelayRangeSec\$sendbird_release")
    internal val requestDelayRangeSec: Long get() = requestDelayRangeSecMutable ?: _requestDelayRangeSec

    /**
     * Copies only other's base values, never its overrides, and leaves this instance's own
     * overrides in place.
     */
    internal fun mergeFromApi(other: StatConfig): StatConfig {
        _minStatCount = other._minStatCount
        _minIntervalSec = other._minIntervalSec
        _maxStatCountPerRequest = other._maxStatCountPerRequest
        _lowerThreshold = other._lowerThreshold
        _requestDelayRangeSec = other._requestDelayRangeSec

        return this
    }

    /**
     * Puts other's base values, not its overrides, into the override slots, where they take
     * precedence over any later mergeFromApi.
     */
    internal fun mergeForTest(other: StatConfig): StatConfig {
        minStatCountMutable = other._minStatCount
        minIntervalSecMutable = other._minIntervalSec
        maxStatCountPerRequestMutable = other._maxStatCountPerRequest
        lowerThresholdMutable = other._lowerThreshold
        requestDelayRangeSecMutable = other._requestDelayRangeSec

        return this
    }

    override fun toString(): String {
        return "StatConfig(minStatCount=$minStatCount, minIntervalSec=$minIntervalSec, maxStatCountPerRequest=$maxStatCountPerRequest, lowerThreshold=$lowerThreshold, requestDelayRangeSec=$requestDelayRangeSec)"
    }
}
