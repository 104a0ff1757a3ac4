/*
 * Creates a CardBinEligibilityQuery.Icon from a ResponseReader by forwarding the reader directly
 * to Icon.invoke.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

object HealthIconMapper : (ResponseReader) -> CardBinEligibilityQuery.Icon {
    override fun invoke(reader: ResponseReader): CardBinEligibilityQuery.Icon {
        return CardBinEligibilityQuery.Icon.invoke(reader)
    }
}
