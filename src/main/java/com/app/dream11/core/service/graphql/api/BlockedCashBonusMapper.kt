package com.app.dream11.core.service.graphql.api

import o.ResponseFieldMapper
import o.ResponseReader

/**
 * Holds no state; all parsing happens in AccountQuery.BlockedCashBonus.invoke.
 */
class BlockedCashBonusMapper : ResponseFieldMapper<AccountQuery.BlockedCashBonus> {
  public override fun map(reader: ResponseReader): AccountQuery.BlockedCashBonus =
      AccountQuery.BlockedCashBonus.invoke(reader)
}
