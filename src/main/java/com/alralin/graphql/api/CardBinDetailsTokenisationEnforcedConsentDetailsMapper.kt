/*
 * Maps a ResponseReader to CardBinEligibilityQuery.TokenisationEnforcedConsentDetails by
 * forwarding the reader, untouched, to that type's invoke.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

object CardBinDetailsTokenisationEnforcedConsentDetailsMapper :
        (ResponseReader) -> CardBinEligibilityQuery.TokenisationEnforcedConsentDetails {
    override fun invoke(reader: ResponseReader): CardBinEligibilityQuery.TokenisationEnforcedConsentDetails {
        // The object itself is a function value, so it can be handed wherever a reader-to-object
        // function is expected.
        return CardBinEligibilityQuery.TokenisationEnforcedConsentDetails.invoke(reader)
    }
}
