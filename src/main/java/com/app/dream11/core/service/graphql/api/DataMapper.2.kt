package com.app.dream11.core.service.graphql.api

import o.ResponseFieldMapper
import o.ResponseReader

/**
 * Entry point for parsing the whole ContestShareQuery response body.
 */
class DataMapper : ResponseFieldMapper<ContestShareQuery.Data> {
  override fun map(responseReader: ResponseReader): ContestShareQuery.Data = ContestShareQuery.Data.invoke(responseReader)
}
