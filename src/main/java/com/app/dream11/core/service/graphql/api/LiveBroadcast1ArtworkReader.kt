/*
 * Adapts Artwork1 parsing into a plain function that LiveBroadcast1ArtworkField passes to
 * readObject for each list item.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.Artwork1
import com.apollographql.apollo.api.internal.ResponseReader

internal object LiveBroadcast1ArtworkReader : Function1<ResponseReader, Artwork1> {
  override fun invoke(reader: ResponseReader): Artwork1 = Artwork1.invoke(reader)
}
