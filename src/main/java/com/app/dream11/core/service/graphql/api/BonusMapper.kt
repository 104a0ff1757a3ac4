/*
 * Adapts AccountQuery.Bonus to ResponseFieldMapper, and all parsing is left to the type's invoke
 * factory, which receives the reader.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class BonusMapper : ResponseFieldMapper<AccountQuery.Bonus> {
  public override fun map(reader: ResponseReader): AccountQuery.Bonus =
      AccountQuery.Bonus.invoke(reader)
}
