/*
 * Converts a ResponseReader into a CardBinEligibilityQuery.TokenisationMessages by handing the
 * reader directly to TokenisationMessages.invoke, which does all parsing.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

object CardBinDetailsTokenisationMessagesMapper : (ResponseReader) -> CardBinEligibilityQuery.TokenisationMessages {
    override fun invoke(reader: ResponseReader): CardBinEligibilityQuery.TokenisationMessages {
        return CardBinEligibilityQuery.TokenisationMessages.invoke(reader)
    }
}
