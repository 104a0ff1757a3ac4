/*
 * Reads a CardBinEligibilityQuery.CardBinDetails from a ResponseReader by delegating to
 * CardBinDetails.invoke, passing the reader on without change.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

object DataCardBinDetailsMapper : (ResponseReader) -> CardBinEligibilityQuery.CardBinDetails {
    override fun invoke(reader: ResponseReader): CardBinEligibilityQuery.CardBinDetails {
        return CardBinEligibilityQuery.CardBinDetails.invoke(reader)
    }
}
