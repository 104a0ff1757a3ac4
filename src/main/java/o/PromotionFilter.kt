package o

import com.app.dream11.core.service.graphql.api.type.FeedBannerType
import com.app.dream11.core.service.graphql.api.type.Size
import java.util.Date

/**
 * The promotions query's five optional filters in the query's order: banner size, banner types,
 * start date, end date and tour.
 */
data class PromotionFilter(
    val first: Size?,
    val second: List<FeedBannerType>?,
    val third: Date?,
    val fourth: Date?,
    val fifth: Int?,
)
