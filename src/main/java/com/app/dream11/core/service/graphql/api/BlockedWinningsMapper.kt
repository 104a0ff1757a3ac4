package com.app.dream11.core.service.graphql.api

import o.ResponseFieldMapper
import o.ResponseReader

/**
 * Holds no state; all parsing happens in AccountQuery.BlockedWinnings.invoke.
 */
class BlockedWinningsMapper : ResponseFieldMapper<AccountQuery.BlockedWinnings> {
  public override fun map(reader: ResponseReader): AccountQuery.BlockedWinnings =
      AccountQuery.BlockedWinnings.invoke(reader)
}
