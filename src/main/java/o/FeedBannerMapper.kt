package o

import com.app.dream11.core.service.graphql.api.type.FeedBannerType

/** A screen's banner type as the placements a promotions request filters on. */
object FeedBannerMapper {
    @JvmStatic
    fun toPlacement(type: FeedBannerType): List<FeedBannerType> = listOf(type)
}
