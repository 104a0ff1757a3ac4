/*
 * Produces a CardBinEligibilityQuery.TokenisationKnowMoreDetails from a ResponseReader by
 * forwarding the reader unchanged to the type's own invoke.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

object CardBinDetailsTokenisationKnowMoreDetailsMapper :
    (ResponseReader) -> CardBinEligibilityQuery.TokenisationKnowMoreDetails {
    override fun invoke(reader: ResponseReader): CardBinEligibilityQuery.TokenisationKnowMoreDetails {
        // Passes the reader straight through, with no reading or checking here.
        return CardBinEligibilityQuery.TokenisationKnowMoreDetails.invoke(reader)
    }
}
