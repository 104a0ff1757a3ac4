/*
 * Maps a ResponseReader to a CardBinEligibilityQuery.Type through a single delegating call to
 * Type.invoke with the same reader.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

object CardBinDetailsTypeMapper : (ResponseReader) -> CardBinEligibilityQuery.Type {
    override fun invoke(reader: ResponseReader): CardBinEligibilityQuery.Type {
        return CardBinEligibilityQuery.Type.invoke(reader)
    }
}
