/*
 * Lets Apollo build a ShmeUpcomingMatchesQuery.ContestSummary1 from a response reader; every field
 * is parsed inside that type's invoke, and this object holds no state.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

object ContestSummary1Mapper : ResponseFieldMapper<ShmeUpcomingMatchesQuery.ContestSummary1> {
 override fun map(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.ContestSummary1 =
    ShmeUpcomingMatchesQuery.ContestSummary1.invoke(responseReader)
}
