/*
 * Lets Apollo build a ShmeUpcomingMatchesQuery.DisplayContest from a response reader, leaving
 * every field, including nested prize and fee objects, to that type's invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

object DisplayContestMapper : ResponseFieldMapper<ShmeUpcomingMatchesQuery.DisplayContest> {
 override fun map(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.DisplayContest =
    ShmeUpcomingMatchesQuery.DisplayContest.invoke(responseReader)
}
