/*
 * Exposes MatchData.Artwork.invoke as a function object, so readObject calls can parse one
 * Artwork.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object ArtworkReader : Function1<ResponseReader, MatchData.Artwork> {
    override fun invoke(reader: ResponseReader): MatchData.Artwork = MatchData.Artwork.invoke(reader)
}
