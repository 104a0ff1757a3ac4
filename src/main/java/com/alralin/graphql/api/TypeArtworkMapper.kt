/*
 * Maps a ResponseReader to a CardBinEligibilityQuery.Artwork by forwarding the reader unchanged to
 * Artwork.invoke, which performs all parsing.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

object TypeArtworkMapper : (ResponseReader) -> CardBinEligibilityQuery.Artwork {
    override fun invoke(reader: ResponseReader): CardBinEligibilityQuery.Artwork {
        return CardBinEligibilityQuery.Artwork.invoke(reader)
    }
}
