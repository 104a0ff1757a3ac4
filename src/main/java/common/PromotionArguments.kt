package common

import com.app.dream11.core.service.graphql.api.type.FeedBannerType
import com.app.dream11.core.service.graphql.api.type.Size

/** What a promotion strip asks for: the banner size and the placements (banner types) it shows. */
class PromotionArguments private constructor(val size: Size?, val placement: List<FeedBannerType>?) {

    class Builder {
        private var size: Size? = null
        private var placement: List<FeedBannerType>? = null

        fun size(size: Size) = apply { this.size = size }

        fun placement(placement: List<FeedBannerType>) = apply { this.placement = placement }

        fun build() = PromotionArguments(size, placement)
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
