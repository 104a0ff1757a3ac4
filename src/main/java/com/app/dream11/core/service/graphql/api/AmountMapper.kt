package com.app.dream11.core.service.graphql.api

import o.ResponseFieldMapper
import o.ResponseReader

/**
 * Maps a reader to AccountQuery.Amount by delegating to its invoke.
 */
class AmountMapper : ResponseFieldMapper<AccountQuery.Amount> {
  public override fun map(reader: ResponseReader): AccountQuery.Amount =
      AccountQuery.Amount.invoke(reader)
}
