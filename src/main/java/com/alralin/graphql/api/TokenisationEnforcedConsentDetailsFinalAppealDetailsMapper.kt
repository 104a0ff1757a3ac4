/*
 * Maps a ResponseReader to a CardBinEligibilityQuery.FinalAppealDetails by passing the reader
 * unchanged to FinalAppealDetails.invoke, which does the parsing.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

object TokenisationEnforcedConsentDetailsFinalAppealDetailsMapper :
        (ResponseReader) -> CardBinEligibilityQuery.FinalAppealDetails {
    override fun invoke(reader: ResponseReader): CardBinEligibilityQuery.FinalAppealDetails {
        return CardBinEligibilityQuery.FinalAppealDetails.invoke(reader)
    }
}
