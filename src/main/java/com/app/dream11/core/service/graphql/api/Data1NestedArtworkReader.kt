/*
 * Reads one Artwork element of a list by opening it as an object and delegating the build to
 * Data1ArtworkReader.
 */
package com.app.dream11.core.service.graphql.api

private object Data1NestedArtworkReader : Function1<com.apollographql.apollo.api.internal.ResponseReader.ListItemReader,
    OffersQuery.Artwork> {
  override fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader.ListItemReader): OffersQuery.Artwork {
    return reader.readObject(Data1ArtworkReader)
  }
}
