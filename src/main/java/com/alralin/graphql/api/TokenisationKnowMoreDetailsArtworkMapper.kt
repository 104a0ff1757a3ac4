/*
 * Builds a CardBinEligibilityQuery.Artwork1 from a ResponseReader by handing the reader directly
 * to Artwork1.invoke without added logic.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

object TokenisationKnowMoreDetailsArtworkMapper : (ResponseReader) -> CardBinEligibilityQuery.Artwork1 {
    override fun invoke(reader: ResponseReader): CardBinEligibilityQuery.Artwork1 {
        return CardBinEligibilityQuery.Artwork1.invoke(reader)
    }
}
