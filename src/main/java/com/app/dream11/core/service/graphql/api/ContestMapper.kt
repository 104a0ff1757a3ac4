/*
 * Adapts the ContestShareQuery.Contest reader factory to the ResponseFieldMapper interface. Each
 * map call forwards the reader to that factory and keeps no state.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ContestMapper : ResponseFieldMapper<ContestShareQuery.Contest> {
  override fun map(responseReader: ResponseReader): ContestShareQuery.Contest = ContestShareQuery.Contest.invoke(responseReader)
}
