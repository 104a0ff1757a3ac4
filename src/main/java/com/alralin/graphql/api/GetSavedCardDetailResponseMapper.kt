/*
 * Builds the query's Data result from an Apollo response reader by passing the reader directly to
 * the Data invoke factory.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class GetSavedCardDetailResponseMapper : ResponseFieldMapper<GetSavedCardDetailQuery.Data> {
    override fun map(reader: ResponseReader): GetSavedCardDetailQuery.Data = GetSavedCardDetailQuery.Data.invoke(reader)
}
