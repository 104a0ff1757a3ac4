package com.app.dream11.core.service.graphql.api

import o.ResponseFieldMapper
import o.ResponseReader

/**
 * Entry mapper for the query's Data; it delegates to AccountQuery.Data.invoke.
 */
class DataMapper : ResponseFieldMapper<AccountQuery.Data> {
  public override fun map(reader: ResponseReader): AccountQuery.Data =
      AccountQuery.Data.invoke(reader)
}
