/*
 * Holds an ad's markup together with mutable metadata that is filled in after construction. Only
 * adMarkup is in the primary constructor, so data-class equality, hashCode, toString and copy use
 * it alone and ignore every other field.
 */
package com.dorvero.ng.model

import com.dorvero.ng.enums.CacheMode

data class VmaxAdInfo(
    val adMarkup: String,
) {
    /**
     * height and width are nullable but start at -1, so callers reading them must treat both null
     * and -1 as unknown.
     */
    var height: Int? = -1
    var width: Int? = -1

    var adId: Int? = null
    var adName: String? = null
    var campaignId: Int? = null
    var campaignName: String? = null
    var keyValueMap: Map<String, String>? = null
    var qualifiedSignature: String? = null

    var agency: String? = null
    var brand: String? = null
    var marketerId: String? = null
    var marketerName: String? = null
    var orderId: String? = null
    var orderName: String? = null

    var adTitle: String? = null
    var adSystem: String? = null
    var adDescription: String? = null
    var isCTAAvailable: Boolean = false
    var ctaText: String? = null
    var adIconUrls: ArrayList<String>? = null
    var adClickUrl: String? = null
    var hasVideoContent = false
    /**
     * adDuration and skipOffset use -1 to mean "not set" rather than null.
     */
    var adDuration: Long = -1L
    var skipOffset: Long = -1

    var companions: ArrayList<Any>? = null

    var companionResourceUrls: ArrayList<String>? = null

    /**
     * Defaults to FULL_CACHING unless a caller assigns another mode.
     */
    var cacheMode: CacheMode = CacheMode.FULL_CACHING
}
