/*
 * Lets Apollo build a ShmeUpcomingMatchesQuery.CustomMatches from a response reader, leaving all
 * field parsing, including its edges and page info, to that type's invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

object CustomMatchesMapper : ResponseFieldMapper<ShmeUpcomingMatchesQuery.CustomMatches> {
 override fun map(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.CustomMatches =
    ShmeUpcomingMatchesQuery.CustomMatches.invoke(responseReader)
}
