/*
 * Unwraps the data payload of a GetRecommendedProfileQuery response, passed around as a stateless
 * one-argument function.
 */
package o

import com.apollographql.apollo.api.Response
import com.app.dream11.core.service.graphql.api.Social.recommendedprofile.GetRecommendedProfileQuery
import kotlin.jvm.internal.Lambda

object ExtractRecommendedProfileData : Lambda<GetRecommendedProfileQuery.Data?>(1), Function1<Any?, GetRecommendedProfileQuery.Data?> {

    fun invoke(it: Response<GetRecommendedProfileQuery.Data>): GetRecommendedProfileQuery.Data? {
        return it.data
    }

    /**
     * Casts the argument, so anything other than a Response throws ClassCastException.
     */
    override fun invoke(argument: Any?): GetRecommendedProfileQuery.Data? {
        return invoke(argument as Response<GetRecommendedProfileQuery.Data>)
    }
}
