package com.alralin.graphql.api

import o.ResponseReader

/**
 * Adapter that hands the reader to the nested Icon parser.
 */
object HealthIconMapper : (ResponseReader) -> CardBinEligibilityQuery.Icon {
    override fun invoke(reader: ResponseReader): CardBinEligibilityQuery.Icon {
        return CardBinEligibilityQuery.Icon.invoke(reader)
    }
}
