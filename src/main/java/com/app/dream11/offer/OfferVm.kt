package com.app.dream11.offer

import androidx.databinding.BaseObservable
import com.app.dream11.core.service.graphql.api.MyPromotionsQuery

/**
 * One loaded page of promotion banners: the banners, where they show (source) and the load they
 * came from, which the banner images report with their impressions.
 */
class OfferVm(
    val response: List<MyPromotionsQuery.PromotionFeedBanner>?,
    val source: String,
    val loadInstanceId: String,
    val bannerListener: BannerListener?
) : BaseObservable() {

    /** A banner image is described by its banner's title (a guess: the banner has no other text). */
    fun getContentDescriptionForBannerImage(position: Int): String? = response?.getOrNull(position)?.title

    /** Impressions are tracked for the banners that are in this load. */
    fun enableTracker(position: Int): Boolean = response != null && position in response.indices

    /** A tap on a banner, with its position in the strip. */
    fun interface BannerListener {
        operator fun invoke(banner: MyPromotionsQuery.PromotionFeedBanner?, position: Int)
    }
}
