package com.sendbird.android.internal

import com.sendbird.android.SendbirdChat
import java.util.concurrent.TimeUnit

/**
 * The statistics collector settings below have empty bodies, so only appendStat changes behavior;
 * calling the configuration functions with any values does nothing.
 */
@InternalSendbirdApi
object SendbirdStatistics {
    /**
     * Appends a log entry to the statistics collector.
     *
     * @param type The log type.
     * @param data The custom data to append.
     * @return the result reported by the collector.
     */
    @JvmStatic
    fun appendStat(type: String, data: Map<String, Any>): Boolean =
        SendbirdChat.sendbirdChatMain.appendStat(type, data)

    /**
     * Configuration for the default statistics collector channel.
     * Currently has no effect.
     *
     * @param recordCount default is 100.
     * @param ttlMillis default is 3 hours.
     * @param batchSize default is 1000.
     * @param maxRetries default is 10.
     * @param intervalSeconds default is 3 minutes.
     */
    fun setDefaultStatCollectorConfiguration(
        recordCount: Int = 100,
        ttlMillis: Long = TimeUnit.HOURS.toMillis(3L),
        batchSize: Int = 1000,
        maxRetries: Int = 10,
        intervalSeconds: Long = TimeUnit.MINUTES.toSeconds(3L),
    ) {
        // do nothing
    }

    /**
     * Configuration for the realtime statistics collector channel.
     * Currently has no effect.
     *
     * @param recordCount default is 100.
     * @param ttlMillis default is 3 hours.
     * @param batchSize default is 1000.
     * @param maxRetries default is 10.
     * @param intervalSeconds default is 3 minutes.
     */
    fun setRealtimeStatCollectorConfiguration(
        recordCount: Int = 100,
        ttlMillis: Long = TimeUnit.HOURS.toMillis(3L),
        batchSize: Int = 1000,
        maxRetries: Int = 10,
        intervalSeconds: Long = TimeUnit.MINUTES.toSeconds(3L),
    ) {
        // do nothing
    }
}
