/*
 * Adapts Artwork2 parsing into a plain function that LiveBroadcast2ArtworkField passes to
 * readObject for each list item.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.Artwork2
import com.apollographql.apollo.api.internal.ResponseReader

internal object LiveBroadcast2ArtworkReader : Function1<ResponseReader, Artwork2> {
  override fun invoke(reader: ResponseReader): Artwork2 = Artwork2.invoke(reader)
}
