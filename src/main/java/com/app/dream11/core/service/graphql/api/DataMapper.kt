package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Entry mapper for the query's Data; it delegates to AccountQuery.Data.invoke.
 */
class DataMapper : ResponseFieldMapper<AccountQuery.Data> {
  public override fun map(reader: ResponseReader): AccountQuery.Data =
      AccountQuery.Data.invoke(reader)
}
