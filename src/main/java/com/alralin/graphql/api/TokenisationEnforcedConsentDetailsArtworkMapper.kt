/*
 * Turns a ResponseReader into a CardBinEligibilityQuery.Artwork2 through one forwarding call to
 * Artwork2.invoke with the same reader.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

object TokenisationEnforcedConsentDetailsArtworkMapper : (ResponseReader) -> CardBinEligibilityQuery.Artwork2 {
    override fun invoke(reader: ResponseReader): CardBinEligibilityQuery.Artwork2 {
        return CardBinEligibilityQuery.Artwork2.invoke(reader)
    }
}
