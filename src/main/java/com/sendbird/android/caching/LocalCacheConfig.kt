package com.sendbird.android.caching

import java.util.Comparator

/**
 * Local cache configuration class.
 */
class LocalCacheConfig {
    constructor()

    /**
     * SQLCipher encryption parameters for the local cache.
     *
     * @default null
     */
    var sqlCipherConfig: SqlcipherConfig? = null

    /**
     * The maximum size (in MB) of the disk cache.
     * Values below '64' are raised to '64' when the configuration is validated.
     *
     * @default '256' (M)
     */
    var maxSize: Long = 256L

    /**
     * The order in which cached data is cleared.
     *
     * @default CachedDataClearOrder.MESSAGE_COLLECTION_ACCESSED_AT
     */
    var clearOrder: CachedDataClearOrder = CachedDataClearOrder.MESSAGE_COLLECTION_ACCESSED_AT

    /**
     * The comparator used on @[CachedBaseChannelInfo] objects when [clearOrder] is set to [CachedDataClearOrder.CUSTOM].
     * If it is not set, validation falls back to [CachedDataClearOrder.MESSAGE_COLLECTION_ACCESSED_AT].
     *
     * @default null
     */
    var customClearOrderComparator: Comparator<CachedBaseChannelInfo>? = null

    /**
     * Whether failed messages are resent automatically.
     *
     * @default true
     */
    var enableAutoResend: Boolean = true

    /**
     * Copies current instance and substitutes given values.
     */
    @JvmOverloads
    fun copy(
        sqlCipherConfig: SqlcipherConfig? = this.sqlCipherConfig,
        maxSize: Long = this.maxSize,
        clearOrder: CachedDataClearOrder = this.clearOrder,
        customClearOrderComparator: Comparator<CachedBaseChannelInfo>? = this.customClearOrderComparator,
        enableAutoResend: Boolean = this.enableAutoResend
    ): LocalCacheConfig {
        // Builds a new instance, but the comparator and SqlcipherConfig references are shared with
        // the source, not cloned.
        return LocalCacheConfig().also {
            it.sqlCipherConfig = sqlCipherConfig
            it.maxSize = maxSize
            it.clearOrder = clearOrder
            it.customClearOrderComparator = customClearOrderComparator
            it.enableAutoResend = enableAutoResend
        }
    }

    override fun toString(): String {
        return "LocalCacheConfig(sqlCipherConfig=$sqlCipherConfig, maxSize=$maxSize, clearOrder=$clearOrder, customClearOrderComparator=$customClearOrderComparator, enableAutoResend=$enableAutoResend)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        // Safe cast, since the class check above already returned false for null or other types.
        other as LocalCacheConfig

        if (sqlCipherConfig != other.sqlCipherConfig) return false
        if (maxSize != other.maxSize) return false
        // customClearOrderComparator is left out, so two configs that differ only in comparator
        // compare equal.
        if (clearOrder != other.clearOrder) return false
        // can't compare the sorting algorithms
        if (enableAutoResend != other.enableAutoResend) return false

        return true
    }

    /**
     * Uses only sqlCipherConfig, maxSize and clearOrder; a subset of the fields checked in equals,
     * so equal configs still hash alike.
     */
    override fun hashCode(): Int {
        var result = sqlCipherConfig?.hashCode() ?: 0
        result = 31 * result + maxSize.hashCode()
        result = 31 * result + clearOrder.hashCode()
        return result
    }
}
