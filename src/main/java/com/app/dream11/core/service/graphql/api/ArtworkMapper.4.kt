package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Adapter exposing Artwork parsing as a ResponseFieldMapper; field reading stays inside
 * Artwork.invoke.
 */
object ArtworkMapper : ResponseFieldMapper<ShmeUpcomingMatchesQuery.Artwork> {
 override fun map(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.Artwork =
    ShmeUpcomingMatchesQuery.Artwork.invoke(responseReader)
}
