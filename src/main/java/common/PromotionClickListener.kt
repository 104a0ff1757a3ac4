package common

import com.app.dream11.core.service.graphql.api.MyPromotionsQuery

/** A screen's own handling of banner taps, handed to the promotion presenter in place of opening the banner's link. */
interface PromotionClickListener {
    fun onPromotionClicked(banner: MyPromotionsQuery.PromotionFeedBanner?, position: Int)
}
