package o

import com.app.dream11.core.service.graphql.api.Social.recommendedprofile.GetRecommendedProfileQuery
import kotlin.jvm.internal.Lambda

/**
 * Unwraps the recommended profile query result; the data stays null when the result has none,
 * unchanged.
 */
object ExtractRecommendedProfileData : Lambda<GetRecommendedProfileQuery.Data?>(1), UnaryFunction {

    fun invoke(it: QueryResult<GetRecommendedProfileQuery.Data>): GetRecommendedProfileQuery.Data? {
        return it.data
    }

    override fun invoke(argument: Any?): Any? {
        return invoke(argument as QueryResult<GetRecommendedProfileQuery.Data>)
    }
}
