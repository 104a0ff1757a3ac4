/*
 * Builds the ContestShareQuery data object from a GraphQL response by passing the reader straight
 * to the Data invoke factory.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ContestShareDataMapper : ResponseFieldMapper<ContestShareQuery.Data> {
  override fun map(responseReader: ResponseReader): ContestShareQuery.Data {
    return ContestShareQuery.Data.invoke(responseReader)
  }
}
