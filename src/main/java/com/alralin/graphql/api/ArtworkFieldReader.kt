/*
 * Reads one response list item as an Artwork, passing the item's nested object reader straight to
 * the Artwork constructor, which pulls its own fields.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object ArtworkFieldReader :
        (ResponseReader.ListItemReader) -> CardBinEligibilityQuery.Artwork {
    override operator fun invoke(reader: ResponseReader.ListItemReader):
            CardBinEligibilityQuery.Artwork {

        return reader.readObject<CardBinEligibilityQuery.Artwork> { artworkReader ->
            CardBinEligibilityQuery.Artwork(artworkReader)
        }
    }
}
