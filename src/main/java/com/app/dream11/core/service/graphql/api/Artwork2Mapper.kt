/*
 * Maps a response object to ShmeUpcomingMatchesQuery.Artwork2 by passing the reader straight to
 * that type's invoke, which does all the field parsing.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

object Artwork2Mapper : ResponseFieldMapper<ShmeUpcomingMatchesQuery.Artwork2> {
 override fun map(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.Artwork2 =
    ShmeUpcomingMatchesQuery.Artwork2.invoke(responseReader)
}
