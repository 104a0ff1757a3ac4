/*
 * Builds a CardBinEligibilityQuery.Health from a ResponseReader by delegating straight to
 * Health.invoke, adding no logic of its own.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

object CardBinDetailsHealthMapper : (ResponseReader) -> CardBinEligibilityQuery.Health {
    override fun invoke(reader: ResponseReader): CardBinEligibilityQuery.Health {
        return CardBinEligibilityQuery.Health.invoke(reader)
    }
}
