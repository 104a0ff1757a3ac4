/*
 * Parses one PromotionalMatchesQuery.Artwork from a ResponseReader by handing the reader straight
 * to the Artwork invoke factory.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal val ArtworkItemReader: Function1<ResponseReader, PromotionalMatchesQuery.Artwork> = {
    reader ->
  PromotionalMatchesQuery.Artwork.invoke(reader)
}
