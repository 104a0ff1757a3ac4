package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Entry point for parsing the whole ContestShareQuery response body.
 */
class DataMapper : ResponseFieldMapper<ContestShareQuery.Data> {
  override fun map(responseReader: ResponseReader): ContestShareQuery.Data = ContestShareQuery.Data.invoke(responseReader)
}
