/*
 * Turns a ResponseReader into a CardBinEligibilityQuery.DownHealthPolicy by passing the reader
 * unchanged to that type's own invoke.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

object CardBinDetailsDownHealthPolicyMapper : (ResponseReader) -> CardBinEligibilityQuery.DownHealthPolicy {
    override fun invoke(reader: ResponseReader): CardBinEligibilityQuery.DownHealthPolicy {
        // Parsing lives entirely in DownHealthPolicy.invoke, so field changes belong there.
        return CardBinEligibilityQuery.DownHealthPolicy.invoke(reader)
    }
}
