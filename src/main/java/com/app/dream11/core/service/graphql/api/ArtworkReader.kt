/*
 * Reads one list element as an Artwork by opening it as an object with ArtworkItemReader; the
 * non-null cast throws on a null element.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal val ArtworkReader: Function1<ResponseReader.ListItemReader,
    PromotionalMatchesQuery.Artwork> = { reader ->
  reader.readObject(ArtworkItemReader) as PromotionalMatchesQuery.Artwork
}
