/*
 * Lets Apollo build a ShmeUpcomingMatchesQuery.ContestSummary2 from a response reader; every field
 * is parsed inside that type's invoke, and this object holds no state.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

object ContestSummary2Mapper : ResponseFieldMapper<ShmeUpcomingMatchesQuery.ContestSummary2> {
 override fun map(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.ContestSummary2 =
    ShmeUpcomingMatchesQuery.ContestSummary2.invoke(responseReader)
}
