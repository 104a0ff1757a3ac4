/*
 * Maps a response object to ShmeUpcomingMatchesQuery.Artwork1 by passing the reader straight to
 * that type's invoke, which does all the field parsing.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

object Artwork1Mapper : ResponseFieldMapper<ShmeUpcomingMatchesQuery.Artwork1> {
 override fun map(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.Artwork1 =
    ShmeUpcomingMatchesQuery.Artwork1.invoke(responseReader)
}
