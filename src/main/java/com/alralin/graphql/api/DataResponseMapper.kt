package com.alralin.graphql.api

import runtime.ResponseFieldMapper
import runtime.ResponseReader

/**
 * Builds the whole Data result from the root reader; all field parsing happens inside the Data
 * constructor.
 */
class DataResponseMapper : ResponseFieldMapper<CardBinEligibilityQuery.Data>{
    override fun map(responseReader: ResponseReader):CardBinEligibilityQuery.Data?
     = CardBinEligibilityQuery.Data(responseReader)
}
