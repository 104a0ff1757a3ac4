/*
 * Exposes AccountQuery.Amount1 parsing through ResponseFieldMapper and hands the reader unchanged
 * to the type's own invoke factory.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class Amount1Mapper : ResponseFieldMapper<AccountQuery.Amount1> {
  public override fun map(reader: ResponseReader): AccountQuery.Amount1 =
      AccountQuery.Amount1.invoke(reader)
}
