/*
 * Maps a whole response to CardBinEligibilityQuery.Data by handing the root reader to the Data
 * constructor, which reads its fields.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class DataResponseMapper : ResponseFieldMapper<CardBinEligibilityQuery.Data>{
    override fun map(responseReader: ResponseReader):CardBinEligibilityQuery.Data?
     = CardBinEligibilityQuery.Data(responseReader)
}
